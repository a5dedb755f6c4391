/*
 * Lists the product lines of one order. Each row loads the product picture into iv_product through
 * Picasso with the CircleCornerForm transform, then writes the name, price and quantity.
 */
package com.fenvilio.shopmanager.me.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.home.bean.OrderBean;
import com.fenvilio.shopmanager.utils.CircleCornerForm;
import com.squareup.picasso.Picasso;

import java.util.List;

public class InComeDetailAdapter extends BaseQuickAdapter<OrderBean.MessageBean.OrdersProductsBean, BaseViewHolder> {

    private Context context;

    /**
     * The context is what Picasso.with receives on every bind, so it must be a valid, non-null
     * Context.
     */
    public InComeDetailAdapter(int layoutResId, @Nullable List<OrderBean.MessageBean.OrdersProductsBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, OrderBean.MessageBean.OrdersProductsBean item) {
        // Picasso loads asynchronously, and calling into() on a recycled ImageView cancels that
        // view's earlier request. A fast scroll therefore does not land an old row's picture in a
        // new row.
        Picasso.with(context).load(item.getProductPic()).transform(new CircleCornerForm()).into(((ImageView) helper.getView(R.id.iv_product)));
        // Price and quantity are shown as received, only prefixed. A price of 12.5 becomes "¥
        // 12.5" and a number of 3 becomes "x3", with no rounding or formatting.
        helper.setText(R.id.tv_name, item.getProductName())
                .setText(R.id.tv_price, "¥ " + item.getProductPrice())
                .setText(R.id.tv_num, "x" + item.getProductNumber());
    }
}
