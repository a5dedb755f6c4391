/*
 * Connects the withdrawal screen's five views to the activity's fields and clears them later. Each
 * lookup goes through Butter Knife's required-view helper, so a missing id or a view of another
 * type fails at bind time with the quoted field name in the message.
 */
package com.fenvilio.shopmanager.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilio.shopmanager.R;

public class PutForwardActivity_ViewBinding implements Unbinder {
  private PutForwardActivity target;

  @UiThread
  public PutForwardActivity_ViewBinding(PutForwardActivity target) {
    // Without an explicit root, views are searched under the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PutForwardActivity_ViewBinding(PutForwardActivity target, View source) {
    this.target = target;

    target.tvPutforward = Utils.findRequiredViewAsType(source, R.id.tv_putforward, "field 'tvPutforward'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PutForwardActivity target = this.target;
    // Because target is cleared before the fields, any second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPutforward = null;
    target.etMoney = null;
    target.tvAll = null;
    target.tvCardName = null;
    target.tvYue = null;
  }
}
