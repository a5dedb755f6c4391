/*
 * Binds the eight view fields of RegisterStoreActivity to their layout views and clears them
 * again. The one-argument constructor searches the window's decor view, and unbind may be called
 * only once.
 */
package com.fenvilio.shopmanager.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilio.shopmanager.R;

public class RegisterStoreActivity_ViewBinding implements Unbinder {
  private RegisterStoreActivity target;

  @UiThread
  public RegisterStoreActivity_ViewBinding(RegisterStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterStoreActivity_ViewBinding(RegisterStoreActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so a layout change that drops or retypes a view fails here rather than later.
    target.et1 = Utils.findRequiredViewAsType(source, R.id.et_1, "field 'et1'", EditText.class);
    target.et2 = Utils.findRequiredViewAsType(source, R.id.et_2, "field 'et2'", EditText.class);
    target.et3 = Utils.findRequiredViewAsType(source, R.id.et_3, "field 'et3'", EditText.class);
    target.et4 = Utils.findRequiredViewAsType(source, R.id.et_4, "field 'et4'", EditText.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.tvFwxy = Utils.findRequiredViewAsType(source, R.id.tv_fwxy, "field 'tvFwxy'", TextView.class);
    target.tvYszc = Utils.findRequiredViewAsType(source, R.id.tv_yszc, "field 'tvYszc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterStoreActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et1 = null;
    target.et2 = null;
    target.et3 = null;
    target.et4 = null;
    target.tvCode = null;
    target.tvNext = null;
    target.tvFwxy = null;
    target.tvYszc = null;
  }
}
