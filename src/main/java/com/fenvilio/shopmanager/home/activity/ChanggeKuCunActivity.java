/*
 * Lets the user edit a stock number for one item, whose id arrives as the "id" intent extra. The
 * toolbar's right text view acts as a done button. With a number entered, it sends a change
 * request built from the id and the field's text, shows the server message and closes, returning
 * result code 10 only when the status is 1. The field can also be filled from another screen's
 * result under request code 10 with a "code" extra.
 */
package com.fenvilio.shopmanager.home.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.global.StatusMessageBean;
import com.fenvilio.shopmanager.home.request.ChangeKcRequest;
import com.fenvilio.shopmanager.utils.ProgressUtils;
import com.fenvilio.shopmanager.utils.StringUtil;
import com.fenvilio.shopmanager.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChanggeKuCunActivity extends BaseActivity {

    @BindView(R.id.et_num)
    EditText etNum;
    /**
     * Item id from the launching intent, set in initView and read only when done is pressed, so it
     * just has to be set by then; a missing extra leaves it null.
     */
    String id;

    @Override
    protected void initToobar() {
        setToolbarTitle("修改库存","返回");
        getRightTextView().setVisibility(View.VISIBLE);

        getRightTextView().setText("完成");
        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field skips the request and closes the screen at once.
                if(!TextUtils.isEmpty(etNum.getText().toString())){
                    // The request runs on the IO thread and its result arrives on the main thread,
                    // so the toast and finish can touch the UI. bindToLifecycle ends the
                    // subscription with the screen's lifecycle, so a late reply does not act on a
                    // destroyed screen.
                    RetrofitManager.createRetrofitApi()
                            .chageKc(new ChangeKcRequest(ChanggeKuCunActivity.this,id,
                                    StringUtil.getEditString(etNum)))
                            .compose(ProgressUtils.applyProgressBar(ChanggeKuCunActivity.this))
                            .compose(bindToLifecycle())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new DefaultObserver<StatusMessageBean>() {
                                @Override
                                public void onSuccess(StatusMessageBean bean) {
                                    // Result code 10 with an empty intent is set only on status 1,
                                    // so the caller can tell a saved change from a refused one;
                                    // the toast and finish run either way.
                                    if(1==bean.getStatus()){
                                        Intent intent=new Intent();
                                        setResult(10,intent);
                                    }
                                    ToastUtils.show(bean.getMessage());
                                    finish();
                                }
                            });

                }else{
                    // Runs only when no request was started.
                    finish();
                }
            }
        });
    }

    @Override
    protected void initView() {
        id=getIntent().getStringExtra("id");
    }

    @Override
    protected void initData() {

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 10 puts its "code" extra into the field; a null intent or an
        // empty code leaves the current text as it is.
        if(requestCode==10){
            if(data!=null){
                String code=data.getStringExtra("code");
                if(!TextUtils.isEmpty(code)){
                    etNum.setText(code);
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ckca;
    }
}
