package com.fenvilio.shopmanager.richeditor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvilio.shopmanager.R;

/**
 * Wires RichEditorActivity's views to its fields and its toolbar buttons to its click-handler
 * methods. Each lookup and listener is set up in one pass in the constructor. Every view that gets
 * a listener is also stored in a private field of this class, so unbind can detach that listener
 * later. Clicks go through ButterKnife's DebouncingOnClickListener, which drops a click that
 * follows another too closely. unbind reverses the work: it nulls the activity's fields, removes
 * every listener and throws if run twice.
 */
public class RichEditorActivity_ViewBinding implements Unbinder {
  /**
   * A non-null target means the bindings are live; unbind sets it to null and uses that to reject
   * a second call.
   */
  private RichEditorActivity target;

  /**
   * These twelve views are held only so unbind can remove their click listeners. Some of them,
   * like iv_action, have no field on the activity at all.
   */
  private View llBackView;
  private View tvKeywordView;
  private View ivActionView;
  private View tvSucessView;
  private View ivActionUndoView;
  private View ivActionRedoView;
  private View ivActionTxtColorView;
  private View ivActionTxtBgColorView;
  private View ivActionLineHeightView;
  private View ivActionInsertImage1View;
  private View ivActionInsertLinkView;
  private View ivActionTableView;

  @UiThread
  public RichEditorActivity_ViewBinding(RichEditorActivity target) {
    // Using the window's decor view as the root means every id is searched for in the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RichEditorActivity_ViewBinding(final RichEditorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description if the id is absent or of the
    // wrong type. A missing view therefore fails at bind time, not at first use.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_container, "field 'mWebView'", WebView.class);
    target.flAction = Utils.findRequiredViewAsType(source, R.id.fl_action, "field 'flAction'", FrameLayout.class);
    target.llActionBarContainer = Utils.findRequiredViewAsType(source, R.id.ll_action_bar_container, "field 'llActionBarContainer'", LinearLayout.class);
    // ll_back is both a field and a click source: it is found once, cast to LinearLayout for
    // ivBack, and kept in llBackView for unbind.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'ivBack' and method 'onBack'");
    target.ivBack = Utils.castView(view, R.id.ll_back, "field 'ivBack'", LinearLayout.class);
    llBackView = view;
    // The anonymous listener captures the final target, so the view keeps a reference to the
    // activity until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_keyword, "field 'tvKeyword' and method 'onClickKeyWord'");
    target.tvKeyword = Utils.castView(view, R.id.tv_keyword, "field 'tvKeyword'", TextView.class);
    tvKeywordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickKeyWord();
      }
    });
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    // From here on, every id is bound only to a method; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.iv_action, "method 'onClickAction'");
    ivActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction();
      }
    });
    // The tv_sucess view triggers onClickGetHtml; the id and method names differ, so look up
    // handlers by method, not by id.
    view = Utils.findRequiredView(source, R.id.tv_sucess, "method 'onClickGetHtml'");
    tvSucessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGetHtml();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_undo, "method 'onClickUndo'");
    ivActionUndoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUndo();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_redo, "method 'onClickRedo'");
    ivActionRedoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRedo();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_txt_color, "method 'onClickTextColor'");
    ivActionTxtColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTextColor();
      }
    });
    // The background-color button calls onClickHighlight, not a color method.
    view = Utils.findRequiredView(source, R.id.iv_action_txt_bg_color, "method 'onClickHighlight'");
    ivActionTxtBgColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHighlight();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_line_height, "method 'onClickLineHeight'");
    ivActionLineHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLineHeight();
      }
    });
    // The button with id iv_action_insert_image1 is the one that calls onClickInsertImage.
    view = Utils.findRequiredView(source, R.id.iv_action_insert_image1, "method 'onClickInsertImage'");
    ivActionInsertImage1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInsertImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_insert_link, "method 'onClickInsertLink'");
    ivActionInsertLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInsertLink();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_table, "method 'onClickInsertTable'");
    ivActionTableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInsertTable();
      }
    });
  }

  /**
   * unbind first nulls the six view fields on the activity, then removes each listener, so the
   * views no longer reach the activity through them.
   */
  @Override
  @CallSuper
  public void unbind() {
    RichEditorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.flAction = null;
    target.llActionBarContainer = null;
    target.ivBack = null;
    target.tvKeyword = null;
    target.flContainer = null;

    // Each stored view is read without a null check, so this relies on the constructor having run
    // to the end and on unbind not having run yet.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvKeywordView.setOnClickListener(null);
    tvKeywordView = null;
    ivActionView.setOnClickListener(null);
    ivActionView = null;
    tvSucessView.setOnClickListener(null);
    tvSucessView = null;
    ivActionUndoView.setOnClickListener(null);
    ivActionUndoView = null;
    ivActionRedoView.setOnClickListener(null);
    ivActionRedoView = null;
    ivActionTxtColorView.setOnClickListener(null);
    ivActionTxtColorView = null;
    ivActionTxtBgColorView.setOnClickListener(null);
    ivActionTxtBgColorView = null;
    ivActionLineHeightView.setOnClickListener(null);
    ivActionLineHeightView = null;
    ivActionInsertImage1View.setOnClickListener(null);
    ivActionInsertImage1View = null;
    ivActionInsertLinkView.setOnClickListener(null);
    ivActionInsertLinkView = null;
    ivActionTableView.setOnClickListener(null);
    ivActionTableView = null;
  }
}
