/*
 * Lists orders from the order endpoint one page at a time and reads the raw response body itself.
 * The status is read with JSONObject, and when it is "1" the same text is mapped to OrderBean with
 * Gson and appended. Refresh resets to page 1 and clears the shared list before fetching;
 * load-more advances page first, and the error path steps it back. Tapping a row opens
 * OrderDetailActivity for that order's id.
 */
package com.fenvilio.shopmanager.me.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;

import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.home.adapter.OrderMessageAdapter;
import com.fenvilio.shopmanager.home.bean.OrderBean;
import com.fenvilio.shopmanager.home.request.OrderRequest;
import com.fenvilio.shopmanager.utils.ProgressUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 订单消息: every order of the shop, newest first, paged; a row opens the order's detail.
 */
public class OrderInformationActivity extends BaseActivity {
    /**
     * rv and smartredresh are injected by ButterKnife. initView uses them directly, so binding has
     * to happen before it runs.
     */
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smartredresh)
    SmartRefreshLayout smartredresh;

    private ArrayList<OrderBean.MessageBean> messageBeanArrayList = new ArrayList<>();
    private OrderMessageAdapter orderMessageAdapter;
    private int page = 1;

    @Override
    protected void initToobar() {
        setToolbarTitle("订单消息", "返回");
    }

    @Override
    protected void initView() {
        smartredresh.setRefreshHeader(getMaterialHeader(smartredresh));
        smartredresh.setOnRefreshListener(refreshlayout -> {
            page = 1;
            messageBeanArrayList.clear();
            // Notifying right after the clear keeps the adapter in step with the emptied list
            // while the reload is pending.
            orderMessageAdapter.notifyDataSetChanged();
            initData();
            smartredresh.finishRefresh();
        });
        smartredresh.setOnLoadmoreListener(refreshlayout -> {
            // page is advanced before the request; only the catch below rolls it back.
            page += 1;
            initData();
            refreshlayout.finishLoadmore();
        });
        orderMessageAdapter = new OrderMessageAdapter(R.layout.item_order_message, messageBeanArrayList, this);
        orderMessageAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, OrderDetailActivity.class);
            // oid comes from the row's getOrdersId and is the extra that OrderDetailActivity
            // reads.
            intent.putExtra("oid", messageBeanArrayList.get(position).getOrdersId());
            startActivity(intent);
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(orderMessageAdapter);
    }

    @Override
    protected void initData() {
        RetrofitManager.createRetrofitApi()
                .order(new OrderRequest(this, "0", page))
                .compose(ProgressUtils.applyProgressBar(this))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody body) {
                        try {
                            // A response body can be read only once, so its text is kept in result
                            // and parsed twice from there.
                            String result = body.string();
                            // getString also returns a numeric status as text, so the comparisons
                            // with "1" and "9" work either way.
                            String status = new JSONObject(result).getString("status");
                            if ("1".equals(status)) {
                                messageBeanArrayList.addAll(new Gson().fromJson(result, OrderBean.class).getMessage());
                                if (messageBeanArrayList.size() == 0) {
                                    // The empty view is set only when nothing at all has been
                                    // loaded.
                                    orderMessageAdapter.setEmptyView(getSuperView(R.drawable.icon_qs_ddxx, smartredresh));
                                }
                                orderMessageAdapter.notifyDataSetChanged();
                            } else if ("9".equals(status)) {
                                showLogin();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any failure while reading or parsing undoes the load-more step
                            // without going below 1: page 3 becomes 2, and page 1 stays 1.
                            if (page > 1) {
                                page -= 1;
                            }
                            Toast.makeText(OrderInformationActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_recyclerview_smartreferlayout;
    }
}
