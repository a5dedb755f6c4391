/*
 * Binds VipMessageEditActivity's etTitle and etContent to the EditTexts with ids et_title and
 * et_content, and unbind nulls both. The one-argument constructor looks up the views in the decor
 * view, so the content view must be set before.
 */
package com.fenvilio.shopmanager.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilio.shopmanager.R;

public class VipMessageEditActivity_ViewBinding implements Unbinder {
  private VipMessageEditActivity target;

  @UiThread
  public VipMessageEditActivity_ViewBinding(VipMessageEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipMessageEditActivity_ViewBinding(VipMessageEditActivity target, View source) {
    this.target = target;

    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    // Both lookups are required, so the layout must have both EditTexts.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipMessageEditActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.etContent = null;
  }
}
