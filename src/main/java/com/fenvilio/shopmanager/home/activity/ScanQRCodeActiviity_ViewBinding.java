/*
 * Connects ScanQRCodeActiviity's back LinearLayout and gallery TextView to the views under a root,
 * and clears them in unbind.
 */
package com.fenvilio.shopmanager.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilio.shopmanager.R;

public class ScanQRCodeActiviity_ViewBinding implements Unbinder {
  private ScanQRCodeActiviity target;

  @UiThread
  public ScanQRCodeActiviity_ViewBinding(ScanQRCodeActiviity target) {
    // Without an explicit root, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanQRCodeActiviity_ViewBinding(ScanQRCodeActiviity target, View source) {
    this.target = target;

    target.ivBackIv = Utils.findRequiredViewAsType(source, R.id.iv_back_iv, "field 'ivBackIv'", LinearLayout.class);
    target.tv_xc = Utils.findRequiredViewAsType(source, R.id.tv_xc, "field 'tv_xc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanQRCodeActiviity target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackIv = null;
    target.tv_xc = null;
  }
}
