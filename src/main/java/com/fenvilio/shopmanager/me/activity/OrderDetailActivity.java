/*
 * Fetches one order by the "oid" extra and fills the screen only once the response arrives;
 * initView is empty because every view is looked up inside show. A successful status builds a
 * product list whose rows open ProductDetailActivity, fills six text rows, and reveals a tracking
 * link when the order has one.
 */
package com.fenvilio.shopmanager.me.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.home.activity.ProductDetailActivity;
import com.fenvilio.shopmanager.home.adapter.OrderProductAdapter7;
import com.fenvilio.shopmanager.home.bean.OrderDetailBean;
import com.fenvilio.shopmanager.home.request.OrderDetailRequest;
import com.fenvilio.shopmanager.utils.ProgressUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 订单详情 of the order in extra "oid": its products, state, amount, times, address and the
 * parcel tracking page.
 */
public class OrderDetailActivity extends BaseActivity {

    @Override
    protected void initToobar() {
        setToolbarTitle("订单详情", "返回");
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // If the "oid" extra is missing, null is passed on to the request.
        RetrofitManager.createRetrofitApi().orderDetail(new OrderDetailRequest(this, getIntent().getStringExtra("oid")))
                .compose(ProgressUtils.applyProgressBar(this))
                .compose(this.<OrderDetailBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<OrderDetailBean>() {
                    @Override
                    public void onSuccess(OrderDetailBean bean) {
                        // Status 1 shows the order, 8 calls showLogin, and 9 calls goLogin with
                        // the server's message; any other status leaves the screen unfilled.
                        if (bean.getStatus() == 1) {
                            show(bean);
                        } else if (8 == bean.getStatus()) {
                            showLogin();
                        } else if (9 == bean.getStatus()) {
                            goLogin(bean.getMessage());
                        }
                    }
                });
    }

    /**
     * A new adapter is created for each response and holds that bean's product list.
     */
    private void show(OrderDetailBean bean) {
        OrderProductAdapter7 adapter = new OrderProductAdapter7(R.layout.item_good_layout, bean.getProMsg(), this);
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent(this, ProductDetailActivity.class);
            // position indexes the same getProMsg list the adapter was given, so rows and pids
            // stay aligned.
            intent.putExtra("pid", bean.getProMsg().get(position).getPid());
            startActivity(intent);
        });
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        ((TextView) findViewById(R.id.tv_1)).setText(bean.getOrdersNumber());
        ((TextView) findViewById(R.id.tv_2)).setText(bean.getOrdersSatus());
        ((TextView) findViewById(R.id.tv_3)).setText(bean.getOrdersAmt());
        ((TextView) findViewById(R.id.tv_4)).setText(bean.getAddTime());
        ((TextView) findViewById(R.id.tv_5)).setText(bean.getOrdersAddress());
        ((TextView) findViewById(R.id.tv_6)).setText(bean.getOrdersPsWay());
        // tv_1 to tv_6 above take the number, status, amount, add time, address and getOrdersPsWay
        // values in that order. tv_wuliu is made visible only for a non-empty getOrdersWuLiu, with
        // TextUtils treating null as empty; otherwise it keeps the visibility the layout gives it.
        TextView wuLiu = (TextView) findViewById(R.id.tv_wuliu);
        if (!TextUtils.isEmpty(bean.getOrdersWuLiu())) {
            wuLiu.setVisibility(View.VISIBLE);
            wuLiu.setOnClickListener(v -> {
                Intent intent = new Intent(this, WuLiuActivity.class);
                // The tracking value is passed to WuLiuActivity as its "url" extra.
                intent.putExtra("url", bean.getOrdersWuLiu());
                startActivity(intent);
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }
}
