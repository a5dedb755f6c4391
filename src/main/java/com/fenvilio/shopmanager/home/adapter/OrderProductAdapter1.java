/*
 * Shows one compact cell per ordered product: a picture loaded through ImageLoader and a single
 * label that joins a shortened product name with its quantity. The Context kept by the constructor
 * is used only as the context for each picture load.
 */
package com.fenvilio.shopmanager.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.home.bean.OrderBean;
import com.fenvilio.shopmanager.utils.ImageLoader;

import java.util.List;

public class OrderProductAdapter1 extends BaseQuickAdapter<OrderBean.MessageBean.OrdersProductsBean, BaseViewHolder> {
    private Context context;

    public OrderProductAdapter1(int layoutResId, @Nullable List<OrderBean.MessageBean.OrdersProductsBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.MessageBean.OrdersProductsBean item) {
        ImageLoader.getInstance().image(context, item.getProductPic(), helper.getView(R.id.iv_product));
        helper.setVisible(R.id.tv_name_num,true);
        // Names longer than three characters keep their first three plus "...", so "Cotton" with
        // number 2 becomes "Cot...x2", while "Tea" with 5 becomes "Teax5". getProductName() must
        // not be null, because length() is read first.
        if (item.getProductName().length()>3){
            helper.setText(R.id.tv_name_num,item.getProductName().substring(0,3)+"...x"+item.getProductNumber());
        }else {
            helper.setText(R.id.tv_name_num,item.getProductName()+"x"+item.getProductNumber());
        }
    }
}
