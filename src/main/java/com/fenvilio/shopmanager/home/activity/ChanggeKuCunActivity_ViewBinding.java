/*
 * Attaches the stock-edit screen's number field to its etNum field by view id, and clears that
 * field again in unbind.
 */
package com.fenvilio.shopmanager.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilio.shopmanager.R;

public class ChanggeKuCunActivity_ViewBinding implements Unbinder {
  private ChanggeKuCunActivity target;

  @UiThread
  public ChanggeKuCunActivity_ViewBinding(ChanggeKuCunActivity target) {
    // With no root given, the view is looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChanggeKuCunActivity_ViewBinding(ChanggeKuCunActivity target, View source) {
    this.target = target;

    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChanggeKuCunActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNum = null;
  }
}
