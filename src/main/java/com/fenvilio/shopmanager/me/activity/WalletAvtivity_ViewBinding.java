/*
 * Binds the wallet activity's withdraw text, balance text and income row by id, and nulls them on
 * unbind. A second unbind call throws.
 */
package com.fenvilio.shopmanager.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilio.shopmanager.R;

public class WalletAvtivity_ViewBinding implements Unbinder {
  private WalletAvtivity target;

  @UiThread
  public WalletAvtivity_ViewBinding(WalletAvtivity target) {
    // Searches for the views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletAvtivity_ViewBinding(WalletAvtivity target, View source) {
    this.target = target;

    target.tvPutforward = Utils.findRequiredViewAsType(source, R.id.tv_putforward, "field 'tvPutforward'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.llSyxx = Utils.findRequiredViewAsType(source, R.id.ll_syxx, "field 'llSyxx'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletAvtivity target = this.target;
    // target is cleared first, so calling unbind twice fails here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPutforward = null;
    target.tvMoney = null;
    target.llSyxx = null;
  }
}
