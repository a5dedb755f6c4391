/*
 * Connects SendGoodActivity's ten @BindView fields to views in the layout. The one-argument
 * constructor searches the window's decor view and the two-argument one searches a given root.
 * unbind clears the fields so the views are no longer reachable through the activity.
 */
package com.fenvilio.shopmanager.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilio.shopmanager.R;

public class SendGoodActivity_ViewBinding implements Unbinder {
  private SendGoodActivity target;

  @UiThread
  public SendGoodActivity_ViewBinding(SendGoodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendGoodActivity_ViewBinding(SendGoodActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type. An
    // exception partway leaves the earlier fields set and the later ones null.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tv0 = Utils.findRequiredViewAsType(source, R.id.tv_0, "field 'tv0'", TextView.class);
    target.llKd = Utils.findRequiredViewAsType(source, R.id.ll_kd, "field 'llKd'", LinearLayout.class);
    target.etKddh = Utils.findRequiredViewAsType(source, R.id.et_kddh, "field 'etKddh'", EditText.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.ll_tjkddh = Utils.findRequiredViewAsType(source, R.id.ll_tjkddh, "field 'll_tjkddh'", LinearLayout.class);
    target.iv_tjkddh = Utils.findRequiredViewAsType(source, R.id.iv_tjkddh, "field 'iv_tjkddh'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendGoodActivity target = this.target;
    // Unbinding twice throws, because the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tv0 = null;
    target.llKd = null;
    target.etKddh = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.ll_tjkddh = null;
    target.iv_tjkddh = null;
  }
}
