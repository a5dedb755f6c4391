/*
 * Hosts a TbsBridgeWebView under a test title. initView configures it for JavaScript, images,
 * overview-mode fitting and single-column layout, and initData loads a fixed page into it.
 */
package com.fenvilio.shopmanager.shop.activity;

import butterknife.BindView;

import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.hjhrq1991.library.tbs.TbsBridgeWebView;
import com.tencent.smtt.sdk.WebSettings;

public class TestActivity extends BaseActivity {

    @BindView(R.id.web)
    TbsBridgeWebView web;

    @Override
    protected void initToobar() {
        setToolbarTitle("测试", "返回");

    }

    @Override
    protected void initView() {
        WebSettings wSet = web.getSettings();
        // JavaScript is turned on, and scripts may also open windows without a user action.
        wSet.setJavaScriptEnabled(true);
        wSet.setJavaScriptCanOpenWindowsAutomatically(true);
        wSet.setBlockNetworkImage(false);//解决图片不显示
        wSet.setLoadsImagesAutomatically(true);
        wSet.setLoadWithOverviewMode(true);//设置webview自适应屏幕大小
        wSet.setCacheMode(1);//优先使用缓存，没有缓存时再请求网络
        // Single-column layout reflows page content to fit the view's width.
        wSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    @Override
    protected void initData() {
        web.loadUrl("http://app.h5ds.com/apps/YOUR_APP_ID");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.mytest_layout;
    }
}
