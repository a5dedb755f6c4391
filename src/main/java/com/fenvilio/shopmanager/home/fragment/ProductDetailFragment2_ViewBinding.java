/*
 * Connects ProductDetailFragment2's view fields to the views under a given root and clears them
 * again. The constructor looks up each id with Utils.findRequiredViewAsType, which raises an error
 * if the view is absent or has a different type, and stores the view on the target. unbind sets
 * the same fields to null and drops the target, so it can run only once.
 */
package com.fenvilio.shopmanager.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.view.MyScrollView;

public class ProductDetailFragment2_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Null afterwards marks the binding as cleared.
     */
    private ProductDetailFragment2 target;

    @UiThread
    public ProductDetailFragment2_ViewBinding(ProductDetailFragment2 target, View source) {
        this.target = target;

        target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", LinearLayout.class);
        target.adress = Utils.findRequiredViewAsType(source, R.id.adress, "field 'adress'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
        target.tvPweight = Utils.findRequiredViewAsType(source, R.id.tv_pweight, "field 'tvPweight'", TextView.class);
        target.tvPpaoz = Utils.findRequiredViewAsType(source, R.id.tv_ppaoz, "field 'tvPpaoz'", TextView.class);
        target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", TabLayout.class);
        target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl2, "field 'tl2'", TabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        // The id is "scroll" while the field is myScrollView; the lookup uses the id, and the
        // field name only appears in the error text.
        target.myScrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'myScrollView'", MyScrollView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductDetailFragment2 target = this.target;
        // A second unbind call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so the binding no longer holds
        // the fragment.
        this.target = null;

        target.picture = null;
        target.name = null;
        target.score = null;
        target.adress = null;
        target.phone = null;
        target.num = null;
        target.tvPweight = null;
        target.tvPpaoz = null;
        target.tl = null;
        target.tl2 = null;
        target.vp = null;
        target.myScrollView = null;
        target.llTop = null;
    }
}
