/*
 * Lists members page by page from the vipList service and lets the user select some of them for a
 * group message. Pull-to-refresh reloads page 1 into an emptied list, and load-more asks for the
 * next page and appends it. Every response marks its new items selected or not according to the
 * select-all state. Taps on an item's iv_item view and on the select-all box change the selection
 * flags in the shared list. setSelectNum then recounts them and rebuilds the comma-separated id
 * string that the toolbar button passes to VipMessageEditActivity.
 */
package com.fenvilio.shopmanager.home.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.home.bean.VipBean;
import com.fenvilio.shopmanager.home.request.VipListRequest;
import com.fenvilio.shopmanager.me.adapter.ItemCommonAdapter2;
import com.fenvilio.shopmanager.utils.ProgressUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class VipManagerActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_allnum)
    TextView tv_AllNum;
    @BindView(R.id.smartredresh)
    SmartRefreshLayout smartredresh;
    /**
     * 1-based. Refresh resets it to 1 and empties the list; load-more increments it once the next
     * page arrives and appends.
     */
    private int page = 1;
    private ItemCommonAdapter2 orderAdapter;
    /**
     * Backing list shared with the adapter. It is changed in place, each change followed by
     * notifyDataSetChanged, and never replaced.
     */
    private ArrayList<VipBean.MessageBean> orderBeanArrayList = new ArrayList<>();
    /**
     * Last state of the select-all box, used only to preselect items arriving in later pages.
     * Tapping single items does not change it.
     */
    boolean isALl;
    int selectNum=0;
    /**
     * Selected pids, each followed by a comma; setSelectNum rebuilds it.
     */
    String msgMembersId="";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_vma_layout;
    }

    @Override
    protected void initToobar() {
        setToolbarTitle("消息管理", "返回");
        getRightTextView().setText("群发");
        getRightTextView().setVisibility(View.VISIBLE);
        getRightTextView().setOnClickListener(v -> {
            Intent intent = new Intent(this, VipMessageEditActivity.class);
            // Passes the ids selected at the moment of the tap, or an empty string when nothing is
            // selected.
            intent.putExtra("msgMembersId",msgMembersId);
            ActivityUtils.startActivity(intent);
        });
    }

    @Override
    protected void initView() {
        smartredresh.setRefreshHeader(getMaterialHeader(smartredresh));
        orderAdapter = new ItemCommonAdapter2(R.layout.item_commom_3, orderBeanArrayList,this);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(orderAdapter);
        smartredresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                orderBeanArrayList.clear();
                orderAdapter.notifyDataSetChanged();
                initData();
                // finishRefresh runs right after the request is started, not when its answer
                // arrives, because the call is asynchronous.
                smartredresh.finishRefresh();
            }
        });
        smartredresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // page is raised only while initData reads it into requestPage, then restored; the
                // response handler sets it for good on success. Starting from page 1: the request
                // asks for page 2 and page goes back to 1. Success then sets page to 2, while
                // failure leaves it at 1.
                page++;
                initData();
                page--;
                smartredresh.finishLoadmore();
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(orderAdapter);
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_item) {
                    // Toggles one item's flag; cbAll stays as it is.
                    if (orderBeanArrayList.get(position).isSelect()) {
                        orderBeanArrayList.get(position).setSelect(false);
                    } else {
                        orderBeanArrayList.get(position).setSelect(true);
                    }
                    orderAdapter.notifyDataSetChanged();
                    setSelectNum();
                }
            }
        });
        // A tap on the row opens the member's message screen with that member's pid.
        orderAdapter.setOnItemClickListener((adapter, view, position) -> startActivity(new Intent(this, VipMessageActivity.class)
                .putExtra("pid", orderBeanArrayList.get(position).getPid())));
        cbAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checking or unchecking the box sets every loaded item to the same state and
                // stores it in isALl for pages loaded later.
                if (b) {
                    for (int i1 = 0; i1 < orderBeanArrayList.size(); i1++) {
                        orderBeanArrayList.get(i1).setSelect(true);
                    }
                    isALl=true;
                    orderAdapter.notifyDataSetChanged();
                    setSelectNum();
                }else {
                    for (int i1 = 0; i1 < orderBeanArrayList.size(); i1++) {
                        orderBeanArrayList.get(i1).setSelect(false);
                    }
                    isALl=false;
                    orderAdapter.notifyDataSetChanged();
                    setSelectNum();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Captured before the call so the success handler knows which page it answered, even
        // though the load-more listener puts page back at once.
        final int requestPage = page;
        RetrofitManager.createRetrofitApi().vipList(new VipListRequest(this, requestPage + ""))
                .compose(ProgressUtils.applyProgressBar(this))
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<VipBean>() {
                    @Override
                    public void onSuccess(VipBean orderBeans) {
                        // Only status 1 changes the list. Status 8 calls showLogin, and any other
                        // status is ignored.
                        if (orderBeans.getStatus() == 1) {
                            page = requestPage;
                            // Total count shown after the selected count; for example, cnt 37
                            // gives "/37".
                            tv_AllNum.setText("/"+orderBeans.getCnt());
                            List<VipBean.MessageBean> message = orderBeans.getMessage();
                            int size = orderBeanArrayList.size();
                            for(int i=0;i<message.size();i++){
                                if (isALl){
                                    message.get(i).setSelect(true);
                                }else {
                                    message.get(i).setSelect(false);
                                }
                            }
                            orderBeanArrayList.addAll(message);
                            // The empty view is set only when nothing at all has loaded, which
                            // after a refresh means page 1 returned no items.
                            if (orderBeanArrayList.size() == 0) {
                                orderAdapter.setEmptyView(getSuperView(R.drawable.icon_qs_hyxx, smartredresh));
                            }
                            orderAdapter.notifyDataSetChanged();
                            setSelectNum();
                        }else if(orderBeans.getStatus()==8){
                            showLogin();
                        }
                    }
                });
    }

    /**
     * Recounts from scratch over the whole list, so the count stays right after any toggle or
     * load. With items 5 and 9 selected out of three, selectNum is 2, tvNum shows "2" and
     * msgMembersId is "5,9,".
     */
    public void setSelectNum(){
        selectNum=0;
        msgMembersId="";
        StringBuffer stringBuffer = new StringBuffer();
        for(int i=0;i<orderBeanArrayList.size();i++){
            if (orderBeanArrayList.get(i).isSelect()){
                selectNum++;
                stringBuffer.append(orderBeanArrayList.get(i).getPid()+",");
            }
        }
        msgMembersId=stringBuffer.toString();
        tvNum.setText(selectNum+"");
    }
}
