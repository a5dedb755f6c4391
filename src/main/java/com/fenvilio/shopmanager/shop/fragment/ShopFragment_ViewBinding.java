/*
 * Binds ShopFragment's view fields to views found under an inflated layout, then clears them
 * again. The constructor looks up each view by resource id and assigns it to the matching fragment
 * field. unbind nulls those same fields, so the constructor must run first and unbind at most once
 * afterwards.
 */
package com.fenvilio.shopmanager.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.view.DragFloatImageView;

public class ShopFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private ShopFragment target;

  @UiThread
  public ShopFragment_ViewBinding(ShopFragment target, View source) {
    this.target = target;

    // The field name etSearch differs from the id tv_search, and the view is cast to TextView.
    // Changing the layout id or the widget type needs this line changed to match.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'etSearch'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.etBname = Utils.findRequiredViewAsType(source, R.id.et_bname, "field 'etBname'", EditText.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv4'", ImageView.class);
    target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv_5, "field 'iv5'", ImageView.class);
    target.tvBscnt = Utils.findRequiredViewAsType(source, R.id.tv_bscnt, "field 'tvBscnt'", TextView.class);
    target.tvEditImage = Utils.findRequiredViewAsType(source, R.id.tv_edit_image, "field 'tvEditImage'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    // This view is cast to the custom DragFloatImageView, so the layout must use that class for
    // tv_bottom_edit.
    target.tv_bottom_edit = Utils.findRequiredViewAsType(source, R.id.tv_bottom_edit, "field 'tv_bottom_edit'", DragFloatImageView.class);
    // Uses findRequiredView with no cast, so any View subclass at view_line is accepted.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvBname = Utils.findRequiredViewAsType(source, R.id.tv_bname, "field 'tvBname'", TextView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFragment target = this.target;
    // A second unbind call throws here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views. Any field read after this
    // point is null.
    target.etSearch = null;
    target.tab = null;
    target.vp = null;
    target.etBname = null;
    target.ivLogo = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.iv5 = null;
    target.tvBscnt = null;
    target.tvEditImage = null;
    target.tvEdit = null;
    target.tv_bottom_edit = null;
    target.viewLine = null;
    target.tvBname = null;
    target.llType = null;
    target.ivShare = null;
  }
}
