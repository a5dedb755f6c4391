/*
 * Shows the wallet balance fetched from the server and opens the income and withdraw screens. A
 * status-1 reply is kept in dataBean1. The withdraw button passes it as a Serializable under
 * "B_money", inside a Bundle stored as extra "I_money". The income row starts
 * IncomeInformationActivity with no extras.
 */
package com.fenvilio.shopmanager.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.me.bean.MoneyBean;
import com.fenvilio.shopmanager.me.request.MoneyRequest;
import com.fenvilio.shopmanager.utils.ProgressUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WalletAvtivity extends BaseActivity {
    @BindView(R.id.tv_putforward)
    TextView tvPutforward;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_syxx)
    LinearLayout llSyxx;
    /**
     * Stays null until a reply with status 1 arrives, so a withdraw tap before that bundles null.
     */
    MoneyBean dataBean1;
    @Override
    protected void initToobar() {
        setToolbarTitle("钱包","返回");
    }

    @Override
    protected void initView() {
        llSyxx.setOnClickListener(view -> ActivityUtils.startActivity(IncomeInformationActivity.class));
        tvPutforward.setOnClickListener(view -> {
            // PutForwardActivity has to read the Bundle extra "I_money" first, then "B_money"
            // inside it.
            Intent intent = new Intent(this, PutForwardActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("B_money",dataBean1);
            intent.putExtra("I_money",bundle);
            startActivity(intent);
        });

    }

    @Override
    protected void initData() {
        // The progress-bar transformer is applied before lifecycle binding, so the indicator
        // covers the request.
        RetrofitManager.createRetrofitApi().money(new MoneyRequest(this)).compose(ProgressUtils.applyProgressBar(this)).compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<MoneyBean>() {
                    @Override
                    public void onSuccess(MoneyBean dataBean) {
                        // Any status other than 1 leaves the balance text and dataBean1 unchanged.
                        if(1==dataBean.getStatus()){
                            dataBean1 = dataBean;
                            tvMoney.setText(dataBean.getMoney());
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }
}
