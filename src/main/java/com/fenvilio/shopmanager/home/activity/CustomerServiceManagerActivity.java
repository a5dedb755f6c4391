/*
 * Lists the shop's customer-service accounts page by page and lets the user add one, open one or
 * switch one on or off. initData fetches the current page and appends it to orderBeanArrayList,
 * which backs KeFuAdapter. Pull-to-refresh resets to page 1, and load-more moves on to the next
 * page. Going to the add or detail screen sets isRefer, and onResume then reloads from page 1 so
 * changes made there show up. Toggling a row's switch writes the new status into its bean and
 * sends an "upd" request through upData, which restores the old status if the server refuses.
 */
package com.fenvilio.shopmanager.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.Api;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.global.StatusMessageBean;
import com.fenvilio.shopmanager.home.adapter.KeFuAdapter;
import com.fenvilio.shopmanager.home.bean.KeFuBean;
import com.fenvilio.shopmanager.home.request.OperationServiceRequest2;
import com.fenvilio.shopmanager.home.request.ServiceRequest;
import com.fenvilio.shopmanager.utils.ProgressUtils;
import com.fenvilio.shopmanager.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class CustomerServiceManagerActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smartredresh)
    SmartRefreshLayout smartredresh;

    /**
     * Backing list shared with the adapter; each change to it is followed by a notify call so the
     * rows match.
     */
    private ArrayList<KeFuBean.BserviceBean> orderBeanArrayList=new ArrayList<>();
    /**
     * Page number sent with the next request, starting at 1.
     */
    private int page=1;

    private KeFuAdapter keFuAdapter;
    /**
     * Set when leaving for the add or detail screen; while it is true, onResume reloads the list.
     */
    private boolean isRefer;

    @Override
    protected void initToobar() {
        setToolbarTitle("客服管理","返回");
        getRightTextView().setText("添加");
        getRightTextView().setVisibility(View.VISIBLE);
        getRightTextView().setOnClickListener(view -> {
            isRefer=true;
            ActivityUtils.startActivity(AddCostomerServiceActivity.class);
        });
    }

    @Override
    protected void initView() {

        smartredresh.setRefreshHeader(getMaterialHeader(smartredresh));
        keFuAdapter=new KeFuAdapter(R.layout.item_commom_2,orderBeanArrayList);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(keFuAdapter);
        keFuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                isRefer=true;
                Intent intent=new Intent(CustomerServiceManagerActivity.this, CostomerServiceDetailActivity.class);
                Bundle bundle = new Bundle();
                // The whole bean is passed in a bundle, in the form CostomerServiceDetailActivity
                // unpacks.
                bundle.putSerializable("B_service", orderBeanArrayList.get(position));
                intent.putExtra("I_service",bundle);
                startActivity(intent);
            }
        });
        keFuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The switch has already toggled when this runs, so its new state decides the
                // status: checked gives "1" and unchecked gives "0".
                Switch sw=(Switch) keFuAdapter.getViewByPosition(rv,position,R.id.switch1);
                if(sw.isChecked()){
                    orderBeanArrayList.get(position).setI_Status("1");
                }else {
                    orderBeanArrayList.get(position).setI_Status("0");
                }

                upData(orderBeanArrayList.get(position),position);
            }
        });
        smartredresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting the page and emptying the list first keeps the fresh page 1 from being
                // appended after the old rows.
                page=1;
                orderBeanArrayList.clear();
                keFuAdapter.notifyDataSetChanged();
                initData();
                smartredresh.finishRefresh();
            }
        });
        smartredresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before the request; if the request fails, initData lowers it
                // again.
                page++;
                initData();
                smartredresh.finishLoadmore();
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        if(isRefer){
            // Clears the list and loads it again from the first page.
            page=1;
            orderBeanArrayList.clear();
            keFuAdapter.notifyDataSetChanged();
            initData();
        }
    }
    @Override
    protected void initData() {
        // The page this request asked for, captured so that the error handler undoes only its own
        // increment.
        final int requested=page;
        RetrofitManager.createRetrofitApi()
                .serivce(new ServiceRequest(this,page+""))
                .compose(ProgressUtils.applyProgressBar(this))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> {
                    // A failed load-more is undone: if page 3 fails, page returns to 2 so the next
                    // load-more asks for 3 again. Page 1 is never lowered, and nothing is undone
                    // if page has already moved on.
                    if(page==requested && page>1){
                        page--;
                    }
                })
                .subscribe(new DefaultObserver<KeFuBean>() {
                    @Override
                    public void onSuccess(KeFuBean bean) {
                        // Rows are appended in arrival order, so page 2 follows page 1; any status
                        // other than 1 leaves the list as it was.
                        if(bean.getStatus()==1){
                            orderBeanArrayList.addAll(bean.getBservice());
                            // The empty view is set only when the list is still empty after
                            // adding, for example when page 1 returns no accounts.
                            if(orderBeanArrayList.size()==0){
                                keFuAdapter.setEmptyView(getSuperView(R.drawable.icon_zwkfxx,smartredresh));
                            }
                            keFuAdapter.notifyDataSetChanged();
                        }

                    }
                });
    }
    public  void upData(KeFuBean.BserviceBean i_id, int position){
        Api api = RetrofitManager.createRetrofitApi();
        // The status comes from the row's switch rather than the bean, so it matches what the user
        // sees; a checked switch sends "1".
        final String status=((Switch) keFuAdapter.getViewByPosition(rv,position,R.id.switch1)).isChecked()?"1":"0";
        // Every field of the account is sent again along with the id, and only the status comes
        // from the switch.
        api.operationSerivce2(new OperationServiceRequest2(this,
                "upd",i_id.getI_Id(),i_id.getNvc_Name(),i_id.getNvc_PassWord(),
                i_id.getNvc_Contacts(),i_id.getNvc_Phone(),i_id.getNvc_Email(),i_id.getNvc_QQ(),i_id.getNvc_WW()
                , status)

                ).compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<StatusMessageBean>() {
                    @Override
                    public void onSuccess(StatusMessageBean bean) {
                        if(1==bean.getStatus()){
                            // A status of 1 shows a message. Other results restore the previous status.
                            ToastUtils.show(bean.getMessage());

                        }else{
                            // For example, a refused "1" sets the bean back to "0", and
                            // notifyItemChanged redraws that row from the bean.
                            i_id.setI_Status("1".equals(status)?"0":"1");
                            keFuAdapter.notifyItemChanged(position);
                        }
                    }

                });
    }
    @Override
    protected int getLayoutId() {
        return R.layout.common_recyclerview_smartreferlayout;
    }
}
