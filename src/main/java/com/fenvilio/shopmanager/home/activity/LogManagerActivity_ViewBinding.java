/*
 * Binds LogManagerActivity's tab to the TabLayout with id tab, and vp to the ViewPager with id vp.
 * unbind clears both. With one argument the views are looked up in the decor view, so the content
 * view must already be set.
 */
package com.fenvilio.shopmanager.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilio.shopmanager.R;

public class LogManagerActivity_ViewBinding implements Unbinder {
  private LogManagerActivity target;

  @UiThread
  public LogManagerActivity_ViewBinding(LogManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogManagerActivity_ViewBinding(LogManagerActivity target, View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    // Both views are required; a missing or mistyped one stops binding at that lookup.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogManagerActivity target = this.target;
    // Throws on a second call, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.vp = null;
  }
}
