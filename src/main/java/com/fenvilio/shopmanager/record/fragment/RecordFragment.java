/*
 * Fetches one summary record and shows four of its values in text views, on first display and
 * again on each pull-down refresh. initView sets up the refresh layout and starts the first load.
 * initData sends the request off the main thread and handles the reply on it. The status code in
 * the reply decides whether the views are filled or one of the two login paths from the base
 * fragment runs.
 */
package com.fenvilio.shopmanager.record.fragment;

import android.widget.TextView;

import butterknife.BindView;

import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.BaseFragment;
import com.fenvilio.shopmanager.record.bean.DataBean;
import com.fenvilio.shopmanager.record.request.DataRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RecordFragment extends BaseFragment{
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.smartredresh)
    SmartRefreshLayout smartredresh;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recordfragment;
    }

    @Override
    protected void initView() {
        smartredresh.setRefreshHeader(getMaterialHeader(smartredresh));
        // Refreshing calls initData and then finishRefresh at once, so the spinner closes before
        // the asynchronous reply arrives, not when it does.
        smartredresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                smartredresh.finishRefresh();
            }
        });
        // Only pull-to-refresh is wanted here, so loading more at the bottom is turned off.
        smartredresh.setEnableLoadmore(false);
        initData();
    }

    public void initData(){
        // The request is subscribed on the io scheduler and observed on the Android main thread,
        // so the setText calls in onSuccess run on the UI thread. bindToLifecycle is composed in
        // before the schedulers are set.
        RetrofitManager.createRetrofitApi().
                data(new DataRequest(getActivity())).
                compose(bindToLifecycle()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new DefaultObserver<DataBean>() {
                    @Override
                    public void onSuccess(DataBean dataBean) {
                        // Status 1 fills all four views, 9 calls showLogin, and 8 calls goLogin
                        // with the server message. Any other status changes nothing, and the views
                        // keep their previous text.
                        if (1 == dataBean.getStatus()) {
                            tv1.setText(dataBean.getUv());
                            tv2.setText(dataBean.getPv());
                            tv3.setText(dataBean.getOrdersNum());
                            tv4.setText(dataBean.getOrdersAmt());
                        }else if(9 == dataBean.getStatus()){
                            showLogin();
                        }else if(8 == dataBean.getStatus()){
                            goLogin(dataBean.getMessage());
                        }
                    }
                });
    }
}
