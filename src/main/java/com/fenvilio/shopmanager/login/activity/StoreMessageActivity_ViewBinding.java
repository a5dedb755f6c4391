/*
 * Binds the views of StoreMessageActivity to its annotated fields and clears them again. Each
 * lookup through Utils.findRequiredViewAsType needs the id to be present with the given view type,
 * and the field name string is used in the error it raises. unbind can succeed only once: it nulls
 * the stored target first, so a second call throws IllegalStateException.
 */
package com.fenvilio.shopmanager.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilio.shopmanager.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class StoreMessageActivity_ViewBinding implements Unbinder {
  private StoreMessageActivity target;

  @UiThread
  public StoreMessageActivity_ViewBinding(StoreMessageActivity target) {
    // Uses the activity's decor view as the search root, so the content view must be set before
    // binding or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreMessageActivity_ViewBinding(StoreMessageActivity target, View source) {
    this.target = target;

    target.et1 = Utils.findRequiredViewAsType(source, R.id.et_1, "field 'et1'", EditText.class);
    target.et2 = Utils.findRequiredViewAsType(source, R.id.et_2, "field 'et2'", EditText.class);
    target.et3 = Utils.findRequiredViewAsType(source, R.id.et_3, "field 'et3'", EditText.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tvZb = Utils.findRequiredViewAsType(source, R.id.tv_zb, "field 'tvZb'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.tvIgnore = Utils.findRequiredViewAsType(source, R.id.tv_ignore, "field 'tvIgnore'", TextView.class);
    target.ivTx = Utils.findRequiredViewAsType(source, R.id.iv_tx, "field 'ivTx'", CircleImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference so the activity no longer holds the bound views after unbind.
    target.et1 = null;
    target.et2 = null;
    target.et3 = null;
    target.tv_2 = null;
    target.tvArea = null;
    target.tv_3 = null;
    target.tvZb = null;
    target.tvOk = null;
    target.tvIgnore = null;
    target.ivTx = null;
    target.tv1 = null;
    target.tvType = null;
  }
}
