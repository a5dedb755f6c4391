/*
 * Shows a paged, pull-to-refresh list of system-log entries, built the same way as the service-log
 * screen but with a different request type and row layout. initData requests the current page and
 * appends the returned entries to orderBeanArrayList, which SystemAdapter draws. Refresh clears
 * the list and restarts at page 1; load-more asks for the following page.
 */
package com.fenvilio.shopmanager.home.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.BaseFragment;
import com.fenvilio.shopmanager.home.adapter.SystemAdapter;
import com.fenvilio.shopmanager.home.bean.SystemMsgBean;
import com.fenvilio.shopmanager.home.request.SystemMsgRequest;
import com.fenvilio.shopmanager.utils.ProgressUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 系统日志
 */
public class SystemLogFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smartredresh)
    SmartRefreshLayout smartredresh;
    private SystemAdapter systemAdapter;
    /**
     * Given to the adapter at construction, so each change is followed by notifyDataSetChanged.
     */
    private ArrayList<SystemMsgBean.BlogBean> orderBeanArrayList = new ArrayList<>();

    /**
     * Page to request, 1-based. Load-more asks for the next page and refresh resets it; it only
     * moves on once a page has arrived.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.common_recyclerview_smartreferlayout;
    }

    @Override
    protected void initView() {
        systemAdapter = new SystemAdapter(R.layout.item_systemlog, orderBeanArrayList, getActivity());
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(systemAdapter);
        smartredresh.setRefreshHeader(getMaterialHeader(smartredresh));
        smartredresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                orderBeanArrayList.clear();
                systemAdapter.notifyDataSetChanged();
                initData();
                // Ends the pull animation right away, before the response is in.
                smartredresh.finishRefresh();
            }
        });
        smartredresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Trace from page 1: it becomes 2, initData captures 2, and it drops back to 1. On
                // success, page becomes 2.
                page += 1;
                initData();
                page--;
                smartredresh.finishLoadmore();
            }
        });
        initData();
    }

    private void initData() {
        // Captures the requested page, since the load-more handler decrements the field right
        // after this call.
        final int requestPage = page;
        // Passes a single space as the type argument, where the service-log screen passes a named
        // value.
        RetrofitManager.createRetrofitApi().systemMsg(new SystemMsgRequest(getActivity(), " ", "" + page))
                .compose(ProgressUtils.applyProgressBar(getActivity()))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<SystemMsgBean>() {
                    @Override
                    public void onSuccess(SystemMsgBean bean) {
                        if (bean.getStatus() == 1) {
                            // Page advances only on status 1, so a failed load-more is retried
                            // with the same page number.
                            page = requestPage;
                            orderBeanArrayList.addAll(bean.getBlog());
                            // The empty-state view is installed only when the whole list is empty
                            // after this append.
                            if (orderBeanArrayList.size() == 0) {
                                systemAdapter.setEmptyView(getSuperView(R.drawable.icon_qs_rzxx, smartredresh));
                            }
                            systemAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
