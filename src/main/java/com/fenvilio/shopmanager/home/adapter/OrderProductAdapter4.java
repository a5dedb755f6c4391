/*
 * Shows one compact cell per product of an OrderBean1 order. The cell has a picture from
 * getPPicUrl, loaded with ImageLoader, and a label joining the product name, shortened past three
 * characters, with the bought quantity.
 */
package com.fenvilio.shopmanager.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.home.bean.OrderBean1;
import com.fenvilio.shopmanager.utils.ImageLoader;

import java.util.List;

public class OrderProductAdapter4 extends BaseQuickAdapter<OrderBean1.DdmsgBean.OrdersProductsBean, BaseViewHolder> {
    private Context context;

    public OrderProductAdapter4(int layoutResId, @Nullable List<OrderBean1.DdmsgBean.OrdersProductsBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean1.DdmsgBean.OrdersProductsBean item) {
        ImageLoader.getInstance().image(context, item.getPPicUrl(), helper.getView(R.id.iv_product));
        helper.setVisible(R.id.tv_name_num,true);
        // For example, "Bluetooth" bought 4 times gives "Blu...x4" and "Pen" bought once gives
        // "Penx1". getPName() must not be null, since length() is read first.
        if (item.getPName().length()>3){
            helper.setText(R.id.tv_name_num,item.getPName().substring(0,3)+"...x"+item.getBuyNumber());
        }else {
            helper.setText(R.id.tv_name_num,item.getPName()+"x"+item.getBuyNumber());
        }
    }
}
