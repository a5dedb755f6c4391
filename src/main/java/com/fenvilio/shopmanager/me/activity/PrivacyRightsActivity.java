/*
 * Shows either the platform service agreement or the privacy statement in a WebView. initView
 * reads the flag extra to pick the toolbar title, and initData then sends that same flag to the
 * server and loads the returned HTML into the page.
 */
package com.fenvilio.shopmanager.me.activity;

import android.webkit.WebView;

import butterknife.BindView;

import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.global.StatusMessageBean;
import com.fenvilio.shopmanager.me.request.PrivacyRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 *隐私声明
 */

public class PrivacyRightsActivity extends BaseActivity {
    @BindView(R.id.web)
    WebView web;
    String flag="隐私声明";

    @Override
    protected void initToobar() {
    }

    @Override
    protected void initView() {
        // Overwrites the default with the intent extra. If the extra is absent, flag becomes null,
        // the title falls back to the privacy statement, and null is passed to PrivacyRequest.
        flag =getIntent().getStringExtra("flag");
        if ("够惠生活平台服务协议".equals(flag)){
            setToolbarTitle("够惠生活平台服务协议", "返回");
        }else {
            setToolbarTitle("隐私声明", "返回");}
    }

    @Override
    protected void initData() {
        RetrofitManager.createRetrofitApi().getSystemMsg(new PrivacyRequest(flag))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<StatusMessageBean>() {
                    @Override
                    public void onSuccess(StatusMessageBean statusMessageBean) {
                        // Only a status of 1 loads the message as HTML; any other status leaves
                        // the page blank.
                        if (1==statusMessageBean.getStatus()){
                        web.loadData(statusMessageBean.getMessage(), "text/html; charset=UTF-8", null);
                        }
                    }
                });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pra_layout;
    }
}
