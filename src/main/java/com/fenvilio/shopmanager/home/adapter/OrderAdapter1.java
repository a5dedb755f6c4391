/*
 * Binds an order summary row: order number, name, address and return-status text. The status text
 * colour and the iv_xj icon are chosen by the order's state code. Taps on the status text and on
 * ll_all2 are forwarded to the host as child clicks. A horizontal list of the order's products
 * goes into rv_product.
 */
package com.fenvilio.shopmanager.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.home.bean.OrderBean;

import java.util.ArrayList;

public class OrderAdapter1 extends BaseQuickAdapter<OrderBean.MessageBean, BaseViewHolder> {
    private Context                 context;
    private ArrayList<OrderBean.MessageBean> data;

    public OrderAdapter1(int layoutResId, @Nullable ArrayList<OrderBean.MessageBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.MessageBean item) {
        helper.setText(R.id.tv_ordersnumber,item.getOrdersNumber());
        helper.setText(R.id.tv_pname,item.getPsName());
        helper.setText(R.id.tv_address,item.getOrdersAddress());
        helper.setText(R.id.tv_order_status,item.getOrderReturnStatus());
        // The icon is hidden first so a recycled row does not keep it; only state "4" shows it
        // again.
        helper.setVisible(R.id.iv_xj,false);
        // State "4" gives black text with the icon showing. States "3", "5", "6" and "7" give grey
        // #666666 text. Any other code, or null, leaves the colour unchanged from before; equals
        // on the literal keeps a null state from throwing.
        if ("3".equals(item.getOrdersState())) {
            ((TextView) helper.getView(R.id.tv_order_status)).setTextColor(Color.parseColor("#666666"));
        } else if ("4".equals(item.getOrdersState())) {
            ((TextView) helper.getView(R.id.tv_order_status)).setTextColor(Color.parseColor("#000000"));
            helper.setVisible(R.id.iv_xj,true);
        } else if ("5".equals(item.getOrdersState())) {
            ((TextView) helper.getView(R.id.tv_order_status)).setTextColor(Color.parseColor("#666666"));
        } else if ("6".equals(item.getOrdersState())) {
            ((TextView) helper.getView(R.id.tv_order_status)).setTextColor(Color.parseColor("#666666"));
        } else if ("7".equals(item.getOrdersState())) {
            ((TextView) helper.getView(R.id.tv_order_status)).setTextColor(Color.parseColor("#666666"));
        }
        // Both registrations send taps to the host's child-click listener along with the row
        // position.
        helper.addOnClickListener(R.id.tv_order_status);
        helper.addOnClickListener(R.id.ll_all2);
        RecyclerView rv = helper.getView(R.id.rv_product);
        // The nested adapter shows this order's own products and is rebuilt on every bind.
        OrderProductAdapter1 orderProductAdapter = new OrderProductAdapter1(R.layout.item_product, item.getOrdersProducts(), context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(orderProductAdapter);
    }

}
