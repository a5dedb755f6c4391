/*
 * Binds ImageShowActivity's image and label fields to views found by id under a root view, and
 * nulls them in unbind. The one-argument constructor uses the window's decor view as that root.
 * Lookups fail with the quoted field name if a view is missing or has the wrong type.
 */
package com.fenvilio.shopmanager.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilio.shopmanager.R;

public class ImageShowActivity_ViewBinding implements Unbinder {
  private ImageShowActivity target;

  @UiThread
  public ImageShowActivity_ViewBinding(ImageShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageShowActivity_ViewBinding(ImageShowActivity target, View source) {
    this.target = target;

    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
    target.tvChangge = Utils.findRequiredViewAsType(source, R.id.tv_changge, "field 'tvChangge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageShowActivity target = this.target;
    // Unbinding twice throws, since the target was released by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShow = null;
    target.tvChangge = null;
  }
}
