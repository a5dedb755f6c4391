/*
 * Lets the user create a customer service account or edit an existing one, then submits the form
 * to the server. initView wires the confirm button. When the launching intent carries an
 * "I_service" bundle, initView also fills the fields from the passed KeFuBean.BserviceBean and
 * changes the button text to "完成". On click, the button text picks the request: addOrChangeService
 * posts an "add" request, and addOrChangeService2 posts an "upd" request that also carries the
 * stored record's id. Either call closes the screen only when the server answers with status 1.
 */
package com.fenvilio.shopmanager.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.Api;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.global.StatusMessageBean;
import com.fenvilio.shopmanager.home.bean.KeFuBean;
import com.fenvilio.shopmanager.home.request.OperationServiceRequest;
import com.fenvilio.shopmanager.home.request.OperationServiceRequest2;
import com.fenvilio.shopmanager.utils.ProgressUtils;
import com.fenvilio.shopmanager.utils.StringUtil;
import com.fenvilio.shopmanager.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 添加修改客服信息
 */

public class AddCostomerServiceActivity extends BaseActivity {

    @BindView(R.id.et_1)
    EditText et1;
    @BindView(R.id.et_2)
    EditText et2;
    @BindView(R.id.et_3)
    EditText et3;
    @BindView(R.id.et_4)
    EditText et4;
    @BindView(R.id.et_5)
    EditText et5;
    @BindView(R.id.et_6)
    EditText et6;
    @BindView(R.id.et_7)
    EditText et7;
    @BindView(R.id.sw)
    Switch sw;
    @BindView(R.id.tv_ok)
    TextView tvOk;


    /**
     * Record being edited. It is set in initView only in edit mode and read by addOrChangeService2
     * for its id, so the update path needs it non-null.
     */
    KeFuBean.BserviceBean bService;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_acsa;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initToobar() {

    }

    @Override
    protected void initView() {

        tvOk.setOnClickListener(view -> {
            // Only et1, et3 and et4 are required; et2, et5, et6 and et7 may be left empty and are
            // sent as read.
            if (TextUtils.isEmpty(et1.getText().toString())) {
                ToastUtils.show("请输入登录账号");
                return;
            }
            if (TextUtils.isEmpty(et3.getText().toString())) {
                ToastUtils.show("请输入联系人");
                return;
            }
            if (TextUtils.isEmpty(et4.getText().toString())) {
                ToastUtils.show("请输入手机号码");
                return;
            }
            // The button text doubles as the mode flag. It becomes "完成" when an existing record is
            // loaded below, and a text matching neither branch makes the click do nothing after
            // validation.
            if ("添加".equals(tvOk.getText().toString())) {
                addOrChangeService(); // 添加
            } else if ("完成".equals(tvOk.getText().toString())) {
                addOrChangeService2(); // 编辑
            }
        });

        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("I_service");
        if (intent != null && bundle != null) {
            bService = (KeFuBean.BserviceBean) bundle.getSerializable("B_service");
            et1.setText(bService.getNvc_Name());
            et3.setText(bService.getNvc_Contacts());
            et4.setText(bService.getNvc_Phone());
            et5.setText(bService.getNvc_Email());
            et6.setText(bService.getNvc_QQ());
            et7.setText(bService.getNvc_WW());
            // A status of "0" leaves the switch off and any other value turns it on, matching the
            // "1"/"0" sent back on submit.
            sw.setChecked(!bService.getI_Status().equals("0"));
            tvOk.setText("完成");
            setToolbarTitle("修改客服信息","返回");
        } else {
            setToolbarTitle("添加客服","返回");
        }

    }

    /**
     * 添加
     */
    public void addOrChangeService() {
        Api api = RetrofitManager.createRetrofitApi();
        // Fields go into the request in order from et1 to et7, then the switch as "1" or "0"; the
        // "add" action asks the server to create a record.
        OperationServiceRequest request = new OperationServiceRequest(this,
                "add", StringUtil.getEditString(et1), StringUtil.getEditString(et2),
                StringUtil.getEditString(et3), StringUtil.getEditString(et4),
                StringUtil.getEditString(et5), StringUtil.getEditString(et6),
                StringUtil.getEditString(et7),sw.isChecked() ? "1" : "0");
        // Runs the call on the IO scheduler and delivers the answer on the main thread. The
        // progress bar and lifecycle binding are composed in, so the progress display follows the
        // call and the subscription is tied to the activity's lifecycle.
        api.operationSerivce(request)
                .compose(ProgressUtils.applyProgressBar(this))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<StatusMessageBean>() {
                    @Override
                    public void onSuccess(StatusMessageBean bean) {
                        // On any status other than 1 the screen stays open, and this observer
                        // shows no message.
                        if (bean.getStatus() == 1) {
                            ToastUtils.show(bean.getMessage());
                            finish();
                        }
                    }
                });
    }


    /**
     * 修改
     */
    public void addOrChangeService2() {
        Api api = RetrofitManager.createRetrofitApi();
        // Uses the same field layout as the add request, plus the "upd" action and the id of the
        // record loaded in initView.
        OperationServiceRequest2 request = new OperationServiceRequest2(this,
                "upd",bService.getI_Id(), StringUtil.getEditString(et1), StringUtil.getEditString(et2),
                StringUtil.getEditString(et3), StringUtil.getEditString(et4),
                StringUtil.getEditString(et5), StringUtil.getEditString(et6),
                StringUtil.getEditString(et7),sw.isChecked() ? "1" : "0");
        api.operationSerivce2(request)
                .compose(ProgressUtils.applyProgressBar(this))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<StatusMessageBean>() {
                    @Override
                    public void onSuccess(StatusMessageBean bean) {
                        if (bean.getStatus() == 1) {
                            ToastUtils.show(bean.getMessage());
                            finish();
                        }
                    }
                });
    }
}
