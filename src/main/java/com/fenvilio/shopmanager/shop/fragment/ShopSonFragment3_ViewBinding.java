/*
 * Connects ShopSonFragment3's web view, placeholder layout and edit button fields to the views
 * with ids web, ll_dp and tv_edit, and clears them again on unbind.
 */
package com.fenvilio.shopmanager.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilio.shopmanager.R;
import com.hjhrq1991.library.tbs.TbsBridgeWebView;

public class ShopSonFragment3_ViewBinding implements Unbinder {
  private ShopSonFragment3 target;

  @UiThread
  public ShopSonFragment3_ViewBinding(ShopSonFragment3 target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, so a
    // layout mismatch fails at bind time.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", TbsBridgeWebView.class);
    target.llDp = Utils.findRequiredViewAsType(source, R.id.ll_dp, "field 'llDp'", LinearLayout.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSonFragment3 target = this.target;
    // A second unbind throws rather than passing silently. The target is cleared before the
    // fields, so the fragment holds no views afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.llDp = null;
    target.tvEdit = null;
  }
}
