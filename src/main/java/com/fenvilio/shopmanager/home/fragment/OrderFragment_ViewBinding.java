/*
 * Butter Knife view binding for OrderFragment. It looks up rv and smartredresh in the source view
 * and assigns them to the fragment's fields. unbind sets both fields to null and may succeed only
 * once.
 */
package com.fenvilio.shopmanager.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilio.shopmanager.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // Fails at once if smartredresh is missing from the layout or is not a SmartRefreshLayout.
    target.smartredresh = Utils.findRequiredViewAsType(source, R.id.smartredresh, "field 'smartredresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.smartredresh = null;
  }
}
