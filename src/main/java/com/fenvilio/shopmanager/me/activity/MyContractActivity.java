/*
 * Shows the signed-in merchant's contract screen: it loads the "mine" profile, fills in the name,
 * phone and logo, and shows either a sign button or view-and-share controls depending on htAudit.
 * initView and onNewIntent store the "id" extra in param and call getData, whose response lands in
 * mineBean1; the sign, view, share and copy-link handlers all read mineBean1. Viewing goes through
 * MyContractActivityPermissionsDispatcher, which calls back into showAlbum, showRationale,
 * permissionDenied or neverAskAgain depending on the storage permission state. The back layout and
 * the back key share one exit rule: they finish only when a uid is stored, and first open
 * MainActivity when param is non-empty.
 */
package com.fenvilio.shopmanager.me.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.magicwindow.mlink.annotation.MLinkRouter;

import com.blankj.utilcode.util.ActivityUtils;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.global.MainActivity;
import com.fenvilio.shopmanager.me.bean.MineBean;
import com.fenvilio.shopmanager.me.request.MineRequest;
import com.fenvilio.shopmanager.utils.CircleCornerForm;
import com.fenvilio.shopmanager.utils.DownloadPdf;
import com.fenvilio.shopmanager.utils.ProgressUtils;
import com.fenvilio.shopmanager.utils.UserInfoUtil;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * Links routed with the key "contract" open this activity, and the permission-annotated methods
 * below are invoked from MyContractActivityPermissionsDispatcher.
 */
@MLinkRouter(keys = {"contract"})
@RuntimePermissions
public class MyContractActivity extends BaseActivity {


