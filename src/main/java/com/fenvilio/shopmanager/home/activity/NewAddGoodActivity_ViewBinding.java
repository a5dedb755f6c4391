/*
 * Links NewAddGoodActivity's twenty-seven view fields to widgets in its layout and clears them
 * again, following the Butter Knife Unbinder contract. The two-argument constructor looks up each
 * id under a root view, checks its class and assigns the result to the matching activity field.
 * unbind nulls the same fields and the stored target. The layout must hold every listed id with
 * the listed widget type, and each binding can be unbound only once.
 */
package com.fenvilio.shopmanager.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.fenvilio.shopmanager.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class NewAddGoodActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields were filled; unbind sets it to null, which is how a second unbind
     * is detected.
     */
    private NewAddGoodActivity target;

    /**
     * Searches the whole window from its decor view, so the activity must have set its content
     * view before this runs.
     */
    @UiThread
    public NewAddGoodActivity_ViewBinding(NewAddGoodActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Also accepts another root view holding these ids, for example a separately inflated layout.
     */
    @UiThread
    public NewAddGoodActivity_ViewBinding(NewAddGoodActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing under source or the view is not of the given
        // class, naming the field in the message. A failure partway through leaves the fields
        // bound before it assigned.
        target.llGoodType = Utils.findRequiredViewAsType(source, R.id.ll_good_type, "field 'llGoodType'", LinearLayout.class);
        target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
        target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
        target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
        target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
        target.tvImageNum = Utils.findRequiredViewAsType(source, R.id.tv_image_num, "field 'tvImageNum'", TextView.class);
        // The declared field types must match these classes: rvPic is a plain RecyclerView, while
        // smrv1 and smrv2 below must be SwipeMenuRecyclerView.
        target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
        target.switch1 = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'switch1'", Switch.class);
        target.switch2 = Utils.findRequiredViewAsType(source, R.id.switch2, "field 'switch2'", Switch.class);
        // Requires a BottomSheetLayout from the flipboard bottomsheet library at this id.
        target.bottomsheet = Utils.findRequiredViewAsType(source, R.id.bottomsheet, "field 'bottomsheet'", BottomSheetLayout.class);
        target.smrv1 = Utils.findRequiredViewAsType(source, R.id.smrv1, "field 'smrv1'", SwipeMenuRecyclerView.class);
        target.smrv2 = Utils.findRequiredViewAsType(source, R.id.smrv2, "field 'smrv2'", SwipeMenuRecyclerView.class);
        target.tvAdd1 = Utils.findRequiredViewAsType(source, R.id.tv_add1, "field 'tvAdd1'", TextView.class);
        target.tvAdd2 = Utils.findRequiredViewAsType(source, R.id.tv_add2, "field 'tvAdd2'", TextView.class);
        target.llOtherparam = Utils.findRequiredViewAsType(source, R.id.ll_otherparam, "field 'llOtherparam'", LinearLayout.class);
        // tv1 to tv8 map one to one onto ids tv_1 to tv_8.
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
        target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
        target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv6'", TextView.class);
        target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'tv7'", TextView.class);
        target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv_8, "field 'tv8'", TextView.class);
        target.ivDown1 = Utils.findRequiredViewAsType(source, R.id.iv_down1, "field 'ivDown1'", ImageView.class);
        target.ivDown2 = Utils.findRequiredViewAsType(source, R.id.iv_down2, "field 'ivDown2'", ImageView.class);
        target.llGoodDetail = Utils.findRequiredViewAsType(source, R.id.ll_good_detail, "field 'llGoodDetail'", LinearLayout.class);
        target.llGgcs = Utils.findRequiredViewAsType(source, R.id.ll_ggcs, "field 'llGgcs'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target and clears the stored one before nulling fields, so a repeat call
        // fails fast with IllegalStateException.
        NewAddGoodActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field set in the constructor, dropping the activity's references to its
        // views. Any field added to the binding needs a matching line here.
        target.llGoodType = null;
        target.llAll = null;
        target.tvOne = null;
        target.tvTwo = null;
        target.tvThree = null;
        target.tvImageNum = null;
        target.rvPic = null;
        target.switch1 = null;
        target.switch2 = null;
        target.bottomsheet = null;
        target.smrv1 = null;
        target.smrv2 = null;
        target.tvAdd1 = null;
        target.tvAdd2 = null;
        target.llOtherparam = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;
        target.tv5 = null;
        target.tv6 = null;
        target.tv7 = null;
        target.tv8 = null;
        target.ivDown1 = null;
        target.ivDown2 = null;
        target.llGoodDetail = null;
        target.llGgcs = null;
    }
}
