/*
 * Searches orders by keyword and shows the matches in a paged, pull-to-refresh list. A search
 * click or a pull-down resets to page 1, reads the keyword from etSearch, clears the list and
 * calls getData. Load-more asks for the next page, and getData appends each successful page to
 * orderBeanArrayList, which the click handler reads by position. Tapping an order opens
 * SendGoodActivity for status "4" or OrderDetailActivity for statuses 7, 3, 5 and 6. Coming back
 * from SendGoodActivity (request 10) reloads page 1 with the last keyword.
 */
package com.fenvilio.shopmanager.home.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.home.adapter.OrderAdapter2;
import com.fenvilio.shopmanager.home.bean.OrderBean1;
import com.fenvilio.shopmanager.home.request.OrderRequest1;
import com.fenvilio.shopmanager.me.activity.OrderDetailActivity;
import com.fenvilio.shopmanager.utils.ProgressUtils;
import com.fenvilio.shopmanager.utils.StringUtil;
import com.fenvilio.shopmanager.utils.ToastUtils;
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

//订单搜索
public class SearchActivity extends BaseActivity {

    @BindView(R.id.ll_back1)
    LinearLayout llBack;
    @BindView(R.id.rg_top)
    LinearLayout rgTop;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.et_search)
    EditText etSearch;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_searchactivity;
    }

    /**
     * Built in initView over orderBeanArrayList, and every change to that list is followed by
     * notifyDataSetChanged.
     */
    private OrderAdapter2 orderAdapter;
    /**
     * Shared by the adapter and the child-click handler, which looks up the order at the tapped
     * position. Search, refresh and onActivityResult clear it, and only a status "1" response adds
     * to it.
     */
    private ArrayList<OrderBean1.DdmsgBean> orderBeanArrayList = new ArrayList<>();

    @Override
    protected void initToobar() {
        setToolbarTitleGone();
    }

    @Override
    protected void initView() {
        llBack.setOnClickListener(view -> finish());
        smartrefresh.setRefreshHeader(getMaterialHeader(smartrefresh));

        orderAdapter = new OrderAdapter2(R.layout.item_order, orderBeanArrayList, this);
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the ll_all2 child reacts. An order with any status other than 4, 7, 3, 5 or
                // 6 does nothing when tapped.
                switch (view.getId()) {
                    case R.id.ll_all2:
                        //4 未发货 跳转发货页面
                        if ("4".equals(orderBeanArrayList.get(position).getOrdersStatus())) {
                            Intent intent = new Intent(SearchActivity.this, SendGoodActivity.class);
                            intent.putExtra("oid", orderBeanArrayList.get(position).getOid());
                            // onActivityResult listens for request code 10, so coming back from
                            // shipping reloads the list whatever the result code.
                            startActivityForResult(intent, 10);
                        }
                        //状态 7、3、5、6 跳转到订单详情
                        else if ("7".equals(orderBeanArrayList.get(position).getOrdersStatus()) ||
                                "3".equals(orderBeanArrayList.get(position).getOrdersStatus()) ||
                                "5".equals(orderBeanArrayList.get(position).getOrdersStatus()) ||
                                "6".equals(orderBeanArrayList.get(position).getOrdersStatus())) {
                            Intent intent = new Intent(SearchActivity.this, OrderDetailActivity.class);
                            intent.putExtra("oid", orderBeanArrayList.get(position).getOid());
                            ActivityUtils.startActivity(intent);
                        }
                        break;
                }
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(orderAdapter);

        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh reads the keyword anew, so it may differ from the last search.
                page = 1;
                keyword = StringUtil.getEditString(etSearch);
                orderBeanArrayList.clear();
                orderAdapter.notifyDataSetChanged();
                getData();
                // The indicator closes right after the request is sent, not when the response
                // arrives.
                smartrefresh.finishRefresh();
            }
        });
        smartrefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // page is raised only for this call and put back at once. getData captures the
                // raised value, and onSuccess stores it only when the server answers status "1".
                // Example: on page 1, load-more asks for page 2 and page returns to 1. A good
                // reply sets page to 2, while a failed one leaves 1, so the next load-more asks
                // for 2 again.
                page++;
                getData();
                page--;
                smartrefresh.finishLoadmore();
            }
        });
        tvSearch.setOnClickListener(view -> {
            //新的搜索从第一页开始
            page = 1;
            keyword = StringUtil.getEditString(etSearch);
            orderBeanArrayList.clear();
            // Like refresh and onActivityResult, this notifies right away, so old results
            // disappear at once instead of staying until the response.
            orderAdapter.notifyDataSetChanged();
            getData();
        });

    }

    /**
     * Nothing is requested on start. The first request comes from a search click, a refresh, a
     * load-more or a return from request 10.
     */
    @Override
    protected void initData() {

    }

    private int page = 1;

    /**
     * Empty until the first search or refresh, and onActivityResult reuses it without reading
     * etSearch.
     */
    private String keyword = "";

    /**
     * The query text is taken from etSearch when a search or refresh starts, so load-more sends
     * the text of that search, not whatever is in the box at that moment.
     */
    private void getData() {
        // Captured before the request, so a later change to page does not alter which page this
        // response commits.
        final int requestPage = page;
        RetrofitManager.createRetrofitApi()
                .homeSearch(new OrderRequest1(this, keyword, page, "1"))
                .compose(ProgressUtils.applyProgressBar(this))
                .compose(this.<ResponseBody>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResponseBody>() {
                               @Override
                               public void onSuccess(ResponseBody responseBody) {
                                   try {
                                       // The body is read as raw JSON because the status field
                                       // decides whether it is parsed as OrderBean1 at all.
                                       String json = responseBody.string();
                                       // Statuses other than 1, 0 and 9 are ignored. JSON or I/O
                                       // errors are printed and dropped, leaving page and the list
                                       // untouched.
                                       String status = new JSONObject(json).getString("status");
                                       if ("1".equals(status)) {
                                           page = requestPage;
                                           OrderBean1 orderBean = new Gson().fromJson(json, OrderBean1.class);
                                           // Appended, not replaced, so a new page's orders follow
                                           // those already shown.
                                           orderBeanArrayList.addAll(orderBean.getDdmsg());
                                           orderAdapter.notifyDataSetChanged();
                                       } else if ("0".equals(status)) {
                                           ToastUtils.show(new JSONObject(json).getString("message"));

                                       } else if ("9".equals(status)) { //跳转登录界面
                                           showLogin();
                                       }

                                   } catch (Exception e1) {
                                       e1.printStackTrace();
                                   }
                               }
                           }
                );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //更新订单列表
        if (requestCode == 10) {
            // keyword is kept from the last search, so the reloaded list matches what was shown
            // before shipping.
            page = 1;
            orderBeanArrayList.clear();
            orderAdapter.notifyDataSetChanged();
            getData();
        }
    }
}
