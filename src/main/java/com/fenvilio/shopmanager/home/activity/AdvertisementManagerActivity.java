/*
 * Shows an advertisement list of five OrderBean rows, made by the no-argument constructor, using
 * the item_commom_1 layout. A right-hand toolbar text opens a MenuPopup. Tapping any row opens
 * BuyAdvertisementActivity. initToobar sets up the toolbar and popup, initView builds the list and
 * adapter, and initData is empty.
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
import com.fenvilio.shopmanager.view.MenuPopup;

import java.util.ArrayList;

public class AdvertisementManagerActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;

    private ItemCommonAdapter1 itemCommonAdapter1;
    private ArrayList<OrderBean> orderBeanArrayList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recyclerview_common;
    }

    @Override
    protected void initToobar() {
        setToolbarTitle("广告列表", "返回");
        getRightTextView().setText("更多");
        getRightTextView().setVisibility(View.VISIBLE);
        // The popup is made once, when the toolbar is set up, and reused for every tap. The tapped
        // view is passed to it when it is shown.
        MenuPopup menuPopup = new MenuPopup(this);
        getRightTextView().setOnClickListener(view -> menuPopup.showPopupWindow(view));
    }

    @Override
    protected void initView() {
        // The five beans come from the no-argument constructor, so each row shows whatever
        // item_commom_1 binds from a default OrderBean.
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
        itemCommonAdapter1 = new ItemCommonAdapter1(R.layout.item_commom_1, orderBeanArrayList, this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(itemCommonAdapter1);
        // The position is ignored, so each row leads to the same purchase screen with no extras.
        itemCommonAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActivityUtils.startActivity(BuyAdvertisementActivity.class);
            }
        });
    }

    @Override
    protected void initData() {

    }
}
