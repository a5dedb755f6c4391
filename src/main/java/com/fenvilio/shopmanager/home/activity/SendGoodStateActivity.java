/*
 * Shows the merchant's orders as a paged list in a pull-to-refresh RecyclerView, and opens the
 * shipping screen for orders in state "4". Pull-down refresh and returning from the shipping
 * screen both reset to page 1, clear the shared list and fetch again. Pull-up load-more fetches
 * the next page. initData sends the request, and on a status "1" reply it appends the decoded
 * messages to messageBeanArrayList and commits the page number. Replies with status "8" or "9" go
 * to showLogin instead.
 */
package com.fenvilio.shopmanager.home.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.home.adapter.OrderAdapter1;
import com.fenvilio.shopmanager.home.bean.OrderBean;
import com.fenvilio.shopmanager.home.request.OrderRequest;
import com.fenvilio.shopmanager.utils.ProgressUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 商家的待发货之类商品的状态
 */
public class SendGoodStateActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smartredresh)
    SmartRefreshLayout refreshLayout;
    /**
     * The last page that loaded successfully; it only advances in onSuccess, so a failed load-more
     * leaves it unchanged and the next pull retries the same page.
     */
    private int page = 1;
    private OrderAdapter1 orderAdapter;
    /**
     * The adapter holds this same list instance, so changing it and then calling
     * notifyDataSetChanged updates the screen.
     */
    private ArrayList<OrderBean.MessageBean> messageBeanArrayList = new ArrayList<>();

    @Override
    protected void initToobar() {
        setToolbarTitle("订单发货", "返回");
    }

    @Override
    protected void initView() {
        refreshLayout.setRefreshHeader(getMaterialHeader(refreshLayout));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                messageBeanArrayList.clear();
                orderAdapter.notifyDataSetChanged();
                initData();
                // Called right after the request starts, not when the reply arrives, so the header
                // closes before the new data lands.
                SendGoodStateActivity.this.refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Bumps page so initData builds the request for the next page and captures it in
                // requestPage, then steps back; onSuccess sets page to the captured value. For
                // example, from page 2 the request asks for 3, page returns to 2, and becomes 3
                // only on a status "1" reply.
                page++;
                initData();
                page--;
                refreshLayout.finishLoadmore();
            }
        });
        orderAdapter = new OrderAdapter1(R.layout.item_order, messageBeanArrayList, this);
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_all2:
                        if ("4".equals(messageBeanArrayList.get(position).getOrdersState())) {//如果状态是待发货
                            Intent intent = new Intent(SendGoodStateActivity.this, SendGoodActivity.class);
                            intent.putExtra("oid", messageBeanArrayList.get(position).getOrdersId());
                            // Request code 10 is what onActivityResult checks before reloading the
                            // list.
                            startActivityForResult(intent, 10);
                        }
                        break;

                }
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(orderAdapter);

    }

    @Override
    protected void initData() {
        // Captured now because the load-more listener restores page before the asynchronous reply
        // comes back.
        final int requestPage = page;
        RetrofitManager.createRetrofitApi().order(new OrderRequest(this, "8", page))
                .compose(ProgressUtils.applyProgressBar(this))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody body) {
                        try {
                            String s = body.string();
                            String status = new JSONObject(s).getString("status");
                            if ("1".equals(status)) {
                                page = requestPage;
                                OrderBean bean = new Gson().fromJson(s, OrderBean.class);
                                // Appends rather than replaces; refresh and onActivityResult clear
                                // the list first when they want a fresh one.
                                messageBeanArrayList.addAll(bean.getMessage());
                                // The list is still empty only if every page loaded so far
                                // returned nothing, which in practice means the first page.
                                if (messageBeanArrayList.size() == 0) {
                                    orderAdapter.setEmptyView(getSuperView(R.drawable.icon_qs_ddxx, refreshLayout));
                                }
                                orderAdapter.notifyDataSetChanged();
                            } else if ("9".equals(status)) {
                                showLogin();
                            } else if ("8".equals(status)) {
                                showLogin();
                            }
                        } catch (Exception e) {
                            // Parse or read failures are only printed; the list and page stay as
                            // they were.
                            e.printStackTrace();
                        }

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for any result code, so even backing out of the shipping screen refreshes from
        // page 1.
        if (requestCode == 10) {
            page = 1;
            messageBeanArrayList.clear();
            orderAdapter.notifyDataSetChanged();
            initData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_recyclerview_smartreferlayout;
    }

}