    // Each @BindView field is assigned by MyContractActivity_ViewBinding from the matching layout
    // id and set back to null on unbind.
    @BindView(R.id.ll_back1)
    LinearLayout llBack1;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.go_chakan)
    TextView tvGoChakan;
    @BindView(R.id.go_qianshu)
    TextView tvGoQianshu;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    // The "id" extra from the launching intent; null when absent, and when it is non-empty,
    // leaving the screen also starts MainActivity.
    String param;
    // Latest profile response, stored even when its status is not 1; the click handlers and
    // showAlbum read htUrl, uphone, htAudit and logo from it.
    MineBean mineBean1;
    // Holds the request last passed to showRationale; the dialog buttons use the parameter
    // directly.
    private PermissionRequest request;

    @Override
    protected int getLayoutId() {
        // The layout must contain every id bound in MyContractActivity_ViewBinding, or binding
        // throws.
        return R.layout.item_contract;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The signing screens come back here without an id; only a new link carries one.
        if (intent.hasExtra("id")) {
            param = intent.getStringExtra("id");
        }
        // The profile is reloaded on every new intent, so a changed htAudit swaps the sign button
        // for the view and share controls.
        getData();
    }

    @Override
    protected void initToobar() {
        // The screen supplies its own back layout (llBack1), so the shared toolbar title is
        // hidden.
        setToolbarTitleGone();
    }

    @Override
    protected void initView() {
        // getStringExtra returns null when "id" is missing, which leaves param empty and skips
        // MainActivity on exit.
        Intent intent1 = getIntent();
        if (null != intent1) {
            param = intent1.getStringExtra("id");
        }
        getData();
        // Nothing happens unless stored user info has a non-empty uid; with a uid, a non-empty
        // param starts MainActivity before this screen finishes.
        llBack1.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(UserInfoUtil.getInstance().getUserInfo(MyContractActivity.this).getUid())) {
                if (!TextUtils.isEmpty(param)) {
                    ActivityUtils.startActivity(MainActivity.class);
                }
                finish();
            }
        });
        // Signing opens only when the contract URL is non-empty, passing the URL, phone and audit
        // flag to SignContractActivity.
        tvGoQianshu.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(mineBean1.getHtUrl())) {
                Intent intent = new Intent(MyContractActivity.this, SignContractActivity.class);
                intent.putExtra("url", mineBean1.getHtUrl());
                intent.putExtra("uphone", mineBean1.getUphone());
                intent.putExtra("htAudit", mineBean1.getHtAudit());
                startActivity(intent);
            }
        });
        tvGoChakan.setOnClickListener(v -> {
            // The dispatcher runs showAlbum at once if storage permission is already held,
            // otherwise it asks first.
            MyContractActivityPermissionsDispatcher.showAlbumWithPermissionCheck(MyContractActivity.this);

        });
        ivShare.setOnClickListener(view -> {
            // Builds a web share item from the contract URL with the logo as thumbnail; the board
            // lists four platforms plus a custom copy-link button.
            UMWeb web = new UMWeb(mineBean1.getHtUrl());
            web.setTitle("【够惠生活电子合同】");             //标题
            web.setDescription("够惠生活平台服务协议");//描述
            web.setThumb(new UMImage(this, mineBean1.getLogo()));
            new ShareAction(this)
                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                    .addButton("复制链接", null, null, null)
                    .setShareboardclickCallback(new ShareBoardlistener() {
                        @Override
                        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {

                            // The custom button added with addButton arrives with a null
                            // SHARE_MEDIA, so it is recognised by its label matching the text
                            // passed to addButton.
                            if (share_media == null) {
                                if (snsPlatform.mShowWord.equals("复制链接")) {
                                    //得到剪切板管理器
                                    ClipboardManager cmb = (ClipboardManager) MyContractActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                                    cmb.setText(mineBean1.getHtUrl());
                                    Toast.makeText(MyContractActivity.this, "已成功复制到粘贴板", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // A chosen platform shares the web item; the listener methods are
                                // empty, so success, failure and cancel produce no feedback.
                                new ShareAction(MyContractActivity.this).setPlatform(share_media).withMedia(web).setCallback(new UMShareListener() {
                                    @Override
                                    public void onStart(SHARE_MEDIA share_media) {

                                    }

                                    @Override
                                    public void onResult(SHARE_MEDIA share_media) {

                                    }

                                    @Override
                                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                    }

                                    @Override
                                    public void onCancel(SHARE_MEDIA share_media) {

                                    }
                                }).share();
                            }

                        }
                    })
                    .open();
        });

    }

    public void getData() {

        // Calls the mine endpoint with a progress bar, binds the subscription to the activity
        // lifecycle, runs the request on the io scheduler and delivers the result on the main
        // thread.
        RetrofitManager.createRetrofitApi().mine(new MineRequest(this)).compose(ProgressUtils.applyProgressBar(this))
                .compose(this.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<MineBean>() {
                    @Override
                    public void onSuccess(MineBean mineBean) {
                        // Stored before the status check so the click handlers see the response
                        // even when the views are not updated.
                        mineBean1 = mineBean;
                        // Only status 1 updates the views; any other status leaves them as they
                        // were.
                        if (1 == mineBean.getStatus()) {
                            tvName.setText(mineBean.getUbrandname());
                            tvPhone.setText(mineBean.getUphone());
                            // htAudit "0" shows the sign button and hides view; any other value,
                            // including null, hides sign and shows both view and share.
                            if ("0".equals(mineBean.getHtAudit())) {
                                tvGoQianshu.setVisibility(View.VISIBLE);
                                tvGoChakan.setVisibility(View.GONE);
                            } else {
                                tvGoQianshu.setVisibility(View.GONE);
                                tvGoChakan.setVisibility(View.VISIBLE);
                                ivShare.setVisibility(View.VISIBLE);
                            }
                            // Picasso loads the logo through CircleCornerForm only when the URL is
                            // non-empty.
                            if (!TextUtils.isEmpty(mineBean.getLogo())) {
                                Picasso.with(MyContractActivity.this).load(mineBean.getLogo()).transform(new CircleCornerForm()).into(ivLogo);
                            }
                        }
                    }
                });

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed by returning true, so the default back handling never
        // runs; with no stored uid, the screen stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!TextUtils.isEmpty(UserInfoUtil.getInstance().getUserInfo(MyContractActivity.this).getUid())) {
                if (!TextUtils.isEmpty(param)) {
                    ActivityUtils.startActivity(MainActivity.class);
                }
                finish();
            }

            return true;   //已处理
        }
        return super.onKeyDown(keyCode, event);
    }

    // Runs once the dispatcher has confirmed storage permission; the PDF download runs on a new
    // thread so the main thread is not blocked, and any exception is only printed.
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void showAlbum() {
        if (!TextUtils.isEmpty(mineBean1.getHtUrl())) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        DownloadPdf.downFile(mineBean1.getHtUrl(), MyContractActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the dispatcher, which acts only on its own request code and ignores
        // others.
        MyContractActivityPermissionsDispatcher.onRequestPermissionsResult(MyContractActivity.this, requestCode, grantResults);
    }

    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void showRationale(final PermissionRequest request) {
        // The dialog cannot be dismissed without a choice: "申请" asks the system for the
        // permission, and "拒绝" routes through cancel to permissionDenied.
        this.request = request;
        new AlertDialog.Builder(this)
                .setPositiveButton("申请", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();
                    }
                })
                .setCancelable(false)
                .setMessage("够惠生活的【存储权限】是为了保存您的合同到手机，是否申请？")
                .setTitle("权限申请")
                .show();
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void permissionDenied() {
        // Offers to open this app's system settings page so the user can grant storage manually;
        // "取消" just closes the dialog.
        new AlertDialog.Builder(this)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // ACTION_APPLICATION_DETAILS_SETTINGS expects a "package:" URI followed by
                        // the app's own package name.
                        Uri uri = Uri.parse("package:" + getPackageName());

                        intent.setData(uri);

                        startActivity(intent);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setCancelable(false)
                .setMessage("禁止够惠生活的【存储权限】后将会出现无法查看合同问题，是否前往设置中开启够惠生活的【存储权限】？")
                .setTitle("权限申请")
                .show();

    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void neverAskAgain() {
        // Reached when the system will no longer show the permission prompt; shows the same
        // settings dialog as permissionDenied.
        new AlertDialog.Builder(this)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.parse("package:" + getPackageName());

                        intent.setData(uri);

                        startActivity(intent);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setCancelable(false)
                .setMessage("禁止够惠生活的【存储权限】后将会出现无法查看合同问题，是否前往设置中开启够惠生活的【存储权限】？")
                .setTitle("权限申请")
                .show();
    }

}
