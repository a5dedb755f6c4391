/*
 * Binds SelectExpressActivity's rv field to the RecyclerView with id rv, and unbind nulls it. The
 * one-argument constructor uses the window's decor view as the search root, so the layout must be
 * set first.
 */
package com.fenvilio.shopmanager.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilio.shopmanager.R;

public class SelectExpressActivity_ViewBinding implements Unbinder {
  private SelectExpressActivity target;

  @UiThread
  public SelectExpressActivity_ViewBinding(SelectExpressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectExpressActivity_ViewBinding(SelectExpressActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectExpressActivity target = this.target;
    // A repeat unbind sees a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
