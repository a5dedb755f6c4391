/*
 * Shows one order's details and ships it by sending the chosen courier and tracking number to the
 * server. initView reads the order id from the "oid" extra, and initData uses it to load the order
 * and fill the product list and text fields. The courier comes back from SelectExpressActivity
 * (request 20). The tracking number is typed in or returned by ScanQRCodeActiviity (request 10).
 * The toolbar's right text calls sendGood, which checks both values before sending and closes the
 * screen when the server answers status 1.
 */
package com.fenvilio.shopmanager.home.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.global.StatusMessageBean;
import com.fenvilio.shopmanager.home.adapter.OrderAdapter;
import com.fenvilio.shopmanager.home.adapter.OrderProductAdapter2;
import com.fenvilio.shopmanager.home.bean.OrderBean;
import com.fenvilio.shopmanager.home.bean.OrderDetailBean;
import com.fenvilio.shopmanager.home.request.OrderDetailRequest;
import com.fenvilio.shopmanager.home.request.SendGoodRequest;
import com.fenvilio.shopmanager.utils.ProgressUtils;
import com.fenvilio.shopmanager.utils.StringUtil;
import com.fenvilio.shopmanager.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class SendGoodActivity extends BaseActivity {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_0)
    TextView tv0;
    @BindView(R.id.ll_kd)
    LinearLayout llKd;
    @BindView(R.id.et_kddh)
    EditText etKddh;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.ll_tjkddh)
    LinearLayout ll_tjkddh;
    @BindView(R.id.iv_tjkddh)
    ImageView iv_tjkddh;
    /**
     * Set on rv first, over one blank OrderBean added in initView. A status 1 detail response
     * replaces it with a product adapter.
     */
    private OrderAdapter orderAdapter;
    /**
     * Read in initView, and both initData and sendGood send it, so initView must run before
     * initData.
     */
    private String oid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orderdetail2;
    }

    private ArrayList<OrderBean> orderBeanArrayList = new ArrayList<>();
    @Override
    protected void initToobar() {
        setToolbarTitle("订单详情", "返回");
        getRightTextView().setVisibility(View.VISIBLE);
        getRightTextView().setText("发货");
        getRightTextView().setOnClickListener(view -> sendGood());
    }

    @Override
    protected void initView() {
        oid = getIntent().getStringExtra("oid");
        orderBeanArrayList.add(new OrderBean());
        orderAdapter = new OrderAdapter(R.layout.item_order2, orderBeanArrayList, this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(orderAdapter);
        iv_tjkddh.setOnClickListener(view -> startActivityForResult(new Intent(this, ScanQRCodeActiviity.class), 10));
        llKd.setOnClickListener(view -> startActivityForResult(new Intent(this,SelectExpressActivity.class ),20));
    }

    /**
     * Both are set together from SelectExpressActivity's result. sendGood checks kdName and sends
     * kdId.
     */
    private String kdName, kdId;

    @Override
    protected void initData() {
        RetrofitManager.createRetrofitApi().orderDetail(new OrderDetailRequest(this, oid))
                .compose(ProgressUtils.applyProgressBar(this))
                .compose(this.<OrderDetailBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<OrderDetailBean>() {
                    @Override
                    public void onSuccess(OrderDetailBean orderDetailBean) {

                        if (orderDetailBean.getStatus() == 1) {
                            // A new layout manager and product adapter replace the initial ones,
                            // so the blank order row is no longer shown.
                            OrderProductAdapter2 goodAdapter = new OrderProductAdapter2(R.layout.item_good_layout, orderDetailBean.getProMsg(), context);
                            goodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    //商品详情
                                    Intent intent = new Intent(SendGoodActivity.this, ProductDetailActivity.class);
                                    // The product is read from the response by position, matching
                                    // the adapter built over the same list.
                                    intent.putExtra("pid", orderDetailBean.getProMsg().get(position).getPid());
                                    startActivity(intent);
                                }
                            });
                            rv.setLayoutManager(new LinearLayoutManager(context));
                            rv.setAdapter(goodAdapter);
                            tv1.setText(orderDetailBean.getOrdersNumber());
                            tv2.setText(orderDetailBean.getKfname());
                            tv3.setText(orderDetailBean.getHyname());
                            tv4.setText(orderDetailBean.getOrdersAddress());
                        } else if (8 == orderDetailBean.getStatus()) {
                            showLogin();
                        } else if (9 == orderDetailBean.getStatus()) {
                            goLogin(orderDetailBean.getMessage());
                        }
                    }
                });
    }

    public void sendGood() {
        // Both checks run before any request, and the first missing field is reported with nothing
        // sent.
        if (TextUtils.isEmpty(kdName)) {
            ToastUtils.show("请选择快递公司");
            return;
        }
        if (TextUtils.isEmpty(etKddh.getText().toString())) {
           ToastUtils.show("请填写快递单号");
           return;
       }
        // The tracking number is taken from the field at send time, so a scanned code can still be
        // edited first.
        RetrofitManager.createRetrofitApi()
                .sendGood(new SendGoodRequest(this, oid, kdId, StringUtil.getEditString(etKddh)))
                .compose(this.<StatusMessageBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<StatusMessageBean>() {
                    @Override
                    public void onSuccess(StatusMessageBean statusMessageBean) {
                        // On success the screen closes, and SearchActivity, if it started this
                        // screen with request 10, then reloads its list. The message is shown
                        // whether or not shipping succeeded.
                        if (statusMessageBean.getStatus() == 1) {
                            finish();
                        }
                        ToastUtils.show(statusMessageBean.getMessage());
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes are not checked, and any result that carries an intent is used. Request 10
        // fills the field only when the scan returned a non-empty code, so an empty scan keeps
        // what was typed.
        if (requestCode == 10 && data != null) {
            String code = data.getStringExtra("code");
            if (!TextUtils.isEmpty(code))
                etKddh.setText(code);
        } else if (requestCode == 20 && data != null) {
            // Overwrites any earlier choice, and the label tv0 shows the name.
            kdName = data.getStringExtra("kdName");
            tv0.setText(kdName);
            kdId = data.getStringExtra("kdId");
        }
    }
}
