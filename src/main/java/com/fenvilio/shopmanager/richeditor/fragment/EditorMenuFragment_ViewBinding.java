/*
 * Binds the editor menu fragment's widgets and click handlers to views in a supplied layout, and
 * later removes that wiring. The constructor looks up five widgets and stores them directly in the
 * fragment's fields. It then attaches a debouncing click listener to thirty-one views. Three of
 * them call their own no-argument handlers, and the other twenty-eight all call onClickAction with
 * the clicked view. Each clickable view is also kept in a private field of this binder so that
 * unbind can detach its listener. unbind may run only once per binder, and a second call throws.
 */
package com.fenvilio.shopmanager.richeditor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.richeditor.widget.ColorPaletteView;

/**
 * Holds the binder's only references to the fragment and to its clickable views; one instance
 * serves exactly one bind and one unbind.
 */
public class EditorMenuFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to mark that the bindings were
     * already cleared.
     */
    private EditorMenuFragment target;

    /**
     * Each of these thirty-one fields keeps a clickable view whose listener unbind must remove.
     * tvFontNameView duplicates target.tvFontName so the listener can still be detached after
     * unbind has nulled the fragment field.
     */
    private View tvFontNameView;
    private View llFontSizeView;
    private View llLineHeightView;
    private View ivActionBoldView;
    private View ivActionItalicView;
    private View ivActionUnderlineView;
    private View ivActionStrikethroughView;
    private View ivActionJustifyLeftView;
    private View ivActionJustifyCenterView;
    private View ivActionJustifyRightView;
    private View ivActionJustifyFullView;
    private View ivActionSubscriptView;
    private View ivActionSuperscriptView;
    private View ivActionInsertNumbersView;
    private View ivActionInsertBulletsView;
    private View ivActionIndentView;
    private View ivActionOutdentView;
    private View ivActionCodeViewView;
    private View ivActionBlockquoteView;
    private View ivActionCodeBlockView;
    private View llNormalView;
    private View llH1View;
    private View llH2View;
    private View llH3View;
    private View llH4View;
    private View llH5View;
    private View llH6View;
    private View ivActionInsertImageView;
    private View ivActionInsertLinkView;
    private View ivActionTableView;
    private View ivActionLineView;

    /**
     * Must run on the UI thread with the fragment and the root of its inflated layout. target is
     * final so the anonymous listeners below can capture it. If any listed id is missing from
     * source, the lookup throws and the constructor never completes.
     */
    @UiThread
    public EditorMenuFragment_ViewBinding(final EditorMenuFragment target, View source) {
        this.target = target;

        // Scratch variable reused for every clickable lookup; each result is copied into its
        // matching private field before the next lookup overwrites it.
        View view;
        // Looked up and cast in one call. tvFontSize gets no listener, so the binder keeps no copy
        // of it and unbind only clears the fragment field.
        target.tvFontSize = Utils.findRequiredViewAsType(source, R.id.tv_font_size, "field 'tvFontSize'", TextView.class);
        // tvFontName is both a field and a click target, so the raw view is fetched once and cast
        // separately. The description string becomes part of the error raised if the id is absent.
        view = Utils.findRequiredView(source, R.id.tv_font_name, "field 'tvFontName' and method 'onClickFontFamily'");
        // Fails with a similar message if the view exists but is not a TextView, for example if
        // the layout changes this id to another widget type.
        target.tvFontName = Utils.castView(view, R.id.tv_font_name, "field 'tvFontName'", TextView.class);
        tvFontNameView = view;
        // DebouncingOnClickListener forwards accepted clicks to doClick and drops clicks that
        // arrive before it is re-enabled, so a rapid repeat tap reaches onClickFontFamily once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Takes no view argument because only this view routes to this handler.
                target.onClickFontFamily();
            }
        });
        // Display-only widgets are stored in the fragment but get no listeners, so the binder
        // keeps nothing else for them.
        target.tvFontSpacing = Utils.findRequiredViewAsType(source, R.id.tv_font_spacing, "field 'tvFontSpacing'", TextView.class);
        target.cpvFontTextColor = Utils.findRequiredViewAsType(source, R.id.cpv_font_text_color, "field 'cpvFontTextColor'", ColorPaletteView.class);
        target.cpvHighlightColor = Utils.findRequiredViewAsType(source, R.id.cpv_highlight_color, "field 'cpvHighlightColor'", ColorPaletteView.class);
        // Bound only for its click. The fragment has no field for this view, which is why the
        // description names just the method.
        view = Utils.findRequiredView(source, R.id.ll_font_size, "method 'onClickFontSize'");
        llFontSizeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFontSize();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_line_height, "method 'onClickLineHeight'");
        llLineHeightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLineHeight();
            }
        });
        // From here on every view routes to the shared onClickAction. It passes the clicked view
        // p0, which is the only thing that tells bold, italic and the rest apart at the handler.
        view = Utils.findRequiredView(source, R.id.iv_action_bold, "method 'onClickAction'");
        ivActionBoldView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_action_italic, "method 'onClickAction'");
        ivActionItalicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_action_underline, "method 'onClickAction'");
        ivActionUnderlineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_action_strikethrough, "method 'onClickAction'");
        ivActionStrikethroughView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_action_justify_left, "method 'onClickAction'");
        ivActionJustifyLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_action_justify_center, "method 'onClickAction'");
        ivActionJustifyCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_action_justify_right, "method 'onClickAction'");
        ivActionJustifyRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_action_justify_full, "method 'onClickAction'");
        ivActionJustifyFullView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_action_subscript, "method 'onClickAction'");
        ivActionSubscriptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_action_superscript, "method 'onClickAction'");
        ivActionSuperscriptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_action_insert_numbers, "method 'onClickAction'");
        ivActionInsertNumbersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_action_insert_bullets, "method 'onClickAction'");
        ivActionInsertBulletsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_action_indent, "method 'onClickAction'");
        ivActionIndentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_action_outdent, "method 'onClickAction'");
        ivActionOutdentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_action_code_view, "method 'onClickAction'");
        ivActionCodeViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_action_blockquote, "method 'onClickAction'");
        ivActionBlockquoteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_action_code_block, "method 'onClickAction'");
        ivActionCodeBlockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAction(p0);
            }
        });
        // The paragraph-style entries, normal and h1 to h6, share the handler used by the
        // formatting icons. A new entry needs its own lookup, private field, listener block and
        // matching pair of lines in unbind.
        view = Utils.findRequiredView(source, R.id.ll_normal, "method 'onClickAction'");
        llNormalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_h1, "method 'onClickAction'");
        llH1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_h2, "method 'onClickAction'");
        llH2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_h3, "method 'onClickAction'");
        llH3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_h4, "method 'onClickAction'");
        llH4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_h5, "method 'onClickAction'");
        llH5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_h6, "method 'onClickAction'");
        llH6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_action_insert_image, "method 'onClickAction'");
        ivActionInsertImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_action_insert_link, "method 'onClickAction'");
        ivActionInsertLinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_action_table, "method 'onClickAction'");
        ivActionTableView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAction(p0);
            }
        });
        // Last binding. Any view added after it must also be released in unbind, or its listener
        // keeps a reference to the fragment after unbinding.
        view = Utils.findRequiredView(source, R.id.iv_action_line, "method 'onClickAction'");
        ivActionLineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAction(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared first while the fragment's fields stay
        // reachable through the local.
        EditorMenuFragment target = this.target;
        // A second call finds null here and throws. Without this check it would go on to
        // dereference view fields that were already nulled.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so if a later line throws, a retry reports the bindings as
        // cleared instead of repeating the work.
        this.target = null;

        // Only the five fields the constructor assigned are cleared; the fragment's other fields
        // are left untouched.
        target.tvFontSize = null;
        target.tvFontName = null;
        target.tvFontSpacing = null;
        target.cpvFontTextColor = null;
        target.cpvHighlightColor = null;

        // Removing each listener drops the anonymous listener, and the fragment it captured, from
        // the view. Nulling the binder field afterwards means this object holds no views either.
        tvFontNameView.setOnClickListener(null);
        tvFontNameView = null;
        llFontSizeView.setOnClickListener(null);
        llFontSizeView = null;
        llLineHeightView.setOnClickListener(null);
        llLineHeightView = null;
        ivActionBoldView.setOnClickListener(null);
        ivActionBoldView = null;
        ivActionItalicView.setOnClickListener(null);
        ivActionItalicView = null;
        ivActionUnderlineView.setOnClickListener(null);
        ivActionUnderlineView = null;
        ivActionStrikethroughView.setOnClickListener(null);
        ivActionStrikethroughView = null;
        ivActionJustifyLeftView.setOnClickListener(null);
        ivActionJustifyLeftView = null;
        ivActionJustifyCenterView.setOnClickListener(null);
        ivActionJustifyCenterView = null;
        ivActionJustifyRightView.setOnClickListener(null);
        ivActionJustifyRightView = null;
        ivActionJustifyFullView.setOnClickListener(null);
        ivActionJustifyFullView = null;
        ivActionSubscriptView.setOnClickListener(null);
        ivActionSubscriptView = null;
        ivActionSuperscriptView.setOnClickListener(null);
        ivActionSuperscriptView = null;
        ivActionInsertNumbersView.setOnClickListener(null);
        ivActionInsertNumbersView = null;
        ivActionInsertBulletsView.setOnClickListener(null);
        ivActionInsertBulletsView = null;
        ivActionIndentView.setOnClickListener(null);
        ivActionIndentView = null;
        ivActionOutdentView.setOnClickListener(null);
        ivActionOutdentView = null;
        ivActionCodeViewView.setOnClickListener(null);
        ivActionCodeViewView = null;
        ivActionBlockquoteView.setOnClickListener(null);
        ivActionBlockquoteView = null;
        ivActionCodeBlockView.setOnClickListener(null);
        ivActionCodeBlockView = null;
        llNormalView.setOnClickListener(null);
        llNormalView = null;
        llH1View.setOnClickListener(null);
        llH1View = null;
        llH2View.setOnClickListener(null);
        llH2View = null;
        llH3View.setOnClickListener(null);
        llH3View = null;
        llH4View.setOnClickListener(null);
        llH4View = null;
        llH5View.setOnClickListener(null);
        llH5View = null;
        llH6View.setOnClickListener(null);
        llH6View = null;
        ivActionInsertImageView.setOnClickListener(null);
        ivActionInsertImageView = null;
        ivActionInsertLinkView.setOnClickListener(null);
        ivActionInsertLinkView = null;
        ivActionTableView.setOnClickListener(null);
        ivActionTableView = null;
        // Matches the final binding in the constructor; every binding added there needs a pair of
        // lines like this.
        ivActionLineView.setOnClickListener(null);
        ivActionLineView = null;
    }
}
