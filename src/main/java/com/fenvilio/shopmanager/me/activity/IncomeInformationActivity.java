/*
 * Shows a paged, pull-to-refresh list of income records and opens a detail screen for a tapped
 * record. initView wires the refresh and load-more gestures and the adapter, and initData fetches
 * the page held in the shared page counter. The response is appended to messageBeanArrayList, the
 * list the adapter was built on. When a load fails, restorePage winds the counter back so the same
 * page is asked for again.
 */
package com.fenvilio.shopmanager.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.home.bean.OrderBean;
import com.fenvilio.shopmanager.home.request.OrderRequest;
import com.fenvilio.shopmanager.me.adapter.IncomeAdapter;
import com.fenvilio.shopmanager.utils.ProgressUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONObject;

//收益信息
public class IncomeInformationActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smartredresh)
    SmartRefreshLayout smartredresh;

    /**
     * Backing list handed to the adapter by reference; it is filled by addAll and emptied on
     * refresh, each time followed by notifyDataSetChanged.
     */
    private ArrayList<OrderBean.MessageBean> messageBeanArrayList = new ArrayList<>();
    private IncomeAdapter orderMessageAdapter;
    /**
     * One-based page number sent with the next request; refresh resets it to 1 and load-more adds
     * 1 before calling initData.
     */
    private int page = 1;

    @Override
    protected void initToobar() {
        setToolbarTitle("收益信息", "返回");
    }

    @Override
    protected void initView() {
        smartredresh.setRefreshHeader(getMaterialHeader(smartredresh));
        smartredresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reset the page and clear the rows before fetching, so the first page replaces
                // the old list instead of being appended to it.
                page = 1;
                messageBeanArrayList.clear();
                orderMessageAdapter.notifyDataSetChanged();
                initData();
                smartredresh.finishRefresh();
            }
        });
        smartredresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The counter moves ahead before the request runs; restorePage undoes this if the
                // load fails.
                page += 1;
                initData();
                refreshlayout.finishLoadmore();
            }
        });
        orderMessageAdapter = new IncomeAdapter(R.layout.item_income, messageBeanArrayList, this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(orderMessageAdapter);
        orderMessageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(IncomeInformationActivity.this, IncomeDetailActivity.class);
                Bundle bundle = new Bundle();
                // The detail screen must read the record under bundle key "B_InCome" inside the
                // extra "I_InCome".
                bundle.putSerializable("B_InCome", (Serializable) messageBeanArrayList.get(position));
                intent.putExtra("I_InCome", bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // Captures the page this call asks for, so the error paths can roll back only this
        // request's page step.
        final int requestedPage = page;
        RetrofitManager.createRetrofitApi()
                .order(new OrderRequest(this, "9", page))
                .compose(ProgressUtils.applyProgressBar(this))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        restorePage(requestedPage);
                    }
                })
                .subscribe(new DefaultObserver<ResponseBody>() {

                    @Override
                    public void onSuccess(ResponseBody bean) {
                        try {
                            String result = bean.string();
                            JSONObject jsonObject = new JSONObject(result);
                            String status = jsonObject.getString("status");
                            // Only status "1" adds rows; status "9" also shows the login prompt,
                            // and every other status or a parse failure just rolls back the page.
                            if ("1".equals(status)) {
                                OrderBean orderBean = new Gson().fromJson(result, OrderBean.class);
                                messageBeanArrayList.addAll(orderBean.getMessage());
                                // The empty view is set only when the whole list is still empty
                                // after the add, so a load-more that returns nothing leaves the
                                // existing rows on screen.
                                if (messageBeanArrayList.size() == 0) {
                                    orderMessageAdapter.setEmptyView(getSuperView(R.drawable.icon_zwsyxx, smartredresh));
                                }
                                orderMessageAdapter.notifyDataSetChanged();
                            } else if ("9".equals(status)) {
                                restorePage(requestedPage);
                                showLogin();
                            } else {
                                restorePage(requestedPage);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            restorePage(requestedPage);
                        }
                    }
                });
    }

    /**
     * Steps the counter back by one, but only for pages above 1 and only if nothing has moved it
     * since. Example: load-more asks for page 3 and fails, so page becomes 2 and the next
     * load-more asks for 3 again. If a refresh has reset page to 1 in the meantime, 1 != 3 and
     * nothing changes.
     */
    private void restorePage(int requestedPage) {
        if (requestedPage > 1 && page == requestedPage) {
            page = requestedPage - 1;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_recyclerview_smartreferlayout;
    }
}
