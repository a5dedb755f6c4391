/*
 * Shows a keyword management screen: a vertical list of rows drawn by ItemCommonAdapter1, plus a
 * toolbar action that opens the keyword purchase history. Tapping any row opens
 * BuyKeyWordActivity, and neither the row's position nor its data is passed on. The BaseActivity
 * hooks supply the layout id, set up the toolbar and build the list, while initData does nothing.
 */
package com.fenvilio.shopmanager.home.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.home.bean.OrderBean;
import com.fenvilio.shopmanager.me.adapter.ItemCommonAdapter1;

import java.util.ArrayList;

public class KeyWordManagerActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;

    private ArrayList<OrderBean> orderBeanArrayList = new ArrayList<>();
    private ItemCommonAdapter1 itemCommonAdapter1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recyclerview_common;
    }

    @Override
    protected void initToobar() {
        setToolbarTitle("关键词管理","返回");
        getRightTextView().setText("记录");
        getRightTextView().setVisibility(View.VISIBLE);
        // The right-hand toolbar text is made visible here, and clicking it starts
        // BuyKeyWordHistoryActivity.
        getRightTextView().setOnClickListener((v)->{
            ActivityUtils.startActivity(BuyKeyWordHistoryActivity.class);
        });
    }

    @Override
    protected void initView() {
        // Adds five default-constructed OrderBean objects, so the list shows exactly five rows and
        // no data is loaded.
        orderBeanArrayList.add(new OrderBean());
        orderBeanArrayList.add(new OrderBean());
        orderBeanArrayList.add(new OrderBean());
        orderBeanArrayList.add(new OrderBean());
        orderBeanArrayList.add(new OrderBean());
        itemCommonAdapter1 = new ItemCommonAdapter1(R.layout.item_commom_1,orderBeanArrayList,this);
        // The layout manager is set before the adapter so the RecyclerView can lay out rows as
        // soon as it has them.
        rv.setLayoutManager(new LinearLayoutManager(KeyWordManagerActivity.this));
        rv.setAdapter(itemCommonAdapter1);
        itemCommonAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActivityUtils.startActivity(BuyKeyWordActivity.class);
            }
        });
    }

    @Override
    protected void initData() {

    }
}
