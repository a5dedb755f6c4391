/*
 * Runs the store registration screen. When the view is set up it checks for camera, storage and
 * location permissions. It sends a verification code to the phone number in et1. Once the inputs
 * pass local checks and the server accepts the code, it opens StoreMessageActivity with the phone,
 * password and code. One 60-second CountDownTimer keeps tvCode unclickable between sends, and
 * onDestroy stops it. The permission callbacks are reached through
 * RegisterStoreActivityPermissionsDispatcher, which only works if onRequestPermissionsResult
 * forwards results to it.
 */
package com.fenvilio.shopmanager.login.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.login.bean.SendCodeBean;
import com.fenvilio.shopmanager.login.bean.VerificationCodeBean;
import com.fenvilio.shopmanager.login.request.SendCodeRequest1;
import com.fenvilio.shopmanager.login.request.VerificationCodeRequest;
import com.fenvilio.shopmanager.me.activity.PrivacyRightsActivity;
import com.fenvilio.shopmanager.utils.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 注册店铺
 */
@RuntimePermissions
public class RegisterStoreActivity extends BaseActivity {
    /**
     * Phone number input; both click handlers require it to be non-empty and to pass
     * RegexUtils.isMobileSimple before any request is sent.
     */
    @BindView(R.id.et_1)
    EditText et1;
    /**
     * Password entry; it must be non-empty and equal to et3, and its text is what is passed on as
     * the "et2" extra.
     */
    @BindView(R.id.et_2)
    EditText et2;
    /**
     * Password confirmation; it is only compared with et2 and is never sent anywhere.
     */
    @BindView(R.id.et_3)
    EditText et3;
    /**
     * Verification code typed by the user, checked by the server in verificationCode and forwarded
     * as the "et4" extra.
     */
    @BindView(R.id.et_4)
    EditText et4;
    /**
     * Send-code button that also shows the remaining seconds while the countdown runs.
     */
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_fwxy)
    TextView tvFwxy;
    @BindView(R.id.tv_yszc)
    TextView tvYszc;
    /**
     * Created once in initView and reused by every countDown call; initView builds it before
     * attaching the click listener that can start it.
     */
    CountDownTimer countDownTimer;
    String businessId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rsa_layout;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // needPr is empty, so having the permissions granted changes nothing on this screen; a
        // refusal leads to onPer or onnever, whose cancel button closes the activity.
        RegisterStoreActivityPermissionsDispatcher.needPrWithPermissionCheck(RegisterStoreActivity.this);
        // Counts 60 seconds in 1-second steps; onTick shows whole seconds by integer division,
        // e.g. 42500 ms left becomes 42 and the label reads "42S".
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvCode.setText(millisUntilFinished / 1000 + "S");
            }

            @Override
            public void onFinish() {
                // Restores the label and re-enables the button so another code can be requested.
                tvCode.setText("获取验证码");
                tvCode.setClickable(true);
            }
        };
        //协议添加下划线
        tvFwxy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // 抗锯齿
        tvFwxy.getPaint().setAntiAlias(true);
        // Both agreement links open PrivacyRightsActivity and differ only in the "flag" string
        // passed to it.
        tvFwxy.setOnClickListener(v -> {
            Intent intent = new Intent(this, PrivacyRightsActivity.class);
            intent.putExtra("flag", "够惠生活平台服务协议");
            startActivity(intent);
        });
        //协议添加下划线
        tvYszc.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // 抗锯齿
        tvYszc.getPaint().setAntiAlias(true);
        tvYszc.setOnClickListener(v -> {
            Intent intent = new Intent(this, PrivacyRightsActivity.class);
            intent.putExtra("flag", "隐私声明");
            startActivity(intent);
        });
        //获取验证码
        tvCode.setOnClickListener(v -> {
            // Validates locally before calling the server; an empty or malformed number only shows
            // a toast and sends nothing.
            if (TextUtils.isEmpty(et1.getText().toString()) || !RegexUtils.isMobileSimple(et1.getText().toString())) {
                ToastUtils.showShort("请输入正确的手机号");
            } else {
                // Sends the phone with type "1" on an IO thread and delivers the result on the
                // main thread, where the toast and the timer may touch views.
                RetrofitManager.createRetrofitApi().sendCode(new SendCodeRequest1(StringUtil.getEditString(et1), "1"))
                        .compose(bindToLifecycle())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DefaultObserver<SendCodeBean>() {
                            @Override
                            public void onSuccess(SendCodeBean bean) {
                                // The server message is shown whatever the status; only status 1
                                // starts the countdown, so a failed send leaves the button usable.
                                ToastUtils.showLong(bean.getMessage());
                                if (bean.getStatus() == 1) {
                                    countDown();
                                }
                            }
                        });
            }
        });
        //下一步
        tvNext.setOnClickListener(v -> {
            // Checks run in a fixed order: phone, then both passwords present, then passwords
            // equal, then code present. The first failure shows its toast and stops, and no
            // request is made until all four pass.
            if (TextUtils.isEmpty(et1.getText().toString()) || !RegexUtils.isMobileSimple(et1.getText().toString())) {
                ToastUtils.showShort("请输入正确的手机号");
            } else {
                if (TextUtils.isEmpty(et2.getText().toString()) || TextUtils.isEmpty(et3.getText().toString())) {
                    ToastUtils.showShort("请输入密码");
                } else {
                    if (!et2.getText().toString().equals(et3.getText().toString())) {
                        ToastUtils.showShort("请输入相同的确认密码");
                    } else {
                        if (TextUtils.isEmpty(et4.getText().toString())) {
                            ToastUtils.showShort("请输入验证码");
                        } else {
                            // The code is checked against the current et1 with type "1"; if the
                            // number was edited after sending, a different number is verified.
                            RetrofitManager.createRetrofitApi().verificationCode(new VerificationCodeRequest(StringUtil.getEditString(et1), StringUtil.getEditString(et4),
                                    "1"))
                                    .compose(bindToLifecycle())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new DefaultObserver<VerificationCodeBean>() {
                                        @Override
                                        public void onSuccess(VerificationCodeBean bean) {
                                            if (bean.getStatus() == 1) {
                                                // On status 1 the phone, password and code go to
                                                // StoreMessageActivity under the keys "et1", "et2"
                                                // and "et4", and this screen is not finished; any
                                                // other status only shows the server message.
                                                Intent intent = new Intent(RegisterStoreActivity.this, StoreMessageActivity.class);
                                                intent.putExtra("et1", StringUtil.getEditString(et1));
                                                intent.putExtra("et2", StringUtil.getEditString(et2));
                                                intent.putExtra("et4", StringUtil.getEditString(et4));
                                                ActivityUtils.startActivity(intent);
                                            } else {
                                                ToastUtils.showLong(bean.getMessage());
                                            }
                                        }
                                    });
                        }
                    }
                }
            }
        });
    }

    /**
     * Disables tvCode before starting the timer so taps during the 60 seconds cannot send more
     * codes; onFinish reverses this.
     */
    public void countDown() {
        tvCode.setClickable(false);
        countDownTimer.start();
    }

    @Override
    protected void initToobar() {
        setToolbarTitle("注册店铺", "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so onTick and onFinish do not update tvCode after the activity is
        // destroyed.
        countDownTimer.cancel();
    }

    /**
     * Target of the permission check for camera, storage and both location permissions.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE
            , Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void needPr() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding is required: without it the dispatcher never sees the result, and neither
        // onPer nor onnever would run after the system dialog.
        RegisterStoreActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Holds the last request passed to onShow; the dialog buttons use the parameter directly
     * rather than this field.
     */
    private PermissionRequest request;

    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE
            , Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void onShow(final PermissionRequest request) {
        this.request = request;
        // The non-cancelable dialog forces a choice. The positive button continues to the system
        // prompt through proceed. The negative button calls cancel, which leads to onPer.
        new AlertDialog.Builder(this).
                setPositiveButton("申请", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                }).setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                request.cancel();
            }
        }).setCancelable(false)
                .setMessage("示例商城商家版【存储权限】是为了使您可以在应用中打开相册上传商家头像，【定位权限】是为了使用地图选择商家地址，是否申请？")
                .setTitle("权限申请").show();
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE
            , Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void onPer() {
        // Shown after a refusal. The positive button opens this app's system details page,
        // identified by the package: URI. The negative button closes the registration screen.
        new AlertDialog.Builder(this).
                setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.parse("package:" + getPackageName());
                        intent.setData(uri);
                        startActivity(intent);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }).setCancelable(false)
                .setMessage("禁止示例商城商铺版的部分权限后将无法上传头像和经纬度，是否前往设置中开启【相机权限】、【定位权限】？")
                .setTitle("权限申请").show();
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE
            , Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void onnever() {
        // Same dialog as onPer, used when the system will no longer show the permission prompt, so
        // the settings page is where the permissions can still be granted.
        new AlertDialog.Builder(this).
                setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.parse("package:" + getPackageName());
                        intent.setData(uri);
                        startActivity(intent);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }).setCancelable(false)
                .setMessage("禁止示例商城商铺版的部分权限后将无法上传头像和经纬度，是否前往设置中开启【相机权限】、【定位权限】？")
                .setTitle("权限申请").show();
    }
}
