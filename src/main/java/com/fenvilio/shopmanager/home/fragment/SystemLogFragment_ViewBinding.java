/*
 * Connects a SystemLogFragment to its layout: rv and smartredresh are looked up under source when
 * the binding is built and cleared again by unbind.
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

public class SystemLogFragment_ViewBinding implements Unbinder {
  private SystemLogFragment target;

  @UiThread
  public SystemLogFragment_ViewBinding(SystemLogFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.smartredresh = Utils.findRequiredViewAsType(source, R.id.smartredresh, "field 'smartredresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemLogFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once; the fragment's fields are nulled only after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.smartredresh = null;
  }
}
