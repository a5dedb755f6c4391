/*
 * Connects AddGoodMessageActivity to its layout by filling eighteen fields, among them a
 * RecyclerView, a TagFlowLayout, a bottom sheet, several TextViews and clickable LinearLayout
 * rows, each with the view of the matching resource id; unbind sets them all back to null. It
 * implements ButterKnife's Unbinder, so the activity keeps the instance and calls unbind when its
 * views should be released, at most once for each binding. Every lookup is required: when an id is
 * missing from the inflated layout, or its view has another class, construction throws and none of
 * the later fields are set.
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

public class AddGoodMessageActivity_ViewBinding implements Unbinder {
  private AddGoodMessageActivity target;

  @UiThread
  public AddGoodMessageActivity_ViewBinding(AddGoodMessageActivity target) {
    // Searching the whole window's decor view means the activity's content view must already be
    // set, or the first lookup, for rv, throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGoodMessageActivity_ViewBinding(AddGoodMessageActivity target, View source) {
    // target is kept only so unbind can reach the same activity; it is the single piece of state
    // here.
    this.target = target;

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
    // The bottom sheet is looked up last, so a failure on any earlier id leaves it unset as well.
    target.bottomsheet = Utils.findRequiredViewAsType(source, R.id.bottomsheet, "field 'bottomsheet'", BottomSheetLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGoodMessageActivity target = this.target;
    // A cleared binding throws on a second unbind; target is nulled before the fields so this
    // check holds even if clearing the fields were interrupted.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
