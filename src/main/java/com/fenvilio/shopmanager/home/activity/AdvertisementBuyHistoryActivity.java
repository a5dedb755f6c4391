/*
 * Shows a vertical purchase-history list using the item_buykeyword row layout, and tapping any row
 * opens OrderDetailActivity. initView fills the list with five OrderBean objects made by the
 * no-argument constructor, not loaded from anywhere, and then attaches the adapter. initData does
 * nothing.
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
import com.fenvilio.shopmanager.me.activity.OrderDetailActivity;
import com.fenvilio.shopmanager.me.adapter.ItemCommonAdapter1;

import java.util.ArrayList;

public class AdvertisementBuyHistoryActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;

    private ItemCommonAdapter1 itemCommonAdapter1;
    /**
     * The adapter is handed this same list. initView appends to it, so each call adds five more
     * rows.
     */
    private ArrayList<OrderBean> orderBeanArrayList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.common_recyclerview_layout;
    }

    @Override
    protected void initToobar() {
        setToolbarTitle("购买记录", "返回");
    }

    @Override
    protected void initView() {
        OrderBean orderBean = new OrderBean();
        orderBeanArrayList.add(orderBean);
        OrderBean orderBean2 = new OrderBean();
        orderBeanArrayList.add(orderBean2);
        OrderBean orderBean3 = new OrderBean();
        orderBeanArrayList.add(orderBean3);
        OrderBean orderBean4 = new OrderBean();
        orderBeanArrayList.add(orderBean4);
        OrderBean orderBean5 = new OrderBean();
        orderBeanArrayList.add(orderBean5);
        itemCommonAdapter1 = new ItemCommonAdapter1(R.layout.item_buykeyword, orderBeanArrayList, this);
        // The layout manager gives a single vertical column. A RecyclerView with no layout manager
        // lays out no rows.
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(itemCommonAdapter1);
        // The position is not used, so every row opens the same detail screen with no extras
        // passed.
        itemCommonAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActivityUtils.startActivity(OrderDetailActivity.class);
            }
        });
    }

    @Override
    protected void initData() {

    }
}
