/*
 * Attaches 26 views of GoodListActivity to its fields by id and detaches them in unbind. They are
 * the main list and its refresh layout, a drawer layout with its right-hand frame, three ll/rv
 * pairs, the ll_sj row, three grade texts and three grade lists with a second back row and an ok
 * text, and a text field with start and end time texts and restart and search texts. The field
 * names and ids must match the activity and layout exactly, because every lookup is required.
 */
package com.fenvilio.shopmanager.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilio.shopmanager.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodListActivity_ViewBinding implements Unbinder {
  private GoodListActivity target;

  @UiThread
  public GoodListActivity_ViewBinding(GoodListActivity target) {
    // With no root given, lookups run under the activity window's decor view, so binding has to
    // happen after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodListActivity_ViewBinding(GoodListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so
    // removing any of these ids from the layout breaks binding for the whole screen.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.smartredresh = Utils.findRequiredViewAsType(source, R.id.smartredresh, "field 'smartredresh'", SmartRefreshLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back1, "field 'llBack'", LinearLayout.class);
    target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tv_right1, "field 'tvRight1'", TextView.class);
    target.mainRightDrawerLayout = Utils.findRequiredViewAsType(source, R.id.main_right_drawer_layout, "field 'mainRightDrawerLayout'", FrameLayout.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", LinearLayout.class);
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv_1, "field 'rv1'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv_2, "field 'rv2'", RecyclerView.class);
    target.rv3 = Utils.findRequiredViewAsType(source, R.id.rv_3, "field 'rv3'", RecyclerView.class);
    target.llSj = Utils.findRequiredViewAsType(source, R.id.ll_sj, "field 'llSj'", LinearLayout.class);
    target.tvGrade1 = Utils.findRequiredViewAsType(source, R.id.tv_grade1, "field 'tvGrade1'", TextView.class);
    target.tvGrade2 = Utils.findRequiredViewAsType(source, R.id.tv_grade2, "field 'tvGrade2'", TextView.class);
    target.tvGrade3 = Utils.findRequiredViewAsType(source, R.id.tv_grade3, "field 'tvGrade3'", TextView.class);
    target.llBack2 = Utils.findRequiredViewAsType(source, R.id.ll_back2, "field 'llBack2'", LinearLayout.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.rvGrade1 = Utils.findRequiredViewAsType(source, R.id.rv_grade1, "field 'rvGrade1'", RecyclerView.class);
    target.rvGrade2 = Utils.findRequiredViewAsType(source, R.id.rv_grade2, "field 'rvGrade2'", RecyclerView.class);
    target.rvGrade3 = Utils.findRequiredViewAsType(source, R.id.rv_grade3, "field 'rvGrade3'", RecyclerView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvRestart = Utils.findRequiredViewAsType(source, R.id.tv_restart, "field 'tvRestart'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodListActivity target = this.target;
    // target shows whether the bindings are live; once unbind has cleared it, another call throws
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the constructor and unbind must be
    // kept in step when a view is added or removed.
    target.rv = null;
    target.smartredresh = null;
    target.drawerLayout = null;
    target.llBack = null;
    target.tvRight1 = null;
    target.mainRightDrawerLayout = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.rv1 = null;
    target.rv2 = null;
    target.rv3 = null;
    target.llSj = null;
    target.tvGrade1 = null;
    target.tvGrade2 = null;
    target.tvGrade3 = null;
    target.llBack2 = null;
    target.tvOk = null;
    target.rvGrade1 = null;
    target.rvGrade2 = null;
    target.rvGrade3 = null;
    target.et = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvRestart = null;
    target.tvSearch = null;
  }
}
