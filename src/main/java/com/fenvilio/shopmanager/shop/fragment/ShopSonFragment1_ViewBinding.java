/*
 * Fills the fragment's three bound view fields from the inflated layout, then nulls them again on
 * unbind.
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

public class ShopSonFragment1_ViewBinding implements Unbinder {
  private ShopSonFragment1 target;

  @UiThread
  public ShopSonFragment1_ViewBinding(ShopSonFragment1 target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout or the view there
    // has another type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rv_cache = Utils.findRequiredViewAsType(source, R.id.rv_cache, "field 'rv_cache'", RecyclerView.class);
    target.smartredresh = Utils.findRequiredViewAsType(source, R.id.smartredresh, "field 'smartredresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields so that a second unbind throws instead of passing
    // silently; afterwards the fragment's view fields are null.
    ShopSonFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.rv_cache = null;
    target.smartredresh = null;
  }
}
