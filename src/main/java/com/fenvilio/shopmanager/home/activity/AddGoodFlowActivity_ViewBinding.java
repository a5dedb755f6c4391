/*
 * Binds the views of AddGoodFlowActivity's layout into the activity's fields and clears them
 * again, implementing ButterKnife's Unbinder. The one-argument constructor takes the window's
 * decor view as the search root and hands off to the two-argument one, which fills each field by
 * resource id. unbind then nulls the same fields and may run only once for each binding.
 */
package com.fenvilio.shopmanager.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.fenvilio.shopmanager.R;

public class AddGoodFlowActivity_ViewBinding implements Unbinder {
  private AddGoodFlowActivity target;

  @UiThread
  public AddGoodFlowActivity_ViewBinding(AddGoodFlowActivity target) {
    // Searching the whole window means this constructor must run after the content view is set,
    // because each required lookup throws if its view is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGoodFlowActivity_ViewBinding(AddGoodFlowActivity target, View source) {
    this.target = target;

    target.bottomsheet = Utils.findRequiredViewAsType(source, R.id.bottomsheet, "field 'bottomsheet'", BottomSheetLayout.class);
    target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv11'", TextView.class);
    target.tv22 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv22'", TextView.class);
    target.tv33 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv33'", TextView.class);
    target.tv44 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv44'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", LinearLayout.class);
    target.ll4 = Utils.findRequiredViewAsType(source, R.id.ll_4, "field 'll4'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGoodFlowActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing, because target is set to null just
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomsheet = null;
    target.tv11 = null;
    target.tv22 = null;
    target.tv33 = null;
    target.tv44 = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.ll4 = null;
  }
}
