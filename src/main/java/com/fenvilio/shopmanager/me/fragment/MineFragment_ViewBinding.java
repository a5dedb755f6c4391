/*
 * Connects the fragment's fourteen annotated view fields to views in the inflated layout, and
 * disconnects them later. The constructor fills every field from the source view. unbind clears
 * them all so the fragment holds no views after teardown, and it may run only once.
 */
package com.fenvilio.shopmanager.me.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilio.shopmanager.R;

/**
 * Holds the fragment between binding and unbinding; null means unbind has already run.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id under source and casts it to the given class. A
    // missing view or a wrong type throws, and the quoted field description is put into that error
    // message.
    target.llWallet = Utils.findRequiredViewAsType(source, R.id.ll_wallet, "field 'llWallet'", LinearLayout.class);
    target.llMyContract = Utils.findRequiredViewAsType(source, R.id.ll_mycontract, "field 'llMyContract'", LinearLayout.class);
    target.llSyxx = Utils.findRequiredViewAsType(source, R.id.ll_syxx, "field 'llSyxx'", LinearLayout.class);
    target.llDdxx = Utils.findRequiredViewAsType(source, R.id.ll_ddxx, "field 'llDdxx'", LinearLayout.class);
    target.llBankcard = Utils.findRequiredViewAsType(source, R.id.ll_bankcard, "field 'llBankcard'", LinearLayout.class);
    target.llContactus = Utils.findRequiredViewAsType(source, R.id.ll_contactus, "field 'llContactus'", LinearLayout.class);
    target.llDpxq = Utils.findRequiredViewAsType(source, R.id.ll_dpxq, "field 'llDpxq'", LinearLayout.class);
    target.ll_ts = Utils.findRequiredViewAsType(source, R.id.ll_ts, "field 'll_ts'", LinearLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvSet = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tvSet'", TextView.class);
    target.llMy = Utils.findRequiredViewAsType(source, R.id.ll_my, "field 'llMy'", LinearLayout.class);
    target.llWddd = Utils.findRequiredViewAsType(source, R.id.ll_wddd, "field 'llWddd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call fails the check above and throws instead of
    // passing silently.
    this.target = null;

    target.llWallet = null;
    target.llMyContract = null;
    target.llSyxx = null;
    target.llDdxx = null;
    target.llBankcard = null;
    target.llContactus = null;
    target.llDpxq = null;
    target.ll_ts = null;
    target.tv1 = null;
    target.tv2 = null;
    target.iv = null;
    target.tvSet = null;
    target.llMy = null;
    target.llWddd = null;
  }
}
