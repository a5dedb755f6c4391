/*
 * Shows the income detail of one order: a header with the total price, a state label, the time and
 * kind/piece counts, above a list of the order's products. The order arrives as a serialized
 * OrderBean.MessageBean inside the "I_InCome" bundle. initView computes the totals once from the
 * product list, and the same list backs the adapter.
 */
package com.fenvilio.shopmanager.me.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

import butterknife.BindView;

import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.home.bean.OrderBean;
import com.fenvilio.shopmanager.me.adapter.InComeDetailAdapter;

public class IncomeDetailActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;

    OrderBean.MessageBean messageBean;

    InComeDetailAdapter inComeDetailAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.common_recyclerview_layout;
    }

    @Override
    protected void initToobar() {
        setToolbarTitle("收益详情", "返回");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        Bundle bundle=getIntent().getBundleExtra("I_InCome");

        // The bundle and the bean must both be present; a missing one throws NullPointerException
        // here or in the loop below.
        messageBean= (OrderBean.MessageBean) bundle.getSerializable("B_InCome");

        View headerView=getLayoutInflater().inflate(R.layout.activity_incomede,null);
        TextView tvPrice=(TextView) headerView.findViewById(R.id.tv_1);
        TextView tvState=(TextView) headerView.findViewById(R.id.tv_2);
        TextView tvTime=(TextView) headerView.findViewById(R.id.tv_3);
        TextView tvCount=(TextView) headerView.findViewById(R.id.tv_4);

        String tempName="";
        double tempPirce=0;
        int tempCount=0;

        // Per product, the quantity is parsed and added to the piece count, and price times
        // quantity is added to the total. For example, "2.5"×3 plus "10"×1 gives 17.5 and 4
        // pieces. A non-numeric price or quantity throws NumberFormatException.
        for (int i = 0; i <messageBean.getOrdersProducts().size() ; i++) {
            tempName+=messageBean.getOrdersProducts().get(i).getProductName()+" ";
            tempCount+=Integer.parseInt(messageBean.getOrdersProducts().get(i).getProductNumber());
            tempPirce+=Double.parseDouble(messageBean.getOrdersProducts().get(i).getProductPrice())*Integer.parseInt(messageBean.getOrdersProducts().get(i).getProductNumber());
        }

        // The total is rounded to two decimals, e.g. 17.5 shows "¥17.50" and 20 shows
        // "¥20.00".
        tvPrice.setText("¥"+BigDecimal.valueOf(tempPirce).setScale(2, RoundingMode.HALF_UP).toPlainString());

        // State "7" shows refund/after-sale and "3" shows awaiting payment; any other state code,
        // including null, is labelled as income.
        if ("7".equals(messageBean.getOrdersState())) {
            tvState.setText("退款/售后");
        } else if ("3".equals(messageBean.getOrdersState())) {
            tvState.setText("待支付");
        } else {
            tvState.setText("收入");
        }

        tvTime.setText(messageBean.getOrdersTime());
        // Counts kinds by list size and pieces by summed quantity, e.g. two products with 3 and 1
        // pieces show "2种/4件".
        tvCount.setText(messageBean.getOrdersProducts().size()+"种"+"/"+tempCount+"件");

        inComeDetailAdapter=new InComeDetailAdapter(R.layout.income_item,messageBean.getOrdersProducts(),this);
        inComeDetailAdapter.addHeaderView(headerView);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(inComeDetailAdapter);
    }
}
