/*
 * Collects a shop's details on the second registration screen and submits them in two steps. Taps
 * on the avatar, category, area and coordinate views open pickers, and their results come back
 * through onActivityResult. That method fills the labels tv1, tv_2 and tv_3, plus ivString,
 * nvc_Category and the three area ids. The confirm view checks the required values, then registers
 * the account with the phone, password and code from the intent, keeps the returned businessId and
 * passes it to doPushMessage. If that upload succeeds, a dialog saves the phone and password and
 * opens the login screen.
 */
package com.fenvilio.shopmanager.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CleanUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.global.StatusMessageBean;
import com.fenvilio.shopmanager.login.bean.RegisterBean;
import com.fenvilio.shopmanager.login.request.PutStoreMessageRequest;
import com.fenvilio.shopmanager.login.request.RegisterRequest;
import com.fenvilio.shopmanager.me.activity.RegisterMapActivity;
import com.fenvilio.shopmanager.me.activity.SalesClassificationActivity2;
import com.fenvilio.shopmanager.utils.BitmapBase64Util;
import com.fenvilio.shopmanager.utils.ImageUtils;
import com.fenvilio.shopmanager.utils.ProgressUtils;
import com.fenvilio.shopmanager.utils.ToastUtils;
import com.fenvilio.shopmanager.view.ChangeAddressDialog;
import com.fenvilio.shopmanager.view.TipDialog;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/*
 * 注册第二个页面
 */
public class StoreMessageActivity extends BaseActivity {

    @BindView(R.id.et_1)
    EditText et1;
    @BindView(R.id.et_2)
    EditText et2;
    @BindView(R.id.et_3)
    EditText et3;
    @BindView(R.id.tv_area)
    TextView tvArea;//选择地区
    @BindView(R.id.tv_zb)
    TextView tvZb;//选择坐标
    @BindView(R.id.tv_2)
    TextView tv_2;//地区
    @BindView(R.id.tv_3)
    TextView tv_3;//坐标
    @BindView(R.id.tv_ok)
    TextView tvOk;//完成
    @BindView(R.id.tv_ignore)
    TextView tvIgnore;//忽略
    @BindView(R.id.iv_tx)
    CircleImageView ivTx;
    @BindView(R.id.tv_1)
    TextView tv1;//分类名称
    @BindView(R.id.tv_type)
    TextView tvType;
    /**
     * phone, password and code come from the launching intent extras et1, et2 and et4. businessId
     * stays null until registration succeeds, so a retry after a failed store upload skips
     * registering again.
     */
    String phone, password, businessId, code;
    private ChangeAddressDialog dialog1;

    /**
     * Ids set by the area dialog callback; they stay "0" until a selection is made, and the
     * confirm check only tests the tv_2 label, not these ids.
     */
    private String selectShengId = "0", selectCityId = "0", selectQuId = "0";//地区
    TipDialog tipDialog;
    /**
     * Set only in the Luban onSuccess callback; it stays empty if no photo is chosen or encoding
     * throws, and is sent to the server as it stands.
     */
    private String ivString = "";//头像base64
    /**
     * Holds the category ids exactly as returned in the cate extra; they are sent in doPushMessage
     * without the leading comma being added or removed.
     */
    private String nvc_Category = "";//分类ID
    /**
     * Holds the cateName extra; tv1 shows it without its first character.
     */
    private String nvc_CategoryName = "";//分类名字


