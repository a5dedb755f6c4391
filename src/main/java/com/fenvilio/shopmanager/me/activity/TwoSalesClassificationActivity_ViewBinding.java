/*
 * Binds the activity's name, num, tagfliwlayout and tvTest views by id when constructed, and nulls
 * them out in unbind. unbind works only once, because it clears target and a second call throws.
 */
package com.fenvilio.shopmanager.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilio.shopmanager.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class TwoSalesClassificationActivity_ViewBinding implements Unbinder {
  private TwoSalesClassificationActivity target;

  @UiThread
  public TwoSalesClassificationActivity_ViewBinding(TwoSalesClassificationActivity target) {
    // Uses the window's decor view as the root that the ids are searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TwoSalesClassificationActivity_ViewBinding(TwoSalesClassificationActivity target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view has another type. The quoted
    // field name is used in that error.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.tagfliwlayout = Utils.findRequiredViewAsType(source, R.id.tagfliwlayout, "field 'tagfliwlayout'", TagFlowLayout.class);
    target.tvTest = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tvTest'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoSalesClassificationActivity target = this.target;
    // The target is cleared before the fields, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.num = null;
    target.tagfliwlayout = null;
    target.tvTest = null;
  }
}
