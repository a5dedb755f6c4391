/*
 * Connects UpDateGoodMessageActivity's view fields to the views of its layout and releases them
 * again. Each constructor looks up every view by id under a root view and assigns it straight into
 * the activity's fields. unbind later clears the same fields to null and can run only once.
 * Binding therefore has to happen after the layout is set and before any field is used.
 */
package com.fenvilio.shopmanager.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.fenvilio.shopmanager.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class UpDateGoodMessageActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, and that is how a second unbind call
   * is detected.
   */
  private UpDateGoodMessageActivity target;

  @UiThread
  public UpDateGoodMessageActivity_ViewBinding(UpDateGoodMessageActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpDateGoodMessageActivity_ViewBinding(UpDateGoodMessageActivity target, View source) {
    this.target = target;

    // Each lookup is required: if the id is absent under source, or the view is not of the given
    // class, ButterKnife throws, and the quoted field name appears in the message.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvImageNum = Utils.findRequiredViewAsType(source, R.id.tv_image_num, "field 'tvImageNum'", TextView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvAddZf = Utils.findRequiredViewAsType(source, R.id.tv_add_zf, "field 'tvAddZf'", TextView.class);
    target.tagfliwlayout = Utils.findRequiredViewAsType(source, R.id.tagfliwlayout, "field 'tagfliwlayout'", TagFlowLayout.class);
    target.llGoodType = Utils.findRequiredViewAsType(source, R.id.ll_good_type, "field 'llGoodType'", LinearLayout.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.llCpmc = Utils.findRequiredViewAsType(source, R.id.ll_cpmc, "field 'llCpmc'", LinearLayout.class);
    target.llCpgjdm = Utils.findRequiredViewAsType(source, R.id.ll_cpgjdm, "field 'llCpgjdm'", LinearLayout.class);
    target.llCd = Utils.findRequiredViewAsType(source, R.id.ll_cd, "field 'llCd'", LinearLayout.class);
    target.llWxts = Utils.findRequiredViewAsType(source, R.id.ll_wxts, "field 'llWxts'", LinearLayout.class);
    target.llSpxq = Utils.findRequiredViewAsType(source, R.id.ll_spxq, "field 'llSpxq'", LinearLayout.class);
    target.bottomsheet = Utils.findRequiredViewAsType(source, R.id.bottomsheet, "field 'bottomsheet'", BottomSheetLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpDateGoodMessageActivity target = this.target;
    // Calling unbind twice fails here rather than silently clearing an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding itself no longer
    // keeps the activity reachable.
    this.target = null;

    target.rv = null;
    target.tvImageNum = null;
    target.tvGoodName = null;
    target.tvNum = null;
    target.tvAdress = null;
    target.tvTip = null;
    target.tvAddZf = null;
    target.tagfliwlayout = null;
    target.llGoodType = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.llCpmc = null;
    target.llCpgjdm = null;
    target.llCd = null;
    target.llWxts = null;
    target.llSpxq = null;
    target.bottomsheet = null;
  }
}
