/*
 * Connects each @BindView field of SelectActivity to its view in the layout and releases those
 * references afterwards. The constructor looks up every ID under a root view and stores the cast
 * result in the activity's package-visible field. unbind() reverses this by setting each of those
 * fields to null, and it may run only once per binding.
 */
package com.fenvilio.shopmanager.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilio.shopmanager.R;

public class SelectActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind() sets it to null, and that null is what marks the
   * bindings as cleared.
   */
  private SelectActivity target;

  @UiThread
  public SelectActivity_ViewBinding(SelectActivity target) {
    // Uses the window's decor view as the search root, so every lookup covers the whole content
    // the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectActivity_ViewBinding(SelectActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the ID is absent from source or the view is not the
    // requested class; the quoted field name labels that error, so a layout missing ll_1 fails
    // here during binding rather than later in a click listener.
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", LinearLayout.class);
    target.ll4 = Utils.findRequiredViewAsType(source, R.id.ll_4, "field 'll4'", LinearLayout.class);
    target.llAll1 = Utils.findRequiredViewAsType(source, R.id.ll_all1, "field 'llAll1'", LinearLayout.class);
    target.ll11 = Utils.findRequiredViewAsType(source, R.id.ll_11, "field 'll11'", LinearLayout.class);
    target.ll22 = Utils.findRequiredViewAsType(source, R.id.ll_22, "field 'll22'", LinearLayout.class);
    target.ll33 = Utils.findRequiredViewAsType(source, R.id.ll_33, "field 'll33'", LinearLayout.class);
    target.ll44 = Utils.findRequiredViewAsType(source, R.id.ll_44, "field 'll44'", LinearLayout.class);
    target.ll55 = Utils.findRequiredViewAsType(source, R.id.ll_55, "field 'll55'", LinearLayout.class);
    target.llAll2 = Utils.findRequiredViewAsType(source, R.id.ll_all2, "field 'llAll2'", LinearLayout.class);
    target.ll111 = Utils.findRequiredViewAsType(source, R.id.ll_111, "field 'll111'", LinearLayout.class);
    target.ll222 = Utils.findRequiredViewAsType(source, R.id.ll_222, "field 'll222'", LinearLayout.class);
    target.ll333 = Utils.findRequiredViewAsType(source, R.id.ll_333, "field 'll333'", LinearLayout.class);
    target.llAll3 = Utils.findRequiredViewAsType(source, R.id.ll_all3, "field 'llAll3'", LinearLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv_11, "field 'tv11'", TextView.class);
    target.tv22 = Utils.findRequiredViewAsType(source, R.id.tv_22, "field 'tv22'", TextView.class);
    target.tv33 = Utils.findRequiredViewAsType(source, R.id.tv_33, "field 'tv33'", TextView.class);
    target.tv44 = Utils.findRequiredViewAsType(source, R.id.tv_44, "field 'tv44'", TextView.class);
    target.tv55 = Utils.findRequiredViewAsType(source, R.id.tv_55, "field 'tv55'", TextView.class);
    target.tv111 = Utils.findRequiredViewAsType(source, R.id.tv_111, "field 'tv111'", TextView.class);
    target.tv222 = Utils.findRequiredViewAsType(source, R.id.tv_222, "field 'tv222'", TextView.class);
    target.tv333 = Utils.findRequiredViewAsType(source, R.id.tv_333, "field 'tv333'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing, because target was cleared on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding gives up the activity before the field clearing, so after this call it holds no
    // reference to the activity.
    this.target = null;

    // Nulling the view fields keeps the activity from holding the view hierarchy after unbinding;
    // any code that touches these fields afterwards gets null.
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.ll4 = null;
    target.llAll1 = null;
    target.ll11 = null;
    target.ll22 = null;
    target.ll33 = null;
    target.ll44 = null;
    target.ll55 = null;
    target.llAll2 = null;
    target.ll111 = null;
    target.ll222 = null;
    target.ll333 = null;
    target.llAll3 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv11 = null;
    target.tv22 = null;
    target.tv33 = null;
    target.tv44 = null;
    target.tv55 = null;
    target.tv111 = null;
    target.tv222 = null;
    target.tv333 = null;
  }
}
