/*
 * Butter Knife view binding for HomeFragment. The constructor looks up each bound id in the source
 * view and assigns the view to the matching fragment field, failing at once if a view is absent or
 * of the wrong type. unbind sets every one of those fields to null and drops the target; it may
 * succeed only once per binding.
 */
package com.fenvilio.shopmanager.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilio.shopmanager.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs. A null value marks that the bindings are already
   * cleared.
   */
  private HomeFragment target;

  /**
   * Must run on the UI thread. The source view must already contain every listed id, otherwise
   * construction fails partway through.
   */
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view cannot be cast to the given
    // class. The quoted field name appears in that error message. Every id in this constructor,
    // including the upper-case LL_kfgl, must match the layout exactly.
    target.llDdgl = Utils.findRequiredViewAsType(source, R.id.ll_ddgl, "field 'llDdgl'", LinearLayout.class);
    target.llScan = Utils.findRequiredViewAsType(source, R.id.ll_scan, "field 'llScan'", LinearLayout.class);
    target.llTongZhi = Utils.findRequiredViewAsType(source, R.id.ll_tongzhi, "field 'llTongZhi'", LinearLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.llDdxx = Utils.findRequiredViewAsType(source, R.id.ll_ddxx, "field 'llDdxx'", LinearLayout.class);
    target.llGjcgl = Utils.findRequiredViewAsType(source, R.id.ll_gjcgl, "field 'llGjcgl'", LinearLayout.class);
    target.llGggl = Utils.findRequiredViewAsType(source, R.id.ll_gggl, "field 'llGggl'", LinearLayout.class);
    target.llVip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
    target.LLKfgl = Utils.findRequiredViewAsType(source, R.id.LL_kfgl, "field 'LLKfgl'", LinearLayout.class);
    target.llLog = Utils.findRequiredViewAsType(source, R.id.ll_log, "field 'llLog'", LinearLayout.class);
    target.llSplb = Utils.findRequiredViewAsType(source, R.id.ll_splb, "field 'llSplb'", LinearLayout.class);
    target.llTjsp = Utils.findRequiredViewAsType(source, R.id.ll_tjsp, "field 'llTjsp'", LinearLayout.class);
    target.tvDdNum = Utils.findRequiredViewAsType(source, R.id.tv_dd_num, "field 'tvDdNum'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.scanShare = Utils.findRequiredViewAsType(source, R.id.scan_share, "field 'scanShare'", ImageView.class);
    target.llDd = Utils.findRequiredViewAsType(source, R.id.ll_dd, "field 'llDd'", LinearLayout.class);
    target.llSy = Utils.findRequiredViewAsType(source, R.id.ll_sy, "field 'llSy'", LinearLayout.class);
    target.llDdfh = Utils.findRequiredViewAsType(source, R.id.ll_ddfh, "field 'llDdfh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call finds target already null and throws, so unbind succeeds only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so even a call that ends partway leaves this
    // binding marked as cleared.
    this.target = null;

    // Setting each field to null drops the fragment's references to the views. Code touching them
    // afterwards sees null.
    target.llDdgl = null;
    target.llScan = null;
    target.llTongZhi = null;
    target.llSearch = null;
    target.llDdxx = null;
    target.llGjcgl = null;
    target.llGggl = null;
    target.llVip = null;
    target.LLKfgl = null;
    target.llLog = null;
    target.llSplb = null;
    target.llTjsp = null;
    target.tvDdNum = null;
    target.tvMoney = null;
    target.tvMessage = null;
    target.scanShare = null;
    target.llDd = null;
    target.llSy = null;
    target.llDdfh = null;
  }
}
