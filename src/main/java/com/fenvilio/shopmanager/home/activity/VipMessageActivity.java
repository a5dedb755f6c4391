/*
 * Loads one member by the "pid" extra and writes each value of the answer to its own text view,
 * tv1 to tv14, in the order the getters are read. The call runs off the main thread and reports
 * back on it. Status 1 fills the views, and 8 and 9 take the user to sign in.
 */
package com.fenvilio.shopmanager.home.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.home.bean.VipDetailBean;
import com.fenvilio.shopmanager.home.request.VipDetailRequest;
import com.fenvilio.shopmanager.utils.ProgressUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 客户详情 of the member in extra "pid": the member's data and behaviour in fourteen fields.
 */
public class VipMessageActivity extends BaseActivity {
    /**
     * Bound by ids tv_1 to tv_14. Each view shows one getter of VipDetailBean, so showing a new
     * value needs a view, a field and a setText.
     */
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.tv_7)
    TextView tv7;
    @BindView(R.id.tv_8)
    TextView tv8;
    @BindView(R.id.tv_9)
    TextView tv9;
    @BindView(R.id.tv_10)
    TextView tv10;
    @BindView(R.id.tv_11)
    TextView tv11;
    @BindView(R.id.tv_12)
    TextView tv12;
    @BindView(R.id.tv_13)
    TextView tv13;
    @BindView(R.id.tv_14)
    TextView tv14;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vipmessage;
    }

    @Override
    protected void initToobar() {
        setToolbarTitle("客户详情", "返回");
    }

    /**
     * Empty because the screen has only text views, so nothing needs setting up before the data
     * comes.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // A missing "pid" extra gives null, which the request gets as it is. The progress bar is
        // applied around the call, and observeOn brings onSuccess back to the main thread for the
        // setText calls.
        RetrofitManager.createRetrofitApi().vipDetail(new VipDetailRequest(this, getIntent().getStringExtra("pid")))
                .compose(ProgressUtils.applyProgressBar(this))
                .compose(this.<VipDetailBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<VipDetailBean>() {
                    @Override
                    public void onSuccess(VipDetailBean bean) {
                        // Only status 1 writes the views; a status other than 1, 8 or 9 leaves
                        // them untouched.
                        if (bean.getStatus() == 1) {
                            // Getter names are used as they stand: tv1 takes getMenberno, and tv14
                            // takes getLastlogin.
                            tv1.setText(bean.getMenberno());
                            tv2.setText(bean.getMembername());
                            tv3.setText(bean.getMembergrade());
                            tv4.setText(bean.getMembertype());
                            tv5.setText(bean.getMemberpj());
                            tv6.setText(bean.getMemberzx());
                            tv7.setText(bean.getMembersc());
                            tv8.setText(bean.getMemberdd());
                            tv9.setText(bean.getMemberamt());
                            tv10.setText(bean.getMemberfwpf());
                            tv11.setText(bean.getMembertime());
                            tv12.setText(bean.getMemberts());
                            tv13.setText(bean.getMemberyj());
                            tv14.setText(bean.getLastlogin());
                        } else if (8 == bean.getStatus()) {
                            showLogin();
                        } else if (9 == bean.getStatus()) {
                            goLogin(bean.getMessage());
                        }
                    }
                });
    }
}
