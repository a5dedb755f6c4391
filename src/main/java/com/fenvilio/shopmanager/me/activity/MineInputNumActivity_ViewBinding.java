/*
 * Looks up the single EditText of MineInputNumActivity by id and stores it in the activity's et
 * field, then clears that field on unbind so the activity stops referencing the view.
 */
package com.fenvilio.shopmanager.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilio.shopmanager.R;

public class MineInputNumActivity_ViewBinding implements Unbinder {
  private MineInputNumActivity target;

  @UiThread
  public MineInputNumActivity_ViewBinding(MineInputNumActivity target) {
    // Searches from the window's decor view, which holds the content layout only once it has been
    // set, so this must run after that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineInputNumActivity_ViewBinding(MineInputNumActivity target, View source) {
    this.target = target;

    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineInputNumActivity target = this.target;
    // A second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et = null;
  }
}
