/*
 * A login screen with two modes, chosen by the type field. Mode 0 takes a phone number and an SMS
 * code; mode 1 takes an account name and a password. The toggle swaps which input layout is
 * visible and carries the entered number across. Saved preferences prefill the fields at start and
 * on a new intent. Each login runs as one Rx chain: the login request, then a second request with
 * the returned uid when the first succeeds, and the screen opens MainActivity and finishes only if
 * that second reply also has status 1.
 */
package com.fenvilio.shopmanager.login.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.global.MainActivity;
import com.fenvilio.shopmanager.global.StatusMessageBean;
import com.fenvilio.shopmanager.login.bean.LoginBean;
import com.fenvilio.shopmanager.login.bean.SendCodeBean;
import com.fenvilio.shopmanager.login.request.LoginRequest1;
import com.fenvilio.shopmanager.login.request.LoginRequest2;
import com.fenvilio.shopmanager.login.request.LoginRequest3;
import com.fenvilio.shopmanager.login.request.SendCodeRequest1;
import com.fenvilio.shopmanager.utils.ProgressUtils;
import com.fenvilio.shopmanager.utils.StringUtil;
import com.fenvilio.shopmanager.utils.UserInfoUtil;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.tv_fp)
    TextView tvFp;
    @BindView(R.id.tv_ccs)
    TextView tv_ccs;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_changetype)
    TextView tvChangetype;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.et_user)
    EditText etUser;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.ll_user)
    LinearLayout llUser;
    /**
     * Current mode: 0 shows llPhone and logs in with phone and code, 1 shows llUser and logs in
     * with account and password. Every branch that reads it tests 0 and 1 explicitly, so any other
     * value makes both the toggle and login do nothing.
     */
    private int type = 0;
    /**
     * Created at the end of initView and started by countDown. onDestroy cancels it so that no
     * tick writes to tvCode after the screen is gone.
     */
    private CountDownTimer countDownTimer;
    @BindView(R.id.tv_rz)
    TextView tvRz;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initToobar() {
        setToolbarTitleGone();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Runs when the activity is brought back with a new intent. It switches to account mode
        // only when both a saved phone and a saved password are non-empty; otherwise the current
        // mode and fields are left as they are.
        super.onNewIntent(intent);
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("phone"))) {
            etPhone.setText(SPUtils.getInstance().getString("phone"));
            if (!TextUtils.isEmpty(SPUtils.getInstance().getString("password"))) {
                etPassword.setText(SPUtils.getInstance().getString("password"));
                tvChangetype.setText("手机号登录");
                // Copies the saved number into the account field so that account mode opens
                // already filled in.
                if(!TextUtils.isEmpty(etPhone.getText().toString())) {
                    etUser.setText(etPhone.getText().toString());
                }
                if(TextUtils.isEmpty(etPhone.getText().toString())) {
                    etPhone.setText(SPUtils.getInstance().getString("phone"));
                }
                type = 1;
                llUser.setVisibility(View.VISIBLE);
                llPhone.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initView() {
        // Prefills the account field from the last account login. A value that passes the simple
        // mobile check is also placed in the phone field.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("loginname"))) {
            etUser.setText(SPUtils.getInstance().getString("loginname"));
            if(RegexUtils.isMobileSimple(SPUtils.getInstance().getString("loginname"))){
                etPhone.setText(SPUtils.getInstance().getString("loginname"));
            }
        }
        // This runs after the loginname block, so a non-empty saved phone overwrites whatever that
        // block put in etPhone.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("phone"))) {
            etPhone.setText(SPUtils.getInstance().getString("phone"));
            if (!TextUtils.isEmpty(SPUtils.getInstance().getString("password"))) {
                etPassword.setText(SPUtils.getInstance().getString("password"));
            }
        }
        tvCode.setOnClickListener(view -> {
            // Sends the phone text as typed. The server message is toasted whatever the status,
            // and only status 1 starts the countdown that locks this button.
            RetrofitManager.createRetrofitApi()
                    .sendCode(new SendCodeRequest1(StringUtil.getEditString(etPhone), "3"))
                    .compose(this.bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DefaultObserver<SendCodeBean>() {
                        @Override
                        public void onSuccess(SendCodeBean bean) {
                            ToastUtils.showLong(bean.getMessage());
                            if (bean.getStatus() == 1) {
                                countDown();
                            }
                        }
                    });
        });
        tvFp.setOnClickListener(v -> {
            Intent intent = new Intent(this, ForgetPasswordActivity.class);
            intent.putExtra("title", "忘记密码");
            ActivityUtils.startActivity(intent);
        });
        tvRz.setOnClickListener(v -> {
            ActivityUtils.startActivity(new Intent(this, RegisterStoreActivity.class));
        });
        tv_ccs.setOnClickListener(view -> {
            ActivityUtils.startActivity(ContactCustomerActivity.class);
        });
        tvChangetype.setOnClickListener(view -> {
            // 手机验证码登录
            if (1 == type) {
                // Switching to phone mode. An empty account field falls back to the saved
                // loginname, and the account is copied into etPhone only if it passes the simple
                // mobile check, so a non-numeric account name is not put in the phone field.
                tvChangetype.setText("账号登录");

                if(TextUtils.isEmpty(etUser.getText().toString())) {
                    etUser.setText(SPUtils.getInstance().getString("loginname"));
                }

                if(RegexUtils.isMobileSimple(etUser.getText().toString())){
                    etPhone.setText(etUser.getText().toString());
                }

                type = 0;
                llUser.setVisibility(View.GONE);
                llPhone.setVisibility(View.VISIBLE);
            } else if (0 == type) {
                // Switching to account mode. A non-empty phone is copied into the account field;
                // an empty phone field is refilled from the saved phone, which may itself be
                // empty.
                tvChangetype.setText("手机号登录");

                if(!TextUtils.isEmpty(etPhone.getText().toString())) {
                    etUser.setText(etPhone.getText().toString());
                }

                if(TextUtils.isEmpty(etPhone.getText().toString())) {
                    etPhone.setText(SPUtils.getInstance().getString("phone"));
                }

                type = 1;
                llUser.setVisibility(View.VISIBLE);
                llPhone.setVisibility(View.GONE);
            }
        });
        tvLogin.setOnClickListener(view -> {
            login();
        });
        // Runs 60000 ms in total, ticking every 1000 ms. onTick shows whole seconds left by
        // integer division: 45300 ms left shows "45S". onFinish restores the label and turns
        // clicks back on after countDown turned them off.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvCode.setText(millisUntilFinished / 1000 + "S");
            }

            @Override
            public void onFinish() {
                tvCode.setText("获取验证码");
                tvCode.setClickable(true);
            }
        };
    }
    /**
     * Validates the fields of the visible mode and then runs that mode's request chain. Both
     * chains toast the server message, store user info only on status 1, and navigate only when
     * the follow-up request also returns status 1.
     */
    private void login(){
        //账号登录
        if (1 == type) {
            // Only emptiness is checked here; whether the account and password match is left to
            // the server.
            if(TextUtils.isEmpty(StringUtil.getEditString(etUser)) || TextUtils.isEmpty(StringUtil.getEditString(etPassword))){
                ToastUtils.showShort("请输入正确的账号密码");
                return;
            }

            KeyboardUtils.hideSoftInput(this);

            // Thread order: the request runs on io, doOnNext runs on main to toast and write
            // preferences, flatMap moves back to io for the second request, and the subscriber
            // returns to main to touch views and start MainActivity.
            RetrofitManager.createRetrofitApi()
                    .login1(new LoginRequest1(StringUtil.getEditString(etUser),
                            StringUtil.getEditString(etPassword)
                            ))
                    .compose(this.bindToLifecycle())
                    .compose(ProgressUtils.applyProgressBar(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Consumer<LoginBean>() {
                        @Override
                        public void accept(LoginBean bean) throws Exception {
                            Toast.makeText(LoginActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                            // The account name is saved before the status check, so a failed
                            // attempt is still prefilled next time.
                            SPUtils.getInstance().put("loginname", etUser.getText().toString());
                            if (bean.getStatus() == 1) {
                                UserInfoUtil.getInstance().saveUserInfo(LoginActivity.this,bean.getUid(),bean.getUname(),bean.getUsafe(),bean.getUflag(),bean.getBlogo());
                            }
                        }
                    })
                    .observeOn(Schedulers.io())
                    .flatMap(new Function<LoginBean, ObservableSource<StatusMessageBean>>() {
                        @Override
                        public ObservableSource<StatusMessageBean> apply(LoginBean bean) {
                            if (bean.getStatus() != 1) {
                                // An empty source completes the chain with no item. A failed login
                                // therefore leaves the user on this screen with only the toast
                                // from doOnNext.
                                return Observable.empty();
                            }
                            //设置推送别名
                            if (bean.getStatus() == 1) {
                                // The push alias is "SJ" followed by the uid, and the crash-report
                                // user id is the same uid, both set before the second request is
                                // sent.
                                JPushInterface.setAlias(LoginActivity.this, 0, "SJ" + bean.getUid());
                                CrashReport.setUserId(bean.getUid());
                            }
                            // This second request sends only the uid. Its status alone decides
                            // below whether the user leaves this screen.
                            return RetrofitManager.createRetrofitApi()
                                    .loginJg(new LoginRequest3(bean.getUid()));
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<StatusMessageBean>() {
                        @Override
                        public void accept(StatusMessageBean bean) {
                            if (1 == bean.getStatus()) {
                                // Push is resumed only if it was stopped, and the TZ preference
                                // records it as on.
                                if(JPushInterface.isPushStopped(getApplicationContext())) {
                                    JPushInterface.resumePush(getApplicationContext());
                                    SPUtils.getInstance().put("TZ", "on");
                                }
                                // With the saved phone emptied, a later onNewIntent finds no phone
                                // and leaves the mode alone, and initView prefills only from
                                // loginname.
                                SPUtils.getInstance().put("phone", "");
                                SPUtils.getInstance().put("password", "");
                                ActivityUtils.startActivity(MainActivity.class);
                                LoginActivity.this.finish();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) {
                            // String.valueOf keeps the toast text non-null even when the throwable
                            // carries no message.
                            Toast.makeText(LoginActivity.this, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
                        }
                    });
        } //手机验证码
        else if (0 == type) {
            // Phone mode checks the number format and requires a non-empty code before sending
            // anything.
            if(!RegexUtils.isMobileSimple(StringUtil.getEditString(etPhone))){
                ToastUtils.showShort("请输入正确的手机号");
                return;
            }

            if(TextUtils.isEmpty(StringUtil.getEditString(etCode))){
                ToastUtils.showShort("请输入验证码");
                return;
            }

            KeyboardUtils.hideSoftInput(this);

            RetrofitManager.createRetrofitApi().login2(new LoginRequest2(StringUtil.getEditString(etPhone),
                    StringUtil.getEditString(etCode)))
                    .compose(this.bindToLifecycle())
                    .compose(ProgressUtils.applyProgressBar(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Consumer<LoginBean>() {
                        @Override
                        public void accept(LoginBean bean) throws Exception {
                            Toast.makeText(LoginActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                            // The phone is saved before the status check; it plays the same role
                            // as loginname in account mode.
                            SPUtils.getInstance().put("phone", etPhone.getText().toString());
                            if (bean.getStatus() == 1) {
                                UserInfoUtil.getInstance().saveUserInfo(LoginActivity.this,bean.getUid(),bean.getUname(),bean.getUsafe(),bean.getUflag(),bean.getBlogo());
                            }
                        }
                    })
                    .observeOn(Schedulers.io())
                    .flatMap(new Function<LoginBean, ObservableSource<StatusMessageBean>>() {
                        @Override
                        public ObservableSource<StatusMessageBean> apply(LoginBean bean) {
                            // Same empty-on-failure branch as account mode: without status 1 there
                            // is no second request and no navigation.
                            if (bean.getStatus() != 1) {
                                return Observable.empty();
                            }
                            //设置推送别名
                            if (bean.getStatus() == 1) {
                                JPushInterface.setAlias(LoginActivity.this, 0, "SJ" + bean.getUid());
                                CrashReport.setUserId(bean.getUid());
                            }
                            return RetrofitManager.createRetrofitApi()
                                    .loginJg(new LoginRequest3(bean.getUid()));
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<StatusMessageBean>() {
                        @Override
                        public void accept(StatusMessageBean bean) {
                            if (1 == bean.getStatus()) {
                                if(JPushInterface.isPushStopped(getApplicationContext())) {
                                    JPushInterface.resumePush(getApplicationContext());
                                    SPUtils.getInstance().put("TZ", "on");
                                }
                                // Success in phone mode clears the saved loginname, so the next
                                // initView prefills from the saved phone alone.
                                SPUtils.getInstance().put("loginname", "");
                                ActivityUtils.startActivity(MainActivity.class);
                                LoginActivity.this.finish();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) {
                            Toast.makeText(LoginActivity.this, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * Disables tvCode before starting the timer, so no second code request can be sent until
     * onFinish turns clicks back on. In this class it is called only after a sendCode reply with
     * status 1.
     */
    public void countDown() {
        tvCode.setClickable(false);
        countDownTimer.start();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so the timer no longer updates tvCode once the activity is
        // destroyed.
        countDownTimer.cancel();
    }
}
