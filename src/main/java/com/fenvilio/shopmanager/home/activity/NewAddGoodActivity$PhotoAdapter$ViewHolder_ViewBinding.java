/*
 * Binds the six view fields of one photo-strip tile to the views inside that tile's layout, and
 * later releases them. The constructor looks up each view by id in the tile's root view and stores
 * it on the holder. unbind nulls the same fields and works only once.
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

public class NewAddGoodActivity$PhotoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null to mark the bindings as cleared, so a second
   * unbind throws.
   */
  private NewAddGoodActivity.PhotoAdapter.ViewHolder target;

  @UiThread
  public NewAddGoodActivity$PhotoAdapter$ViewHolder_ViewBinding(
      NewAddGoodActivity.PhotoAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type, so
    // the tile layout must contain all six ids.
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
    NewAddGoodActivity.PhotoAdapter.ViewHolder target = this.target;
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