    @Override
    protected void initToobar() {
        setToolbarTitle("完善店铺信息", "");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Built once here but shown only after a successful store upload. Its click stores the
        // credentials through SPUtils under the keys phone and password before opening the login
        // screen.
        tipDialog = new TipDialog(this, new TipDialog.TipInterface() {
            @Override
            public void onClickListener() {
                SPUtils.getInstance().put("phone", phone);
                SPUtils.getInstance().put("password", password);
                ActivityUtils.startActivity(LoginActivity.class);
            }
        });

        ivTx.setOnClickListener(view -> {
            PhotoPickerIntent pp = new PhotoPickerIntent(this);
            pp.setSelectModel(SelectModel.SINGLE);
            pp.setShowCarema(true);
            // The picker result returns under REQUEST_CAMERA_CODE (10) and is handled in
            // onActivityResult.
            startActivityForResult(pp, REQUEST_CAMERA_CODE);
        });
        phone = getIntent().getStringExtra("et1");
        password = getIntent().getStringExtra("et2");
        code = getIntent().getStringExtra("et4");

        //选择分类
        tvType.setOnClickListener(view -> {
            Intent intent = new Intent(StoreMessageActivity.this, SalesClassificationActivity2.class);
            // The previous selection is passed back with a leading comma added if it is missing,
            // so "12,15" becomes ",12,15"; with no selection, both extras are empty strings.
            if (!TextUtils.isEmpty(nvc_Category)) {
                if (nvc_Category.substring(0, 1).equals(",")) {
                    intent.putExtra("cate", nvc_Category);
                } else {
                    intent.putExtra("cate", "," + nvc_Category);
                }
                if (nvc_CategoryName.substring(0, 1).equals(",")) {
                    intent.putExtra("cateName", nvc_CategoryName);
                } else {
                    intent.putExtra("cateName", "," + nvc_CategoryName);
                }
            } else {
                intent.putExtra("cate", "");
                intent.putExtra("cateName", "");
            }
            // Request code 0 is also used for the map screen, so onActivityResult separates the
            // two by result code (3 for category, 9 for coordinates), not by request code.
            startActivityForResult(intent, 0);
        });

        //选择地区
        tvArea.setOnClickListener(view -> {
            // The dialog is created on the first tap and reused on later taps; its callback writes
            // the area label and the three ids.
            if (dialog1 == null) {
                dialog1 = new ChangeAddressDialog(this, new ChangeAddressDialog.AddressInterface() {
                    @Override
                    public void onSelectListener(String sheng, String city, String qu, String shengid, String cityid, String quid) {
                        tv_2.setText(sheng + " " + city + " " + qu + " ");
                        selectShengId = shengid;
                        selectCityId = cityid;
                        selectQuId = quid;
                    }
                });
            }
            dialog1.show();
        });
        //选择坐标
        tvZb.setOnClickListener(view -> {

            Intent intent2 = new Intent(this, RegisterMapActivity.class);
            intent2.putExtra("flag", "9");
            // The coordinates come back through the result-code-9 branch of onActivityResult.
            startActivityForResult(intent2, 0);
        });
        //取消
        tvIgnore.setOnClickListener(view -> {
            finish();
        });
        //完成
        tvOk.setOnClickListener(view -> {
            // Checks run in screen order and stop at the first empty value with a toast. et3 and
            // the avatar are not checked, so both can be empty when sent.
            if (TextUtils.isEmpty(et1.getText().toString())) {
                ToastUtils.show("请填写店铺名称");
                return;
            }
            if (TextUtils.isEmpty(tv1.getText().toString())) {
                ToastUtils.show("请选择分类");
                return;
            }
            if (TextUtils.isEmpty(et2.getText().toString())) {
                ToastUtils.show("请填写真实姓名");
                return;
            }
            if (TextUtils.isEmpty(tv_2.getText().toString())) {
                ToastUtils.show("请选择店铺所在地区");
                return;
            }
            if (TextUtils.isEmpty(tv_3.getText().toString())) {
                ToastUtils.show("请选择店铺经纬度坐标");
                return;
            }
            // Disables the button to block repeat taps while requests run; both non-success status
            // branches below turn it back on.
            tvOk.setClickable(false);
            // If an earlier registration already returned a businessId, only the store details are
            // sent again.
            if (!TextUtils.isEmpty(businessId)) {
                doPushMessage(businessId);
                return;
            }
            RetrofitManager.createRetrofitApi()
                    .registerStore(new RegisterRequest(phone, password, code))
                    .compose(bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DefaultObserver<RegisterBean>() {
                        @Override
                        public void onSuccess(RegisterBean bean) {
                            // Registration success is compared as the string "1", while the store
                            // upload compares an int status with 1.
                            if ("1".equals(bean.getStatus())) {
                                businessId = bean.getBusinessId();
                                doPushMessage(businessId);

                            } else {
                                ToastUtils.show(bean.getMessage());
                                tvOk.setClickable(true);
                            }
                        }
                    });
        });
    }

