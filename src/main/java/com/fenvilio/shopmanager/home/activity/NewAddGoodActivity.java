/*
 * Screen for creating a new product. It collects the category, name, images, text fields, two
 * rich-text bodies, two SKU lists and their priced combinations, then posts everything as one JSON
 * request. initView restores a draft kept by UserInfoUtil and wires every editor. Text fields are
 * edited in a shared bottom sheet (setParams) that also mirrors each value into an SPUtils key.
 * Pictures go through the picker, UCrop, Luban compression and upload, and the returned URL lands
 * in urlArrayList or in an SKU row. The back button saves the form as a draft; the done button
 * validates it, asks whether to list the product, and calls ok().
 */
package com.fenvilio.shopmanager.home.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CleanUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.global.StatusMessageBean;
import com.fenvilio.shopmanager.home.adapter.Sku1Adapter;
import com.fenvilio.shopmanager.home.adapter.Sku2Adapter;
import com.fenvilio.shopmanager.home.adapter.TextViewAdapter;
import com.fenvilio.shopmanager.home.bean.AddGoodBean;
import com.fenvilio.shopmanager.home.bean.NewGoodDetailBean;
import com.fenvilio.shopmanager.home.request.OneRequest;
import com.fenvilio.shopmanager.home.request.TwoThreeRequest;
import com.fenvilio.shopmanager.home.request.UpImageRequest;
import com.fenvilio.shopmanager.login.bean.OneBean;
import com.fenvilio.shopmanager.login.bean.UserInfo;
import com.fenvilio.shopmanager.richeditor.RichEditorActivity;
import com.fenvilio.shopmanager.utils.BitmapBase64Util;
import com.fenvilio.shopmanager.utils.ImageLoader;
import com.fenvilio.shopmanager.utils.ImageUtils;
import com.fenvilio.shopmanager.utils.MyDialogUtils;
import com.fenvilio.shopmanager.utils.ProgressUtils;
import com.fenvilio.shopmanager.utils.UserInfoUtil;
import com.fenvilio.shopmanager.xunfei.DictationResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.yalantis.ucrop.UCrop;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * The PermissionsDispatcher library pairs this annotation with the annotated methods at the end of
 * the class. initToobar requests storage, camera and microphone through
 * NewAddGoodActivityPermissionsDispatcher.
 */
