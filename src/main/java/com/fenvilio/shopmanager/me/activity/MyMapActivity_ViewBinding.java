/*
 * Binds three views of MyMapActivity: the map view with id map to mapView, and the tv_sure and
 * tv_location TextViews. unbind releases all three and throws if it is called a second time.
 */
package com.fenvilio.shopmanager.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilio.shopmanager.R;
import com.amap.api.maps.MapView;

public class MyMapActivity_ViewBinding implements Unbinder {
  private MyMapActivity target;

  @UiThread
  public MyMapActivity_ViewBinding(MyMapActivity target) {
    // Delegates with the decor view as root, so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMapActivity_ViewBinding(MyMapActivity target, View source) {
    this.target = target;

    // mapView is a MapView from the com.amap maps library; the view with id map must be that type,
    // or the typed lookup throws.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.tv_sure = null;
    target.tv_location = null;
  }
}
