/*
 * Shows a shop's orders in a paged, pull-to-refresh list, filtered by an order-status code chosen
 * through two radio groups. A filter change, a pull-to-refresh or a return from the shipping
 * screen each sets page to 1, empties the shared list, bumps listVersion and calls initData.
 * initData posts the status and page, then appends the parsed orders to the list that the adapter
 * displays. Load-more only increments page, so the next response is appended after the rows
 * already shown.
 */
package com.fenvilio.shopmanager.home.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.home.adapter.OrderAdapter1;
import com.fenvilio.shopmanager.home.bean.OrderBean;
import com.fenvilio.shopmanager.home.request.OrderRequest;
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

public class OrderManagemenrActivity extends BaseActivity {

    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.rg_top)
    RadioGroup rgTop;
    @BindView(R.id.rb_11)
    RadioButton rb11;
    @BindView(R.id.rb_22)
    RadioButton rb22;
    @BindView(R.id.rg_bottom)
    RadioGroup rgBottom;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_back1)
    LinearLayout llBack;
    @BindView(R.id.iv_search)
    TextView ivSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The adapter wraps messageBeanArrayList itself, so every clear or append on that list shows
     * up once notifyDataSetChanged is called.
     */
    private OrderAdapter1 orderAdapter;

    //    4为未发货  默认
//    7为已完成
//    3为待付款
//    5订单关闭
//    6 退货退款
    private String ordersStatus = "4";
    /**
     * One-based page number, sent with ordersStatus in each request.
     */
    private int page = 1;
    private ArrayList<OrderBean.MessageBean> messageBeanArrayList = new ArrayList<>();
    /**
     * Bumped whenever the list is cleared; responses to requests sent before that are dropped.
     */
    private int listVersion = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_ordermanagenr;
    }

    @Override
    protected void initToobar() {
        setToolbarTitleGone();
    }

    @Override
    protected void initView() {

        refreshLayout.setRefreshHeader(getMaterialHeader(refreshLayout));
        // Clearing the list and bumping the version before the request means any response still in
        // flight for the old list is dropped. finishRefresh runs at once, without waiting for the
        // response.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                page = 1;
                messageBeanArrayList.clear();
                listVersion++;
                orderAdapter.notifyDataSetChanged();
                initData();
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // No version bump here, so the new page is appended to the current rows; for
                // example, from page 2 this requests page 3 and adds its orders after the existing
                // ones.
                page = page+1;
                initData();
                refreshLayout.finishLoadmore();
            }
        });
        //返回
        llBack.setOnClickListener(view -> finish());
        //搜索
        ivSearch.setOnClickListener(view -> {
           ActivityUtils.startActivity(SearchActivity.class);
        });
        //修改订单状态
        rgTop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                page = 1;
                  messageBeanArrayList.clear();
                listVersion++;
                orderAdapter.notifyDataSetChanged();
                if (checkedId == R.id.rb_1) {
                    // If rb11 is already checked, the bottom group fires no change event, so
                    // status 4 is loaded here directly. Otherwise checking rb11 fires the bottom
                    // listener, which sets status 4 and loads; calling initData here as well would
                    // send a second request.
                    if (rb11.isChecked()) {
                        ordersStatus = "4";
                        initData();
                    } else {
                        rb11.setChecked(true);
                    }
                    rgBottom.setVisibility(View.VISIBLE);
                }else if (checkedId==R.id.rb_2){//已完成
                    // The completed filter has no sub-filters, so the bottom group is hidden.
                    rgBottom.setVisibility(View.GONE);
                    ordersStatus = "7";
                    initData();
                }
            }
        });
        //修改订单状态
        rgBottom.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                page = 1;
                messageBeanArrayList.clear();
                listVersion++;
                orderAdapter.notifyDataSetChanged();
                if (checkedId == R.id.rb_11) {//未发货
                    ordersStatus = "4";
                    initData();
                } else if (checkedId == R.id.rb_22) {//待付款
                    ordersStatus = "3";
                    initData();
                }

            }
        });
        //初始化RecycelrView
        orderAdapter = new OrderAdapter1(R.layout.item_order,messageBeanArrayList,this);
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Only taps on ll_all2 act. Orders in state 4 open the shipping screen for a
                // result under request code 10; states 7, 3, 5 and 6 open the detail screen; any
                // other state does nothing.
                if (view.getId() == R.id.ll_all2) {
                    if ("4".equals(messageBeanArrayList.get(position).getOrdersState())) {//发货

                        Intent intent = new Intent(OrderManagemenrActivity.this, SendGoodActivity.class);
                        intent.putExtra("oid", messageBeanArrayList.get(position).getOrdersId());
                        startActivityForResult(intent, 10);
                    } else if ("7".equals(messageBeanArrayList.get(position).getOrdersState())|| "3".equals(messageBeanArrayList.get(position).getOrdersState())
                            || "5".equals(messageBeanArrayList.get(position).getOrdersState()) || "6".equals(messageBeanArrayList.get(position).getOrdersState())) {//进入详情
                        Intent intent = new Intent(OrderManagemenrActivity.this, OrderDetailActivity.class);
                        intent.putExtra("oid", messageBeanArrayList.get(position).getOrdersId());
                        ActivityUtils.startActivity(intent);

                    }

                }


            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(orderAdapter);


    }

    @Override
    protected void initData() {
        // The version is captured at send time so onSuccess can compare it with listVersion. For
        // example, a request is sent at version 2 and the user then switches tab, making it 3; the
        // old response is discarded instead of being mixed into the new list.
        final int version = listVersion;
        RetrofitManager
                .createRetrofitApi()
                .order(new OrderRequest(this, ordersStatus, page))
                .compose(ProgressUtils.applyProgressBar(this))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody value) {
                        if (version != listVersion) {
                            return;
                        }
                        try {
                            // The body is read once and the same string feeds both the status
                            // check and the Gson parse.
                            String valueString = value.string();
                            JSONObject json = new JSONObject(valueString);
                            String status = json.getString("status");

                            if ("1".equals(status)) {
                                OrderBean orderBean = new Gson().fromJson(valueString, OrderBean.class);
                                messageBeanArrayList.addAll(orderBean.getMessage());

                                // Checked after appending, so the empty view appears only when the
                                // whole list is empty, not merely this page.
                                if(messageBeanArrayList.size()==0){
                                    orderAdapter.setEmptyView(getSuperView(R.drawable.icon_qs_ddxx,refreshLayout));
                                }

                                orderAdapter.notifyDataSetChanged();
                            } else if ("9".equals(status)) {
                                showLogin();
                            } else if ("8".equals(status)) {
                                showLogin();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 whenever the request code is 10, whatever the result code.
        if (requestCode == 10) {//从发货页返回后刷新
            page = 1;
            messageBeanArrayList.clear();
            listVersion++;
            orderAdapter.notifyDataSetChanged();
            initData();
        }
    }
}
