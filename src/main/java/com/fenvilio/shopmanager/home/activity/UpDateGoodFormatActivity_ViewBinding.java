/*
 * Looks up the eight views of UpDateGoodFormatActivity by id, stores them in its bound fields and
 * clears them in unbind.
 */
package com.fenvilio.shopmanager.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.fenvilio.shopmanager.R;

public class UpDateGoodFormatActivity_ViewBinding implements Unbinder {
  private UpDateGoodFormatActivity target;

  @UiThread
  public UpDateGoodFormatActivity_ViewBinding(UpDateGoodFormatActivity target) {
    // Uses the window's decor view as the search root, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpDateGoodFormatActivity_ViewBinding(UpDateGoodFormatActivity target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view of another class makes binding
    // fail rather than leave a null field.
    target.bottomsheet = Utils.findRequiredViewAsType(source, R.id.bottomsheet, "field 'bottomsheet'", BottomSheetLayout.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvUnitPackaging = Utils.findRequiredViewAsType(source, R.id.tv_unit_packaging, "field 'tvUnitPackaging'", TextView.class);
    target.tvRoupgMarkers = Utils.findRequiredViewAsType(source, R.id.tv_roupg_markers, "field 'tvRoupgMarkers'", TextView.class);
    target.llWight = Utils.findRequiredViewAsType(source, R.id.ll_wight, "field 'llWight'", LinearLayout.class);
    target.llUnitPackaging = Utils.findRequiredViewAsType(source, R.id.ll_unit_packaging, "field 'llUnitPackaging'", LinearLayout.class);
    target.llRoupgMarkers = Utils.findRequiredViewAsType(source, R.id.ll_roupg_markers, "field 'llRoupgMarkers'", LinearLayout.class);
    target.llHtml = Utils.findRequiredViewAsType(source, R.id.ll_html, "field 'llHtml'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpDateGoodFormatActivity target = this.target;
    // A second unbind throws; the target reference is dropped first, then every view field is
    // nulled so the activity no longer holds its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomsheet = null;
    target.tvWeight = null;
    target.tvUnitPackaging = null;
    target.tvRoupgMarkers = null;
    target.llWight = null;
    target.llUnitPackaging = null;
    target.llRoupgMarkers = null;
    target.llHtml = null;
  }
}
