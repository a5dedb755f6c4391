/*
 * Shows a contract PDF and collects an SMS verification code before moving to the signature
 * screen. onCreate reads the url, htAudit and uphone extras and uses htAudit to decide whether the
 * confirm bar is shown. It downloads the PDF into pdfView on a background thread and wires the
 * buttons. Yes swaps the contract panel for the code panel. Send-code requests a code for uphone
 * and, on status 1, starts a 60-second countdown that disables the send button. Next passes the
 * entered code to AutographActivity. countDownTimer is shared by countDown, the next button and
 * onDestroy; it is created at the end of onCreate, before any click can reach it.
 */
package com.fenvilio.shopmanager.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.login.bean.SendCodeBean;
import com.fenvilio.shopmanager.login.request.SendCodeRequest1;
import com.fenvilio.shopmanager.utils.DownloadPdf;
import com.github.barteksc.pdfviewer.PDFView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

/**
 * 签署合同
 */
public class SignContractActivity extends BaseActivity{

    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    @BindView(R.id.ll_yanzhengma)
    LinearLayout llYanzhengma;

    @BindView(R.id.ll_hetong)
    LinearLayout llHetong;

    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_sendcode)
    TextView tvSendcode;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    private CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        final String url = intent.getStringExtra("url");
        final String htAudit = intent.getStringExtra("htAudit");
        final String uphone = intent.getStringExtra("uphone");
        // "0" shows the bottom bar and "1" hides it. Any other value, including a missing extra,
        // leaves the layout's own visibility.
        if ("0".equals(htAudit))
            llBottom.setVisibility(View.VISIBLE);
        else if ("1".equals(htAudit))
            llBottom.setVisibility(View.GONE);
        // Masks the middle of the phone number: characters 0–2 are kept, 3–6 become ****, and 7–10
        // are kept, so "abcdefghijk" shows as "abc****hijk". uphone must be non-null and at least
        // 11 characters long, or substring throws.
        tvPhone.setText(uphone.substring(0,3)+"****"+uphone.substring(7,11));
        tvYes.setOnClickListener((View v) -> {
            llHetong.setVisibility(View.GONE);
            llYanzhengma.setVisibility(View.VISIBLE);

        });

        tvSendcode.setOnClickListener((View v) -> {
            // The request is tied to the activity lifecycle, runs on an io thread and delivers
            // results on the main thread, so onSuccess can update views.
            RetrofitManager.createRetrofitApi()
                    .sendCode(new SendCodeRequest1(uphone,"3"))
                    .compose(this.bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DefaultObserver<SendCodeBean>() {
            @Override
            public void onSuccess(SendCodeBean result) {
                ToastUtils.showLong(result.getMessage());
                // The server message is toasted either way; only status 1 starts the countdown.
                if(result.getStatus()==1){
                    countDown();
                }
            }
        });
        });

        tvNext.setOnClickListener((View v) -> {
            // Only emptiness is checked here; the code itself is sent on to the next screen as
            // typed.
            if (TextUtils.isEmpty(etCode.getText().toString())){
                ToastUtils.showShort("请填写正确的验证码!");
                return;
            }
            Intent intent1 = new Intent(SignContractActivity.this, AutographActivity.class);
            intent1.putExtra("code", etCode.getText().toString());
            // cancel stops the ticks but does not call onFinish, so onFinish is called by hand to
            // restore the send button's label and clickability.
            countDownTimer.cancel();
            countDownTimer.onFinish();
            ActivityUtils.startActivity(intent1);
        });

        tvNo.setOnClickListener((View v) -> {
            finish();
        });
        // The download runs off the main thread, and DownloadPdf receives pdfView directly.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    DownloadPdf.downLoadByUrl(url, pdfView);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();

        // Runs for 60 000 ms, ticking every 1 000 ms. Integer division shows whole seconds left,
        // e.g. 45 300 ms becomes "45S".
        countDownTimer = new CountDownTimer(60*1000, 1000) {
            public void onTick(long millisUntilFinished) {
                tvSendcode.setText(millisUntilFinished / 1000 + "S");
            }

            public void onFinish() {
                tvSendcode.setText("获取验证码");
                //重新获得点击
                tvSendcode.setClickable(true);
            }
        };
    }

    /**
     * 启动倒计时
     */
    public void countDown() {
        // Blocks further sends while counting down; onFinish, either at the natural end or through
        // the next button, makes the button clickable again.
        tvSendcode.setClickable(false);
        countDownTimer.start();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so its ticks no longer write to tvSendcode after the activity is
        // destroyed.
        countDownTimer.cancel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scaa_layout;
    }

    @Override
    protected void initToobar() {
        setToolbarTitle("签署合同","返回");
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {

    }
}
