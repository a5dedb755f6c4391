/*
 * Settings screen that links to password change, feedback, about, service terms and privacy pages,
 * and handles notifications, logout and local cache clearing. The notification switch and the
 * JPush service share the "TZ" preference, which stores "on" or "off" and is restored into the
 * switch when the screen builds. Logout and cache clearing both ask for confirmation in an
 * AlertDialog and act only in the positive button's handler.
 */
package com.fenvilio.shopmanager.me.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.home.bean.AddGoodBean1;
import com.fenvilio.shopmanager.home.bean.AddGoodBean2;
import com.fenvilio.shopmanager.home.bean.AddGoodBean3;
import com.fenvilio.shopmanager.home.bean.AddGoodBean4;
import com.fenvilio.shopmanager.login.activity.ForgetPasswordActivity;
import com.fenvilio.shopmanager.login.activity.LoginActivity;
import com.fenvilio.shopmanager.utils.ToastUtils;
import com.fenvilio.shopmanager.utils.UserInfoUtil;

import org.litepal.crud.DataSupport;

/**
 * 功能：设置
 */
public class SettingActivity extends BaseActivity {
    @BindView(R.id.tv_memory)
    TextView tvMemory;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.switch_tz)
    Switch switchTz;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.ll_feedback)
    LinearLayout ll_feedback;
    @BindView(R.id.ll_fwxy)
    LinearLayout llFwxy;
    @BindView(R.id.ll_yszc)
    LinearLayout llYszc;

    @Override
    protected void initToobar() {
        setToolbarTitle("设置", "返回");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // An empty or missing "TZ" leaves the switch in its layout state; otherwise it is checked
        // only for the exact value "on". This runs before the change listener is attached, so
        // restoring the saved state does not stop or resume push.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("TZ"))) {
            switchTz.setChecked("on".equals(SPUtils.getInstance().getString("TZ")));
        }

        tvExit.setOnClickListener(view -> showDialog());
        // Reuses the forgot-password screen and tells it by the "title" extra to present itself as
        // the change-password flow.
        llPassword.setOnClickListener(view -> {
            Intent intent = new Intent(SettingActivity.this, ForgetPasswordActivity.class);
            intent.putExtra("title", "修改密码");
            ActivityUtils.startActivity(intent);
        });
        ll_feedback.setOnClickListener(v -> ActivityUtils.startActivity(FeedbackActivity.class));
        ll2.setOnClickListener(v -> ActivityUtils.startActivity(AboutUsActivity.class));
        ll1.setOnClickListener(v -> showDialog2());
        switchTz.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Switching on resumes push and saves "on" only if push is currently stopped, so
                // the preference stays unchanged when push is already running. Switching off
                // always stops push and saves "off".
                if (b) {
                    if (JPushInterface.isPushStopped(getApplicationContext())) {
                        JPushInterface.resumePush(getApplicationContext());
                        SPUtils.getInstance().put("TZ", "on");
                    }
                } else {
                    JPushInterface.stopPush(getApplicationContext());
                    SPUtils.getInstance().put("TZ", "off");
                }
            }
        });
        // Both agreement rows open the same PrivacyRightsActivity, and the "flag" extra carries
        // the title of the document to show.
        llFwxy.setOnClickListener(view -> {
            Intent intent = new Intent(SettingActivity.this, PrivacyRightsActivity.class);
            intent.putExtra("flag", "够惠生活平台服务协议");
            startActivity(intent);
        });
        llYszc.setOnClickListener(view -> {
            Intent intent = new Intent(SettingActivity.this, PrivacyRightsActivity.class);
            intent.putExtra("flag", "隐私声明");
            startActivity(intent);
        });
    }

    /**
     * 功能：退出登录
     */
    private void showDialog() {
        // Confirming logout stops push, records "TZ" as "off", overwrites the saved user info with
        // five empty strings, then finishes every activity. The login screen is started after the
        // finish-all call so that it is not among the activities being closed.
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle("确定要退出登录吗?")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        JPushInterface.stopPush(getApplicationContext());
                        SPUtils.getInstance().put("TZ", "off");
                        UserInfoUtil.getInstance().saveUserInfo(SettingActivity.this, "", "", "", "", "");
                        ActivityUtils.finishAllActivities();
                        startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        alertDialog.show();
    }

    //清除缓存对话框
    private void showDialog2() {
        // Confirming deletes every stored row of the four AddGoodBean tables through LitePal. The
        // toast is shown before the deletions, which run on the dialog's click thread.
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle("确定要清除缓存吗?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ToastUtils.show("清除完成！");
                        DataSupport.deleteAll(AddGoodBean1.class);
                        DataSupport.deleteAll(AddGoodBean2.class);
                        DataSupport.deleteAll(AddGoodBean3.class);
                        DataSupport.deleteAll(AddGoodBean4.class);
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        alertDialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }
}
