/*
 * Binds SelectProductUrlActivity's rv and smartredresh fields to their views by id, and clears
 * them again on unbind. The one-argument constructor looks the views up in the activity window's
 * decor view, and findRequiredViewAsType fails if a view is missing or has the wrong type.
 */
package com.fenvilio.shopmanager.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilio.shopmanager.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectProductUrlActivity_ViewBinding implements Unbinder {
  private SelectProductUrlActivity target;

  @UiThread
  public SelectProductUrlActivity_ViewBinding(SelectProductUrlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectProductUrlActivity_ViewBinding(SelectProductUrlActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.smartredresh = Utils.findRequiredViewAsType(source, R.id.smartredresh, "field 'smartredresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectProductUrlActivity target = this.target;
    // A second unbind call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.smartredresh = null;
  }
}
