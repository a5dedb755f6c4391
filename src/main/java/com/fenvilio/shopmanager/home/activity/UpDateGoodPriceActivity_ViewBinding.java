/*
 * Fills UpDateGoodPriceActivity's eight view fields from its layout and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as root, so the content view
 * must be set first. Each lookup throws with the field name if the id is missing or the view has
 * another type.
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

public class UpDateGoodPriceActivity_ViewBinding implements Unbinder {
  private UpDateGoodPriceActivity target;

  @UiThread
  public UpDateGoodPriceActivity_ViewBinding(UpDateGoodPriceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpDateGoodPriceActivity_ViewBinding(UpDateGoodPriceActivity target, View source) {
    this.target = target;

    target.bottomsheet = Utils.findRequiredViewAsType(source, R.id.bottomsheet, "field 'bottomsheet'", BottomSheetLayout.class);
    // tv_1, tv_2 and tv_3 are bound to tv11, tv22 and tv33. The activity's input sheet reuses the
    // id tv_1 for its title, but that view is found through the inflated sheet view, not through
    // these fields.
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
    UpDateGoodPriceActivity target = this.target;
    // A second unbind throws, since the first one nulled target.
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
