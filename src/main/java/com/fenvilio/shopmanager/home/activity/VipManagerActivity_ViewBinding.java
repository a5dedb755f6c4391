/*
 * Binds VipManagerActivity's five view fields to the views in its layout and releases them on
 * unbind. The one-argument constructor searches under the window's decor view, so the content view
 * must be set first. A missing id, or a view of the wrong class, throws with the field's name.
 */
package com.fenvilio.shopmanager.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilio.shopmanager.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VipManagerActivity_ViewBinding implements Unbinder {
  private VipManagerActivity target;

  @UiThread
  public VipManagerActivity_ViewBinding(VipManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipManagerActivity_ViewBinding(VipManagerActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // The field keeps its own spelling, tv_AllNum, while the id is tv_allnum.
    target.tv_AllNum = Utils.findRequiredViewAsType(source, R.id.tv_allnum, "field 'tv_AllNum'", TextView.class);
    target.smartredresh = Utils.findRequiredViewAsType(source, R.id.smartredresh, "field 'smartredresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first makes a second unbind throw instead of clearing the fields twice.
    this.target = null;

    target.rv = null;
    target.cbAll = null;
    target.tvNum = null;
    target.tv_AllNum = null;
    target.smartredresh = null;
  }
}
