/*
 * Attaches the nine view fields of AddCostomerServiceActivity to the views found by id under a
 * root view, and clears them again in unbind. The one-argument constructor uses the window's decor
 * view as that root, so it must run after the layout is set. Each lookup is required and typed, so
 * a missing id or a view of the wrong class fails at bind time rather than leaving a null field.
 */
package com.fenvilio.shopmanager.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilio.shopmanager.R;

public class AddCostomerServiceActivity_ViewBinding implements Unbinder {
  private AddCostomerServiceActivity target;

  @UiThread
  public AddCostomerServiceActivity_ViewBinding(AddCostomerServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCostomerServiceActivity_ViewBinding(AddCostomerServiceActivity target, View source) {
    this.target = target;

    target.et1 = Utils.findRequiredViewAsType(source, R.id.et_1, "field 'et1'", EditText.class);
    target.et2 = Utils.findRequiredViewAsType(source, R.id.et_2, "field 'et2'", EditText.class);
    target.et3 = Utils.findRequiredViewAsType(source, R.id.et_3, "field 'et3'", EditText.class);
    target.et4 = Utils.findRequiredViewAsType(source, R.id.et_4, "field 'et4'", EditText.class);
    target.et5 = Utils.findRequiredViewAsType(source, R.id.et_5, "field 'et5'", EditText.class);
    target.et6 = Utils.findRequiredViewAsType(source, R.id.et_6, "field 'et6'", EditText.class);
    target.et7 = Utils.findRequiredViewAsType(source, R.id.et_7, "field 'et7'", EditText.class);
    target.sw = Utils.findRequiredViewAsType(source, R.id.sw, "field 'sw'", Switch.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCostomerServiceActivity target = this.target;
    // A second unbind call fails here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer holds the
    // activity.
    this.target = null;

    target.et1 = null;
    target.et2 = null;
    target.et3 = null;
    target.et4 = null;
    target.et5 = null;
    target.et6 = null;
    target.et7 = null;
    target.sw = null;
    target.tvOk = null;
  }
}
