/*
 * Shows one customer-service contact and lets the user reach them by phone, QQ or Wx. initToobar
 * picks the title and stores the sId extra. initData sends sId to getServiceMessage and fills the
 * name, phone, QQ and Wx views from the reply. The click handlers set up in initView read those
 * same views back, so an empty view means no data has arrived and the handler stops with a toast.
 * Calling goes through callPhone's confirm dialog; copying puts the text on the clipboard and,
 * when the matching app is installed, goToApp offers to open it.
 */
package com.fenvilio.shopmanager.login.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.me.bean.ServiceDetailBean;
import com.fenvilio.shopmanager.me.request.ServiceDetailRequest;
import com.fenvilio.shopmanager.utils.CircleTransform;
import com.fenvilio.shopmanager.utils.ProgressUtils;
import com.fenvilio.shopmanager.utils.StringUtil;
import com.fenvilio.shopmanager.utils.ToastUtils;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ServiceerDetailActivity extends BaseActivity {

    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.tv_copy_qq)
    TextView tvCopyQq;
    @BindView(R.id.tv_copy_wx)
    TextView tvCopyWx;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.iv_tx)
    ImageView ivTx;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_name_2)
    TextView tvName2;
    /**
     * Service id taken from the "sId" extra in initToobar and sent by initData; it stays null when
     * the extra is absent.
     */
    String sId;

    @Override
    protected int getLayoutId() {
        return R.layout.activcity_sda;
    }

    @Override
    protected void initToobar() {
        // Any non-empty "comeflag" extra selects the first title; a missing intent, or a missing
        // or empty extra, selects the second.
        if (getIntent()!=null&&!TextUtils.isEmpty(getIntent().getStringExtra("comeflag"))){
            setToolbarTitle("我的客服","返回");
        }else {
            setToolbarTitle("开店客服","返回");
        }
        sId=getIntent().getStringExtra("sId");

    }

    /**
     * Counts large and xlarge screens as tablets: the masked size is 3 for large and 4 for xlarge,
     * so a normal phone (2) gives false and a tablet reporting xlarge (4) gives true.
     */
    public boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
    @Override
    protected void initView() {
        // NO_CACHE keeps this avatar out of Picasso's memory cache, and CircleTransform is applied
        // to the image before it is placed in ivTx.
        Picasso.with(this)
                .load(R.drawable.icon_ghsj_kf)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .transform(new CircleTransform(this))
                .into(ivTx);
      tvPhone.setOnClickListener(v -> {
          callPhone();
      });
        ivPhone.setOnClickListener(v -> {
            callPhone();
        });
          tvCopyQq.setOnClickListener(v -> {
              // tvQq stays empty until initData succeeds with status 1, so a tap before the data
              // arrives only shows a toast.
              if (TextUtils.isEmpty(StringUtil.getTextString(tvQq))) {
                  ToastUtils.show("暂无QQ信息");
                  return;
              }
              // With the QQ package installed, the number is copied and goToApp asks whether to
              // open a chat with it; otherwise the number is only copied and a toast says so. The
              // clipboard is filled in the same click, before the user can answer the dialog.
              boolean isMobileQQAvailable = AppUtils.isAppInstalled("com.tencent.mobileqq");
              if (isMobileQQAvailable) {
                  //复制QQ
                  goToApp(1, StringUtil.getTextString(tvQq), "");
                  ClipboardManager cb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                  cb.setText(tvQq.getText().toString());
              } else {
                  ClipboardManager cb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                  cb.setText(tvQq.getText().toString());
                  Toast.makeText(ServiceerDetailActivity.this, "已成功复制QQ号到粘贴板", Toast.LENGTH_SHORT).show();

              }
          });
          tvCopyWx.setOnClickListener(v -> {
              if (TextUtils.isEmpty(StringUtil.getTextString(tvWx))) {
                  ToastUtils.show("暂无微信信息");
                  return;
              }

              // Same flow for Wx, but goToApp gets the package name rather than the id, so it can
              // only launch that app; the id reaches the user through the clipboard.
              boolean isMobileQQAvailable = AppUtils.isAppInstalled("com.tencent.mm");
              if (isMobileQQAvailable) {
                  ClipboardManager cb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                  cb.setText(tvWx.getText().toString());
                  goToApp(2, "", "com.tencent.mm");
              } else {
                  ClipboardManager cb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                  cb.setText(tvWx.getText().toString());
                  Toast.makeText(ServiceerDetailActivity.this, "已成功复制微信号到粘贴板", Toast.LENGTH_SHORT).show();
              }
          });
    }
     /**
      * Shows a confirm dialog with the service number and, on confirm, hands the number to the
      * phone app.
      */
     public void callPhone(){
         // A device is refused only when it is both a tablet and has no ready SIM; a phone without
         // a SIM still reaches the dialog, and a tablet with a ready SIM can call.
         if ( isPad(this)&&!PhoneUtils.isSimCardReady()){
             ToastUtils.show("设备暂不支持打电话");
             return;
         }
         if (TextUtils.isEmpty(StringUtil.getTextString(tvPhone))){
             ToastUtils.show("暂无电话信息");
             return;
         }
         AlertDialog.Builder build = new AlertDialog.Builder(this);
         // Inflates the shared alertdialog_layout; goToApp reuses the same layout with different
         // text.
         LinearLayout linearLayout = (LinearLayout) View.inflate(this, R.layout.alertdialog_layout, null);
         TextView tv_phone = (TextView) linearLayout.findViewById(R.id.tv_kfphone);
         TextView tv_cancel = (TextView) linearLayout.findViewById(R.id.tv_cancel);
         TextView tv_confirm = (TextView) linearLayout.findViewById(R.id.tv_confirm);
         build.setView(linearLayout);
         final AlertDialog alertDialog = build.create();
         if (!TextUtils.isEmpty(tvPhone.getText().toString())) {
             tv_phone.setText("客服电话：" + tvPhone.getText().toString());
         }
         tv_cancel.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 alertDialog.dismiss();
             }
         });
         tv_confirm.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 if (!TextUtils.isEmpty(tvPhone.getText().toString())) {
                     Intent intent = new Intent();
                     // ACTION_CALL dials at once without the dialer's confirm step and needs the
                     // CALL_PHONE permission; without it the dialer opens with the number.
                     intent.setAction(ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                             == PackageManager.PERMISSION_GRANTED ? "android.intent.action.CALL" : Intent.ACTION_DIAL);
                     // The tel: URI carries the text of tvPhone exactly as initData set it.
                     intent.setData(Uri.parse("tel:" + tvPhone.getText().toString()));
                     startActivity(intent);
                     alertDialog.dismiss();
                 }
             }
         });
         alertDialog.show();
     }
    @Override
    protected void initData() {
        // Uses the sId stored in initToobar, so initToobar must run before this. The request runs
        // on the io scheduler and the result is observed on the main thread, which onSuccess needs
        // because it writes to views.
        RetrofitManager.createRetrofitApi().getServiceMessage(new ServiceDetailRequest(sId))
                .compose(ProgressUtils.applyProgressBar(this))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ServiceDetailBean>() {
                    @Override
                    public void onSuccess(ServiceDetailBean bean) {
                        // Status 1 fills all five views; any other status opens
                        // ContactCustomerActivity on top, leaving this screen open with its fields
                        // empty.
                        if (1==bean.getStatus()){
                            tvName.setText(bean.getsName());
                            tvName2.setText("客服"+bean.getsName()+"为您服务,有什么问题及时为您解答。");
                            tvPhone.setText(bean.getsPhone());
                            tvQq.setText(bean.getsQQ());
                            tvWx.setText(bean.getsWX());
                        }else {
                            ActivityUtils.startActivity(ContactCustomerActivity.class);
                        }
                    }
                });
    }
    /**
     * isQQApp 1 opens a QQ chat with qq as the number; any other value launches the app whose
     * package is packageTarget, and qq is not used.
     */
    public void goToApp(int isQQApp, String qq, String packageTarget) {
        AlertDialog.Builder build = new AlertDialog.Builder(this);
        LinearLayout linearLayout = (LinearLayout) View.inflate(this, R.layout.alertdialog_layout, null);
        TextView tv_phone = (TextView) linearLayout.findViewById(R.id.tv_kfphone);

        // tv_kfphone holds the question here instead of a number, and tv_confirm is relabelled
        // "前往".
        if (1 == isQQApp) {
            tv_phone.setText("QQ已经复制，是否前往QQ添加好友？");
        } else {
            tv_phone.setText("微信已经复制，是否前往微信添加好友？");
        }
        TextView tv_cancel = (TextView) linearLayout.findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) linearLayout.findViewById(R.id.tv_confirm);
        tv_confirm.setText("前往");
        build.setView(linearLayout);
        final AlertDialog alertDialog = build.create();
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (1 == isQQApp) {
                    // Sent as ACTION_VIEW, so the system picks whichever app handles the mqqwpa
                    // scheme; the uin parameter carries the copied number.
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else {
                    PackageManager packageManager = getPackageManager();
                    Intent intent = new Intent();
                    // Looks up the target app's launch activity by its package name.
                    intent = packageManager.getLaunchIntentForPackage(packageTarget);
                    startActivity(intent);
                }
                alertDialog.dismiss();
            }
        });
        alertDialog.show();

    }
}
