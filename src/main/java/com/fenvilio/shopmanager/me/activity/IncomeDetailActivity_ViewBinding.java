/*
 * Looks up the RecyclerView with id rv under the given root and stores it in
 * IncomeDetailActivity.rv. unbind nulls that field and this binding's target, so the binding stops
 * holding the activity's views after teardown.
 */
package com.fenvilio.shopmanager.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilio.shopmanager.R;

public class IncomeDetailActivity_ViewBinding implements Unbinder {
  private IncomeDetailActivity target;

  @UiThread
  public IncomeDetailActivity_ViewBinding(IncomeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeDetailActivity_ViewBinding(IncomeDetailActivity target, View source) {
    // target is kept only so unbind can reach the field later; unbind refuses to run when it is
    // already null.
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
