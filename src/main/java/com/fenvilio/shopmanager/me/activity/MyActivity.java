/*
 * Loads the current store's profile from the server into a form of text rows and images, lets the
 * user edit each row through separate input, list, map, category and address screens, and sends
 * everything back in one request. initData fills the views and sets messageBean, the two code
 * fields and the region ids. The click handlers set up in initView open child screens, and
 * onActivityResult writes their answers back, routed mostly by resultCode. Picked logo and licence
 * photos are compressed and held as Base64 strings until puMessage sends them. When the store has
 * no saved point, a location client fills that row until the map screen answers or the activity is
 * destroyed.
 */
package com.fenvilio.shopmanager.me.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.CleanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.fenvilio.shopmanager.MyApplication;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.me.bean.MineBean;
import com.fenvilio.shopmanager.me.request.MineRequest2;
import com.fenvilio.shopmanager.me.request.StoreMessageBean;
import com.fenvilio.shopmanager.me.request.StoreRequest;
import com.fenvilio.shopmanager.utils.BitmapBase64Util;
import com.fenvilio.shopmanager.utils.CircleTransform;
import com.fenvilio.shopmanager.utils.ImageLoader;
import com.fenvilio.shopmanager.utils.ImageUtils;
import com.fenvilio.shopmanager.utils.ProgressUtils;
import com.fenvilio.shopmanager.utils.ToastUtils;
import com.fenvilio.shopmanager.view.ChangeAddressDialog;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 店铺信息
 */
