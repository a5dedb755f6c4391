/*
 * Connects ProductDetailFragment's view fields to the views under a given root and clears them
 * again. The constructor resolves each id with Utils.findRequiredViewAsType, which raises an error
 * if a view is absent or has a different type, and assigns it to the target. unbind nulls the same
 * fields and releases the target, so it can run only once.
 */
package com.fenvilio.shopmanager.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.view.BackScrollView;
import com.youth.banner.Banner;

public class ProductDetailFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind. A null value means the bindings are already
     * gone.
     */
    private ProductDetailFragment target;

    @UiThread
    public ProductDetailFragment_ViewBinding(ProductDetailFragment target, View source) {
        this.target = target;

        // The banner's id, product_details_banner, differs from its field name; only the id is
        // used for the lookup.
        target.banner = Utils.findRequiredViewAsType(source, R.id.product_details_banner, "field 'banner'", Banner.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.surplusNumber = Utils.findRequiredViewAsType(source, R.id.surplus_number, "field 'surplusNumber'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", BackScrollView.class);
        target.tvProductType = Utils.findRequiredViewAsType(source, R.id.tv_product_type, "field 'tvProductType'", TextView.class);
        target.tvPweight = Utils.findRequiredViewAsType(source, R.id.tv_pweight, "field 'tvPweight'", TextView.class);
        target.yPrice = Utils.findRequiredViewAsType(source, R.id.y_price, "field 'yPrice'", TextView.class);
        target.tvFw = Utils.findRequiredViewAsType(source, R.id.tv_fw, "field 'tvFw'", TextView.class);
        target.tvWxts = Utils.findRequiredViewAsType(source, R.id.tv_wxts, "field 'tvWxts'", TextView.class);
        target.itemTvNumber = Utils.findRequiredViewAsType(source, R.id.item_tv_number, "field 'itemTvNumber'", TextView.class);
        target.tvRqNum = Utils.findRequiredViewAsType(source, R.id.tv_rq_num, "field 'tvRqNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductDetailFragment target = this.target;
        // Calling unbind twice throws rather than nulling fields on a released target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is forgotten first, so this binding stops holding the fragment once unbind
        // has run.
        this.target = null;

        target.banner = null;
        target.price = null;
        target.surplusNumber = null;
        target.name = null;
        target.scrollView = null;
        target.tvProductType = null;
        target.tvPweight = null;
        target.yPrice = null;
        target.tvFw = null;
        target.tvWxts = null;
        target.itemTvNumber = null;
        target.tvRqNum = null;
    }
}
