/*
 * Shows each order message as a line of the name followed by its products, plus the address, order
 * time and return status.
 */
package com.fenvilio.shopmanager.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.home.bean.OrderBean;

import java.util.List;

public class OrderMessageAdapter extends BaseQuickAdapter<OrderBean.MessageBean, BaseViewHolder> {
    private Context context;
    public OrderMessageAdapter(int layoutResId, @Nullable List<OrderBean.MessageBean> data, Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.MessageBean item) {
        // A null product list throws at size() in the loop below.
        List<OrderBean.MessageBean.OrdersProductsBean> ordersProducts = item.getOrdersProducts();
        String s="";
        // Each product adds name, "x", count and a space. For example, A with 2 and B with 1 give
        // "Ax2 Bx1 ", ending in a space.
        for (int i = 0; i <ordersProducts.size() ; i++) {
            s=s+ordersProducts.get(i).getProductName()+"x"+ordersProducts.get(i).getProductNumber()+" ";
        }
        helper.setText(R.id.tv_good_name, item.getPsName()+" "+s);
        // The address is shown after a fixed label.
        helper.setText(R.id.tv_address,"地址: "+item.getOrdersAddress());
        helper.setText(R.id.tv_time,item.getOrdersTime());
        helper.setText(R.id.tv_status,item.getOrderReturnStatus());
    }
}
