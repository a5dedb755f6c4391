/*
 * Binds two LinearLayouts from BankTwoActivity's layout into its ll1 and ll2 fields when
 * constructed and clears them in unbind. unbind works only once per binding because it drops its
 * own target reference first.
 */
package com.fenvilio.shopmanager.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilio.shopmanager.R;

public class BankTwoActivity_ViewBinding implements Unbinder {
  private BankTwoActivity target;

  @UiThread
  public BankTwoActivity_ViewBinding(BankTwoActivity target) {
    // With no root given, views are searched from the window's decor view, so the activity's
    // content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankTwoActivity_ViewBinding(BankTwoActivity target, View source) {
    this.target = target;

    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll1 = null;
    target.ll2 = null;
  }
}
