/*
 * Links the activity's annotated view fields to views in a layout and releases them again. The
 * constructor looks up each ID in the source view and assigns the typed result, and unbind sets
 * every field back to null so the activity no longer holds the views.
 */
package com.fenvilio.shopmanager.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.view.RoundedRectangleView;
import com.fenvilio.shopmanager.view.SquareLinearLayout;

public class UpDateGoodActivity_ViewBinding implements Unbinder {
  private UpDateGoodActivity target;

  @UiThread
  public UpDateGoodActivity_ViewBinding(UpDateGoodActivity target) {
    // With no source given, lookups run against the activity window's decor view, which contains
    // the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpDateGoodActivity_ViewBinding(UpDateGoodActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent or the view is not of the expected type,
    // and the quoted field name appears in that error.
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", SquareLinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", SquareLinearLayout.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", SquareLinearLayout.class);
    target.ll4 = Utils.findRequiredViewAsType(source, R.id.ll_4, "field 'll4'", SquareLinearLayout.class);
    target.rrv = Utils.findRequiredViewAsType(source, R.id.rrv, "field 'rrv'", RoundedRectangleView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv4'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpDateGoodActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.ll4 = null;
    target.rrv = null;
    target.tvState = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
  }
}
