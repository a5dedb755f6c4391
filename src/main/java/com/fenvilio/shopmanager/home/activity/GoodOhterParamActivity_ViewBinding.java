/*
 * Connects GoodOhterParamActivity's fourteen view fields to the views with matching ids under a
 * source view, and releases them again. The one-argument constructor uses the activity window's
 * decor view as the source, so the activity's layout must already be set. Each lookup goes through
 * Butter Knife's findRequiredViewAsType, which throws, naming the field, when a view is missing or
 * has another type. unbind clears the target and every field, so later reads of those fields see
 * null.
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

public class GoodOhterParamActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, which is how a second unbind call is detected and rejected.
   */
  private GoodOhterParamActivity target;

  @UiThread
  public GoodOhterParamActivity_ViewBinding(GoodOhterParamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodOhterParamActivity_ViewBinding(GoodOhterParamActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.tvBatchadd = Utils.findRequiredViewAsType(source, R.id.tv_batchadd, "field 'tvBatchadd'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.et1 = Utils.findRequiredViewAsType(source, R.id.et_1, "field 'et1'", EditText.class);
    target.et2 = Utils.findRequiredViewAsType(source, R.id.et_2, "field 'et2'", EditText.class);
    target.et3 = Utils.findRequiredViewAsType(source, R.id.et_3, "field 'et3'", EditText.class);
    target.et4 = Utils.findRequiredViewAsType(source, R.id.et_4, "field 'et4'", EditText.class);
    target.et5 = Utils.findRequiredViewAsType(source, R.id.et_5, "field 'et5'", EditText.class);
    target.et6 = Utils.findRequiredViewAsType(source, R.id.et_6, "field 'et6'", EditText.class);
    target.et7 = Utils.findRequiredViewAsType(source, R.id.et_7, "field 'et7'", EditText.class);
    target.et8 = Utils.findRequiredViewAsType(source, R.id.et_8, "field 'et8'", EditText.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.layoutBatchadd = Utils.findRequiredViewAsType(source, R.id.layout_batchadd, "field 'layoutBatchadd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodOhterParamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.llAll = null;
    target.tvBatchadd = null;
    target.ivClose = null;
    target.et1 = null;
    target.et2 = null;
    target.et3 = null;
    target.et4 = null;
    target.et5 = null;
    target.et6 = null;
    target.et7 = null;
    target.et8 = null;
    target.tvOk = null;
    target.layoutBatchadd = null;
  }
}
