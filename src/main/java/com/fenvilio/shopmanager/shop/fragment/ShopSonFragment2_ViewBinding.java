/*
 * Connects ShopSonFragment2's three view fields to the views with ids rv, smartredresh and
 * rv_cache in the inflated layout, and clears them again on unbind.
 */
package com.fenvilio.shopmanager.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilio.shopmanager.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopSonFragment2_ViewBinding implements Unbinder {
  private ShopSonFragment2 target;

  @UiThread
  public ShopSonFragment2_ViewBinding(ShopSonFragment2 target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different type, so a
    // layout mismatch fails at bind time.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.smartredresh = Utils.findRequiredViewAsType(source, R.id.smartredresh, "field 'smartredresh'", SmartRefreshLayout.class);
    target.rvCache = Utils.findRequiredViewAsType(source, R.id.rv_cache, "field 'rvCache'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSonFragment2 target = this.target;
    // A second unbind throws rather than passing silently. The target reference is cleared before
    // the fields, so the fragment holds no views afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.smartredresh = null;
    target.rvCache = null;
  }
}
