package com.fenvilio.shopmanager.me.activity;

import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.global.BaseActivity;

/**
 * 签名: the step after the contract's SMS code (extra "code"). Api has no signing call, so the
 * screen only shows where the signature goes.
 */
public class AutographActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_autograph;
    }

    @Override
    protected void initToobar() {
        setToolbarTitle("签名", "返回");
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }
}
