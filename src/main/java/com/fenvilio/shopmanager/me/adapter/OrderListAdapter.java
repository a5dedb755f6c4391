/*
 * Lists orders by amount, order number and date. A tap on a row opens OrderDetailActivity for that
 * order, with its osid passed under the extra key "oid".
 */
package com.fenvilio.shopmanager.me.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.me.activity.OrderDetailActivity;
import com.fenvilio.shopmanager.me.bean.OrderListBean;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderListBean.OrdersMsgBean, BaseViewHolder> {
    Context context;
    public OrderListAdapter(Context context, int layoutResId, @Nullable List<OrderListBean.OrdersMsgBean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OrderListBean.OrdersMsgBean item) {
        helper.setText(R.id.tv_money, item.getOrdersZZAmt());//金额
        helper.setText(R.id.tv_num,"订单编号 "+ item.getOrdersNumber());//订单号
        helper.setText(R.id.tv_date, item.getOrdersZZDate());//时间
        // A new listener replaces the old one on each bind. The lambda captures this item, so a
        // tap on a recycled row opens the order the row now shows.
        helper.getView(R.id.ll_all).setOnClickListener(v->{
            // The stored context is used only to build the Intent's target component.
            Intent intent=new Intent(context, OrderDetailActivity.class);
            intent.putExtra("oid",item.getOsid());
            ActivityUtils.startActivity(intent);
        });
    }
}
