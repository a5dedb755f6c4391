/*
 * Shows a paged, pull-to-refresh list of service entries and opens ServiceerDetailActivity with
 * the tapped entry's sId. The page counter and messageBeanArrayList are shared by the refresh and
 * load-more listeners and by the network callback in initData. Refresh goes back to page 1 with an
 * empty list, load-more asks for the next page, and each successful reply appends its items.
 */
package com.fenvilio.shopmanager.login.activity;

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
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.login.adapter.ContactCustomerAdapter;
import com.fenvilio.shopmanager.login.bean.ServiceListBean;
import com.fenvilio.shopmanager.login.request.ServiceListRequest;
import com.fenvilio.shopmanager.utils.ProgressUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ContactCustomerActivity extends BaseActivity {


	@BindView(R.id.rv)
	RecyclerView rv;
	@BindView(R.id.srl)
	SmartRefreshLayout srl;
	/**
	 * The adapter holds this same list, so changing it and then calling notifyDataSetChanged
	 * updates the view.
	 */
	ArrayList<ServiceListBean.MessageBean> messageBeanArrayList = new ArrayList<>();
	ContactCustomerAdapter contactCustomerAdapter;
	/**
	 * Last page known to have loaded; starts at 1, the first page.
	 */
	private int page=1;

	@Override
	protected void initToobar() {
		setToolbarTitle("联系客服为我开店 ", "返回");
	}

	@Override
	protected void initView() {
		srl.setRefreshHeader(getMaterialHeader(srl));
		srl.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				// The list is emptied before page 1 is fetched so the new results do not pile onto
				// the old ones.
				page=1;
				messageBeanArrayList.clear();
				contactCustomerAdapter.notifyDataSetChanged();
				initData();
				srl.finishRefresh();
			}
		});
		srl.setOnLoadmoreListener(new OnLoadmoreListener() {
			@Override
			public void onLoadmore(RefreshLayout refreshlayout) {
				// The next page is requested, and the counter only moves on once that page
				// arrives with status 1.
				page++;
				initData();
				page--;
				srl.finishLoadmore();
			}
		});
		contactCustomerAdapter = new ContactCustomerAdapter(R.layout.adapter_cca, messageBeanArrayList, this);
		contactCustomerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				Intent intent= new Intent(ContactCustomerActivity.this,ServiceerDetailActivity.class);
				intent.putExtra("sId",messageBeanArrayList.get(position).getSId());
				ActivityUtils.startActivity(intent);
			}
		});
		rv.setLayoutManager(new LinearLayoutManager(this));
		rv.setAdapter(contactCustomerAdapter);
	}

	@Override
	protected void initData() {
		// Captured because page may change before the asynchronous reply arrives: load-more raises
		// page from 2 to 3, starts the request and drops it back to 2, so only a successful reply
		// moves page to 3.
		final int requestedPage = page;
		ServiceListRequest serviceListRequest = new ServiceListRequest(page+"");
		RetrofitManager.createRetrofitApi()
				.getServiceList(serviceListRequest)
				.compose(ProgressUtils.applyProgressBar(this))
				.compose(this.<ServiceListBean>bindToLifecycle())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new DefaultObserver<ServiceListBean>() {
					@Override
					public void onSuccess(ServiceListBean serviceListBean) {
						// On any other status the list and page stay as they were, so the next
						// load-more asks for the same page again.
						if (1 == serviceListBean.getStatus()) {
							page = requestedPage;
							messageBeanArrayList.addAll(serviceListBean.getMessage());
							contactCustomerAdapter.notifyDataSetChanged();
						}
					}
				});
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_cca;
	}
}
