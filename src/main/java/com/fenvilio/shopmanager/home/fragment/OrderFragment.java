/*
 * Paged order list for a keyword search. The RecyclerView's OrderAdapter2 is built on
 * orderBeanArrayList, so changing that list and then calling notifyDataSetChanged updates the
 * screen. initData sends an OrderRequest1 for the current page, reads the raw JSON body and
 * appends orders when the status is "1". Pull-to-refresh restarts at page 1, load-more asks for
 * the next page, and returning from the shipping screen reloads from page 1. All three reuse the
 * last keyword stored by initData.
 */
package com.fenvilio.shopmanager.home.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.BaseFragment;
import com.fenvilio.shopmanager.home.activity.SendGoodActivity;
import com.fenvilio.shopmanager.home.adapter.OrderAdapter2;
import com.fenvilio.shopmanager.home.bean.OrderBean1;
import com.fenvilio.shopmanager.home.request.OrderRequest1;
import com.fenvilio.shopmanager.me.activity.OrderDetailActivity;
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
 * 订单信息
 */
public class OrderFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smartredresh)
    SmartRefreshLayout smartredresh;

    /**
     * Built on the same list object as orderBeanArrayList, so a click position indexes that list
     * directly.
     */
    private OrderAdapter2 orderAdapter;
    private ArrayList<OrderBean1.DdmsgBean> orderBeanArrayList = new ArrayList<>();
    /**
     * The 1-based page whose orders are currently shown. It moves forward only when a load-more
     * response comes back with status "1".
     */
    private int page = 1;
    /**
     * Null until initData is first called. Refresh, load-more and the reload after shipping all
     * resend this value.
     */
    private String keyWord;

    @Override
    protected int getLayoutId() {
        return R.layout.common_recyclerview_smartreferlayout;
    }

    @Override
    protected void initView() {
        smartredresh.setRefreshHeader(getMaterialHeader(smartredresh));

        orderAdapter = new OrderAdapter2(R.layout.item_order, orderBeanArrayList, getActivity());
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Status "4" opens SendGoodActivity with the order's oid under request code 10,
                // which onActivityResult watches for. Statuses "3", "5", "6" and "7" open
                // OrderDetailActivity. A click on an order with any other status does nothing.
                if ("4".equals(orderBeanArrayList.get(position).getOrdersStatus())) {
                    Intent intent = new Intent(getActivity(), SendGoodActivity.class);
                    intent.putExtra("oid", orderBeanArrayList.get(position).getOid());
                    startActivityForResult(intent, 10);
                } else if ("7".equals(orderBeanArrayList.get(position).getOrdersStatus()) ||
                        "3".equals(orderBeanArrayList.get(position).getOrdersStatus()) ||
                        "5".equals(orderBeanArrayList.get(position).getOrdersStatus()) ||
                        "6".equals(orderBeanArrayList.get(position).getOrdersStatus())) {
                    Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                    intent.putExtra("oid", orderBeanArrayList.get(position).getOid());
                    ActivityUtils.startActivity(intent);
                }

            }
        });
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(orderAdapter);


        smartredresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is cleared and the adapter notified before fetching, so stale rows
                // disappear immediately. Type 1 is passed because page is already reset.
                // finishRefresh is called right after the request starts, not when the response
                // arrives.
                page = 1;
                orderBeanArrayList.clear();
                orderAdapter.notifyDataSetChanged();
                initData(keyWord, 1);
                smartredresh.finishRefresh();
            }
        });
        smartredresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Worked example from page 1: page becomes 2, initData captures requestPage 2, and
                // page drops back to 1. The success callback sets page to 2 only if the server
                // answers with status "1", so a failed load-more does not skip a page.
                page++;
                initData(keyWord, 1);
                page--;
                smartredresh.finishLoadmore();
            }
        });
    }

    //type:1---默认请求数据status=1；type:2---初始化页面数据
    public void initData(String msg, int type) {
        // The keyword is stored before anything else, so later refreshes repeat the same search.
        keyWord = msg;
        // Type 2 resets page to 1 and empties the list without notifying the adapter. The notify
        // happens only in the success path.
        if (2 == type) {
            page = 1;
            orderBeanArrayList.clear();
        }

        // The page is snapshotted because load-more changes page again right after this call
        // returns.
        final int requestPage = page;
        OrderRequest1 request = new OrderRequest1(getActivity(), msg, page, "1");
        RetrofitManager.createRetrofitApi().homeSearch(request)
                .compose(ProgressUtils.applyProgressBar(getActivity()))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        try {
                            // The body is read once into a String and used for both the status
                            // check and the Gson parse.
                            String jsonResult = responseBody.string();
                            JSONObject jsonObject = new JSONObject(jsonResult);
                            // getString throws when the status key is absent. The catch below then
                            // only prints the trace, and the list stays as it was.
                            String status = jsonObject.getString("status");
                            if ("1".equals(status)) {
                                page = requestPage;
                                Gson gson = new Gson();
                                OrderBean1 orderBean = gson.fromJson(jsonResult, OrderBean1.class);
                                // A non-empty ddmsg is appended to whatever the list already
                                // holds. An empty one sets the empty view instead. A null ddmsg
                                // would throw here and land in the catch.
                                if (orderBean.getDdmsg().size() > 0) {
                                    orderBeanArrayList.addAll(orderBean.getDdmsg());
                                } else {
                                    orderAdapter.setEmptyView(getSuperView(R.drawable.icon_qs_ddxx, smartredresh));
                                }
                                orderAdapter.notifyDataSetChanged();
                            } else if ("0".equals(status)) {

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 10 comes only from the SendGoodActivity launch. resultCode is not checked,
        // so any return from that screen reloads the list from page 1.
        if (requestCode == 10) {
            page = 1;
            orderBeanArrayList.clear();
            orderAdapter.notifyDataSetChanged();
            initData(keyWord, 1);
        }
    }
}
