/*
 * Looks up the bank-form activity's eight view fields by id and clears them on unbind.
 */
package com.fenvilio.shopmanager.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilio.shopmanager.R;

public class KuaiQianActivity_ViewBinding implements Unbinder {
  private KuaiQianActivity target;

  @UiThread
  public KuaiQianActivity_ViewBinding(KuaiQianActivity target) {
    // With no root view given, views are found from the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KuaiQianActivity_ViewBinding(KuaiQianActivity target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is absent or the view is not of the expected
    // class, and the quoted field name is used in that error.
    target.llBankAdress = Utils.findRequiredViewAsType(source, R.id.ll_bank_adress, "field 'llBankAdress'", LinearLayout.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    target.llBank = Utils.findRequiredViewAsType(source, R.id.ll_bank, "field 'llBank'", LinearLayout.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.etBankUseName = Utils.findRequiredViewAsType(source, R.id.et_bankUseName, "field 'etBankUseName'", EditText.class);
    target.etBankCardNo = Utils.findRequiredViewAsType(source, R.id.et_bankCardNo, "field 'etBankCardNo'", EditText.class);
    target.ivZjxx = Utils.findRequiredViewAsType(source, R.id.iv_zjxx, "field 'ivZjxx'", ImageView.class);
    target.ivYhxx = Utils.findRequiredViewAsType(source, R.id.iv_yhxx, "field 'ivYhxx'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KuaiQianActivity target = this.target;
    // Bindings can be cleared only once. Calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds its views after unbind.
    target.llBankAdress = null;
    target.tvAdress = null;
    target.llBank = null;
    target.tvBank = null;
    target.etBankUseName = null;
    target.etBankCardNo = null;
    target.ivZjxx = null;
    target.ivYhxx = null;
  }
}
