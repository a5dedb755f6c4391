/*
 * Binds and clears the single EditText of the text-input activity.
 */
package com.fenvilio.shopmanager.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilio.shopmanager.R;

public class MineInputActivity_ViewBinding implements Unbinder {
  private MineInputActivity target;

  @UiThread
  public MineInputActivity_ViewBinding(MineInputActivity target) {
    // Without a source view, the lookup uses the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineInputActivity_ViewBinding(MineInputActivity target, View source) {
    this.target = target;

    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineInputActivity target = this.target;
    // A repeat unbind throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et = null;
  }
}
