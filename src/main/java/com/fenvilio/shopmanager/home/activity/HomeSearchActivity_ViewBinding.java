/*
 * Links HomeSearchActivity's ten view fields to widgets in its layout and clears them again,
 * following the Butter Knife Unbinder contract. The two-argument constructor finds each id under a
 * root view, checks its class and stores it in the matching activity field. unbind nulls those
 * same fields along with the stored target. Binding needs the layout already set, and each binding
 * can be unbound once.
 */
package com.fenvilio.shopmanager.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilio.shopmanager.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HomeSearchActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind knows which activity to clear; null after unbinding, which is how a
     * second unbind is detected.
     */
    private HomeSearchActivity target;

    /**
     * Searches from the window's decor view, so the activity must already have set its content
     * view or the required lookups fail.
     */
    @UiThread
    public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeSearchActivity_ViewBinding(HomeSearchActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given class, and the
        // quoted field name appears in that error.
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back1, "field 'llBack'", LinearLayout.class);
        target.rgTop = Utils.findRequiredViewAsType(source, R.id.rg_top, "field 'rgTop'", LinearLayout.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout_2, "field 'layout2'", LinearLayout.class);
        target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout1'", LinearLayout.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        target.tagfliwlayout = Utils.findRequiredViewAsType(source, R.id.tagfliwlayout, "field 'tagfliwlayout'", TagFlowLayout.class);
        target.tvClearHistory = Utils.findRequiredViewAsType(source, R.id.tv_clear_history, "field 'tvClearHistory'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeSearchActivity target = this.target;
        // Read into a local and cleared before the fields are nulled, so a repeat call fails at
        // once instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBack = null;
        target.rgTop = null;
        target.tvSearch = null;
        target.etSearch = null;
        target.vp = null;
        target.layout2 = null;
        target.layout1 = null;
        target.tab = null;
        target.tagfliwlayout = null;
        target.tvClearHistory = null;
    }
}
