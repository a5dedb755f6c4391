/*
 * Loads one order by its "oid" extra and fills the screen once with a product list, a row of
 * product pictures and eight text fields. The request runs on the io scheduler, and its answer is
 * handled on the main thread. There the status decides between filling the views and the two
 * sign-in paths.
 */
package com.fenvilio.shopmanager.home.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.home.adapter.OrderProductAdapter6;
import com.fenvilio.shopmanager.home.adapter.OrderProductAdapter7;
import com.fenvilio.shopmanager.home.bean.OrderDetailBean;
import com.fenvilio.shopmanager.home.request.OrderDetailRequest;
import com.fenvilio.shopmanager.utils.ProgressUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 退货详情 of the order in extra "oid": the products, their pictures and the order's details.
 */
public class ReturnDetailActivity extends BaseActivity {
    /**
     * rv1 lists the products top to bottom; rv2 shows their pictures side by side.
     */
    @BindView(R.id.rv1)
    RecyclerView rv1;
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
    @BindView(R.id.rv2)
    RecyclerView rv2;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.tv_7)
    TextView tv7;
    @BindView(R.id.tv_8)
    TextView tv8;

    @Override
    protected void initToobar() {
        setToolbarTitle("退货详情", "返回");
    }

    @Override
    protected void initView() {
        // Layout managers come first. The adapters are set only after a status-1 answer, so both
        // lists stay empty until then.
        rv1.setLayoutManager(new LinearLayoutManager(this));
        rv2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    protected void initData() {
        // When "oid" is absent, getStringExtra gives null, and the request is built with that
        // value as it is. observeOn puts onSuccess on the main thread, which the view updates
        // below need.
        RetrofitManager.createRetrofitApi().orderDetail(new OrderDetailRequest(this, getIntent().getStringExtra("oid")))
                .compose(ProgressUtils.applyProgressBar(this))
                .compose(this.<OrderDetailBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<OrderDetailBean>() {
                    @Override
                    public void onSuccess(OrderDetailBean bean) {
                        // Status 1 fills every view and 8 and 9 lead to sign-in. Any other status
                        // leaves the screen as it was.
                        if (bean.getStatus() == 1) {
                            rv1.setAdapter(new OrderProductAdapter7(R.layout.item_good_layout, bean.getProMsg(), context));
                            // One picture per product, in product order. For example, two products
                            // give a two-item row whose first picture comes from the first
                            // product.
                            ArrayList<String> pictures = new ArrayList<>();
                            for (OrderDetailBean.ProMsgBean product : bean.getProMsg()) {
                                pictures.add(product.getProPic());
                            }
                            rv2.setAdapter(new OrderProductAdapter6(R.layout.item_return_picture, pictures, context));
                            // tv1 to tv8 take, in turn, the order number, status, amount, add
                            // time, address, getHyname, getKfname and getOrdersPsWay.
                            tv1.setText(bean.getOrdersNumber());
                            tv2.setText(bean.getOrdersSatus());
                            tv3.setText(bean.getOrdersAmt());
                            tv4.setText(bean.getAddTime());
                            tv5.setText(bean.getOrdersAddress());
                            tv6.setText(bean.getHyname());
                            tv7.setText(bean.getKfname());
                            tv8.setText(bean.getOrdersPsWay());
                        } else if (8 == bean.getStatus()) {
                            showLogin();
                        } else if (9 == bean.getStatus()) {
                            goLogin(bean.getMessage());
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_return_detail;
    }
}
