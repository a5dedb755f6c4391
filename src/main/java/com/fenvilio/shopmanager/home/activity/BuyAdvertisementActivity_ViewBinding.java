/*
 * ButterKnife binding for BuyAdvertisementActivity. It finds tv_pay and bottomsheet under the
 * given root, the window's decor view by default, and assigns them to the activity. unbind sets
 * both fields to null.
 */
package com.fenvilio.shopmanager.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.fenvilio.shopmanager.R;

public class BuyAdvertisementActivity_ViewBinding implements Unbinder {
  private BuyAdvertisementActivity target;

  @UiThread
  public BuyAdvertisementActivity_ViewBinding(BuyAdvertisementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyAdvertisementActivity_ViewBinding(BuyAdvertisementActivity target, View source) {
    this.target = target;

    // Both ids must be present with these types, or the lookup fails when the activity binds.
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.bottomsheet = Utils.findRequiredViewAsType(source, R.id.bottomsheet, "field 'bottomsheet'", BottomSheetLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyAdvertisementActivity target = this.target;
    // The cleared target marks this binding as spent, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPay = null;
    target.bottomsheet = null;
  }
}
