/*
 * Binds the map screen's relocate label, confirm label and MapView to the activity's fields, and
 * nulls them on unbind. Each lookup is required, so a missing id or a wrong view type fails at
 * bind time.
 */
package com.fenvilio.shopmanager.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.fenvilio.shopmanager.R;

public class RegisterMapActivity_ViewBinding implements Unbinder {
  private RegisterMapActivity target;

  @UiThread
  public RegisterMapActivity_ViewBinding(RegisterMapActivity target) {
    // The single-argument form searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterMapActivity_ViewBinding(RegisterMapActivity target, View source) {
    this.target = target;

    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterMapActivity target = this.target;
    // The target is cleared before the fields, so only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_location = null;
    target.tv_sure = null;
    target.mapView = null;
  }
}
