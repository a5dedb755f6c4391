/*
 * Binds KeyWordManagerActivity's rv field to the RecyclerView with id rv, and unbind nulls it. The
 * one-argument constructor searches from the window's decor view, after the layout is in place.
 */
package com.fenvilio.shopmanager.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilio.shopmanager.R;

public class KeyWordManagerActivity_ViewBinding implements Unbinder {
  private KeyWordManagerActivity target;

  @UiThread
  public KeyWordManagerActivity_ViewBinding(KeyWordManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeyWordManagerActivity_ViewBinding(KeyWordManagerActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeyWordManagerActivity target = this.target;
    // Nulling target first turns a second unbind into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
