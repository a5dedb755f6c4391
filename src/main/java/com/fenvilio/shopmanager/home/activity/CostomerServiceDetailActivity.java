/*
 * Shows one customer-service account passed in through the intent and offers editing and deletion.
 * initView unpacks the account from the "I_service" bundle and fills eight text rows and a status
 * switch. The edit button hands the same account to AddCostomerServiceActivity for a result, and
 * any result for that request closes this screen. Delete asks for a yes or no in a dialog before
 * it sends a "del" request with the account id, and the screen closes only when the server reports
 * status 1.
 */
package com.fenvilio.shopmanager.home.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.global.StatusMessageBean;
import com.fenvilio.shopmanager.home.bean.KeFuBean;
import com.fenvilio.shopmanager.home.request.DeleteServiceRequest;
import com.fenvilio.shopmanager.utils.ProgressUtils;
import com.fenvilio.shopmanager.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CostomerServiceDetailActivity extends BaseActivity {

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
    @BindView(R.id.sw)
    Switch sw;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    /**
     * Kept in a field because the dialog's own button listeners dismiss it; it is assigned before
     * show, so it is set by the time a button is pressed.
     */
    AlertDialog alertDialog;

    /**
     * The account shown here, read in initView and reused by the edit button and deleteService.
     */
    KeFuBean.BserviceBean bService;


    @Override
    protected void initToobar() {
        setToolbarTitle("客服信息","返回");
        getRightTextView().setText("编辑");
        getRightTextView().setVisibility(View.VISIBLE);
        getRightTextView().setOnClickListener(view -> {
           Intent intent=new Intent(this,AddCostomerServiceActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("B_service", bService);
            intent.putExtra("I_service",bundle);
            // Request code 10 is the one matched in onActivityResult.
            startActivityForResult(intent,10);


        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_csda;
    }

    @Override
    protected void initView() {
        // The intent must carry a bundle under "I_service" holding the account under "B_service";
        // without either, the lines below throw a NullPointerException.
        Bundle myBundle = getIntent().getBundleExtra("I_service");
        bService= (KeFuBean.BserviceBean) myBundle.getSerializable("B_service");
        tv1.setText(bService.getNvc_Name());
        // The password row shows a fixed mask rather than the account's value.
        tv2.setText("******");
        tv3.setText(bService.getI_Id());
        tv4.setText(bService.getNvc_Contacts());
        tv5.setText(bService.getNvc_Phone());
        tv6.setText(bService.getNvc_Email());
        tv7.setText(bService.getNvc_QQ());
        tv8.setText(bService.getNvc_WW());
        // Any status other than "0" shows the switch on, so "1" is on and "0" is off; a null
        // status throws here.
        sw.setChecked(!bService.getI_Status().equals("0"));
        tvDelete.setOnClickListener(view -> {
            AlertDialog.Builder builder  = new AlertDialog.Builder(this);
            builder.setMessage("是否删除客服？" ).setPositiveButton("是", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    alertDialog.dismiss();
                    deleteService();
                }
            });
            builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    //取消
                    alertDialog.dismiss();
                }
            });
            alertDialog= builder.create();
            alertDialog.show();
        });

    }

    public  void deleteService(){
        RetrofitManager.createRetrofitApi()
                .operationSerivce2( new DeleteServiceRequest(this,"del",
                        bService.getI_Id()))
                .compose(ProgressUtils.applyProgressBar(this))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<StatusMessageBean>() {
                    @Override
                    public void onSuccess(StatusMessageBean bean) {
                        // Any other status gives no toast and keeps the screen open.
                        if(bean.getStatus()==1){
                            ToastUtils.show(bean.getMessage());
                            finish();
                        }
                    }
                });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code and data are ignored, so returning from the editor by any route closes
        // this screen.
        if(requestCode==10){
            finish();
        }
    }

    @Override
    protected void initData() {

    }
}
