/*
 * Attaches the etNum and ivSc fields of AddExpressNumActivity to the views with ids et_num and
 * iv_sc, and nulls them on unbind. Lookups are required and typed, so a missing or wrongly typed
 * view fails when binding.
 */
package com.fenvilio.shopmanager.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilio.shopmanager.R;

public class AddExpressNumActivity_ViewBinding implements Unbinder {
  private AddExpressNumActivity target;

  @UiThread
  public AddExpressNumActivity_ViewBinding(AddExpressNumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddExpressNumActivity_ViewBinding(AddExpressNumActivity target, View source) {
    this.target = target;

    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.ivSc = Utils.findRequiredViewAsType(source, R.id.iv_sc, "field 'ivSc'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddExpressNumActivity target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNum = null;
    target.ivSc = null;
  }
}
