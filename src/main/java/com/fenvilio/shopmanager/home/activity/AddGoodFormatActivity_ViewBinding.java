/*
 * Binds AddGoodFormatActivity's bottom sheet, three value TextViews and four clickable rows to its
 * fields and clears them on unbind, implementing ButterKnife's Unbinder. The one-argument
 * constructor searches the window's decor view, so it must run after the content view is set, and
 * any missing id makes its required lookup throw. unbind may be called at most once for each
 * binding.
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

public class AddGoodFormatActivity_ViewBinding implements Unbinder {
  private AddGoodFormatActivity target;

  @UiThread
  public AddGoodFormatActivity_ViewBinding(AddGoodFormatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGoodFormatActivity_ViewBinding(AddGoodFormatActivity target, View source) {
    this.target = target;

    // Each lookup also checks the view's class, so if the layout switches to another widget type
    // it fails here and not later at a cast.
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
    AddGoodFormatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw; after this the activity's view fields are
    // null, so any code that reads them will meet null.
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
