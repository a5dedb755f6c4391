/*
 * ButterKnife binding for AddGoodPriceActivity. The constructor finds each view by id under a root
 * view and assigns it to the matching field, and unbind sets those fields back to null. The
 * one-argument constructor uses the activity window's decor view as the root.
 */
package com.fenvilio.shopmanager.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.fenvilio.shopmanager.R;

public class AddGoodPriceActivity_ViewBinding implements Unbinder {
  private AddGoodPriceActivity target;

  @UiThread
  public AddGoodPriceActivity_ViewBinding(AddGoodPriceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGoodPriceActivity_ViewBinding(AddGoodPriceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing or has another view type, so the layout
    // must hold all eight ids with these types. The string names the field in that error.
    target.bottomsheet = Utils.findRequiredViewAsType(source, R.id.bottomsheet, "field 'bottomsheet'", BottomSheetLayout.class);
    target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv11'", TextView.class);
    target.tv22 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv22'", TextView.class);
    target.tv33 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv33'", TextView.class);
    target.switch1 = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'switch1'", Switch.class);
    target.switch2 = Utils.findRequiredViewAsType(source, R.id.switch2, "field 'switch2'", Switch.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGoodPriceActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomsheet = null;
    target.tv11 = null;
    target.tv22 = null;
    target.tv33 = null;
    target.switch1 = null;
    target.switch2 = null;
    target.ll1 = null;
    target.ll2 = null;
  }
}
