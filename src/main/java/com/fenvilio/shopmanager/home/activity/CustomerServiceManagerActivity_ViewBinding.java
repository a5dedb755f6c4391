/*
 * Binds two views of CustomerServiceManagerActivity: rv to the RecyclerView with id rv, and
 * smartredresh to the SmartRefreshLayout with the same id name. unbind nulls both. The
 * one-argument constructor searches the decor view, so the layout must be set before.
 */
package com.fenvilio.shopmanager.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilio.shopmanager.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CustomerServiceManagerActivity_ViewBinding implements Unbinder {
  private CustomerServiceManagerActivity target;

  @UiThread
  public CustomerServiceManagerActivity_ViewBinding(CustomerServiceManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerServiceManagerActivity_ViewBinding(CustomerServiceManagerActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // Both lookups are required, so the layout must hold both ids with these types.
    target.smartredresh = Utils.findRequiredViewAsType(source, R.id.smartredresh, "field 'smartredresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerServiceManagerActivity target = this.target;
    // Throws if bindings were already cleared, so unbind runs once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.smartredresh = null;
  }
}
