/*
 * Collects a hand signature and submits it to sign a contract. The clear button wipes the
 * SignatureView. The submit button rejects an empty pad, encodes the drawing as a Base64 PNG and
 * sends it in a SignContractRequest with the SMS code taken from the launching intent. The
 * answer's message is always shown as a toast, and only status 1 leaves this screen.
 */
package com.fenvilio.shopmanager.me.activity;

import android.content.Intent;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.ToastUtils;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.global.StatusMessageBean;
import com.fenvilio.shopmanager.me.request.SignContractRequest;
import com.fenvilio.shopmanager.utils.BitmapBase64Util;
import com.fenvilio.shopmanager.utils.ProgressUtils;
import com.fenvilio.shopmanager.view.SignatureView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 签名: the step after the contract's SMS code (extra "code"). The signature is sent with the code;
 * once the server signs the contract, the contract screen comes back to the front and reloads.
 */
public class AutographActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_autograph;
    }

    @Override
    protected void initToobar() {
        setToolbarTitle("签名", "返回");
    }

    @Override
    protected void initView() {
        // An effectively final local, so both click lambdas can capture it.
        SignatureView signature = findViewById(R.id.sv_sign);
        findViewById(R.id.tv_clear).setOnClickListener(v -> signature.clear());
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            // Stops before any encoding or network call, so nothing is sent for a blank pad.
            if (signature.isEmpty()) {
                ToastUtils.showShort("请先签名!");
                return;
            }
            String png = BitmapBase64Util.bitmapToBase64(signature.getBitmap(), Bitmap.CompressFormat.PNG);
            // The progress bar and the lifecycle binding wrap the call, which runs on the io
            // scheduler. Results are delivered on the main thread, where the toast and the
            // navigation must happen.
            RetrofitManager.createRetrofitApi()
                    .signContract(new SignContractRequest(this, getIntent().getStringExtra("code"), png))
                    .compose(ProgressUtils.applyProgressBar(this))
                    .compose(this.bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DefaultObserver<StatusMessageBean>() {
                        @Override
                        public void onSuccess(StatusMessageBean result) {
                            ToastUtils.showShort(result.getMessage());
                            if (result.getStatus() == 1) {
                                // Closes the signing screens; the contract screen reloads in onNewIntent.
                                startActivity(new Intent(AutographActivity.this, MyContractActivity.class)
                                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                                // Any other status keeps this screen open with its signature, so
                                // submit can be pressed again.
                                finish();
                            }
                        }
                    });
        });
    }

    @Override
    protected void initData() {
    }
}
