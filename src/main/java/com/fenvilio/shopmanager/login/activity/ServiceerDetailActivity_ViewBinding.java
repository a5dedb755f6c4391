/*
 * Binds ServiceerDetailActivity's nine view fields to views found by id under a root view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as that
 * root, so it must run after the layout has been set. unbind may be called only once.
 */
package com.fenvilio.shopmanager.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilio.shopmanager.R;

public class ServiceerDetailActivity_ViewBinding implements Unbinder {
  private ServiceerDetailActivity target;

  @UiThread
  public ServiceerDetailActivity_ViewBinding(ServiceerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceerDetailActivity_ViewBinding(ServiceerDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given type;
    // the quoted field name appears in that error.
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.tvCopyQq = Utils.findRequiredViewAsType(source, R.id.tv_copy_qq, "field 'tvCopyQq'", TextView.class);
    target.tvCopyWx = Utils.findRequiredViewAsType(source, R.id.tv_copy_wx, "field 'tvCopyWx'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    target.ivTx = Utils.findRequiredViewAsType(source, R.id.iv_tx, "field 'ivTx'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name_2, "field 'tvName2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceerDetailActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhone = null;
    target.tvCopyQq = null;
    target.tvCopyWx = null;
    target.tvPhone = null;
    target.tvQq = null;
    target.tvWx = null;
    target.ivTx = null;
    target.tvName = null;
    target.tvName2 = null;
  }
}