@RuntimePermissions
public class NewAddGoodActivity extends BaseActivity {
    @BindView(R.id.tv_image_num)
    TextView tvImageNum;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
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
    @BindView(R.id.ll_ggcs)
    LinearLayout llGgcs;
    @BindView(R.id.iv_down1)
    ImageView ivDown1;
    @BindView(R.id.smrv1)
    SwipeMenuRecyclerView smrv1;
    @BindView(R.id.tv_add1)
    TextView tvAdd1;
    @BindView(R.id.iv_down2)
    ImageView ivDown2;
    @BindView(R.id.smrv2)
    SwipeMenuRecyclerView smrv2;
    @BindView(R.id.tv_add2)
    TextView tvAdd2;
    @BindView(R.id.bottomsheet)
    BottomSheetLayout bottomsheet;
    /**
     * Input box of the sheet that setParams opened most recently. It is replaced each time a sheet
     * is built. onRequestPermissionsResult reads it again to restart dictation into the same box.
     */
    EditText et;
    @BindView(R.id.switch1)
    Switch switch1;
    @BindView(R.id.switch2)
    Switch switch2;
    @BindView(R.id.ll_good_detail)
    LinearLayout llGoodDetail;
    @BindView(R.id.ll_good_type)
    LinearLayout llGoodType;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.ll_otherparam)
    LinearLayout llOtherparam;
    /**
     * Visibility flags for the two SKU lists. ivDown1 and ivDown2 flip them, and they start as
     * shown.
     */
    private boolean isShow1 = true;
    private boolean isShow2 = true;
    /**
     * Top-level categories. They stay null until the request in initData succeeds; showSelectType
     * passes this list straight to its first adapter.
     */
    List<OneBean.MessageBean> oneMessage;
    /**
     * Second- and third-level categories. getTwo refills these lists in place, so the adapters
     * built in showSelectType keep pointing at the same list objects.
     */
    List<OneBean.MessageBean> twoMessage = new ArrayList<>();
    List<OneBean.MessageBean> threeMessage = new ArrayList<>();
    /**
     * Id of the chosen third-level category. While it is empty, done refuses to submit and the
     * back button saves empty category names in the draft.
     */
    String categoryId = "";
    /**
     * Upload type passed to upImage: 1 when the picture fills slot 0 (the main picture), 2
     * otherwise. PhotoAdapter clicks set it before the picker opens.
     */
    int type = 1;
    /**
     * PhotoAdapter's item count, always urlArrayList.size() + 1 after getItemCount runs. Index
     * mMaxPosition - 1 is the add tile.
     */
    public int mMaxPosition;
    /**
     * Uploaded image URLs in display order. Index 0 is sent as nvc_PicMain and the rest go into
     * nvc_Pics. The back button joins them with ';' in the draft.
     */
    ArrayList<String> urlArrayList = new ArrayList<>();
    /**
     * Request codes read in onActivityResult: 10 is the product-image picker, 20 the SKU picture
     * picker, 30 the combination editor, and 40 and 50 the two rich-text editors.
     */
    final int REQUEST_CAMERA_CODE = 10;
    final int REQUEST_CAMERA_CODE2 = 20;
    final int REQUEST_CAMERA_CODE3 = 30;
    final int REQUEST_CODE4 = 40;
    final int REQUEST_CODE5 = 50;
    /**
     * When true, the next successful upImage replaces the URL at changePosition instead of
     * appending. It is reset after that replacement and on every add-tile click.
     */
    boolean change;//是否要换图
    int changePosition;
    /**
     * Set true when the combination editor returns with a result, and false whenever a row is
     * added to either SKU list. The done check lets empty prices pass only while it is true.
     */
    boolean hasAdd = false;//是否点击过保存组合按钮
    TextViewAdapter textViewAdapter1, textViewAdapter2, textViewAdapter3;
    PhotoAdapter photoAdapter;
    /**
     * Rows of the first SKU list, each holding a name and an optional picture URL. This is the
     * backing list of sku1Adapter.
     */
    List<NewGoodDetailBean.Type1MsgBean> skuMsgArray1 = new ArrayList<>();
    List<NewGoodDetailBean.Type2MsgBean> skuMsgArray2 = new ArrayList<>();
    /**
     * Scratch list of every first × second SKU pairing. It is rebuilt on each llOtherparam click
     * and handed to the combination editor; it is never submitted itself.
     */
    List<NewGoodDetailBean.GroupMsgBean> groupBeanArray = new ArrayList<>();
    /**
     * Priced combinations, either returned by the combination editor or restored from the draft.
     * This list is what ok() sends as Group_Msg. onActivityResult replaces it with a new list
     * object, and the SKU rename and delete handlers edit it in place.
     */
    ArrayList<NewGoodDetailBean.GroupMsgBean> successGroupMsgArray = new ArrayList<>();
    /**
     * One random colour is appended per second-list row. The list is shared with sku2Adapter, and
     * each row's colour is copied onto the combinations built from it.
     */
    ArrayList<Integer> arrayListColor = new ArrayList<>();
    Sku1Adapter sku1Adapter;
    Sku2Adapter sku2Adapter;
    /**
     * Id of the chosen first-level category, sent as nvc_OneTypeId and kept in the draft.
     */
    String nvc_OneTypeId = "";
    private String goodName = "";
    private String goodNum = "";
    private String packaging = "";
    private String adress = "";
    private String tip = "";
    /**
     * Default values for the fields edited as numbers 6, 7 and 8 in setParams: per-person limit
     * "0", limited days "0" and minimum purchase "1". They are used when neither the draft nor
     * SPUtils supplies a value.
     */
    private String mrxgNum = "0";
    private String xzgmNum = "0";
    private String zdgmNum = "1";
    String htmlContent1 = "";
    private String htmlContent2 = "";
    /**
     * Sent as i_Show: "1" lists the product, "0" does not. The dialog in the done handler sets it
     * just before calling ok().
     */
    private String i_Show = "0";
    /**
     * Records which picker started the current crop: 1 for product images (routed to upImage), 2
     * for an SKU row picture (routed to upImage2). It is read after compression finishes.
     */
    int cropType = 1;
    /**
     * Index in skuMsgArray1 of the row whose picture is being replaced. upImage2 writes the
     * returned URL there.
     */
    private int selectPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_naga_layout;
    }

    @Override
    protected void initToobar() {
        // Requests storage, camera and microphone as the screen opens. The annotated callbacks at
        // the end of the class are empty, so a refusal changes nothing here.
        NewAddGoodActivityPermissionsDispatcher.useCameraWithPermissionCheck(this);
        setToolbarTitle("添加商品", "返回");
        getRightTextView().setText("完成");
        // Back saves the whole form as a draft through saveGoodData and closes the screen;
        // initView restores that draft next time.
        getReplaceBackView().setOnClickListener(v -> {
            llAll.requestFocus();
            String oneType = "";
            String twoType = "";
            String threeType = "";
            // Category names are saved only when a third-level id exists. A half-finished choice
            // is stored as empty names.
            if (!TextUtils.isEmpty(categoryId)) {
                oneType = tvOne.getText().toString();
                twoType = tvTwo.getText().toString();
                threeType = tvThree.getText().toString();
            }
            String image1 = "";
            String imageList = "";
            if (urlArrayList.size() > 0) {
                image1 = urlArrayList.get(0);
            }
            // Images after the first are joined, each followed by ';'. For example, [a, b, c]
            // gives image1 = "a" and imageList = "b;c;". initView splits on ';' to restore them.
            if (urlArrayList.size() > 1) {
                for (int i = 1; i < urlArrayList.size(); i++) {
                    imageList = imageList + urlArrayList.get(i) + ";";
                }
            }
            UserInfoUtil.getInstance().saveGoodData(this, categoryId, nvc_OneTypeId, oneType, twoType, threeType, goodName,
                    image1, imageList, goodNum, packaging, adress, tip, htmlContent1, htmlContent2,
                    skuMsgArray1, skuMsgArray2, successGroupMsgArray, mrxgNum, xzgmNum, zdgmNum, switch1.isChecked(), switch2.isChecked());
            finish();
        });
        getRightTextView().setVisibility(View.VISIBLE);
        // Done checks the category, name, at least two images, packaging and origin. It then
        // requires both SKU lists to be non-empty and at least one priced combination before
        // asking whether to list the product.
        getRightTextView().setOnClickListener(v -> {//完成
            llAll.requestFocus();
            if (TextUtils.isEmpty(categoryId)) {
                ToastUtils.showLong("请选择商品分类");
                return;
            }
            // A field still showing the text "请输入" counts as never filled in, so the same test is
            // used for the name, packaging and origin.
            if ("请输入".equals(tv1.getText().toString())) {
                ToastUtils.showLong("请填写商品名称");
                return;
            }
            // Two images is the minimum: the main picture plus at least one for nvc_Pics.
            if (urlArrayList.size() < 2) {
                ToastUtils.showLong("商品图片至少添加2张");
                return;
            }
            if ("请输入".equals(tv3.getText().toString())) {
                ToastUtils.showLong("请填写单位及包装");
                return;
            }
            if ("请输入".equals(tv4.getText().toString())) {
                ToastUtils.showLong("请填写产地");
                return;
            }
            if (skuMsgArray1.size() > 0 && skuMsgArray2.size() > 0) {
                boolean hasEmpty = false;
                // Marks hasEmpty if any saved combination lacks a shop price or a buy price.
                for (int i = 0; i < successGroupMsgArray.size(); i++) {
                    if (TextUtils.isEmpty(successGroupMsgArray.get(i).getDm_ShopPrice()) || TextUtils.isEmpty(successGroupMsgArray.get(i).getDm_BuyPrice())) {
                        hasEmpty = true;
                    }
                }
                // An empty price blocks submission only while hasAdd is false, that is, when the
                // combination editor has not returned since the last SKU row was added.
                if (hasEmpty && hasAdd != true) {
                    ToastUtils.showShort("请完善[商品其它参数]中的价格");
                    return;
                }
                // Even with hasAdd set, an empty combination list still blocks submission.
                if (successGroupMsgArray.size() <= 0) {
                    ToastUtils.showShort("请完善[商品其它参数]中的价格");
                    return;
                }
                // Both dialog choices submit; they differ only in the i_Show flag passed to the
                // server.
                MyDialogUtils.showUpGoodDialog(this, new MyDialogUtils.OkCancleInterface() {
                    @Override
                    public void onOkClick() {//上架
                        i_Show = "1";
                        ok();
                    }

                    @Override
                    public void onCancleClick() {//不上架
                        i_Show = "0";
                        ok();
                    }
                });
            } else {
                ToastUtils.showShort("请添加SKU信息");
            }
        });
    }

    @Override
    protected void initView() {//赋值
        // A sheet that stops half open (peeked) is expanded at once, so every input sheet opens
        // fully.
        bottomsheet.addOnSheetStateChangeListener(new BottomSheetLayout.OnSheetStateChangeListener() {
            @Override
            public void onSheetStateChanged(BottomSheetLayout.State state) {
                if ("PEEKED".equals(state.toString())) {
                    bottomsheet.expandSheet();
                }
            }
        });
        // Restores the draft saved by the back button. A text field keeps its layout text whenever
        // the draft value is empty, so the "请输入" checks in done still apply.
        NewGoodDetailBean goodDetailBean = UserInfoUtil.getInstance().getGoodData(this);
        if (goodDetailBean != null) {
            if (!TextUtils.isEmpty(goodDetailBean.getI_Category())) {
                tvOne.setText(goodDetailBean.getNvc_OneTypeName());
                tvTwo.setText(goodDetailBean.getNvc_TwoTypeName());
                tvThree.setText(goodDetailBean.getNvc_ThrTypeName());
                categoryId = goodDetailBean.getI_Category();
                nvc_OneTypeId = goodDetailBean.getNvc_OneTypeId();
            }
            goodName = goodDetailBean.getNvc_Name();
            if (!TextUtils.isEmpty(goodName)) {
                tv1.setText(goodDetailBean.getNvc_Name());
            }
            // The main picture is added first so that index 0 of urlArrayList stays the main
            // picture.
            if (!TextUtils.isEmpty(goodDetailBean.getNvc_PicMain())) {
                urlArrayList.add(goodDetailBean.getNvc_PicMain());
            }
            if (!TextUtils.isEmpty(goodDetailBean.getNvc_Picsurl())) {
                // String.split drops trailing empty pieces, so "b;c;" yields exactly two URLs.
                String[] imageList = goodDetailBean.getNvc_Picsurl().split(";");
                for (int i = 0; i < imageList.length; i++) {
                    urlArrayList.add(imageList[i]);
                }
            }
            goodNum = goodDetailBean.getNvc_GJNo();
            if (!TextUtils.isEmpty(goodNum)) {
                tv2.setText(goodDetailBean.getNvc_GJNo());
            }
            packaging = goodDetailBean.getNvc_BaoZhuang();
            if (!TextUtils.isEmpty(packaging)) {
                tv3.setText(goodDetailBean.getNvc_BaoZhuang());
            }
            adress = goodDetailBean.getNvc_ChanDi();
            if (!TextUtils.isEmpty(adress)) {
                tv4.setText(goodDetailBean.getNvc_ChanDi());
            }
            tip = goodDetailBean.getNvc_WenXinTiShi();
            if (!TextUtils.isEmpty(tip)) {
                tv5.setText(goodDetailBean.getNvc_WenXinTiShi());
            }
            if (!TextUtils.isEmpty(goodDetailBean.getNt_Details())) {
                htmlContent1 = goodDetailBean.getNt_Details();
            }
            if (!TextUtils.isEmpty(goodDetailBean.getNt_Details1())) {
                htmlContent2 = goodDetailBean.getNt_Details1();
            }
            List<NewGoodDetailBean.Type1MsgBean> type1MsgBeans = goodDetailBean.getType1_Msg();
            if (type1MsgBeans != null) {
                skuMsgArray1.addAll(type1MsgBeans);
            }
            List<NewGoodDetailBean.Type2MsgBean> type2MsgBeans = goodDetailBean.getType2_Msg();
            if (type2MsgBeans != null) {
                skuMsgArray2.addAll(type2MsgBeans);
                // Draft rows of the second list get fresh random colours, appended in row order to
                // arrayListColor and set on each row. Each channel is drawn from 0..255.
                for (int i = 0; i < type2MsgBeans.size(); i++) {
                    Random rand = new Random();
                    int red = rand.nextInt(256);
                    int green = rand.nextInt(256);
                    int blue = rand.nextInt(256);
                    int color = Color.rgb(red, green, blue);
                    arrayListColor.add(color);
                    type2MsgBeans.get(i).setColor(color);
                }
            }
            List<NewGoodDetailBean.GroupMsgBean> groupMsgBeans = goodDetailBean.getGroup_Msg();
            if (groupMsgBeans != null) {
                // Restored combinations are reused as the priced list. hasAdd stays false, so done
                // still tests them for empty prices.
                successGroupMsgArray.addAll(groupMsgBeans);
            }
            String limitNum = goodDetailBean.getI_CanBuyNumber();
            if (!TextUtils.isEmpty(limitNum)) {
                mrxgNum = limitNum;
                tv6.setText(mrxgNum);
            }
            String limitDay = goodDetailBean.getI_DCanDays();
            if (!TextUtils.isEmpty(limitDay)) {
                xzgmNum = limitDay;
                tv7.setText(xzgmNum);
            }
            String minPrice = goodDetailBean.getI_minBuyNumber();
            if (!TextUtils.isEmpty(minPrice)) {
                zdgmNum = minPrice;
                tv8.setText(zdgmNum);
            }
            switch1.setChecked(goodDetailBean.isI_IsBaoYou());
            switch2.setChecked(goodDetailBean.isB_Recommend1());
        }

        ivDown1.setOnClickListener(v -> {
            if (isShow1) {
                isShow1 = false;
                smrv1.setVisibility(View.GONE);
            } else {
                isShow1 = true;
                smrv1.setVisibility(View.VISIBLE);
            }
        });
        ivDown2.setOnClickListener(v -> {
            if (isShow2) {
                isShow2 = false;
                smrv2.setVisibility(View.GONE);
            } else {
                isShow2 = true;
                smrv2.setVisibility(View.VISIBLE);
            }
        });
        // Horizontal strip of image tiles: one tile per URL plus a trailing add tile.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPic.setLayoutManager(linearLayoutManager1);
        photoAdapter = new PhotoAdapter();
        rvPic.setAdapter(photoAdapter);
        photoAdapter.notifyDataSetChanged();
        // Each text row opens the shared input sheet. The number 1..8 tells the OK button which
        // field to write, and 6..8 get a number keyboard.
        tv1.setOnClickListener(v -> {
            setParams("商品名称", "请填写商品名称", 1);
        });
        tv2.setOnClickListener(v -> {
            setParams("商品国际编码", "请填写商品国际编码", 2);
        });
        tv3.setOnClickListener(v -> {
            setParams("单位及包装", "请填写单位及包装", 3);
        });
        tv4.setOnClickListener(v -> {
            setParams("产地", "请填写产地", 4);
        });
        tv5.setOnClickListener(v -> {
            setParams("温馨提示", "请填写温馨提示", 5);
        });
        tv6.setOnClickListener(v -> {
            setParams("每人限购数量", "请填写每人限购数量", 6);
        });
        tv7.setOnClickListener(v -> {
            setParams("限制购买天数", "请填限制购买天数", 7);
        });
        tv8.setOnClickListener(v -> {
            setParams("最低购买数量", "请填写最低购买数量", 8);
        });
        //商品详情
        llGoodDetail.setOnClickListener(v -> {
            // The editor receives the current HTML and returns the edited HTML under the same key.
            // onActivityResult stores it under REQUEST_CODE4, or REQUEST_CODE5 for the second
            // body.
            Intent intent = new Intent(this, RichEditorActivity.class);
            intent.putExtra("HtmlContent", htmlContent1);
            startActivityForResult(intent, REQUEST_CODE4);
        });
        llGgcs.setOnClickListener(v -> {
            Intent intent = new Intent(this, RichEditorActivity.class);
            intent.putExtra("HtmlContent", htmlContent2);
            startActivityForResult(intent, REQUEST_CODE5);
        });

        // One delete menu item, shared by the menu creators of both swipe lists.
        final SwipeMenuItem item = new SwipeMenuItem(this);
        item.setText("删除");
        item.setTextSize(15);
        item.setBackgroundColor(getResources().getColor(R.color.red));
        item.setTextColor(Color.WHITE);
        item.setWidth(150);
        item.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(context);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        smrv1.setLayoutManager(linearLayoutManager2);
        // When a first-list name changes from obj to str, every stored combination using the old
        // name is renamed, so its prices stay attached to the edited row.
        sku1Adapter = new Sku1Adapter(R.layout.item_sku1, skuMsgArray1, this, new Sku1Adapter.MonitorInterface() {
            @Override
            public void getChange(String str, String obj) {
                if (!TextUtils.isEmpty(obj) && successGroupMsgArray.size() > 0) {
                    for (int i = 0; i < successGroupMsgArray.size(); i++) {
                        if (successGroupMsgArray.get(i).getNvc_Type1().equals(obj)) {
                            successGroupMsgArray.get(i).setNvc_Type1(str);
                        }
                    }
                }
            }
        });
        sku1Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a row's picture view opens the picker. The row index is kept so that
                // upImage2 can write the uploaded URL into that row.
                if (view.getId() == R.id.iv_pic) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(NewAddGoodActivity.this);
                    intent.setSelectModel(SelectModel.SINGLE);
                    intent.setShowCarema(true);
                    startActivityForResult(intent, REQUEST_CAMERA_CODE2);
                    // Set after startActivityForResult, which only launches the picker and
                    // returns, so the index is in place before any result arrives.
                    selectPosition = position;
                }
            }
        });
        smrv1.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                swipeRightMenu.addMenuItem(item);// 添加菜单到右侧。
            }
        });
        smrv1.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // Removes every combination using the deleted row's name. The loop walks backwards
                // so removals do not shift indexes still to be visited. The row itself is removed
                // afterwards because its name is read inside the loop.
                for (int i = successGroupMsgArray.size() - 1; i >= 0; i--) {
                    if (successGroupMsgArray.get(i).getNvc_Type1().equals(skuMsgArray1.get(menuBridge.getAdapterPosition()).getNvc_Type1())) {
                        successGroupMsgArray.remove(i);
                    }
                }
                skuMsgArray1.remove(menuBridge.getAdapterPosition());
                sku1Adapter.notifyDataSetChanged();
                menuBridge.closeMenu();
            }
        });
        smrv1.setAdapter(sku1Adapter);

        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(context);
        linearLayoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        smrv2.setLayoutManager(linearLayoutManager3);
        // The same renaming is applied for second-list names. sku2Adapter also receives
        // arrayListColor for its rows.
        sku2Adapter = new Sku2Adapter(R.layout.item_sku2, skuMsgArray2, arrayListColor, new Sku2Adapter.MonitorInterface() {
            @Override
            public void getChange(String str, String obj) {
                if (!TextUtils.isEmpty(obj) && successGroupMsgArray.size() > 0) {
                    for (int i = 0; i < successGroupMsgArray.size(); i++) {
                        if (successGroupMsgArray.get(i).getNvc_Type2().equals(obj)) {
                            successGroupMsgArray.get(i).setNvc_Type2(str);
                        }
                    }
                }
            }
        });
        smrv2.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                swipeRightMenu.addMenuItem(item);// 添加菜单到右侧。
            }
        });
        smrv2.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // The second-list delete likewise removes matching combinations backwards before
                // removing the row.
                for (int i = successGroupMsgArray.size() - 1; i >= 0; i--) {
                    if (successGroupMsgArray.get(i).getNvc_Type2().equals(skuMsgArray2.get(menuBridge.getAdapterPosition()).getNvc_Type2())) {
                        successGroupMsgArray.remove(i);
                    }
                }
                skuMsgArray2.remove(menuBridge.getAdapterPosition());
                sku2Adapter.notifyDataSetChanged();
                menuBridge.closeMenu();
            }
        });
        smrv2.setAdapter(sku2Adapter);

        llGoodType.setOnClickListener(v -> {
            showSelectType("商品分类");
        });
        // Adds an empty first-list row and shows the list. hasAdd is cleared, so prices must pass
        // the done check again.
        tvAdd1.setOnClickListener(v -> {
            NewGoodDetailBean.Type1MsgBean bean = new NewGoodDetailBean.Type1MsgBean();
            skuMsgArray1.add(bean);
            sku1Adapter.notifyDataSetChanged();
            smrv1.setVisibility(View.VISIBLE);
            hasAdd = false;
        });
        // A new second-list row gets a random colour, stored both in arrayListColor and on the
        // row. It is later copied into that row's combinations.
        tvAdd2.setOnClickListener(v -> {
            NewGoodDetailBean.Type2MsgBean bean = new NewGoodDetailBean.Type2MsgBean();
            Random rand = new Random();
            int red = rand.nextInt(256);
            int green = rand.nextInt(256);
            int blue = rand.nextInt(256);
            int color = Color.rgb(red, green, blue);
            arrayListColor.add(color);
            bean.setColor(color);
            skuMsgArray2.add(bean);
            sku2Adapter.notifyDataSetChanged();
            smrv2.setVisibility(View.VISIBLE);
            hasAdd = false;
        });
        // Builds every first × second pairing and opens the combination editor. For example, 2
        // first-list rows and 3 second-list rows give up to 6 pairs.
        llOtherparam.setOnClickListener(v -> {
            if (skuMsgArray1.size() > 0 && skuMsgArray2.size() > 0) {//两个都大于0
                // Pairwise check for repeated non-empty first-list names. Blank names are not
                // compared, so several blank rows pass the check.
                for (int i = 0; i < skuMsgArray1.size() - 1; i++) {
                    for (int j = i + 1; j < skuMsgArray1.size(); j++) {
                        if (!TextUtils.isEmpty(skuMsgArray1.get(i).getNvc_Type1()) && !TextUtils.isEmpty(skuMsgArray1.get(j).getNvc_Type1())) {
                            if (skuMsgArray1.get(i).getNvc_Type1().equals(skuMsgArray1.get(j).getNvc_Type1())) {
                                ToastUtils.showShort("不能有重复的SKU");
                                return;
                            }
                        }
                    }
                }
                for (int i = 0; i < skuMsgArray2.size() - 1; i++) {
                    for (int j = i + 1; j < skuMsgArray2.size(); j++) {
                        if (!TextUtils.isEmpty(skuMsgArray2.get(i).getNvc_Type2()) && !TextUtils.isEmpty(skuMsgArray2.get(j).getNvc_Type2())) {
                            if (skuMsgArray2.get(i).getNvc_Type2().equals(skuMsgArray2.get(j).getNvc_Type2())) {
                                ToastUtils.showShort("不能有重复的SKU");
                                return;
                            }
                        }
                    }
                }

                // Rebuilding from an empty list means deleted or renamed SKUs leave no stale
                // pairs.
                groupBeanArray.clear();
                llAll.requestFocus();
                for (int i = 0; i < skuMsgArray1.size(); i++) {
                    for (int k = 0; k < skuMsgArray2.size(); k++) {
                        NewGoodDetailBean.GroupMsgBean bean = new NewGoodDetailBean.GroupMsgBean();
                        bean.setLetter(skuMsgArray1.get(i).getLetter());
                        bean.setColor(skuMsgArray2.get(k).getColor());
                        bean.setNvc_Type1(skuMsgArray1.get(i).getNvc_Type1());
                        bean.setNvc_Type2(skuMsgArray2.get(k).getNvc_Type2());
                        //需要传入数据数据
                        if (successGroupMsgArray != null && successGroupMsgArray.size() > 0) {
                            for (int j = 0; j < successGroupMsgArray.size(); j++) {
                                if (successGroupMsgArray.get(j).getNvc_Type1().equals(skuMsgArray1.get(i).getNvc_Type1()) &&
                                        successGroupMsgArray.get(j).getNvc_Type2().equals(skuMsgArray2.get(k).getNvc_Type2())) {
                                    bean.setNvc_No(successGroupMsgArray.get(j).getNvc_No());
                                    bean.setDm_ShopPrice(successGroupMsgArray.get(j).getDm_ShopPrice());
                                    bean.setDm_BuyPrice(successGroupMsgArray.get(j).getDm_BuyPrice());
                                    bean.setDm_ctxhdPrice(successGroupMsgArray.get(j).getDm_ctxhdPrice());
                                    bean.setI_Stock(successGroupMsgArray.get(j).getI_Stock());
                                    bean.setI_LockStock(successGroupMsgArray.get(j).getI_LockStock());
                                    bean.setI_Integral(successGroupMsgArray.get(j).getI_Integral());
                                    bean.setI_CanUseIntegral(successGroupMsgArray.get(j).getI_CanUseIntegral());
                                    bean.setI_Buys(successGroupMsgArray.get(j).getI_Buys());
                                    bean.setNvc_Weight(successGroupMsgArray.get(j).getNvc_Weight());
                                }
                            }
                        }
                        // Pairs with a blank name on either side are left out. For example, first
                        // list ["S", ""] and second list ["red"] give only the pair S/red.
                        if (!TextUtils.isEmpty(skuMsgArray1.get(i).getNvc_Type1()) && !TextUtils.isEmpty(skuMsgArray2.get(k).getNvc_Type2())) {
                            groupBeanArray.add(bean);
                        }
                    }
                }
                Intent intent = new Intent(this, GoodOhterParamActivity.class);
                // The pairs travel in the Intent as Serializable. The editor answers under
                // REQUEST_CAMERA_CODE3 with the key "GroupMsgArray".
                intent.putExtra("Group", (Serializable) groupBeanArray);
                startActivityForResult(intent, REQUEST_CAMERA_CODE3);
            } else {
                ToastUtils.showShort("请添加SKU信息");
            }
        });
    }

    @Override
    protected void initData() {
        // Loads the top-level categories once. Opening the category sheet before this succeeds
        // gives its first column no data.
        RetrofitManager.createRetrofitApi().getOne(new OneRequest())
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<OneBean>() {
                    @Override
                    public void onSuccess(OneBean t) {
                        oneMessage = t.getMessage();
                    }
                });
    }

    /**
     * Builds the JSON body for the add request from the current form and posts it with a progress
     * bar. It reads urlArrayList.get(0) without a check, so callers must ensure at least one
     * image, as the done handler does.
     */
    public void ok() {
        UserInfo userInfo = UserInfoUtil.getInstance().getUserInfo(this);
        JSONObject jsonObject = new JSONObject();
        RequestBody body = null;
        try {
            jsonObject.put("flag", "addpronew");
            jsonObject.put("uid", userInfo.getUid());
            jsonObject.put("appkey", "YOUR_APP_KEY");
            jsonObject.put("uflag", userInfo.getUflag());
            jsonObject.put("i_Id", "0");
            // Index 0 is always the main picture. The remaining URLs follow as objects of the form
            // {"nvc_Pic": url}.
            jsonObject.put("nvc_PicMain", urlArrayList.get(0));
            String nvc_Pics = "";
            if (urlArrayList.size() > 1) {
                JSONArray nvcPic = new JSONArray();
                for (int i = 1; i < urlArrayList.size(); i++) {
                    JSONObject object1 = new JSONObject();
                    try {
                        object1.put("nvc_Pic", urlArrayList.get(i));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    nvcPic.put(object1);
                }
                nvc_Pics = nvcPic.toString();
            }
            // Parsing the text back into a JSONArray nests it as a real array rather than a
            // string. For example, [a, b, c] gives nvc_Pics = [{"nvc_Pic":"b"},{"nvc_Pic":"c"}].
            jsonObject.put("nvc_Pics", new JSONArray(nvc_Pics));
            jsonObject.put("nt_Details", htmlContent1);
            jsonObject.put("nt_Details1", htmlContent2);
            String Type1_Msg = "";
            if (skuMsgArray1.size() > 0) {
                JSONArray Type1_Msg_new = new JSONArray();
                for (int i = 0; i < skuMsgArray1.size(); i++) {
                    JSONObject object1 = new JSONObject();
                    try {
                        object1.put("nvc_Type1", skuMsgArray1.get(i).getNvc_Type1());
                        // A missing row picture is sent as an empty string rather than left out,
                        // so every first-list entry carries both keys.
                        if (!TextUtils.isEmpty(skuMsgArray1.get(i).getNvc_Type1Pic())) {
                            object1.put("nvc_Type1Pic", skuMsgArray1.get(i).getNvc_Type1Pic());
                        } else {
                            object1.put("nvc_Type1Pic", "");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Type1_Msg_new.put(object1);
                }
                Type1_Msg = Type1_Msg_new.toString();
            }
            // Type1_Msg and Type2_Msg carry only the row names (plus the picture for the first
            // list). Prices travel only inside Group_Msg.
            jsonObject.put("Type1_Msg", new JSONArray(Type1_Msg));
            String Type2_Msg = "";
            if (skuMsgArray2.size() > 0) {
                JSONArray Type2_Msg_new = new JSONArray();
                for (int i = 0; i < skuMsgArray2.size(); i++) {
                    JSONObject object1 = new JSONObject();
                    try {
                        object1.put("nvc_Type2", skuMsgArray2.get(i).getNvc_Type2());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Type2_Msg_new.put(object1);
                }
                Type2_Msg = Type2_Msg_new.toString();
            }
            jsonObject.put("Type2_Msg", new JSONArray(Type2_Msg));
            String group_Msg = "";
            // Only successGroupMsgArray is sent, so pairs built in groupBeanArray but never saved
            // in the editor are not submitted.
            if (successGroupMsgArray.size() > 0) {
                JSONArray group_Msg_new = new JSONArray();
                for (int i = 0; i < successGroupMsgArray.size(); i++) {
                    JSONObject object1 = new JSONObject();
                    try {
                        object1.put("nvc_No", successGroupMsgArray.get(i).getNvc_No());
                        object1.put("nvc_Type1", successGroupMsgArray.get(i).getNvc_Type1());
                        object1.put("nvc_Type2", successGroupMsgArray.get(i).getNvc_Type2());
                        object1.put("dm_ShopPrice", successGroupMsgArray.get(i).getDm_ShopPrice());
                        object1.put("dm_BuyPrice", successGroupMsgArray.get(i).getDm_BuyPrice());
                        object1.put("dm_ctxhdPrice", successGroupMsgArray.get(i).getDm_ctxhdPrice());
                        object1.put("i_Stock", successGroupMsgArray.get(i).getI_Stock());
                        object1.put("i_LockStock", successGroupMsgArray.get(i).getI_LockStock());
                        object1.put("i_Integral", successGroupMsgArray.get(i).getI_Integral());
                        object1.put("i_CanUseIntegral", successGroupMsgArray.get(i).getI_CanUseIntegral());
                        object1.put("i_Buys", successGroupMsgArray.get(i).getI_Buys());
                        object1.put("nvc_Weight", successGroupMsgArray.get(i).getNvc_Weight());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    group_Msg_new.put(object1);
                }
                group_Msg = group_Msg_new.toString();
            }
            jsonObject.put("Group_Msg", new JSONArray(group_Msg));
            jsonObject.put("i_Category", categoryId);
            jsonObject.put("nvc_OneTypeId", nvc_OneTypeId);
            jsonObject.put("nvc_OneTypeName", tvOne.getText().toString());
            jsonObject.put("nvc_TwoTypeName", tvTwo.getText().toString());
            jsonObject.put("nvc_ThrTypeName", tvThree.getText().toString());
            // A value typed in this session is kept in SPUtils under ONESTR through EIGHTSTR and
            // takes priority. Otherwise the field value, restored from the draft or left at its
            // default, is sent.
            if (!TextUtils.isEmpty(SPUtils.getInstance().getString("ONESTR"))) {
                jsonObject.put("nvc_Name", SPUtils.getInstance().getString("ONESTR"));
            } else {
                jsonObject.put("nvc_Name", goodName);
            }
            if (!TextUtils.isEmpty(SPUtils.getInstance().getString("TWOSTR"))) {
                jsonObject.put("nvc_GJNo", SPUtils.getInstance().getString("TWOSTR"));
            } else {
                jsonObject.put("nvc_GJNo", goodNum);
            }
            if (!TextUtils.isEmpty(SPUtils.getInstance().getString("THREESTR"))) {
                jsonObject.put("nvc_BaoZhuang", SPUtils.getInstance().getString("THREESTR"));
            } else {
                jsonObject.put("nvc_BaoZhuang", packaging);
            }
            if (!TextUtils.isEmpty(SPUtils.getInstance().getString("FOURSTR"))) {
                jsonObject.put("nvc_ChanDi", SPUtils.getInstance().getString("FOURSTR"));
            } else {
                jsonObject.put("nvc_ChanDi", adress);
            }
            if (!TextUtils.isEmpty(SPUtils.getInstance().getString("FIVESTR"))) {
                jsonObject.put("nvc_WenXinTiShi", SPUtils.getInstance().getString("FIVESTR"));
            } else {
                jsonObject.put("nvc_WenXinTiShi", tip);
            }
            if (!TextUtils.isEmpty(SPUtils.getInstance().getString("SIXSTR"))) {
                jsonObject.put("i_CanBuyNumber", SPUtils.getInstance().getString("SIXSTR"));
            } else {
                jsonObject.put("i_CanBuyNumber", mrxgNum);
            }
            if (!TextUtils.isEmpty(SPUtils.getInstance().getString("SEVENSTR"))) {
                jsonObject.put("i_DCanDays", SPUtils.getInstance().getString("SEVENSTR"));
            } else {
                jsonObject.put("i_DCanDays", xzgmNum);
            }
            if (!TextUtils.isEmpty(SPUtils.getInstance().getString("EIGHTSTR"))) {
                jsonObject.put("i_minBuyNumber", SPUtils.getInstance().getString("EIGHTSTR"));
            } else {
                jsonObject.put("i_minBuyNumber", zdgmNum);
            }
            // The two switch states are sent as JSON booleans, while i_Show is sent as the string
            // "0" or "1".
            jsonObject.put("i_IsBaoYou", switch1.isChecked());
            jsonObject.put("b_Recommend1", switch2.isChecked());
            jsonObject.put("i_Show", i_Show);
            // The body is sent as UTF-8 JSON text.
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());//json格式提交
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RetrofitManager.createRetrofitApi().newAddGood(body)
                .compose(ProgressUtils.applyProgressBar(this))
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<AddGoodBean>() {
                    @Override
                    public void onSuccess(AddGoodBean addGoodBean) {
                        // Status 1 means the product was added. The SPUtils mirrors and the saved
                        // draft are emptied so the next visit to this screen starts blank.
                        if (addGoodBean.getStatus() == 1) {
                            SPUtils.getInstance().put("ONESTR", "");
                            SPUtils.getInstance().put("TWOSTR", "");
                            SPUtils.getInstance().put("THREESTR", "");
                            SPUtils.getInstance().put("FOURSTR", "");
                            SPUtils.getInstance().put("FIVESTR", "");
                            SPUtils.getInstance().put("SIXSTR", "");
                            SPUtils.getInstance().put("SEVENSTR", "");
                            SPUtils.getInstance().put("EIGHTSTR", "");
                            UserInfoUtil.getInstance().saveGoodData(NewAddGoodActivity.this,
                                    "", "", "", "", "", "", "", "", "", "", "",
                                    "", "", "", new ArrayList<NewGoodDetailBean.Type1MsgBean>(),
                                    new ArrayList<NewGoodDetailBean.Type2MsgBean>(), new ArrayList<NewGoodDetailBean.GroupMsgBean>(),
                                    "", "", "", false, false);
                            // If the server returns an alert message, the user must confirm a tip
                            // dialog before leaving. Cancelling keeps this screen open.
                            if (!TextUtils.isEmpty(addGoodBean.getAlertmsg())) {
                                MyDialogUtils.showTipDialog(NewAddGoodActivity.this, new MyDialogUtils.OkCancleInterface() {
                                    @Override
                                    public void onOkClick() {
                                        finish();
                                        ActivityUtils.startActivity(GoodListActivity.class);
                                    }

                                    @Override
                                    public void onCancleClick() {

                                    }
                                });
                            } else {
                                finish();
                                ActivityUtils.startActivity(GoodListActivity.class);
                            }
                        }
                        // The server message is shown whatever the status.
                        ToastUtils.showShort(addGoodBean.getMessage());
                    }
                });
    }

    /**
     * Opens a three-column category picker in the bottom sheet. Choosing a first-level item loads
     * the second level, choosing a second-level item loads the third, and choosing a third-level
     * item sets categoryId and closes the sheet. New adapters are built on every call.
     */
    public void showSelectType(String title) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_input3, bottomsheet, false);
        bottomsheet.showWithSheetView(view);
        ImageView ivGodown = (ImageView) view.findViewById(R.id.iv_godown);
        textViewAdapter1 = new TextViewAdapter(R.layout.item_text_view, oneMessage, this);
        textViewAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A new first-level choice resets the lower levels: categoryId and both lower
                // names are cleared and the third list is emptied, so an old third-level id cannot
                // stay paired with a new top level.
                getTwo(oneMessage.get(position).getCid(), 2, position);
                String typeName1 = oneMessage.get(position).getCname();
                nvc_OneTypeId = oneMessage.get(position).getCid();
                // Single selection: only the clicked item keeps its check flag, and the adapter
                // redraws the marks.
                for (int i = 0; i < oneMessage.size(); i++) {
                    if (i == position) {
                        oneMessage.get(i).setCheck(true);
                    } else {
                        oneMessage.get(i).setCheck(false);
                    }
                }
                textViewAdapter1.notifyDataSetChanged();
                tvOne.setText(typeName1);
                categoryId = "";
                tvTwo.setText("");
                tvThree.setText("");
                threeMessage.clear();
                textViewAdapter3.notifyDataSetChanged();
            }
        });
        RecyclerView rv1 = (RecyclerView) view.findViewById(R.id.rv_1);
        rv1.setLayoutManager(new LinearLayoutManager(this));
        rv1.setAdapter(textViewAdapter1);
        textViewAdapter2 = new TextViewAdapter(R.layout.item_text_view, twoMessage, this);
        textViewAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The second-level choice is only shown in tvTwo. No id is stored at this level;
                // only the third-level id ends up in categoryId.
                getTwo(twoMessage.get(position).getCid(), 3, position);
                String typeName2 = twoMessage.get(position).getCname();
                for (int i = 0; i < twoMessage.size(); i++) {
                    if (i == position) {
                        twoMessage.get(i).setCheck(true);
                    } else {
                        twoMessage.get(i).setCheck(false);
                    }
                }
                textViewAdapter2.notifyDataSetChanged();
                tvTwo.setText(typeName2);
            }
        });
        RecyclerView rv2 = (RecyclerView) view.findViewById(R.id.rv_2);
        rv2.setLayoutManager(new LinearLayoutManager(this));
        rv2.setAdapter(textViewAdapter2);
        textViewAdapter3 = new TextViewAdapter(R.layout.item_text_view, threeMessage, this);
        RecyclerView rv3 = (RecyclerView) view.findViewById(R.id.rv_3);
        rv3.setLayoutManager(new LinearLayoutManager(this));
        rv3.setAdapter(textViewAdapter3);
        textViewAdapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a third-level item completes the choice, and the done check accepts the
                // category from here on.
                categoryId = threeMessage.get(position).getCid();//记录最后一个id
                String typeName3 = threeMessage.get(position).getCname();
                for (int i = 0; i < threeMessage.size(); i++) {
                    threeMessage.get(i).setCheck(i == position);
                }
                textViewAdapter3.notifyDataSetChanged();
                tvThree.setText(typeName3);
                bottomsheet.dismissSheet();
            }
        });
        // Both the arrow and the cancel button close the sheet without changing the current
        // choice.
        ivGodown.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(this);
            bottomsheet.dismissSheet();
        });

        TextView tvName = (TextView) view.findViewById(R.id.tv_1);
        tvName.setText("商品分类");
        TextView tvCancle = (TextView) view.findViewById(R.id.tv_cancle);
        TextView tvOk = (TextView) view.findViewById(R.id.tv_ok);
        tvCancle.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(this);
            bottomsheet.dismissSheet();
        });
    }

    /**
     * Fetches the children of fatherId and swaps them into the second list when type is 2, or the
     * third list when type is 3. It must run after showSelectType has created the adapters it
     * notifies.
     */
    public void getTwo(String fatherId, final int type, int pos) {
        RetrofitManager.createRetrofitApi().getTwoThree(new TwoThreeRequest(fatherId))
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<OneBean>() {
                    @Override
                    public void onSuccess(OneBean t) {
                        if (2 == type) {
                            twoMessage.clear();
                            twoMessage.addAll(t.getMessage());
                            textViewAdapter2.notifyDataSetChanged();
                        } else if (3 == type) {
                            threeMessage.clear();
                            threeMessage.addAll(t.getMessage());
                            textViewAdapter3.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Results are handled only for RESULT_OK, so a cancelled picker, crop or editor leaves the
     * form data as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                // Result of the product-image picker. The first selected path is cropped to a
                // square into CropImage.jpg in the cache dir, and cropType 1 later routes the
                // compressed file to upImage.
                case REQUEST_CAMERA_CODE:
                    cropType = 1;
                    try {
                        Thread.sleep(200L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    ArrayList<String> list = data.getStringArrayListExtra("select_result");
                    File path = new File(list.get(0));
                    Uri mDestinationUri = ImageUtils.getImageContentUri(this, path);
                    // The internal cache is cleared before the crop writes its output file into
                    // that same directory.
                    CleanUtils.cleanInternalCache();
                    UCrop.Options mOptions = new UCrop.Options();
                    mOptions.setHideBottomControls(true);
                    UCrop.of(mDestinationUri, Uri.fromFile(new File(getCacheDir(), "CropImage.jpg")))
                            .withOptions(mOptions)
                            .withAspectRatio(1, 1)
                            .start(this);
                    break;
                // The same flow for an SKU row picture. cropType 2 makes the upload land in
                // skuMsgArray1 at selectPosition.
                case REQUEST_CAMERA_CODE2:
                    cropType = 2;
                    try {
                        Thread.sleep(200L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    ArrayList<String> list2 = data.getStringArrayListExtra("select_result");
                    File path2 = new File(list2.get(0));
                    Uri mDestinationUri2 = ImageUtils.getImageContentUri(this, path2);
                    CleanUtils.cleanInternalCache();
                    UCrop.Options mOptions2 = new UCrop.Options();
                    mOptions2.setHideBottomControls(true);
                    UCrop.of(mDestinationUri2, Uri.fromFile(new File(getCacheDir(), "CropImage.jpg")))
                            .withOptions(mOptions2)
                            .withAspectRatio(1, 1)
                            .start(this);
                    break;
                case REQUEST_CAMERA_CODE3://保存组合回调
                    // Takes the editor's returned combinations as the new list object and marks
                    // them as saved for the done check.
                    successGroupMsgArray = (ArrayList<NewGoodDetailBean.GroupMsgBean>) data.getSerializableExtra("GroupMsgArray");
                    hasAdd = true;
                    break;
                case REQUEST_CODE4:
                    htmlContent1 = data.getStringExtra("HtmlContent");
                    break;
                case REQUEST_CODE5:
                    htmlContent2 = data.getStringExtra("HtmlContent");
                    break;
                // The crop output is compressed unless it is under 50 KB, then uploaded. For
                // product images the upload type follows the type field; SKU pictures always use
                // type 2.
                case UCrop.REQUEST_CROP://裁剪后的图片
                    final Uri resultUri = UCrop.getOutput(data);
                    String croppath = resultUri.getPath();
                    Luban.with(this)
                            .ignoreBy(50) //如果图片小于50k就不进行压缩
                            .load(croppath)                   //传人要压缩的图片路径
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    if (1 == cropType) {
                                        upImage(type, file);
                                    } else {
                                        upImage2(2, file);
                                    }
                                }

                                // A compression failure uploads nothing and tells the user the
                                // picture could not be processed.
                                @Override
                                public void onError(Throwable e) {
                                    ToastUtils.showShort("图片处理失败");
                                }
                            }).launch();
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sends the file base64-encoded with the given type. On status 1 it either replaces the URL at
     * changePosition (when change is set) or appends it, then refreshes the strip; any other
     * status shows the server message. An encoding failure stops before any request is made.
     */
    public void upImage(int type, File path) {
        String image = null;
        try {
            image = BitmapBase64Util.encodeBase64File(path.getPath());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("图片处理失败");
            return;
        }

        RetrofitManager.createRetrofitApi().upImage(new UpImageRequest(type, image))
                .compose(NewAddGoodActivity.this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<StatusMessageBean>() {
                    @Override
                    public void onSuccess(StatusMessageBean t) {
                        if (t.getStatus() == 1){
                            if (change) {
                                urlArrayList.set(changePosition, t.getMessage());
                                change = false;
                            } else {
                                urlArrayList.add(t.getMessage());
                            }
                            photoAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShort(t.getMessage());
                        }
                    }
                });
    }

    /**
     * Uploads an SKU row picture and stores the returned URL on skuMsgArray1 at selectPosition.
     * That row must still exist when the answer arrives.
     */
    public void upImage2(int type, File path) {
        String image = null;
        try {
            image = BitmapBase64Util.encodeBase64File(path.getPath());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("图片处理失败");
        }
        RetrofitManager.createRetrofitApi().upImage(new UpImageRequest(type, image))
                .compose(NewAddGoodActivity.this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<StatusMessageBean>() {
                    @Override
                    public void onSuccess(StatusMessageBean t) {
                        if (t.getStatus() == 1){
                            skuMsgArray1.get(selectPosition).setNvc_Type1Pic(t.getMessage());
                            sku1Adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShort(t.getMessage());
                        }
                    }
                });
    }

    /**
     * Adapter for the horizontal image strip: urlArrayList followed by one add tile. Tile clicks
     * set type, change and changePosition before launching the picker that upImage finishes.
     */
    public class PhotoAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(NewAddGoodActivity.this).inflate(R.layout.itam_good_image, parent, false);
            ViewHolder viewHolder = new PhotoAdapter.ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // The last position is the add tile. For example, with 3 URLs getItemCount returns 4,
            // and index 3 shows the add drawable with its title and buttons hidden.
            if (position == mMaxPosition - 1) {
                Bitmap contentImage = null;
                Resources res = NewAddGoodActivity.this.getResources();
                contentImage = BitmapFactory.decodeResource(res, R.drawable.add_zp);
                ((ViewHolder) holder).image.setImageBitmap(contentImage);
                ((ViewHolder) holder).tvTitle.setVisibility(View.INVISIBLE);
                ((ViewHolder) holder).llBottom.setVisibility(View.INVISIBLE);
            } else {
                // Only the first tile shows the title and has no delete button, which keeps a main
                // picture in place. Later tiles can be deleted.
                if (0 == position) {
                    ((ViewHolder) holder).tvTitle.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).tvDelete.setVisibility(View.GONE);
                } else {
                    ((ViewHolder) holder).tvTitle.setVisibility(View.INVISIBLE);
                    ((ViewHolder) holder).tvDelete.setVisibility(View.VISIBLE);
                }
                ((ViewHolder) holder).llBottom.setVisibility(View.VISIBLE);
                String url = urlArrayList.get(position);
                ImageLoader.getInstance().image(NewAddGoodActivity.this, url, ((ViewHolder) holder).image);
            }

            ((ViewHolder) holder).image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (position == mMaxPosition - 1) {//加号被点击了
                        // mMaxPosition equals 7 only when six URLs exist, which is the limit shown
                        // in the n/6 counter.
                        if (mMaxPosition == 7) {
                            ToastUtils.showShort("最多添加6张图片!");
                            return;
                        }
                        change = false;
                        // Adding at position 0 means the list is empty, so the upload becomes the
                        // main picture (type 1).
                        if (0 == position) {//第一张添加图片
                            type = 1;
                        } else {
                            type = 2;
                        }
                        PhotoPickerIntent intent = new PhotoPickerIntent(NewAddGoodActivity.this);
                        intent.setSelectModel(SelectModel.SINGLE);
                        intent.setShowCarema(true);
                        startActivityForResult(intent, REQUEST_CAMERA_CODE);
                    }
                }
            });
            ((ViewHolder) holder).tvDelete.setOnClickListener(new View.OnClickListener() {//删除
                @Override
                public void onClick(View v) {
                    // Removes the item by the position captured at bind time. notifyDataSetChanged
                    // rebinds every tile, so later tiles capture their new positions.
                    urlArrayList.remove(position);
                    notifyDataSetChanged();
                }
            });
            ((ViewHolder) holder).tvChange.setOnClickListener(new View.OnClickListener() {//更换
                @Override
                public void onClick(View v) {
                    // Replacing keeps the slot and its type. change and changePosition make
                    // upImage set the URL instead of adding it; they are assigned right after the
                    // picker launch, before any result can arrive.
                    if (0 == position) {
                        type = 1;
                    } else {
                        type = 2;
                    }
                    PhotoPickerIntent intent = new PhotoPickerIntent(NewAddGoodActivity.this);
                    intent.setSelectModel(SelectModel.SINGLE);
                    intent.setShowCarema(true);
                    startActivityForResult(intent, REQUEST_CAMERA_CODE);
                    change = true;
                    changePosition = position;
                }
            });
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemCount() {
            // Recomputing mMaxPosition and the n/6 counter here keeps both in step with
            // urlArrayList on every refresh. onBindViewHolder and the click handlers rely on this
            // value.
            mMaxPosition = urlArrayList.size() + 1;//最多6张
            tvImageNum.setText(urlArrayList.size() + "/6");
            return mMaxPosition;
        }

        /**
         * Views of one tile. ButterKnife.bind fills them through the matching _ViewBinding class.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.imageView)
            ImageView image;
            @BindView(R.id.tv_change)
            TextView tvChange;
            @BindView(R.id.tv_delete)
            TextView tvDelete;
            @BindView(R.id.ll_bottom)
            LinearLayout llBottom;
            @BindView(R.id.ll_all)
            LinearLayout llAll;
            @BindView(R.id.tv_title)
            TextView tvTitle;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Shows the single-line input sheet for field number position (1..8). On OK with non-empty
     * text it writes the value to the matching field, its TextView and the SPUtils key that ok()
     * reads later. Empty text is refused with a toast.
     */
    public void setParams(String text, String hint, final int position) {
        KeyboardUtils.showSoftInput(this);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_input4, bottomsheet, false);
        LinearLayout ll = view.findViewById(R.id.search_mll);
        // Only the name (1) and the origin (4) show the voice input area.
        if (position == 1 || position == 4) {
            ll.setVisibility(View.VISIBLE);
        }
        bottomsheet.showWithSheetView(view);
        ImageView ivGodown = (ImageView) view.findViewById(R.id.iv_godown);
        ivGodown.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(this);
            bottomsheet.dismissSheet();
        });

        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        tvName.setText(text);
        et = (EditText) view.findViewById(R.id.et);
        // Fields 6..8 are counts, so they get a number keyboard.
        if (position > 5) {
            et.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        et.requestFocus();
        et.setHint(hint);
        TextView tvCancle = (TextView) view.findViewById(R.id.tv_cancle);
        TextView tvOk = (TextView) view.findViewById(R.id.tv_ok);
        tvCancle.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(this);
            bottomsheet.dismissSheet();
        });
        tvOk.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(et.getText().toString())) {
                String cont = et.getText().toString();
                if (1 == position) {
                    goodName = cont;
                    tv1.setText(cont);
                    SPUtils.getInstance().put("ONESTR", cont);
                } else if (2 == position) {
                    goodNum = cont;
                    tv2.setText(cont);
                    SPUtils.getInstance().put("TWOSTR", cont);
                } else if (3 == position) {
                    packaging = cont;
                    tv3.setText(cont);
                    SPUtils.getInstance().put("THREESTR", cont);
                } else if (4 == position) {
                    adress = cont;
                    tv4.setText(cont);
                    SPUtils.getInstance().put("FOURSTR", cont);
                } else if (5 == position) {
                    // Tip text longer than 25 characters is refused, and the sheet stays open for
                    // correction.
                    if (cont.length() > 25) {
                        ToastUtils.showShort("提示不能超过25个字符");
                        return;
                    }
                    tip = cont;
                    tv5.setText(cont);
                    SPUtils.getInstance().put("FIVESTR", cont);
                } else if (6 == position) {//每人限购数量
                    mrxgNum = cont;
                    tv6.setText(cont);
                    SPUtils.getInstance().put("SIXSTR", cont);
                } else if (7 == position) {
                    xzgmNum = cont;
                    tv7.setText(cont);
                    SPUtils.getInstance().put("SEVENSTR", cont);
                } else if (8 == position) {
                    zdgmNum = cont;
                    tv8.setText(cont);
                    SPUtils.getInstance().put("EIGHTSTR", cont);
                }
                KeyboardUtils.hideSoftInput(this);
                bottomsheet.dismissSheet();
            } else {
                ToastUtils.showShort("内容不能为空");
            }
        });
        // Touching the voice area starts dictation into this sheet's input box. Returning false
        // lets the touch reach other handlers.
        ll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {//语音识别
                startRecord(et);
                return false;
            }
        });
    }

    /*语音识别-----start----*/
    public void startRecord(EditText et) {
        //先判断之前有没有开启权限
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            //没有权限
            KeyboardUtils.hideSoftInput(this);
            // Without microphone permission, the request uses code 0xCA. When that permission is
            // granted, onRequestPermissionsResult calls this method again with the same input box.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 0xCA);
        } else {
            // 1. 创建RecognizerDialog对象
            RecognizerDialog mDialog = new RecognizerDialog(context, mInitListener);
            // 2. 设置回调接口
            mDialog.setListener(new RecognizerDialogListener() {
                // Results are built into one JSON array text: each partial piece gets a trailing
                // comma and the last one closes the bracket. For example, pieces A and B give
                // "[A,B]".
                String resultJson = "[";    //放在外面，不然会每次回调都会被清空

                @Override
                public void onResult(RecognizerResult results, boolean isLast) {
                    System.out.println("-----------------   onResult   -----------------");

                    if (!isLast) {
                        resultJson += results.getResultString() + ",";
                    } else {
                        resultJson += results.getResultString() + "]";
                    }
                    if (isLast) {
                        //最后的结果
                        Gson gson = new Gson();
                        // Gson parses the collected array into DictationResult items. The text of
                        // every item except the last is joined.
                        List<DictationResult> resultList = gson.fromJson(resultJson,
                                new TypeToken<List<DictationResult>>() {
                                }.getType());
                        String result = "";
                        for (int i = 0; i < resultList.size() - 1; i++) {
                            result += resultList.get(i).toString();
                        }
                        // The result is appended rather than replacing the text, so earlier typing
                        // stays; the cursor then moves to the end.
                        et.setText(et.getText().toString() + result);
                        et.requestFocus();
                        et.setSelection(et.getText().toString().length());
                    }
                }

                /**
                 * 识别回调错误.
                 */
                @Override
                public void onError(SpeechError error) {
                    error.getPlainDescription(true);
                }

            });
            // 3. 显示dialog，接收语音输入
            mDialog.show();
        }
    }

    /**
     * Any non-zero start-up code from the speech engine is shown to the user with that code.
     */
    private InitListener mInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            if (code != 0) {
                Toast.makeText(context, "初始化失败，错误码：" + code, Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the dictation request code restarts dictation. Every result is also passed on to
        // the permission dispatcher for its own requests.
        if (0xCA == requestCode && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startRecord(et);
        }
        NewAddGoodActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
    /*语音识别结束------------*/

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
    void useCamera() {
    }

    /**
     * The rationale, denial and never-ask callbacks are empty, so the screen carries on with no
     * feedback whatever the user answers.
     */
    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
    void showRationale(PermissionRequest request) {
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
    void permissionDeied() {
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
    void neverAskAgain() {
    }
}