    /**
     * Sends the store details for businessId, reading the view texts at call time: tv_3 gives the
     * "a,b" coordinate string, et1 the shop name, et2 the real name and et3 the last field. The
     * area ids, the avatar base64 and the category ids come from fields. A progress bar is applied
     * through ProgressUtils, and the subscription is bound to the activity lifecycle.
     */
    public void doPushMessage(String businessId) {
        RetrofitManager.createRetrofitApi()
                .putStoreMessage(new PutStoreMessageRequest(businessId,
                        tv_3.getText().toString(),
                        et1.getText().toString(),
                        selectShengId,
                        selectCityId,
                        selectQuId,
                        et2.getText().toString(),
                        ivString,
                        nvc_Category,
                        et3.getText().toString()))
                .compose(bindToLifecycle())
                .compose(ProgressUtils.applyProgressBar(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<StatusMessageBean>() {

                    @Override
                    public void onSuccess(StatusMessageBean bean) {
                        // The server message is shown for any status, before the status is
                        // checked.
                        com.blankj.utilcode.util.ToastUtils.showLong(bean.getMessage());
                        if (bean.getStatus() == 1) {
                            if (tipDialog != null) {
                                tipDialog.show();
                            }
                        } else {
                            tvOk.setClickable(true);
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sma_layout;
    }

    /**
     * Request code for the photo picker; the crop step comes back under UCrop.REQUEST_CROP
     * instead.
     */
    private static final int REQUEST_CAMERA_CODE = 10;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results reach the picker and crop cases; the custom result codes 9 and 3
        // are handled below as coordinate and category results.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA_CODE:
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Single-select mode was requested, so only the first path from select_result
                    // is used.
                    final ArrayList<String> list = data.getStringArrayListExtra("select_result");
                    Uri mDestinationUri = ImageUtils.getImageContentUri(StoreMessageActivity.this, new File(list.get(0)));
                    // The internal cache is cleared before the crop output file is named in
                    // getCacheDir(), so the new output is not removed. Its name comes from the
                    // current time string.
                    CleanUtils.cleanInternalCache();

                    UCrop.Options op = new UCrop.Options();
                    op.setHideBottomControls(true);
                    // Square crop with the bottom controls hidden; UCrop returns to this activity
                    // with UCrop.REQUEST_CROP.
                    UCrop.of(mDestinationUri, Uri.fromFile(new File(getCacheDir(), TimeUtils.getNowString() + ".jpg")))
                            .withOptions(op)
                            .withAspectRatio(1, 1)
                            .start(this);

                    break;
                case UCrop.REQUEST_CROP:
                    //处理剪切后的图片
                    Uri destination = UCrop.getOutput(data);
                    final String cropPath = destination.getPath();
                    // The cropped file is compressed asynchronously; ivString changes only when
                    // onSuccess runs.
                    Luban.with(StoreMessageActivity.this).load(cropPath).setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // The preview shows the compressed file, and the same file is
                            // base64-encoded for upload; if encoding throws, the earlier ivString
                            // is kept.
                            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                            ivTx.setImageBitmap(bitmap);
                            try {
                                //对压缩后的图片进行base64位编码
                                ivString = BitmapBase64Util.encodeBase64File(file.getPath());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.show("图片处理失败");
                        }
                    }).launch();

                    break;
            }
            //选择坐标的返回
        } else if (resultCode == 9) {
            // The extras are joined in the order longitude then latitude with a comma, so 113.2
            // and 23.1 give "113.2,23.1", which doPushMessage sends unchanged.
            String shopLa = data.getStringExtra("longitude");
            String shopLo = data.getStringExtra("latitude");
            tv_3.setText(shopLa + "," + shopLo);
        } else if (resultCode == 3) {
            nvc_Category = data.getStringExtra("cate");
            nvc_CategoryName = data.getStringExtra("cateName");
            if(!TextUtils.isEmpty(nvc_CategoryName)){
                // Drops the first character, so ",Food,Drinks" is shown as "Food,Drinks".
                tv1.setText(nvc_CategoryName.substring(1, nvc_CategoryName.length()));
            }else{
                tv1.setText(nvc_CategoryName);
            }

            // super.onActivityResult is called only in this category branch.
            super.onActivityResult(requestCode, resultCode, data);
        }

    }


}
