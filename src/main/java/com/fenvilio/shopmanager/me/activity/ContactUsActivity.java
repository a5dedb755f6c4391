/*
 * Shows a static contact page: it only sets its layout and a toolbar title with a back label, and
 * does no data loading or view setup.
 */
package com.fenvilio.shopmanager.me.activity;

import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.global.BaseActivity;

public class ContactUsActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_contactus;
    }

    @Override
    protected void initToobar() {
        setToolbarTitle("联系我们", "返回");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }
}
