/*
 * Binds fifty views of MyActivity's layout to its fields by id and clears them again on unbind.
 * The constructor looks up each id under a root view and casts it to the field's type; the root is
 * the activity's window decor view unless another root is given. unbind then sets every one of
 * those fields back to null. The two methods must list the same fields: a field bound but not
 * cleared stays referenced after unbind. A binding instance can be unbound only once, because it
 * drops its target on the first call.
 */
package com.fenvilio.shopmanager.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilio.shopmanager.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MyActivity target;

  @UiThread
  public MyActivity_ViewBinding(MyActivity target) {
    // The decor view contains the activity's content only after its layout has been set, so this
    // constructor must run after that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyActivity_ViewBinding(MyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view has another type. Fields
    // assigned before a failing lookup stay set, so the activity can end up partly bound.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    // Typed as the CircleImageView widget, so the layout element for iv2 must be that class or a
    // subclass of it.
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", CircleImageView.class);
    // Field names drop the underscore of their ids, so tv1 reads R.id.tv_1; the quoted text only
    // names the field in error messages.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", LinearLayout.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.ll4 = Utils.findRequiredViewAsType(source, R.id.ll_4, "field 'll4'", LinearLayout.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
    target.ll5 = Utils.findRequiredViewAsType(source, R.id.ll_5, "field 'll5'", LinearLayout.class);
    // tvMore sits between the numbered pairs; the order of these lookups matters only for which
    // missing view is reported first.
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv6'", TextView.class);
    target.ll6 = Utils.findRequiredViewAsType(source, R.id.ll_6, "field 'll6'", LinearLayout.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'tv7'", TextView.class);
    target.ll7 = Utils.findRequiredViewAsType(source, R.id.ll_7, "field 'll7'", LinearLayout.class);
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv_8, "field 'tv8'", TextView.class);
    target.ll8 = Utils.findRequiredViewAsType(source, R.id.ll_8, "field 'll8'", LinearLayout.class);
    target.tv9 = Utils.findRequiredViewAsType(source, R.id.tv_9, "field 'tv9'", TextView.class);
    target.ll9 = Utils.findRequiredViewAsType(source, R.id.ll_9, "field 'll9'", LinearLayout.class);
    target.tv10 = Utils.findRequiredViewAsType(source, R.id.tv_10, "field 'tv10'", TextView.class);
    target.ll10 = Utils.findRequiredViewAsType(source, R.id.ll_10, "field 'll10'", LinearLayout.class);
    target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv_11, "field 'tv11'", TextView.class);
    target.ll11 = Utils.findRequiredViewAsType(source, R.id.ll_11, "field 'll11'", LinearLayout.class);
    target.tv12 = Utils.findRequiredViewAsType(source, R.id.tv_12, "field 'tv12'", TextView.class);
    target.ll12 = Utils.findRequiredViewAsType(source, R.id.ll_12, "field 'll12'", LinearLayout.class);
    target.tv13 = Utils.findRequiredViewAsType(source, R.id.tv_13, "field 'tv13'", TextView.class);
    target.ll13 = Utils.findRequiredViewAsType(source, R.id.ll_13, "field 'll13'", LinearLayout.class);
    target.tv14 = Utils.findRequiredViewAsType(source, R.id.tv_14, "field 'tv14'", TextView.class);
    target.ll14 = Utils.findRequiredViewAsType(source, R.id.ll_14, "field 'll14'", LinearLayout.class);
    target.tv15 = Utils.findRequiredViewAsType(source, R.id.tv_15, "field 'tv15'", TextView.class);
    target.ll15 = Utils.findRequiredViewAsType(source, R.id.ll_15, "field 'll15'", LinearLayout.class);
    target.tv16 = Utils.findRequiredViewAsType(source, R.id.tv_16, "field 'tv16'", TextView.class);
    target.ll16 = Utils.findRequiredViewAsType(source, R.id.ll_16, "field 'll16'", LinearLayout.class);
    target.tv17 = Utils.findRequiredViewAsType(source, R.id.tv_17, "field 'tv17'", TextView.class);
    target.ll17 = Utils.findRequiredViewAsType(source, R.id.ll_17, "field 'll17'", LinearLayout.class);
    target.tv18 = Utils.findRequiredViewAsType(source, R.id.tv_18, "field 'tv18'", TextView.class);
    target.ll18 = Utils.findRequiredViewAsType(source, R.id.ll_18, "field 'll18'", LinearLayout.class);
    target.tv19 = Utils.findRequiredViewAsType(source, R.id.tv_19, "field 'tv19'", TextView.class);
    target.ll19 = Utils.findRequiredViewAsType(source, R.id.ll_19, "field 'll19'", LinearLayout.class);
    target.tv20 = Utils.findRequiredViewAsType(source, R.id.tv_20, "field 'tv20'", TextView.class);
    target.ll20 = Utils.findRequiredViewAsType(source, R.id.ll_20, "field 'll20'", LinearLayout.class);
    target.tv21 = Utils.findRequiredViewAsType(source, R.id.tv_21, "field 'tv21'", TextView.class);
    target.ll21 = Utils.findRequiredViewAsType(source, R.id.ll_21, "field 'll21'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tv22 = Utils.findRequiredViewAsType(source, R.id.tv_22, "field 'tv22'", TextView.class);
    target.ll22 = Utils.findRequiredViewAsType(source, R.id.ll_22, "field 'll22'", LinearLayout.class);
    // These are the last two lookups; any new view has to be added both to this list and to unbind
    // below.
    target.ivYyzz = Utils.findRequiredViewAsType(source, R.id.iv_yyzz, "field 'ivYyzz'", ImageView.class);
    target.ivSpltxkz = Utils.findRequiredViewAsType(source, R.id.iv_spltxkz, "field 'ivSpltxkz'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyActivity target = this.target;
    // Rejects a second unbind call, because target was set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer references the activity while they are
    // being reset.
    this.target = null;

    // Dropping each reference lets the views be collected while the activity object itself may
    // still be alive.
    target.iv = null;
    target.iv2 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.tv4 = null;
    target.ll4 = null;
    target.tv5 = null;
    target.ll5 = null;
    target.tvMore = null;
    target.tv6 = null;
    target.ll6 = null;
    target.tv7 = null;
    target.ll7 = null;
    target.tv8 = null;
    target.ll8 = null;
    target.tv9 = null;
    target.ll9 = null;
    target.tv10 = null;
    target.ll10 = null;
    target.tv11 = null;
    target.ll11 = null;
    target.tv12 = null;
    target.ll12 = null;
    target.tv13 = null;
    target.ll13 = null;
    target.tv14 = null;
    target.ll14 = null;
    target.tv15 = null;
    target.ll15 = null;
    target.tv16 = null;
    target.ll16 = null;
    target.tv17 = null;
    target.ll17 = null;
    target.tv18 = null;
    target.ll18 = null;
    target.tv19 = null;
    target.ll19 = null;
    target.tv20 = null;
    target.ll20 = null;
    target.tv21 = null;
    target.ll21 = null;
    target.llBottom = null;
    target.tv22 = null;
    target.ll22 = null;
    target.ivYyzz = null;
    // This is the last of the fifty fields bound in the constructor, and both lists must change
    // together.
    target.ivSpltxkz = null;
  }
}
