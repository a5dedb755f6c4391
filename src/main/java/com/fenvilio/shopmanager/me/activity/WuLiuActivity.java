/*
 * Shows logistics information by loading the "url" extra into a WebView, with no separate data
 * step.
 */
package com.fenvilio.shopmanager.me.activity;

import android.webkit.WebView;

import butterknife.BindView;

import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.global.BaseActivity;

public class WuLiuActivity extends BaseActivity {

    @BindView(R.id.web)
    WebView web;
    String url;
    @Override
    protected void initToobar() {
        setToolbarTitle("物流信息","返回");
    }

    @Override
    protected void initView() {

        // Loaded straight away in initView; initData has nothing to do.
        url = getIntent().getStringExtra("url");
        web.loadUrl(url);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pra_layout;
    }
}
