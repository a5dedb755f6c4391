/*
 * Binds the banner activity's ViewPager, four radio buttons and an image view by id, assigns them
 * to its fields, and nulls them all on unbind. When only the activity is given, views are looked
 * up in its window's decor view.
 */
package com.fenvilio.shopmanager.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilio.shopmanager.R;

public class ChangeBannerActivity_ViewBinding implements Unbinder {
  private ChangeBannerActivity target;

  @UiThread
  public ChangeBannerActivity_ViewBinding(ChangeBannerActivity target) {
    // Searching the decor view requires the content layout to be set before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeBannerActivity_ViewBinding(ChangeBannerActivity target, View source) {
    this.target = target;

    // Each lookup throws an error naming the field if the id is missing or the view has a
    // different type, so the layout must contain all six ids.
    target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", ViewPager.class);
    target.cb1 = Utils.findRequiredViewAsType(source, R.id.cb_1, "field 'cb1'", RadioButton.class);
    target.cb2 = Utils.findRequiredViewAsType(source, R.id.cb_2, "field 'cb2'", RadioButton.class);
    target.cb3 = Utils.findRequiredViewAsType(source, R.id.cb_3, "field 'cb3'", RadioButton.class);
    target.cb4 = Utils.findRequiredViewAsType(source, R.id.cb_4, "field 'cb4'", RadioButton.class);
    target.ivImageLine = Utils.findRequiredViewAsType(source, R.id.iv_image_line, "field 'ivImageLine'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeBannerActivity target = this.target;
    // target is cleared first, so a second unbind throws IllegalStateException rather than running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpBanner = null;
    target.cb1 = null;
    target.cb2 = null;
    target.cb3 = null;
    target.cb4 = null;
    target.ivImageLine = null;
  }
}
