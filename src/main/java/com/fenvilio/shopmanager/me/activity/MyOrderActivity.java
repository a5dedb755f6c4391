/*
 * Shows the shop's order list page by page from orderList, optionally filtered by a begin and end
 * time. Pull-to-refresh and a newly picked date range both go through reload, which resets to page
 * 1 and empties the list before fetching; load-more asks for the next page. The list field is
 * shared with the adapter, so every change to it is followed by notifyDataSetChanged.
 */
package com.fenvilio.shopmanager.me.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.me.adapter.OrderListAdapter;
import com.fenvilio.shopmanager.me.bean.OrderListBean;
import com.fenvilio.shopmanager.me.request.MyOrderListRequest;
import com.fenvilio.shopmanager.utils.ProgressUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 我的订单: the shop's settled orders, paged, all of them or those of a date range picked in
 * TimeSelectActivity; a row opens the order's detail.
 */
public class MyOrderActivity extends BaseActivity {
    /**
     * Request code for TimeSelectActivity; onActivityResult acts only when that screen comes back
     * with result code 100.
     */
    private static final int TIME_CODE = 10;

    private ArrayList<OrderListBean.OrdersMsgBean> list = new ArrayList<>();
    private OrderListAdapter adapter;
    private SmartRefreshLayout smartredresh;
    private TextView tvTime;
    /**
     * Last page the server has confirmed. It moves forward only in onSuccess, so a failed
     * load-more is retried with the same page number.
     */
    private int page = 1;
    /**
     * Empty strings are sent until a range has been picked.
     */
    private String beginTime = "";
    private String endTime = "";

    @Override
    protected void initToobar() {
        setToolbarTitle("我的订单", "返回");
    }

    @Override
    protected void initView() {
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvTime.setOnClickListener(v -> startActivityForResult(new Intent(this, TimeSelectActivity.class), TIME_CODE));
        smartredresh = (SmartRefreshLayout) findViewById(R.id.smartredresh);
        smartredresh.setRefreshHeader(getMaterialHeader(smartredresh));
        smartredresh.setOnRefreshListener(refreshlayout -> {
            reload();
            // finishRefresh runs right after the request starts, not when the response arrives.
            smartredresh.finishRefresh();
        });
        smartredresh.setOnLoadmoreListener(refreshlayout -> {
            // page is raised only for the duration of initData, which captures it as requestPage;
            // restoring it right after means a failed request leaves page unchanged. Example: page
            // 1, request goes out for page 2, page drops back to 1, and a success then sets it to
            // 2.
            page += 1;
            initData();
            page--;
            refreshlayout.finishLoadmore();
        });
        adapter = new OrderListAdapter(this, R.layout.item_order_list, list);
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
    }

    private void reload() {
        page = 1;
        list.clear();
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TIME_CODE && resultCode == 100) {
            beginTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            // The label reads "begin 至 end"; reload then fetches page 1 of the new range.
            tvTime.setText(beginTime + " 至 " + endTime);
            reload();
        }
    }

    @Override
    protected void initData() {
        final int requestPage = page;
        RetrofitManager.createRetrofitApi().orderList(new MyOrderListRequest(this, page + "", beginTime, endTime))
                .compose(ProgressUtils.applyProgressBar(this))
                .compose(this.<OrderListBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<OrderListBean>() {
                    @Override
                    public void onSuccess(OrderListBean bean) {
                        if (bean.getStatus() == 1) {
                            // Commits the page this response was for.
                            page = requestPage;
                            list.addAll(bean.getOrdersMsg());
                            // The empty view is set only when the merged list is still empty, that
                            // is, when nothing has been loaded at all.
                            if (list.isEmpty()) {
                                adapter.setEmptyView(getSuperView(R.drawable.icon_qs_ddxx, smartredresh));
                            }
                            adapter.notifyDataSetChanged();
                        } else if (9 == bean.getStatus()) {
                            showLogin();
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myorder;
    }
}
