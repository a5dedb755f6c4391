/*
 * Shows the platform's phone on the about screen. initData builds an AboutPresenter, passing this
 * activity twice, and starts the load; the presenter then reaches back through the Iview methods
 * below.
 */
package com.fenvilio.shopmanager.me.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.global.StatusMessageBean;
import com.fenvilio.shopmanager.me.mvp.AboutPresenter;
import com.fenvilio.shopmanager.me.mvp.Iview;
import com.fenvilio.shopmanager.me.request.PhoneRequest;

/**
 * 关于我们: the app and the platform's phone, loaded through AboutPresenter.
 */
public class AboutUsActivity extends BaseActivity implements Iview {

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aboutus;
    }

    @Override
    protected void initToobar() {
        setToolbarTitle("关于我们", "返回");
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // The presenter is not kept in a field; only the Iview callbacks link it back to this
        // screen.
        new AboutPresenter(this, this).loadAboutData();
    }

    @Override
    public void setData(StatusMessageBean p) {
        // The number arrives as the message text and is shown as it is.
        tvPhone.setText(p.getMessage());
    }

    @Override
    public PhoneRequest getPhoneRequest() {
        // Each call builds a fresh request.
        return new PhoneRequest();
    }
}
