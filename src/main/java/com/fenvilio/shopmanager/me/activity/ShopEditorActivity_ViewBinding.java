/*
 * Connects a ShopEditorActivity to its layout and removes that connection again. The constructor
 * finds each required view by resource id under a source view. It stores four of those views in
 * the activity's fields and attaches debouncing click listeners to twelve views, each forwarding
 * to one handler method on the activity. Each view that gets a listener is also kept in a private
 * field, so unbind can detach that listener later. unbind may run only once; it nulls the
 * activity's bound fields and this object's own view references.
 */
package com.fenvilio.shopmanager.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvilio.shopmanager.R;

public class ShopEditorActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here is how a second unbind call is detected.
   */
  private ShopEditorActivity target;

  /**
   * The view fields below exist only so unbind can remove the click listeners set on them. The
   * ll_back view is also stored in the activity's ivBack field.
   */
  private View llBackView;

  private View ivActionView;

  private View tvSucessView;

  private View ivActionUndoView;

  private View ivActionRedoView;

  private View ivActionTxtColorView;

  private View ivActionTxtBgColorView;

  private View ivActionLineHeightView;

  private View ivActionInsertImage1View;

  private View tvKeywordView;

  private View ivActionInsertLinkView;

  private View ivActionTableView;

  @UiThread
  public ShopEditorActivity_ViewBinding(ShopEditorActivity target) {
    // Uses the activity window's decor view as the lookup root, so the activity's content must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopEditorActivity_ViewBinding(final ShopEditorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_container, "field 'mWebView'", WebView.class);
    target.flAction = Utils.findRequiredViewAsType(source, R.id.fl_action, "field 'flAction'", FrameLayout.class);
    target.llActionBarContainer = Utils.findRequiredViewAsType(source, R.id.ll_action_bar_container, "field 'llActionBarContainer'", LinearLayout.class);
    // ll_back is found once and used twice: it is cast into the ivBack field and it is the source
    // of back clicks.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'ivBack' and method 'onBack'");
    target.ivBack = Utils.castView(view, R.id.ll_back, "field 'ivBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not call
    // onBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // From here on, views are bound only for their click handler and are not written into activity
    // fields.
    view = Utils.findRequiredView(source, R.id.iv_action, "method 'onClickAction'");
    ivActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction();
      }
    });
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
    view = Utils.findRequiredView(source, R.id.iv_action_insert_image1, "method 'onClickInsertImage'");
    ivActionInsertImage1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInsertImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_keyword, "method 'onClickKeyWord'");
    tvKeywordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickKeyWord();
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

  @Override
  @CallSuper
  public void unbind() {
    ShopEditorActivity target = this.target;
    // A second unbind finds target already null and fails here rather than touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views.
    target.mWebView = null;
    target.flAction = null;
    target.llActionBarContainer = null;
    target.ivBack = null;

    // Each listener holds the activity through its captured final target, so the listener is
    // detached before this object lets go of the view.
    llBackView.setOnClickListener(null);
    llBackView = null;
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
    tvKeywordView.setOnClickListener(null);
    tvKeywordView = null;
    ivActionInsertLinkView.setOnClickListener(null);
    ivActionInsertLinkView = null;
    ivActionTableView.setOnClickListener(null);
    ivActionTableView = null;
  }
}
