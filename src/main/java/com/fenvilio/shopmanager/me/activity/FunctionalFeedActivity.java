/*
 * Activity whose every hook is empty and whose layout id is 0, so it sets no title, data or views
 * of its own.
 */
package com.fenvilio.shopmanager.me.activity;

import com.fenvilio.shopmanager.global.BaseActivity;

public class FunctionalFeedActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initToobar() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }
}
