/*
 * Binds the six views of one PhotoAdapter row into its ViewHolder and clears them again. The
 * constructor looks up each view by id under the row's root view, and Utils.findRequiredViewAsType
 * fails if an id is missing or has another widget type. unbind sets the same fields back to null
 * and may run only once per binding.
 */
package com.fenvilio.shopmanager.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilio.shopmanager.R;

public class NewUpDataGoodActivity$PhotoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs. Null afterwards marks the binding as cleared, so a second unbind
   * throws IllegalStateException.
   */
  private NewUpDataGoodActivity.PhotoAdapter.ViewHolder target;

  @UiThread
  public NewUpDataGoodActivity$PhotoAdapter$ViewHolder_ViewBinding(NewUpDataGoodActivity.PhotoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each string names the target field so that a failed lookup can report which field it was.
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'image'", ImageView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewUpDataGoodActivity.PhotoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAll = null;
    target.tvTitle = null;
    target.image = null;
    target.llBottom = null;
    target.tvChange = null;
    target.tvDelete = null;
  }
}
