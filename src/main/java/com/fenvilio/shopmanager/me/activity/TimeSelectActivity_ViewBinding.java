/*
 * Assigns TimeSelectActivity's calendar, its two date labels and its clear button from the layout
 * by resource id, and nulls them on unbind. No listeners are attached here; the activity sets its
 * own.
 */
package com.fenvilio.shopmanager.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.view.CalendarView;

public class TimeSelectActivity_ViewBinding implements Unbinder {
  private TimeSelectActivity target;

  @UiThread
  public TimeSelectActivity_ViewBinding(TimeSelectActivity target) {
    // Looks views up under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeSelectActivity_ViewBinding(TimeSelectActivity target, View source) {
    this.target = target;

    // Throws if an id is absent or the view has another type.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.time1 = Utils.findRequiredViewAsType(source, R.id.time1, "field 'time1'", TextView.class);
    target.time2 = Utils.findRequiredViewAsType(source, R.id.time2, "field 'time2'", TextView.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeSelectActivity target = this.target;
    // Guards against a second unbind, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
    target.time1 = null;
    target.time2 = null;
    target.tvClear = null;
  }
}