@RuntimePermissions
public class MyActivity extends BaseActivity implements AMapLocationListener {

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.iv2)
    CircleImageView iv2;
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
    @BindView(R.id.tv_9)
    TextView tv9;
    @BindView(R.id.tv_10)
    TextView tv10;
    @BindView(R.id.tv_11)
    TextView tv11;
    @BindView(R.id.tv_12)
    TextView tv12;
    @BindView(R.id.tv_13)
    TextView tv13;
    @BindView(R.id.tv_14)
    TextView tv14;
    @BindView(R.id.tv_15)
    TextView tv15;
    @BindView(R.id.tv_16)
    TextView tv16;
    @BindView(R.id.tv_17)
    TextView tv17;
    @BindView(R.id.tv_18)
    TextView tv18;
    @BindView(R.id.tv_19)
    TextView tv19;
    @BindView(R.id.tv_20)
    TextView tv20;
    @BindView(R.id.tv_21)
    TextView tv21;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.ll_5)
    LinearLayout ll5;
    @BindView(R.id.ll_6)
    LinearLayout ll6;
    @BindView(R.id.ll_7)
    LinearLayout ll7;
    @BindView(R.id.ll_8)
    LinearLayout ll8;
    @BindView(R.id.ll_9)
    LinearLayout ll9;
    @BindView(R.id.ll_10)
    LinearLayout ll10;
    @BindView(R.id.ll_11)
    LinearLayout ll11;
    @BindView(R.id.ll_12)
    LinearLayout ll12;
    @BindView(R.id.ll_13)
    LinearLayout ll13;
    @BindView(R.id.ll_14)
    LinearLayout ll14;
    @BindView(R.id.ll_15)
    LinearLayout ll15;
    @BindView(R.id.ll_16)
    LinearLayout ll16;
    @BindView(R.id.ll_17)
    LinearLayout ll17;
    @BindView(R.id.ll_18)
    LinearLayout ll18;
    @BindView(R.id.ll_19)
    LinearLayout ll19;
    @BindView(R.id.ll_20)
    LinearLayout ll20;
    /**
     * Store record from the last load with status 1; it stays null until then. puMessage, the map,
     * licence-image and category clicks all read it, so those clicks depend on the load having
     * finished. The category result also writes its two strings back into it.
     */
    StoreMessageBean messageBean;
    @BindView(R.id.ll_21)
    LinearLayout ll21;
    @BindView(R.id.iv_yyzz)
    ImageView ivYyzz;
    @BindView(R.id.iv_spltxkz)
    ImageView ivSpltxkz;
    /**
     * Screen width in pixels, read once in initView to size the two licence images.
     */
    int widthPixels;
    /**
     * Base64 text of the compressed logo, the ivYyzz image and the ivSpltxkz image, in that order.
     * Each stays empty until its compression callback succeeds, and puMessage sends whatever is
     * held at that moment, so an untouched image goes out as an empty string.
     */
    private String ivString1 = "";
    private String ivString2 = "";
    private String ivString3 = "";
    /**
     * Request codes for the three photo pickers: 10 for the logo, which is cropped before
     * compression, and 20 and 30 for the ivYyzz and ivSpltxkz images, which are compressed without
     * cropping.
     */
    private static final int REQUEST_CAMERA_CODE1 = 10;
    private static final int REQUEST_CAMERA_CODE2 = 20;
    private static final int REQUEST_CAMERA_CODE3 = 30;

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.ll_22)
    LinearLayout ll22;
    @BindView(R.id.tv_22)
    TextView tv22;

    /**
     * Region ids sent on submit; they are "0" until initData copies the store's ids or the address
     * dialog reports a selection, and the dialog always replaces all three together.
     */
    private String selectShengId = "0";
    private String selectCityId = "0";
    private String selectQuId = "0";

    /**
     * Created only when the loaded store has no saved point and null otherwise, which is why
     * onActivityResult and onDestroy check it before stopping it.
     */
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Sets up the toolbar, whose right-hand text runs puMessage. Tapping the logo view opens a
     * single-select picker with a camera option under REQUEST_CAMERA_CODE1, and its answer goes
     * through the crop flow in onActivityResult.
     */
    @Override
    protected void initToobar() {
        setToolbarTitle("店铺信息", "返回");
        getRightTextView().setVisibility(View.VISIBLE);
        getRightTextView().setText("提交");
        getRightTextView().setOnClickListener(v -> puMessage());
        iv.setOnClickListener(v -> {

            PhotoPickerIntent intent = new PhotoPickerIntent(MyActivity.this);
            intent.setSelectModel(SelectModel.SINGLE);
            intent.setShowCarema(true); // 是否显示拍照
            startActivityForResult(intent, REQUEST_CAMERA_CODE1);
        });
    }

    @Override
    @SuppressLint("RestrictedApi")
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        protected void initView() {

        // Both licence images get the same height: half the screen width minus 20, times 2,
        // divided by 3 with integer division. For a 1080 px screen that is (540 - 20) * 2 / 3 =
        // 346. The one params object is then given to both views.
        widthPixels = getResources().getDisplayMetrics().widthPixels;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ivYyzz.getLayoutParams();
        params.height = (widthPixels / 2 - 20) * 2 / 3;
        ivYyzz.setLayoutParams(params);
        ivSpltxkz.setLayoutParams(params);

        // Asks at startup for storage, camera and both location permissions through the generated
        // dispatcher. The granted callback useCamera has an empty body, so the rest of the screen
        // is set up the same way whatever the user answers.
        MyActivityPermissionsDispatcher.useCameraWithPermissionCheck(this);
        // The "more" text reveals the bottom section once and hides itself; nothing in this class
        // hides the section again.
        tvMore.setOnClickListener(v -> {
            tvMore.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
        });

        // Opens the map picker with the saved point and the shop name. Its answer comes back as
        // resultCode 9, which stops live location and writes "longitude,latitude" into tv9.
        ll9.setOnClickListener(v -> {
            Intent intent2 = new Intent(this, MyMapActivity.class);
            intent2.putExtra("flag", "9");
            intent2.putExtra("point", messageBean.getNvc_Point());
            intent2.putExtra("shopname", messageBean.getUbrandname());
            startActivityForResult(intent2, 0);
        });

        // Three intents are built once and reused by many rows: intent for MineInputActivity rows,
        // intent11 for MineInputNumActivity rows and intent111 for SelectActivity lists. Each
        // click overwrites the same keys (title, flag and, for the first two, context) before
        // starting, so no value from an earlier row carries over. All use request code 0, so
        // onActivityResult tells the rows apart by resultCode, whose numbers match these flag
        // extras.
        Intent intent = new Intent(this, MineInputActivity.class);
        Intent intent11 = new Intent(this, MineInputNumActivity.class);
        Intent intent111 = new Intent(this, SelectActivity.class);

        ll2.setOnClickListener(v -> {
            intent.putExtra("title", "店铺名称");
            intent.putExtra("context", tv2.getText().toString());
            intent.putExtra("flag", "2");
            startActivityForResult(intent, 0);
        });
        ll4.setOnClickListener(v -> {
            intent.putExtra("title", "真实姓名");
            intent.putExtra("context", tv4.getText().toString());
            intent.putExtra("flag", "4");
            startActivityForResult(intent, 0);
        });

        // When the loaded record has a picture URL, the tap shows it in ImageShowActivity with a
        // shared-element transition under request code 100, and a resultCode of 100 later reopens
        // the picker for code 20. Without a URL the tap goes straight to that picker. The URL is
        // the loaded one, and picking a new photo does not change it.
        ivYyzz.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(messageBean.getYyzzPic())) {
                Intent intent1 = new Intent(MyActivity.this, ImageShowActivity.class);
                intent1.putExtra("Pic", messageBean.getYyzzPic());
                intent1.putExtra("type", "1");
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(MyActivity.this, ivYyzz, "sharedView");
                startActivityForResult(intent1, 100, options.toBundle());
            } else {
                PhotoPickerIntent intent1 = new PhotoPickerIntent(MyActivity.this);
                intent1.setSelectModel(SelectModel.SINGLE);
                intent1.setShowCarema(true); // 是否显示拍照
                startActivityForResult(intent1, REQUEST_CAMERA_CODE2);
            }
        });

        // Same flow as ivYyzz, with type "2", request code 200, a resultCode of 200 and picker
        // code 30.
        ivSpltxkz.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(messageBean.getSpltPic())) {
                Intent intent1 = new Intent(MyActivity.this, ImageShowActivity.class);
                intent1.putExtra("Pic", messageBean.getSpltPic());
                intent1.putExtra("type", "2");
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(MyActivity.this, ivSpltxkz, "sharedView");
                startActivityForResult(intent1, 200, options.toBundle());
            } else {
                PhotoPickerIntent intent1 = new PhotoPickerIntent(MyActivity.this);
                intent1.setSelectModel(SelectModel.SINGLE);
                intent1.setShowCarema(true); // 是否显示拍照
                startActivityForResult(intent1, REQUEST_CAMERA_CODE3);
            }
        });

        ll6.setOnClickListener(v -> {
            intent.putExtra("title", "企业名称");
            intent.putExtra("context", tv6.getText().toString());
            intent.putExtra("flag", "6");
            startActivityForResult(intent, 0);
        });
        ll7.setOnClickListener(v -> {
            intent.putExtra("title", "注册地址");
            intent.putExtra("context", tv7.getText().toString());
            intent.putExtra("flag", "7");
            startActivityForResult(intent, 0);
        });
        ll8.setOnClickListener(v -> {
            intent.putExtra("title", "办公地址");
            intent.putExtra("context", tv8.getText().toString());
            intent.putExtra("flag", "8");
            startActivityForResult(intent, 0);
        });
        // These rows open MineInputNumActivity with the row's current text and come back through
        // the matching resultCode branch in onActivityResult.
        ll10.setOnClickListener(v -> {
            intent11.putExtra("title", "传真");
            intent11.putExtra("context", tv10.getText().toString());
            intent11.putExtra("flag", "10");
            startActivityForResult(intent11, 0);
        });
        ll22.setOnClickListener(v -> {
            intent11.putExtra("title", "办公电话");
            intent11.putExtra("context", tv22.getText().toString());
            intent11.putExtra("flag", "22");
            startActivityForResult(intent11, 0);
        });
        ll11.setOnClickListener(v -> {
            intent11.putExtra("title", "企业邮箱");
            intent11.putExtra("context", tv11.getText().toString());
            intent11.putExtra("flag", "11");
            startActivityForResult(intent11, 0);
        });
        ll12.setOnClickListener(v -> {
            intent11.putExtra("title", "注册资金");
            intent11.putExtra("context", tv12.getText().toString());
            intent11.putExtra("flag", "12");
            startActivityForResult(intent11, 0);
        });
        // List rows pass no current text. Rows 14 and 16 keep the returned "id" in gongSiType or
        // zhegnJianLeiXing as well as the label, while row 13 keeps only the label.
        ll13.setOnClickListener(v -> {
            intent111.putExtra("title", "公司规模");
            intent111.putExtra("flag", "13");
            startActivityForResult(intent111, 0);
        });
        ll14.setOnClickListener(v -> {
            intent111.putExtra("title", "企业类型");
            intent111.putExtra("flag", "14");
            startActivityForResult(intent111, 0);
        });
        ll15.setOnClickListener(v -> {
            intent.putExtra("title", "法人姓名");
            intent.putExtra("context", tv15.getText().toString());
            intent.putExtra("flag", "15");
            startActivityForResult(intent, 0);
        });
        ll16.setOnClickListener(v -> {
            intent111.putExtra("title", "法人证件类型");
            intent111.putExtra("flag", "16");
            startActivityForResult(intent111, 0);
        });
        ll17.setOnClickListener(v -> {
            intent11.putExtra("title", "证件号码");
            intent11.putExtra("context", tv17.getText().toString());
            intent11.putExtra("flag", "17");
            startActivityForResult(intent11, 0);
        });
        ll18.setOnClickListener(v -> {
            intent.putExtra("title", "主营产品");
            intent.putExtra("context", tv18.getText().toString());
            intent.putExtra("flag", "18");
            startActivityForResult(intent, 0);
        });
        ll19.setOnClickListener(v -> {
            intent.putExtra("title", "联系人");
            intent.putExtra("context", tv19.getText().toString());
            intent.putExtra("flag", "19");
            startActivityForResult(intent, 0);
        });
        ll20.setOnClickListener(v -> {
            intent11.putExtra("title", "联系电话");
            intent11.putExtra("context", tv20.getText().toString());
            intent11.putExtra("flag", "20");
            startActivityForResult(intent11, 0);
        });
        ll21.setOnClickListener(v -> {
            intent11.putExtra("title", "电子邮箱");
            intent11.putExtra("context", tv21.getText().toString());
            intent11.putExtra("flag", "21");
            startActivityForResult(intent11, 0);
        });

        // When a category string is present, both the id string and the name string get a leading
        // comma if they lack one, so "12,15" becomes ",12,15". The name string must then be
        // non-empty too, since its first character is read. Empty or null values are passed on as
        // they are.
        ll3.setOnClickListener(v -> {
            Intent intent1 = new Intent(MyActivity.this, SalesClassificationActivity.class);
            if (!TextUtils.isEmpty(messageBean.getNvc_Category())) {
                if (messageBean.getNvc_Category().substring(0, 1).equals(",")) {
                    intent1.putExtra("cate", messageBean.getNvc_Category());
                } else {
                    intent1.putExtra("cate", "," + messageBean.getNvc_Category());
                }

                if (messageBean.getNvc_CategoryName().substring(0, 1).equals(",")) {
                    intent1.putExtra("cateName", messageBean.getNvc_CategoryName());
                } else {
                    intent1.putExtra("cateName", "," + messageBean.getNvc_CategoryName());
                }
            } else {
                intent1.putExtra("cate", messageBean.getNvc_Category());
                intent1.putExtra("cateName", messageBean.getNvc_CategoryName());
            }
            startActivityForResult(intent1, 0);
        });

        // The address dialog is built on the first tap and reused on every later one. Its callback
        // shows "province city area " with a trailing space and replaces the three region ids.
        ll5.setOnClickListener(v -> {
            if (dialog1 == null) {
                dialog1 = new ChangeAddressDialog(MyActivity.this, new ChangeAddressDialog.AddressInterface() {
                    @Override
                    public void onSelectListener(String province, String city, String area, String provinceId, String cityId, String areaId) {
                        tv5.setText(province + " " + city + " " + area + " ");
                        selectShengId = provinceId;
                        selectCityId = cityId;
                        selectQuId = areaId;
                    }
                });
            }
            dialog1.show();
        });

    }

    /**
     * Built by the ll5 click and kept for the life of the activity.
     */
    private ChangeAddressDialog dialog1;

    /**
     * Fetches the store record with a progress bar, bound to the activity lifecycle, requested on
     * an io thread and handled on the main thread. Only status 1 fills anything. Any other status
     * leaves the form as laid out and messageBean null, so puMessage then returns at once.
     */
    @Override
    protected void initData() {
        RetrofitManager.createRetrofitApi()
                .getStoreMessage(new StoreRequest(this))
                .compose(ProgressUtils.applyProgressBar(this))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<StoreMessageBean>() {
                    @Override
                    public void onSuccess(final StoreMessageBean messageBean) {
                        if (1 == messageBean.getStatus()) {
                            // The record is stored before the views are filled, so every click
                            // made after this callback can read it.
                            MyActivity.this.messageBean = messageBean;

                            // The logo, or a placeholder drawable when there is none, is drawn as
                            // a circle through CircleTransform, with Picasso's memory cache
                            // skipped for both reading and writing.
                            if (TextUtils.isEmpty(messageBean.getLogo())) {
                                Picasso.with(MyActivity.this)
                                        .load(R.drawable.iv_no_image)
                                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                                        .transform(new CircleTransform(MyActivity.this))
                                        .into(iv);
                            } else {
                                Picasso.with(MyActivity.this)
                                        .load(messageBean.getLogo())
                                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                                        .transform(new CircleTransform(MyActivity.this))
                                        .into(iv);
                            }
                            // Each licence picture loads only when it has a URL; otherwise the
                            // view keeps its layout content and a tap on it opens the picker.
                            if (!TextUtils.isEmpty(messageBean.getYyzzPic())) {
                                ImageLoader.getInstance()
                                        .image(MyActivity.this,
                                                messageBean.getYyzzPic(), ivYyzz);
                            }

                            if (!TextUtils.isEmpty(messageBean.getSpltPic())) {
                                ImageLoader.getInstance()
                                        .image(MyActivity.this,
                                                messageBean.getSpltPic(), ivSpltxkz);
                            }

                            tv1.setText(messageBean.getUname());
                            tv2.setText(messageBean.getUbrandname());
                            tv3.setText(messageBean.getNvc_CategoryName());
                            tv4.setText(messageBean.getNvc_RealName());
                            // The address is shown as "province city area", and the three ids are
                            // copied so an unchanged address is sent back with the same ids.
                            tv5.setText(messageBean.getNvc_Pname() + " " + messageBean.getNvc_Cname() + " " + messageBean.getNvc_Aname());
                            selectShengId = messageBean.getI_Pid();
                            selectCityId = messageBean.getI_Cid();
                            selectQuId = messageBean.getI_Aid();
                            tv6.setText(messageBean.getUcompany());
                            tv7.setText(messageBean.getNvc_ZhuCeDiZhi());
                            tv8.setText(messageBean.getNvc_BanGongDiZhi());

                            // A saved point is shown as it is. Without one, continuous location
                            // starts and every successful fix rewrites tv9 until the map screen
                            // answers or the activity is destroyed.
                            if (!TextUtils.isEmpty(messageBean.getNvc_Point())) {
                                tv9.setText(messageBean.getNvc_Point());
                            } else {
                                mlocationClient = new AMapLocationClient(getApplicationContext());
                                // 设置定位监听
                                mlocationClient.setLocationListener(MyActivity.this);
                                // 初始化定位参数
                                mLocationOption = new AMapLocationClientOption();
                                // 设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
                                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                                // 设置定位间隔,单位毫秒
                                mLocationOption.setInterval(3000);
                                // 设置是否返回地址信息
                                mLocationOption.setNeedAddress(true);
                                // 设置是否主动扫描WiFi
                                mLocationOption.setWifiActiveScan(true);
                                // 设置是否允许模拟位置，不允许模拟位置
                                mLocationOption.setMockEnable(false);
                                // 设置定位请求超时时间
                                mLocationOption.setHttpTimeOut(50000);

                                // 关闭缓存机制
                                mLocationOption.setLocationCacheEnable(false);
                                // 设置是否只定位一次
                                mLocationOption.setOnceLocation(false);
                                // 给定位客户端对象设置定位参数
                                mlocationClient.setLocationOption(mLocationOption);
                                mlocationClient.startLocation();
                            }
                            tv10.setText(messageBean.getNvc_Fax());
                            tv22.setText(messageBean.getNvc_BanGongDianHua());
                            tv11.setText(messageBean.getNvc_QiYeYouXiang());
                            // Registered capital is shown with the suffix "万元"; puMessage cuts the
                            // last two characters to get the number back, so "500万元" is sent as
                            // "500".
                            tv12.setText(messageBean.getDm_ZhuCeZiJin() + "万元");
                            tv13.setText(messageBean.getNvc_GongSiGuiMo());

                            // Codes "1" to "5" map to labels, and any other code leaves tv14 as
                            // laid out. On submit, the loaded code is sent unless a new selection
                            // was made, and "5" when neither exists.
                            gongSiType = messageBean.getI_QiYeType();
                            if ("1".equals(messageBean.getI_QiYeType())) {
                                tv14.setText("零售商");
                            } else if ("2".equals(messageBean.getI_QiYeType())) {
                                tv14.setText("品牌商");
                            } else if ("3".equals(messageBean.getI_QiYeType())) {
                                tv14.setText("批发商");
                            } else if ("4".equals(messageBean.getI_QiYeType())) {
                                tv14.setText("厂商");
                            } else if ("5".equals(messageBean.getI_QiYeType())) {
                                tv14.setText("其它");
                            }

                            tv15.setText(messageBean.getNvc_FaRenXingMing());

                            // Codes "1" to "3" map to labels, and any other code leaves tv16 as
                            // laid out. On submit, the loaded code is sent unless a new selection
                            // was made, and "1" when neither exists.
                            zhegnJianLeiXing = messageBean.getI_FaRenZhengJianLeiXing();
                            if ("1".equals(messageBean.getI_FaRenZhengJianLeiXing())) {
                                tv16.setText("居民|身份证");
                            } else if ("2".equals(messageBean.getI_FaRenZhengJianLeiXing())) {
                                tv16.setText("国外护照");
                            } else if ("3".equals(messageBean.getI_FaRenZhengJianLeiXing())) {
                                tv16.setText("其它");
                            }

                            tv17.setText(messageBean.getNvc_IdCard());
                            tv18.setText(messageBean.getNvc_ZhuYingChanPin());
                            tv19.setText(messageBean.getNvc_Contacts());
                            tv20.setText(messageBean.getNvc_TelPhone());
                            tv21.setText(messageBean.getNvc_Email());

                        }
                    }
                });
    }

    /**
     * Only fixes with error code 0 are used. The text puts longitude first, so 116.4 and 39.9 give
     * "116.4,39.9", the same order the map result writes.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                double latitude = aMapLocation.getLatitude();
                double longitude = aMapLocation.getLongitude();
                tv9.setText(longitude + "," + latitude);
            }
        }
    }

    /**
     * Does nothing until the store has loaded. It reads every row's current text, the region ids,
     * the two codes, the category string from messageBean and the three Base64 strings, and posts
     * them in one request. On status 1 it shows the server's message, sets MyApplication.isReferMe
     * and isReferShop to true and closes the screen. Other statuses have no branch here, so the
     * form stays open as it was.
     */
    public void puMessage() {
        if (messageBean == null) {
            return;
        }
        // Empty capital text sends "0", otherwise the two-character suffix added for display is
        // cut off. An empty company type falls back to "5" and an empty document type to "1".
        RetrofitManager.createRetrofitApi()
                .mine(
                        new MineRequest2(
                                this,
                                tv2.getText().toString(),
                                tv6.getText().toString(),
                                ivString1,
                                messageBean.getNvc_Category(),
                                tv4.getText().toString(),
                                selectShengId,
                                selectCityId,
                                selectQuId,
                                tv7.getText().toString(),
                                tv8.getText().toString(),
                                tv9.getText().toString(),
                                tv22.getText().toString(),
                                tv10.getText().toString(),
                                tv11.getText().toString(),
                                TextUtils.isEmpty(tv12.getText().toString()) ? "0" : tv12.getText().toString().substring(0, tv12.getText().toString().length() - 2),
                                tv13.getText().toString(),
                                TextUtils.isEmpty(gongSiType) ? "5" : gongSiType,
                                tv15.getText().toString(),
                                TextUtils.isEmpty(zhegnJianLeiXing) ? "1" : zhegnJianLeiXing,
                                tv17.getText().toString(),
                                tv18.getText().toString(),
                                tv19.getText().toString(),
                                tv20.getText().toString(),
                                tv21.getText().toString(),
                                ivString2,
                                ivString3

                        )
                )
                .compose(ProgressUtils.applyProgressBar(this))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<MineBean>() {
                    @Override
                    public void onSuccess(MineBean mineBean) {

                        if (1 == mineBean.getStatus()) {
                            ToastUtils.show(mineBean.getMessage());
                            MyApplication.isReferMe = true;
                            MyApplication.isReferShop = true;
                            finish();
                        }
                    }
                });
    }

    /**
     * Handles three kinds of answer. Image flows are keyed by requestCode when resultCode is
     * RESULT_OK (-1). Viewer answers 100 and 200 reopen a picker. Row editors return a positive
     * resultCode that names the row. Because RESULT_OK is -1, it never matches those positive
     * numbers, and the super call at the end runs for every result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // These checks run apart from the RESULT_OK switch, so a resultCode of 100 or 200 starts
        // the matching picker whatever the requestCode was.
        if (resultCode == 100) {
            PhotoPickerIntent intent = new PhotoPickerIntent(MyActivity.this);
            intent.setSelectModel(SelectModel.SINGLE);
            intent.setShowCarema(true); // 是否显示拍照
            startActivityForResult(intent, REQUEST_CAMERA_CODE2);
        } else if (resultCode == 200) {
            PhotoPickerIntent intent = new PhotoPickerIntent(MyActivity.this);
            intent.setSelectModel(SelectModel.SINGLE);
            intent.setShowCarema(true); // 是否显示拍照
            startActivityForResult(intent, REQUEST_CAMERA_CODE3);
        }

        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                // Last step of the logo flow. Luban compresses the cropped file, then the result
                // is shown in iv2 while iv is hidden and is encoded into ivString1. If encoding
                // throws, the trace is printed, the new image is still shown and ivString1 keeps
                // its earlier value.
                case UCrop.REQUEST_CROP:
                    Uri uri1 = UCrop.getOutput(data);
                    String path = uri1.getPath();

                    Luban.with(this)
                            .load(path)
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                                    iv.setVisibility(View.GONE);
                                    iv2.setVisibility(View.VISIBLE);
                                    iv2.setImageBitmap(bitmap);

                                    try {
                                        ivString1 = BitmapBase64Util.encodeBase64File(file.getPath());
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

                // First step of the logo flow. The picker is in SINGLE mode, so the first entry of
                // "select_result" is the chosen path. It is turned into a content Uri and handed
                // to UCrop, whose answer returns here as UCrop.REQUEST_CROP.
                case REQUEST_CAMERA_CODE1:
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    ArrayList<String> list = data.getStringArrayListExtra("select_result");

                    Uri uri = ImageUtils.getImageContentUri(this, new File(list.get(0)));

                    // The internal cache is cleared before UCrop is started with a destination in
                    // getCacheDir, so the clear cannot delete the new crop file, while earlier
                    // crop files are removed.
                    CleanUtils.cleanInternalCache();
                    UCrop.Options options = new UCrop.Options();
                    options.setHideBottomControls(true);

                    // Crops to a 1:1 ratio with the bottom controls hidden, into a cache file
                    // named after the current time with a ".jpg" suffix.
                    UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), TimeUtils.getNowString() + ".jpg")))
                            .withOptions(options)
                            .withAspectRatio(1, 1)
                            .start(MyActivity.this);
                    break;

                case REQUEST_CAMERA_CODE2:
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    // Licence photos skip cropping: the chosen path goes straight to compression,
                    // then ivYyzz shows the result and ivString2 takes its Base64. Compression
                    // ends later, so a submit made before then still sends the previous value.
                    ArrayList<String> list2 = data.getStringArrayListExtra("select_result");

                    Luban.with(this)
                            .load(list2.get(0))
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());

                                    ivYyzz.setImageBitmap(bitmap);

                                    try {
                                        ivString2 = BitmapBase64Util.encodeBase64File(file.getPath());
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

                case REQUEST_CAMERA_CODE3:
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    // Same steps as code 20, for ivSpltxkz and ivString3.
                    ArrayList<String> list3 = data.getStringArrayListExtra("select_result");

                    Luban.with(this)
                            .load(list3.get(0))
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());

                                    ivSpltxkz.setImageBitmap(bitmap);

                                    try {
                                        ivString3 = BitmapBase64Util.encodeBase64File(file.getPath());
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

                default:
                    break;
            }
        } else if (resultCode == 2) {
            // Row editors return their text under "input". Only rows 14 and 16 also read "id", and
            // rows 3 and 9 use their own keys.
            tv2.setText(data.getStringExtra("input"));
        } else if (resultCode == 3) {
            // The new category strings replace those in messageBean, which is where puMessage
            // reads the category id string. The display drops the first character, the leading
            // comma, so ",Food,Toys" shows as "Food,Toys"; an empty or null name is shown
            // unchanged.
            String cate = data.getStringExtra("cate");
            messageBean.setNvc_Category(cate);
            String cateName = data.getStringExtra("cateName");
            messageBean.setNvc_CategoryName(cateName);
            if (!TextUtils.isEmpty(cateName)) {
                tv3.setText(cateName.substring(1, cateName.length()));
            } else {
                tv3.setText(cateName);
            }
        } else if (resultCode == 4) {
            tv4.setText(data.getStringExtra("input"));
        } else if (resultCode == 6) {
            tv6.setText(data.getStringExtra("input"));
        } else if (resultCode == 7) {
            tv7.setText(data.getStringExtra("input"));
        } else if (resultCode == 8) {
            tv8.setText(data.getStringExtra("input"));
        } else if (resultCode == 9) {
            // The map's answer stops live location so that later fixes cannot overwrite the chosen
            // point.
            if (mlocationClient != null) {
                mlocationClient.stopLocation();
            }
            String longitude = data.getStringExtra("longitude");
            String latitude = data.getStringExtra("latitude");
            tv9.setText(longitude + "," + latitude);
        } else if (resultCode == 10) {
            tv10.setText(data.getStringExtra("input"));
        } else if (resultCode == 22) {
            tv22.setText(data.getStringExtra("input"));
        } else if (resultCode == 11) {
            tv11.setText(data.getStringExtra("input"));
        } else if (resultCode == 12) {
            // The suffix is added back so that the cut in puMessage removes exactly these two
            // characters.
            tv12.setText(data.getStringExtra("input") + "万元");
        } else if (resultCode == 13) {
            tv13.setText(data.getStringExtra("input"));
        } else if (resultCode == 14) {
            // The id is kept for submit and the label is only for display, so puMessage sends the
            // id.
            gongSiType = data.getStringExtra("id");
            tv14.setText(data.getStringExtra("input"));
        } else if (resultCode == 15) {
            tv15.setText(data.getStringExtra("input"));
        } else if (resultCode == 16) {
            zhegnJianLeiXing = data.getStringExtra("id");
            tv16.setText(data.getStringExtra("input"));
        } else if (resultCode == 17) {
            tv17.setText(data.getStringExtra("input"));
        } else if (resultCode == 18) {
            tv18.setText(data.getStringExtra("input"));
        } else if (resultCode == 19) {
            tv19.setText(data.getStringExtra("input"));
        } else if (resultCode == 20) {
            tv20.setText(data.getStringExtra("input"));
        } else if (resultCode == 21) {
            tv21.setText(data.getStringExtra("input"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Set from the loaded store and replaced when SelectActivity answers with resultCode 14 or 16;
     * see the defaults in puMessage.
     */
    String gongSiType, zhegnJianLeiXing;

    /**
     * Passes permission results to the generated dispatcher, which calls the annotated handlers
     * below.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MyActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myactivity;
    }

    /**
     * Stops and releases the location client if one was started, before super runs.
     */
    @Override
    protected void onDestroy() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * 需要申请的权限
     */
    @NeedsPermission({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    })
    void useCamera() {
    }

    /**
     * 需要向用户说明申请权限原因时的回调
     */
    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION})
    void showRationale(final PermissionRequest request) {

    }

    /**
     * 权限被拒绝回调
     */
    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION})
    void permissionDeied() {

    }

    /**
     * 权限被拒绝同时选中 不再提示
     */
    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION})
    void neverAskAgain() {

    }
}
