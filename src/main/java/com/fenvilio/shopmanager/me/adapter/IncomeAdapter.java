/*
 * Summarizes one order per row. It walks the order's product lines once to build a space-separated
 * list of names, a total piece count and a total amount. It then colors the amount by order state
 * and writes the time, names, amount and a "kinds/pieces" count into tv_1 to tv_4.
 */
package com.fenvilio.shopmanager.me.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.home.bean.OrderBean;

import java.util.List;

public class IncomeAdapter extends BaseQuickAdapter<OrderBean.MessageBean, BaseViewHolder> {

    private Context context;

    public IncomeAdapter(int layoutResId, @Nullable List<OrderBean.MessageBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, OrderBean.MessageBean item) {
        String str = "";
        int num = 0;
        double money = 0;
        // Every product line must carry a number that parses as an int and a price that parses as
        // a double, or the bind throws. An empty product list gives "", "￥0.0" and "0种/0件".
        for (int i = 0; i < item.getOrdersProducts().size(); i++) {
            str += item.getOrdersProducts().get(i).getProductName() + " ";
            num += Integer.parseInt(item.getOrdersProducts().get(i).getProductNumber());
            // Worked example: lines of 2 × 3.5 and 1 × 10 give num 3 and money 17.0. These are
            // shown as "￥17.0" and "2种/3件".
            money += Double.parseDouble(item.getOrdersProducts().get(i).getProductPrice()) * Integer.parseInt(item.getOrdersProducts().get(i).getProductNumber());
        }
        // Orders in state "7" or "3" draw the amount in #232228 and all others in #FF6633. Both
        // branches set the color because rows are recycled.
        if ("7".equals(item.getOrdersState())||"3".equals(item.getOrdersState())) {
            ((TextView) helper.getView(R.id.tv_3)).setTextColor(Color.parseColor("#232228"));
        }else {
            ((TextView) helper.getView(R.id.tv_3)).setTextColor(Color.parseColor("#FF6633"));
        }
        helper.setText(R.id.tv_1, item.getOrdersTime())
                .setText(R.id.tv_2, str)
                .setText(R.id.tv_3, "￥" + money)
                .setText(R.id.tv_4, item.getOrdersProducts().size() + "种/" +  num+ "件");
    }
}
