/*
 * Edits an existing product. The form is filled from a serialized detail bean, and the user can
 * change text fields, category, images, SKU lists and rich-text details before everything is
 * posted as one JSON update. Text fields are edited in a bottom sheet whose confirmed values go
 * both to member fields and to SPUtils drafts, and ok() prefers non-empty drafts. The two SKU
 * dimension lists are crossed into price groups, which GoodOhterParamActivity edits and returns
 * into successGroupMsgArray. Images go through a picker, a square UCrop, Luban compression and a
 * base64 upload, and the returned URL lands in the photo strip or in a type-1 SKU row depending on
 * cropType.
 */
package com.fenvilio.shopmanager.home.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
 * PermissionsDispatcher generates NewUpDataGoodActivityPermissionsDispatcher from the annotated
 * methods at the end of the class. initToobar and onRequestPermissionsResult call into that
 * generated class.
 */
@RuntimePermissions
public class NewUpDataGoodActivity extends BaseActivity {

    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    @BindView(R.id.bottomsheet)
    BottomSheetLayout bottomsheet;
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
    @BindView(R.id.ll_good_detail)
    LinearLayout llGoodDetail;
    @BindView(R.id.ll_ggcs)
    LinearLayout llGgcs;
    @BindView(R.id.smrv1)
    SwipeMenuRecyclerView smrv1;
    @BindView(R.id.smrv2)
    SwipeMenuRecyclerView smrv2;
    @BindView(R.id.tv_image_num)
    TextView tvImageNum;
    @BindView(R.id.tv_add1)
    TextView tvAdd1;
    @BindView(R.id.tv_add2)
    TextView tvAdd2;
    @BindView(R.id.ll_good_type)
    LinearLayout llGoodType;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.iv_down1)
    ImageView ivDown1;
    @BindView(R.id.iv_down2)
    ImageView ivDown2;
    @BindView(R.id.ll_otherparam)
    LinearLayout llOtherparam;
    @BindView(R.id.switch1)
    Switch switch1;
    @BindView(R.id.switch2)
    Switch switch2;

    /**
     * Whether smrv1 (isShow1) and smrv2 (isShow2) are expanded. The ivDown1 and ivDown2 clicks
     * flip them together with the list visibility.
     */
    private boolean isShow1 = true;
    private boolean isShow2 = true;

    /**
     * Rebuilt every time the category sheet opens. getTwo and the level-one click handler call
     * notifyDataSetChanged on them, so they are expected to exist by the time those callbacks run.
     */
    TextViewAdapter textViewAdapter1;
    TextViewAdapter textViewAdapter2;
    TextViewAdapter textViewAdapter3;
    /**
     * Level-one categories loaded by initData. The field is null until that request succeeds, and
     * showSelectType passes it to textViewAdapter1 as it is.
     */
    List<OneBean.MessageBean> oneMessage;
    /**
     * These list instances are never replaced, because textViewAdapter2 and textViewAdapter3 hold
     * them. getTwo clears and refills them in place.
     */
    List<OneBean.MessageBean> twoMessage = new ArrayList<>();
    List<OneBean.MessageBean> threeMessage = new ArrayList<>();
    /**
     * Id of the chosen level-three category. It is seeded from the bean and replaced by a
     * level-three pick, and an empty value blocks submit.
     */
    String categoryId = "";
    //商品一级分类编号
    String oneTypeId = "";
    PhotoAdapter photoAdapter;
    /**
     * Item count of photoAdapter, which is the URL count plus one for the trailing add tile.
     * getItemCount recomputes it. With 6 photos it is 7, which the add tile treats as full.
     */
    public int mMaxPosition;
    /**
     * EditText of the input sheet opened most recently. Voice results are appended to it, and
     * onRequestPermissionsResult restarts recording into it.
     */
    EditText et;
    /**
     * Upload type that upImage sends. It is 1 when the image is meant for position 0, the main
     * picture, and 2 otherwise.
     */
    int type = 1;
    ArrayList<String> urlArrayList = new ArrayList<>();
    /**
     * Request codes for onActivityResult. 10 is a strip photo, 20 an SKU picture, 30 the group
     * editor, and 40 and 50 the two rich-text editors.
     */
    final int REQUEST_CAMERA_CODE = 10;
    final int REQUEST_CAMERA_CODE2 = 20;
    final int REQUEST_CAMERA_CODE3 = 30;
    final int REQUEST_CODE4 = 40;
    final int REQUEST_CODE5 = 50;
    Sku1Adapter sku1Adapter;
    Sku2Adapter sku2Adapter;
    /**
     * When change is true, the next successful upImage replaces urlArrayList at changePosition
     * instead of appending a new URL.
     */
    boolean change;
    int changePosition;
    /**
     * Set to false when an SKU row is added and back to true when the group editor returns. While
     * it is false, submit rejects groups that are missing a price.
     */
    boolean hasAdd = true;

    /**
     * Type-1 and type-2 SKU rows. Sku1Adapter and Sku2Adapter hold these same lists, so every
     * change is made in place and followed by notifyDataSetChanged.
     */
    List<NewGoodDetailBean.Type1MsgBean> skuMsgArray1 = new ArrayList<>();
    List<NewGoodDetailBean.Type2MsgBean> skuMsgArray2 = new ArrayList<>();
    /**
     * Scratch list of type1 × type2 groups that is rebuilt each time the group editor is opened.
     */
    List<NewGoodDetailBean.GroupMsgBean> groupBeanArray = new ArrayList<>();

    /**
     * Groups with prices that get submitted as Group_Msg. The list is seeded from the bean and
     * replaced by the group editor's result. It is renamed in place when an SKU name changes, and
     * its entries are dropped when their SKU row is swiped away.
     */
    ArrayList<NewGoodDetailBean.GroupMsgBean> successGroupMsgArray = new ArrayList<>();

    /**
     * One random colour for each type-2 row ever added. Sku2Adapter receives this list.
     */
    ArrayList<Integer> arrayListColor = new ArrayList<>();
    /**
     * Values submitted when the matching SPUtils draft is empty. They are seeded from the bean and
     * overwritten by a confirmed input sheet.
     */
    private String goodName = "";
    private String goodNum = "";
    private String packaging = "";
    private String adress = "";
    private String tip = "";
    private String mrxgNum = "";
    private String xzgmNum = "";
    private String zdgmNum = "";
    String htmlContent1 = "";
    private String htmlContent2 = "";

    /**
     * Sent as i_Show. The confirm dialog's OK button sets it to "1" and its cancel button sets it
     * to "0" before ok() runs.
     */
    private String i_Show = "0";
    /**
     * Index of the SKU row whose picture is being replaced. upImage2 reads it once the upload
     * succeeds.
     */
    private int selectPosition;
    /**
     * Set to 1 for a strip photo and 2 for an SKU picture before cropping starts. After
     * compression it decides which upload method runs.
     */
    int cropType = 1;

    NewGoodDetailBean newGoodDetailBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_naga_layout;
    }

    @Override
    protected void initToobar() {
        // Asks for storage, camera and microphone access up front. The generated dispatcher calls
        // useCamera once they are granted.
        NewUpDataGoodActivityPermissionsDispatcher.useCameraWithPermissionCheck(this);

        setToolbarTitle("修改商品", "返回");
        getRightTextView().setText("完成");
        getRightTextView().setVisibility(View.VISIBLE);
        getRightTextView().setOnClickListener(view -> {
            // Moves focus to the root layout before validation, which takes focus away from
            // whichever field held it.
            llAll.requestFocus();
            // Checks run in a fixed order: category, name, at least two images, packaging, origin,
            // both SKU lists, and then group prices. The first failing check shows a toast and
            // stops.
            if (TextUtils.isEmpty(categoryId)) {
                ToastUtils.showLong("请选择商品分类");
                return;
            }
            // The comparison is against literal prompt text, so a field that still shows that text
            // counts as unfilled.
            if ("请输入".equals(tv1.getText().toString())) {
                ToastUtils.showLong("请填写商品名称");
                return;
            }
            // Two or more URLs also guarantee that ok() can read urlArrayList.get(0) as the main
            // picture.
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
            if (skuMsgArray1.size() <= 0 || skuMsgArray2.size() <= 0) {
                ToastUtils.showShort("请添加SKU信息");
                return;
            }

            boolean hasNull = false;
            // Flags the list when any group lacks a shop price or a buy price.
            for (int i = 0; i < successGroupMsgArray.size(); i++) {
                if (TextUtils.isEmpty(successGroupMsgArray.get(i).getDm_ShopPrice()) || TextUtils.isEmpty(successGroupMsgArray.get(i).getDm_BuyPrice())) {
                    hasNull = true;
                }
            }

            if (hasNull) {
                // Missing prices block submit only while hasAdd is false. For example, a loaded
                // group with an empty dm_BuyPrice passes if no SKU row was added since the group
                // editor last returned.
                if (!hasAdd) {
                    ToastUtils.showShort("请完善[商品其它参数]中的价格");
                    return;
                }
            }
            // An empty group list always blocks submit, whatever hasAdd is.
            if (successGroupMsgArray.size() > 0) {

            } else {
                ToastUtils.showShort("请完善[商品其它参数]中的价格");
                return;
            }

            // Both dialog buttons submit. They differ only in the i_Show value they send.
            MyDialogUtils.showUpGoodDialog(this, new MyDialogUtils.OkCancleInterface() {
                @Override
                public void onOkClick() {
                    llAll.requestFocus();
                    i_Show = "1";
                    ok();
                }

                @Override
                public void onCancleClick() {
                    llAll.requestFocus();
                    i_Show = "0";
                    ok();
                }
            });

        });
    }

    @Override
    protected void initView() {
        bottomsheet.addOnSheetStateChangeListener(new BottomSheetLayout.OnSheetStateChangeListener() {
            @Override
            public void onSheetStateChanged(BottomSheetLayout.State state) {
                // The sheet state is compared through its enum name. A peeked sheet is expanded at
                // once, so the input sheets never stay half open.
                if ("PEEKED".equals(state.toString())) {
                    bottomsheet.expandSheet();
                }
            }
        });
        // Drafts left by an earlier screen belong to whatever product was edited then.
        for (String key : new String[]{"UONESTR", "UTWOSTR", "UTHREESTR", "UFOURSTR", "UFIVESTR", "USIXSTR", "USEVENSTR", "UEIGHTSTR"}) {
            SPUtils.getInstance().put(key, "");
        }
        // The bean travels inside the "I_Good" bundle under "B_Good". Without that bundle the form
        // stays empty and newGoodDetailBean stays null.
        Bundle extras = getIntent().getBundleExtra("I_Good");
        if (extras != null) {
            newGoodDetailBean = (NewGoodDetailBean) extras.getSerializable("B_Good");
            tvOne.setText(newGoodDetailBean.getNvc_OneTypeName());
            tvTwo.setText(newGoodDetailBean.getNvc_TwoTypeName());
            tvThree.setText(newGoodDetailBean.getNvc_ThrTypeName());
            categoryId = newGoodDetailBean.getI_Category();
            oneTypeId = newGoodDetailBean.getNvc_OneTypeId();
            tv1.setText(newGoodDetailBean.getNvc_Name());
            goodName = newGoodDetailBean.getNvc_Name();
            // The main picture is always added first, so index 0 means the main picture both in
            // the strip and in the nvc_PicMain field.
            urlArrayList.add(newGoodDetailBean.getNvc_PicMain());
            String s = newGoodDetailBean.getNvc_Picsurl();
            // The extra pictures come as one ";"-separated string, and empty pieces are skipped.
            // For example, "a.jpg;b.jpg;" adds a.jpg and b.jpg.
            String[] split = s.split(";");
            for (int i = 0; i < split.length; i++) {
                if (!TextUtils.isEmpty(split[i])) {
                    urlArrayList.add(split[i]);
                }
            }
            goodNum = newGoodDetailBean.getNvc_GJNo();
            // Optional fields replace the label text only when they are non-empty, so an empty
            // value leaves the layout's own text showing.
            if (!TextUtils.isEmpty(goodNum)) {
                tv2.setText(newGoodDetailBean.getNvc_GJNo());
            }
            tv3.setText(newGoodDetailBean.getNvc_BaoZhuang());
            packaging = newGoodDetailBean.getNvc_BaoZhuang();
            tv4.setText(newGoodDetailBean.getNvc_ChanDi());
            adress = newGoodDetailBean.getNvc_ChanDi();
            tip = newGoodDetailBean.getNvc_WenXinTiShi();
            if (!TextUtils.isEmpty(tip)) {
                tv5.setText(newGoodDetailBean.getNvc_WenXinTiShi());
            }
            mrxgNum = newGoodDetailBean.getI_CanBuyNumber();
            if (!TextUtils.isEmpty(mrxgNum)) {
                tv6.setText(mrxgNum);
            }
            xzgmNum = newGoodDetailBean.getI_DCanDays();
            if (!TextUtils.isEmpty(xzgmNum)) {
                tv7.setText(xzgmNum);
            }
            zdgmNum = newGoodDetailBean.getI_minBuyNumber();
            if (!TextUtils.isEmpty(zdgmNum)) {
                tv8.setText(zdgmNum);
            }

            htmlContent1 = newGoodDetailBean.getNt_Details();
            htmlContent2 = newGoodDetailBean.getNt_Details1();

            List<NewGoodDetailBean.Type1MsgBean> type1Msg = newGoodDetailBean.getType1_Msg();
            // The rows are copied into the field lists because the SKU adapters built later in
            // this method hold those lists.
            skuMsgArray1.addAll(type1Msg);
            List<NewGoodDetailBean.Type2MsgBean> type2Msg = newGoodDetailBean.getType2_Msg();
            skuMsgArray2.addAll(type2Msg);
            // Each loaded type-2 row gets a random RGB colour, which is stored both on the row and
            // in arrayListColor at the same index. For example, random values 255, 0, 0 give
            // Color.rgb = 0xFFFF0000.
            for (int i = 0; i < type2Msg.size(); i++) {
                Random random = new Random();
                int s1 = random.nextInt(256);
                int s2 = random.nextInt(256);
                int s3 = random.nextInt(256);
                int rgb = Color.rgb(s1, s2, s3);
                arrayListColor.add(rgb);
                type2Msg.get(i).setColor(rgb);
            }

            List<NewGoodDetailBean.GroupMsgBean> group_msg = newGoodDetailBean.getGroup_Msg();
            // Loaded groups are kept as they are, so an update that never opens the group editor
            // posts the same prices back.
            successGroupMsgArray.addAll(group_msg);


            // The two switches show the free-shipping and recommend flags, and ok() reads them
            // directly.
            switch1.setChecked(newGoodDetailBean.isI_IsBaoYou());
            switch2.setChecked(newGoodDetailBean.isB_Recommend1());
        }


        // Each arrow hides or shows its SKU list and records the new state.
        ivDown1.setOnClickListener(view -> {
            if (isShow1) {
                smrv1.setVisibility(View.GONE);
                isShow1 = false;
            } else {
                smrv1.setVisibility(View.VISIBLE);
                isShow1 = true;
            }
        });

        ivDown2.setOnClickListener(view -> {
            if (isShow2) {
                smrv2.setVisibility(View.GONE);
                isShow2 = false;
            } else {
                smrv2.setVisibility(View.VISIBLE);
                isShow2 = true;
            }
        });


        // The photo strip scrolls horizontally. Its last tile is the add button.
        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPic.setLayoutManager(llm);
        photoAdapter = new PhotoAdapter();
        rvPic.setAdapter(photoAdapter);
        photoAdapter.notifyDataSetChanged();

        // Each text row opens the shared input sheet with a type code from 1 to 8. setParams maps
        // that code back to the field, the label and the draft key.
        tv1.setOnClickListener(view -> {
            setParams("商品名称", "请填写商品名称", 1);
        });
        tv2.setOnClickListener(view -> {
            setParams("商品国际编码", "请填写商品国际编码", 2);
        });
        tv3.setOnClickListener(view -> {
            setParams("单位及包装", "请填写单位及包装", 3);
        });
        tv4.setOnClickListener(view -> {
            setParams("产地", "请填写产地", 4);
        });

        tv5.setOnClickListener(view -> {
            setParams("温馨提示", "请填写温馨提示", 5);
        });

        tv6.setOnClickListener(view -> {
            setParams("每人限购数量", "请填写每人限购数量", 6);
        });
        tv7.setOnClickListener(view -> {
            setParams("限制购买天数", "请填限制购买天数", 7);
        });
        tv8.setOnClickListener(view -> {
            setParams("最低购买数量", "请填写最低购买数量", 8);
        });

        // Opens the rich editor with the current HTML. The edited HTML comes back as request code
        // 40 into htmlContent1.
        llGoodDetail.setOnClickListener(view -> {
            Intent intent = new Intent(NewUpDataGoodActivity.this, RichEditorActivity.class);
            intent.putExtra("HtmlContent", htmlContent1);
            startActivityForResult(intent, REQUEST_CODE4);
        });

        // Same as above for the second HTML block, which returns as request code 50 into
        // htmlContent2.
        llGgcs.setOnClickListener(view -> {
            Intent intent = new Intent(NewUpDataGoodActivity.this, RichEditorActivity.class);
            intent.putExtra("HtmlContent", htmlContent2);
            startActivityForResult(intent, REQUEST_CODE5);
        });

        // One delete item is shared by both lists' swipe menus. It is 150 pixels wide and fills
        // the row height.
        SwipeMenuItem deleteItem = new SwipeMenuItem(this)
                .setText("删除")
                .setTextSize(15)
                .setBackgroundColor(getResources().getColor(R.color.red))
                .setTextColor(Color.WHITE)
                .setWidth(150)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);


        LinearLayoutManager llm1 = new LinearLayoutManager(context);
        llm1.setOrientation(LinearLayoutManager.VERTICAL);
        smrv1.setLayoutManager(llm1);
        sku1Adapter = new Sku1Adapter(R.layout.item_sku1, skuMsgArray1, NewUpDataGoodActivity.this, new Sku1Adapter.MonitorInterface() {
            // Keeps groups attached when a type-1 name is edited. For example, a change from "Red"
            // to "Blue" renames the groups (Red,S) and (Red,M) to (Blue,S) and (Blue,M) and keeps
            // their prices. An empty oldContent means the row had no name yet, so nothing is
            // renamed.
            @Override
            public void getChange(String content, String oldContent) {
                if (!TextUtils.isEmpty(oldContent)) {
                    if (successGroupMsgArray.size() > 0) {
                        for (int j = 0; j < successGroupMsgArray.size(); j++) {
                            if (successGroupMsgArray.get(j).getNvc_Type1().equals(oldContent)) {
                                successGroupMsgArray.get(j).setNvc_Type1(content);
                            }
                        }
                    }
                }
            }
        });

        sku1Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The picture view of a type-1 row opens a single-image picker.
                // startActivityForResult returns at once, so selectPosition is set before the
                // result arrives.
                if (view.getId() == R.id.iv_pic) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(NewUpDataGoodActivity.this);
                    intent.setSelectModel(SelectModel.SINGLE);
                    intent.setShowCarema(true);
                    startActivityForResult(intent, REQUEST_CAMERA_CODE2);
                    selectPosition = position;
                }
            }
        });
        smrv1.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                swipeRightMenu.addMenuItem(deleteItem);
            }
        });

        smrv1.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // Before the row is removed, every group that carries its type-1 name is dropped.
                // j-- re-checks the index that the next entry slid into. The name is read from the
                // row, so the row is removed only after this loop.
                for (int j = 0; j < successGroupMsgArray.size(); j++) {
                    if (successGroupMsgArray.get(j).getNvc_Type1().equals(skuMsgArray1.get(menuBridge.getAdapterPosition()).getNvc_Type1())) {
                        successGroupMsgArray.remove(j);
                        j--;
                    }
                }
                skuMsgArray1.remove(menuBridge.getAdapterPosition());
                sku1Adapter.notifyDataSetChanged();
                menuBridge.closeMenu();
            }
        });


        smrv1.setAdapter(sku1Adapter);


        LinearLayoutManager llm2 = new LinearLayoutManager(context);
        llm2.setOrientation(LinearLayoutManager.VERTICAL);
        smrv2.setLayoutManager(llm2);

        sku2Adapter = new Sku2Adapter(R.layout.item_sku2, skuMsgArray2, arrayListColor, new Sku2Adapter.MonitorInterface() {
            // Same rename rule as for type 1, applied to the type-2 name of each group.
            @Override
            public void getChange(String content, String oldContent) {
                if (!TextUtils.isEmpty(oldContent)) {
                    if (successGroupMsgArray.size() > 0) {
                        for (int j = 0; j < successGroupMsgArray.size(); j++) {
                            if (successGroupMsgArray.get(j).getNvc_Type2().equals(oldContent)) {
                                successGroupMsgArray.get(j).setNvc_Type2(content);
                            }
                        }
                    }
                }
            }
        });

        smrv2.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                swipeRightMenu.addMenuItem(deleteItem);
            }
        });

        smrv2.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // Same removal order as the type-1 list: first the matching groups, then the
                // type-2 row.
                for (int j = 0; j < successGroupMsgArray.size(); j++) {
                    if (successGroupMsgArray.get(j).getNvc_Type2().equals(skuMsgArray2.get(menuBridge.getAdapterPosition()).getNvc_Type2())) {
                        successGroupMsgArray.remove(j);
                        j--;
                    }
                }
                skuMsgArray2.remove(menuBridge.getAdapterPosition());
                sku2Adapter.notifyDataSetChanged();
                menuBridge.closeMenu();
            }
        });
        smrv2.setAdapter(sku2Adapter);


        llGoodType.setOnClickListener(view -> {
            showSelectType("商品分类");
        });
        // Adds an empty type-1 row and shows the list. hasAdd becomes false, so submit again
        // requires complete prices.
        tvAdd1.setOnClickListener(view -> {


            NewGoodDetailBean.Type1MsgBean type1MsgBean = new NewGoodDetailBean.Type1MsgBean();
            skuMsgArray1.add(type1MsgBean);
            sku1Adapter.notifyDataSetChanged();
            smrv1.setVisibility(View.VISIBLE);
            hasAdd = false;

        });

        tvAdd2.setOnClickListener(view -> {
            // A new type-2 row gets a random colour, which is appended to arrayListColor and
            // stored on the row, as in the loaded rows.
            NewGoodDetailBean.Type2MsgBean type2MsgBean = new NewGoodDetailBean.Type2MsgBean();
            Random random = new Random();
            int s1 = random.nextInt(256);
            int s2 = random.nextInt(256);
            int s3 = random.nextInt(256);
            int rgb = Color.rgb(s1, s2, s3);
            arrayListColor.add(rgb);
            type2MsgBean.setColor(rgb);
            skuMsgArray2.add(type2MsgBean);
            sku2Adapter.notifyDataSetChanged();
            smrv2.setVisibility(View.VISIBLE);
            hasAdd = false;

        });

        llOtherparam.setOnClickListener(view -> {
            // The group editor needs rows in both lists. The nested loops compare every pair and
            // reject duplicate names, but names that are empty are left out of the comparison.
            if (skuMsgArray1.size() > 0 && skuMsgArray2.size() > 0) {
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
                groupBeanArray.clear();


                llAll.requestFocus();

                // Builds the cross product of the two lists. With 2 type-1 rows and 3 type-2 rows
                // it makes 6 groups, and only pairs in which both names are non-empty are kept.
                // The letter comes from the type-1 row and the colour from the type-2 row.
                for (int i = 0; i < skuMsgArray1.size(); i++) {
                    for (int j = 0; j < skuMsgArray2.size(); j++) {
                        NewGoodDetailBean.GroupMsgBean groupMsgBean = new NewGoodDetailBean.GroupMsgBean();
                        groupMsgBean.setLetter(skuMsgArray1.get(i).getLetter());
                        groupMsgBean.setColor(skuMsgArray2.get(j).getColor());
                        groupMsgBean.setNvc_Type1(skuMsgArray1.get(i).getNvc_Type1());
                        groupMsgBean.setNvc_Type2(skuMsgArray2.get(j).getNvc_Type2());

                        // If an earlier group has the same type-1 and type-2 names, its number,
                        // prices, stock, points, buy count and weight carry over. New pairs start
                        // empty.
                        if (successGroupMsgArray != null && successGroupMsgArray.size() > 0) {
                            for (int n = 0; n < successGroupMsgArray.size(); n++) {
                                if (successGroupMsgArray.get(n).getNvc_Type1().equals(skuMsgArray1.get(i).getNvc_Type1())) {
                                    if (successGroupMsgArray.get(n).getNvc_Type2().equals(skuMsgArray2.get(j).getNvc_Type2())) {
                                        groupMsgBean.setNvc_No(successGroupMsgArray.get(n).getNvc_No());
                                        groupMsgBean.setDm_ShopPrice(successGroupMsgArray.get(n).getDm_ShopPrice());
                                        groupMsgBean.setDm_BuyPrice(successGroupMsgArray.get(n).getDm_BuyPrice());
                                        groupMsgBean.setDm_ctxhdPrice(successGroupMsgArray.get(n).getDm_ctxhdPrice());
                                        groupMsgBean.setI_Stock(successGroupMsgArray.get(n).getI_Stock());
                                        groupMsgBean.setI_LockStock(successGroupMsgArray.get(n).getI_LockStock());
                                        groupMsgBean.setI_Integral(successGroupMsgArray.get(n).getI_Integral());
                                        groupMsgBean.setI_CanUseIntegral(successGroupMsgArray.get(n).getI_CanUseIntegral());
                                        groupMsgBean.setI_Buys(successGroupMsgArray.get(n).getI_Buys());
                                        groupMsgBean.setNvc_Weight(successGroupMsgArray.get(n).getNvc_Weight());
                                    }
                                }
                            }
                        }

                        if (!TextUtils.isEmpty(skuMsgArray1.get(i).getNvc_Type1()) && !TextUtils.isEmpty(skuMsgArray2.get(j).getNvc_Type2())) {
                            groupBeanArray.add(groupMsgBean);
                        }
                    }
                }

                // The list is sent as a Serializable extra. The edited groups come back as
                // "GroupMsgArray" under request code 30.
                Intent intent = new Intent(NewUpDataGoodActivity.this, GoodOhterParamActivity.class);
                intent.putExtra("Group", (Serializable) groupBeanArray);
                startActivityForResult(intent, REQUEST_CAMERA_CODE3);
            } else {
                ToastUtils.showShort("请添加SKU信息");
            }
        });

    }


    @Override
    protected void initData() {
        // Loads the level-one categories once. The call is bound to the activity lifecycle, runs
        // on the io scheduler and delivers the result on the main thread.
        RetrofitManager.createRetrofitApi().getOne(new OneRequest())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<OneBean>() {
                    @Override
                    public void onSuccess(OneBean bean) {
                        oneMessage = bean.getMessage();

                    }
                });
    }

    /**
     * Builds the whole update as one JSON object and posts it. It expects newGoodDetailBean to be
     * set and urlArrayList to be non-empty, which the screen's start-up and the submit checks
     * provide.
     */
    public void ok() {
        UserInfo userInfo = UserInfoUtil.getInstance().getUserInfo(NewUpDataGoodActivity.this);

        JSONObject jsonObj = new JSONObject();
        RequestBody requestBody = null;
        try {
            jsonObj.put("flag", "updatepronew");
            jsonObj.put("uid", userInfo.getUid());
            jsonObj.put("appkey", "YOUR_APP_KEY");
            jsonObj.put("uflag", userInfo.getUflag());
            jsonObj.put("i_Id", newGoodDetailBean.getI_Id());
            // Index 0 becomes nvc_PicMain. The remaining URLs become objects of the form
            // {"nvc_Pic": url} inside nvc_Pics.
            jsonObj.put("nvc_PicMain", urlArrayList.get(0));
            String str = "";
            if (urlArrayList.size() > 1) {
                JSONArray jsonarr = new JSONArray();
                for (int i = 1; i < urlArrayList.size(); i++) {
                    JSONObject jsonobj1 = new JSONObject();
                    try {
                        jsonobj1.put("nvc_Pic", urlArrayList.get(i));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsonarr.put(jsonobj1);
                }
                str = jsonarr.toString();
            }
            // Each list is first written as JSON array text, and that text is parsed back into a
            // JSONArray before it is put into the body.
            jsonObj.put("nvc_Pics", new JSONArray(str));

            jsonObj.put("nt_Details", htmlContent1);
            jsonObj.put("nt_Details1", htmlContent2);

            String str1 = "";

            if (skuMsgArray1.size() > 0) {
                JSONArray jsonarr = new JSONArray();
                for (int i = 0; i < skuMsgArray1.size(); i++) {
                    JSONObject jsonobj1 = new JSONObject();
                    try {
                        jsonobj1.put("nvc_Type1", skuMsgArray1.get(i).getNvc_Type1());
                        // A row without a picture sends an empty string for nvc_Type1Pic.
                        if (!TextUtils.isEmpty(skuMsgArray1.get(i).getNvc_Type1Pic())) {
                            jsonobj1.put("nvc_Type1Pic", skuMsgArray1.get(i).getNvc_Type1Pic());
                        } else {
                            jsonobj1.put("nvc_Type1Pic", "");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsonarr.put(jsonobj1);
                }
                str1 = jsonarr.toString();
            }
            jsonObj.put("Type1_Msg", new JSONArray(str1));


            String str2 = "";
            if (skuMsgArray2.size() > 0) {
                JSONArray jsonarr = new JSONArray();
                for (int i = 0; i < skuMsgArray2.size(); i++) {
                    JSONObject jsonobj1 = new JSONObject();
                    try {
                        // Only the name of each type-2 row is sent. Its colour is used only on
                        // this screen.
                        jsonobj1.put("nvc_Type2", skuMsgArray2.get(i).getNvc_Type2());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsonarr.put(jsonobj1);
                }
                str2 = jsonarr.toString();
            }
            jsonObj.put("Type2_Msg", new JSONArray(str2));


            String str3 = "";
            // Every group sends its number, both SKU names, three prices, stock, locked stock,
            // points, usable points, buy count and weight.
            if (successGroupMsgArray.size() > 0) {
                JSONArray jsonarr = new JSONArray();
                for (int i = 0; i < successGroupMsgArray.size(); i++) {
                    JSONObject jsonobj1 = new JSONObject();
                    try {
                        jsonobj1.put("nvc_No", successGroupMsgArray.get(i).getNvc_No());
                        jsonobj1.put("nvc_Type1", successGroupMsgArray.get(i).getNvc_Type1());
                        jsonobj1.put("nvc_Type2", successGroupMsgArray.get(i).getNvc_Type2());
                        jsonobj1.put("dm_ShopPrice", successGroupMsgArray.get(i).getDm_ShopPrice());
                        jsonobj1.put("dm_BuyPrice", successGroupMsgArray.get(i).getDm_BuyPrice());
                        jsonobj1.put("dm_ctxhdPrice", successGroupMsgArray.get(i).getDm_ctxhdPrice());
                        jsonobj1.put("i_Stock", successGroupMsgArray.get(i).getI_Stock());
                        jsonobj1.put("i_LockStock", successGroupMsgArray.get(i).getI_LockStock());
                        jsonobj1.put("i_Integral", successGroupMsgArray.get(i).getI_Integral());
                        jsonobj1.put("i_CanUseIntegral", successGroupMsgArray.get(i).getI_CanUseIntegral());
                        jsonobj1.put("i_Buys", successGroupMsgArray.get(i).getI_Buys());
                        jsonobj1.put("nvc_Weight", successGroupMsgArray.get(i).getNvc_Weight());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsonarr.put(jsonobj1);
                }
                str3 = jsonarr.toString();
            }
            jsonObj.put("Group_Msg", new JSONArray(str3));


            // The category ids come from fields, but the three category names are read back from
            // their text views.
            jsonObj.put("i_Category", categoryId);

            jsonObj.put("nvc_OneTypeId", oneTypeId);
            jsonObj.put("nvc_OneTypeName", tvOne.getText().toString());
            jsonObj.put("nvc_TwoTypeName", tvTwo.getText().toString());
            jsonObj.put("nvc_ThrTypeName", tvThree.getText().toString());


            // A non-empty draft from SPUtils wins. These keys are cleared when the screen opens
            // and when a submit returns status 1.
            if (!TextUtils.isEmpty(SPUtils.getInstance().getString("UONESTR"))) {
                jsonObj.put("nvc_Name", SPUtils.getInstance().getString("UONESTR"));
            } else {
                jsonObj.put("nvc_Name", goodName);
            }

            if (!TextUtils.isEmpty(SPUtils.getInstance().getString("UTWOSTR"))) {
                jsonObj.put("nvc_GJNo", SPUtils.getInstance().getString("UTWOSTR"));
            } else {
                jsonObj.put("nvc_GJNo", goodNum);
            }

            if (!TextUtils.isEmpty(SPUtils.getInstance().getString("UTHREESTR"))) {
                jsonObj.put("nvc_BaoZhuang", SPUtils.getInstance().getString("UTHREESTR"));
            } else {
                jsonObj.put("nvc_BaoZhuang", packaging);
            }
            if (!TextUtils.isEmpty(SPUtils.getInstance().getString("UFOURSTR"))) {
                jsonObj.put("nvc_ChanDi", SPUtils.getInstance().getString("UFOURSTR"));
            } else {
                jsonObj.put("nvc_ChanDi", adress);
            }
            if (!TextUtils.isEmpty(SPUtils.getInstance().getString("UFIVESTR"))) {
                jsonObj.put("nvc_WenXinTiShi", SPUtils.getInstance().getString("UFIVESTR"));
            } else {
                jsonObj.put("nvc_WenXinTiShi", tip);
            }

            if (!TextUtils.isEmpty(SPUtils.getInstance().getString("USIXSTR"))) {
                jsonObj.put("i_CanBuyNumber", SPUtils.getInstance().getString("USIXSTR"));
            } else {
                jsonObj.put("i_CanBuyNumber", mrxgNum);
            }
            if (!TextUtils.isEmpty(SPUtils.getInstance().getString("USEVENSTR"))) {
                jsonObj.put("i_DCanDays", SPUtils.getInstance().getString("USEVENSTR"));
            } else {
                jsonObj.put("i_DCanDays", xzgmNum);
            }
            if (!TextUtils.isEmpty(SPUtils.getInstance().getString("UEIGHTSTR"))) {
                jsonObj.put("i_minBuyNumber", SPUtils.getInstance().getString("UEIGHTSTR"));
            } else {
                jsonObj.put("i_minBuyNumber", zdgmNum);
            }


            // The switches are sent as booleans.
            jsonObj.put("i_IsBaoYou", switch1.isChecked());
            jsonObj.put("b_Recommend1", switch2.isChecked());


            jsonObj.put("i_Show", i_Show);


            // The body is sent as UTF-8 JSON.
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            requestBody = RequestBody.create(JSON, jsonObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Shows a progress bar while the request runs. It uses the same lifecycle binding and
        // threading as the other requests.
        RetrofitManager.createRetrofitApi().newAddGood(requestBody)
                .compose(ProgressUtils.applyProgressBar(this))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<AddGoodBean>() {
                    @Override
                    public void onSuccess(AddGoodBean bean) {
                        // On status 1 the drafts are cleared. A non-empty alertmsg shows a tip
                        // dialog, and only its OK button closes the screen. Without an alertmsg
                        // the screen closes at once.
                        if (bean.getStatus() == 1) {
                            SPUtils.getInstance().put("UONESTR", "");
                            SPUtils.getInstance().put("UTWOSTR", "");
                            SPUtils.getInstance().put("UTHREESTR", "");
                            SPUtils.getInstance().put("UFOURSTR", "");
                            SPUtils.getInstance().put("UFIVESTR", "");
                            SPUtils.getInstance().put("USIXSTR", "");
                            SPUtils.getInstance().put("USEVENSTR", "");
                            SPUtils.getInstance().put("UEIGHTSTR", "");
                            if (!TextUtils.isEmpty(bean.getAlertmsg())) {
                                MyDialogUtils.showTipDialog(NewUpDataGoodActivity.this, new MyDialogUtils.OkCancleInterface() {
                                    @Override
                                    public void onOkClick() {
                                        finish();
                                    }

                                    @Override
                                    public void onCancleClick() {

                                    }
                                });
                            } else {
                                finish();
                            }
                        }
                        // The server message is shown for every status, including a successful
                        // one.
                        ToastUtils.showShort(bean.getMessage());
                    }
                });
    }

    ///////////////////////////////////////////////////////////////////////////
// 商品分类底部输入框
///////////////////////////////////////////////////////////////////////////
    public void showSelectType(String name) {
        // Shows a three-column category picker in the bottom sheet. Picks move from left to right,
        // and each pick loads the next level through getTwo.
        View sheetView = LayoutInflater.from(context).inflate(R.layout.layout_input3, bottomsheet, false);
        bottomsheet.showWithSheetView(sheetView);
        ImageView ivGoDown = (ImageView) sheetView.findViewById(R.id.iv_godown);

        // textViewAdapter1 gets oneMessage as it is. If initData has not finished yet, that value
        // is null.
        textViewAdapter1 = new TextViewAdapter(R.layout.item_text_view, oneMessage, this);
        textViewAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 获取二级类型
                getTwo(oneMessage.get(position).getCid(), 2, position);

                // A level-one pick records oneTypeId, checks only that row, and clears the
                // level-three column. That column belongs to the earlier level-two choice. The
                // level-two column is refilled when getTwo returns.
                String cname = oneMessage.get(position).getCname();
                oneTypeId = oneMessage.get(position).getCid();

                for (int i = 0; i < oneMessage.size(); i++) {
                    if (i == position) {
                        oneMessage.get(i).setCheck(true);
                    } else {
                        oneMessage.get(i).setCheck(false);
                    }
                }
                textViewAdapter1.notifyDataSetChanged();
                tvOne.setText(cname);

                threeMessage.clear();
                // textViewAdapter3 is created further down in this method, so it exists before any
                // click can reach this point.
                textViewAdapter3.notifyDataSetChanged();

            }
        });
        final RecyclerView rvOne = (RecyclerView) sheetView.findViewById(R.id.rv_1);
        rvOne.setLayoutManager(new LinearLayoutManager(NewUpDataGoodActivity.this));
        rvOne.setAdapter(textViewAdapter1);


        textViewAdapter2 = new TextViewAdapter(R.layout.item_text_view, twoMessage, this);
        textViewAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 获取三级类型
                getTwo(twoMessage.get(position).getCid(), 3, position);

                // A level-two pick checks only that row and shows its name. The level-three column
                // is refilled when getTwo returns.
                String cname = twoMessage.get(position).getCname();

                for (int i = 0; i < twoMessage.size(); i++) {
                    if (i == position) {
                        twoMessage.get(i).setCheck(true);
                    } else {
                        twoMessage.get(i).setCheck(false);
                    }
                }
                textViewAdapter2.notifyDataSetChanged();
                tvTwo.setText(cname);


            }
        });
        final RecyclerView rvTwo = (RecyclerView) sheetView.findViewById(R.id.rv_2);
        rvTwo.setLayoutManager(new LinearLayoutManager(NewUpDataGoodActivity.this));
        rvTwo.setAdapter(textViewAdapter2);


        textViewAdapter3 = new TextViewAdapter(R.layout.item_text_view, threeMessage, this);
        final RecyclerView rvThree = (RecyclerView) sheetView.findViewById(R.id.rv_3);
        rvThree.setLayoutManager(new LinearLayoutManager(NewUpDataGoodActivity.this));
        rvThree.setAdapter(textViewAdapter3);

        textViewAdapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a level-three pick sets categoryId, and it then closes the sheet.
                categoryId = threeMessage.get(position).getCid();

                String cname = threeMessage.get(position).getCname();

                threeMessage.get(position).setCheck(true);
                textViewAdapter3.notifyDataSetChanged();
                tvThree.setText(cname);

                bottomsheet.dismissSheet();
            }
        });


        // The arrow and the cancel button both hide the keyboard and close the sheet without
        // changing anything.
        ivGoDown.setOnClickListener(view -> {
            KeyboardUtils.hideSoftInput(NewUpDataGoodActivity.this);
            bottomsheet.dismissSheet();
        });
        // This local tv1 belongs to the sheet and shadows the field of the same name.
        TextView tv1 = (TextView) sheetView.findViewById(R.id.tv_1);
        tv1.setText("商品分类");
        TextView tvCancle = (TextView) sheetView.findViewById(R.id.tv_cancle);
        TextView tvOK = (TextView) sheetView.findViewById(R.id.tv_ok);
        tvCancle.setOnClickListener(view -> {
            KeyboardUtils.hideSoftInput(NewUpDataGoodActivity.this);
            bottomsheet.dismissSheet();
        });


    }

    /**
     * Loads the children of category id. Type 2 refills the level-two list and type 3 refills the
     * level-three list, in place and on the main thread.
     */
    public void getTwo(String id, int type, int position) {
        RetrofitManager.createRetrofitApi().getTwoThree(new TwoThreeRequest(id))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<OneBean>() {
                    @Override
                    public void onSuccess(OneBean bean) {
                        if (2 == type) {
                            twoMessage.clear();
                            twoMessage.addAll(bean.getMessage());
                            textViewAdapter2.notifyDataSetChanged();
                        } else if (3 == type) {
                            threeMessage.clear();
                            threeMessage.addAll(bean.getMessage());
                            textViewAdapter3.notifyDataSetChanged();
                        }

                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results that come back with RESULT_OK are handled. Cancelled pickers and editors
        // are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA_CODE:
                    // cropType is set before cropping because the crop result arrives as a
                    // separate UCrop.REQUEST_CROP callback.
                    cropType = 1;
                    try {
                        // Pauses for 200 ms on the calling thread before it reads the picker
                        // result.
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    // Only the first selected path is used, because the picker runs in
                    // single-select mode.
                    List<String> photos = data.getStringArrayListExtra("select_result");

                    File file = new File(photos.get(0));

                    Uri uri = ImageUtils.getImageContentUri(NewUpDataGoodActivity.this, file);

                    //清除内部
                    CleanUtils.cleanInternalCache();

                    UCrop.Options options = new UCrop.Options();
                    options.setHideBottomControls(true);
                    // Crops to a 1:1 square into a fixed file, CropImage.jpg, in the cache
                    // directory, which each new crop overwrites.
                    UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), "CropImage.jpg")))
                            .withOptions(options)
                            .withAspectRatio(1, 1)
                            .start(NewUpDataGoodActivity.this);

                    break;
                // Same flow as a strip photo, but it is marked as an SKU picture so that the
                // upload goes to the row stored in selectPosition.
                case REQUEST_CAMERA_CODE2:
                    cropType = 2;
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    List<String> photos2 = data.getStringArrayListExtra("select_result");

                    File file2 = new File(photos2.get(0));

                    Uri uri2 = ImageUtils.getImageContentUri(NewUpDataGoodActivity.this, file2);

                    //清除内部
                    CleanUtils.cleanInternalCache();

                    UCrop.Options options2 = new UCrop.Options();
                    options2.setHideBottomControls(true);
                    UCrop.of(uri2, Uri.fromFile(new File(getCacheDir(), "CropImage.jpg")))
                            .withOptions(options2)
                            .withAspectRatio(1, 1)
                            .start(NewUpDataGoodActivity.this);


                    break;
                case REQUEST_CAMERA_CODE3:

                    // Replaces the group list with the editor's result. hasAdd becomes true, so
                    // the price check in submit no longer blocks.
                    successGroupMsgArray = (ArrayList) data.getSerializableExtra("GroupMsgArray");
                    hasAdd = true;
                    break;
                case REQUEST_CODE4:

                    htmlContent1 = data.getStringExtra("HtmlContent");
                    break;
                case REQUEST_CODE5:

                    htmlContent2 = data.getStringExtra("HtmlContent");
                    break;

                case UCrop.REQUEST_CROP:

                    // Both crop flows end here, and cropType tells them apart.
                    final Uri resultUri = UCrop.getOutput(data);

                    String path = resultUri.getPath();

                    // Luban leaves files below 50 KB uncompressed. A compression error results in
                    // no upload and a toast.
                    Luban.with(this)
                            .ignoreBy(50)
                            .load(path)
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    // 压缩成功后上传压缩后的图片文件
                                    if (1 == cropType) {
                                        // The strip upload uses type, which the photo adapter set
                                        // from the tile position. The SKU upload always sends type
                                        // 2.
                                        upImage(type, file);
                                    } else {
                                        upImage2(2, file);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtils.showShort("图片处理失败");
                                }
                            }).launch();
                    break;

            }
        }
        // The superclass sees every result, including those handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Uploads a file as base64 text. On status 1 the message holds the new URL, and an error
     * status shows the message as a toast.
     */
    public void upImage(int type, File f) {
        String base64Str = null;
        try {
            base64Str = BitmapBase64Util.encodeBase64File(f.getPath());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("图片处理失败");
        }

        RetrofitManager.createRetrofitApi().upImage(new UpImageRequest(type, base64Str))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<StatusMessageBean>() {
                    @Override
                    public void onSuccess(StatusMessageBean bean) {
                        if (bean.getStatus() == 1) {
                            // When replacing, the URL at changePosition is overwritten and change
                            // is reset. For example, change with changePosition 2 swaps out the
                            // third picture, and otherwise the new URL is appended to the end of
                            // the strip.
                            if (change) {
                                urlArrayList.set(changePosition, bean.getMessage());
                                change = false;
                            } else {
                                urlArrayList.add(bean.getMessage());
                            }
                            photoAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShort(bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Same upload as upImage, but the returned URL becomes the picture of the type-1 row at
     * selectPosition.
     */
    public void upImage2(int type, File f) {
        String base64Str = null;
        try {
            base64Str = BitmapBase64Util.encodeBase64File(f.getPath());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("图片处理失败");
        }

        RetrofitManager.createRetrofitApi().upImage(new UpImageRequest(type, base64Str))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<StatusMessageBean>() {
                    @Override
                    public void onSuccess(StatusMessageBean bean) {
                        if (bean.getStatus() == 1) {
                            skuMsgArray1.get(selectPosition).setNvc_Type1Pic(bean.getMessage());
                            sku1Adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShort(bean.getMessage());
                        }
                    }
                });
    }


    ///////////////////////////////////////////////////////////////////////////
// 通用底部输入框
///////////////////////////////////////////////////////////////////////////
    public void setParams(String name, String hitstr, int type) {
        KeyboardUtils.showSoftInput(NewUpDataGoodActivity.this);
        View sheetView = LayoutInflater.from(context).inflate(R.layout.layout_input, bottomsheet, false);
        LinearLayout layout = (LinearLayout) sheetView.findViewById(R.id.search_mll);
        if (type == 1 || type == 4) {
            layout.setVisibility(View.VISIBLE);
        }
        bottomsheet.showWithSheetView(sheetView);
        ImageView ivGoDown = (ImageView) sheetView.findViewById(R.id.iv_godown);

        ivGoDown.setOnClickListener(view -> {
            KeyboardUtils.hideSoftInput(this);
            bottomsheet.dismissSheet();
        });

        TextView tvName = (TextView) sheetView.findViewById(R.id.tv_name);
        tvName.setText(name);

        et = (EditText) sheetView.findViewById(R.id.et);
        et.requestFocus();
        et.setHint(hitstr);

        TextView tvCancle = (TextView) sheetView.findViewById(R.id.tv_cancle);
        TextView tvOK = (TextView) sheetView.findViewById(R.id.tv_ok);


        tvCancle.setOnClickListener(view -> {
            KeyboardUtils.hideSoftInput(this);
            bottomsheet.dismissSheet();
        });

        tvOK.setOnClickListener(view -> {
            // Empty input is rejected with a toast and the sheet stays open.
            if (!TextUtils.isEmpty(et.getText().toString())) {
                String str = et.getText().toString();
                // Each code writes the value to its field, to its label and to its SPUtils draft
                // key, which ok() prefers. Code 1 maps to UONESTR, code 2 to UTWOSTR, and so on up
                // to code 8, which maps to UEIGHTSTR.
                if (type == 1) {
                    goodName = str;
                    tv1.setText(str);
                    SPUtils.getInstance().put("UONESTR", str);
                } else if (type == 2) {
                    goodNum = str;
                    tv2.setText(str);
                    SPUtils.getInstance().put("UTWOSTR", str);
                } else if (type == 3) {
                    packaging = str;
                    tv3.setText(str);
                    SPUtils.getInstance().put("UTHREESTR", str);
                } else if (type == 4) {
                    adress = str;
                    tv4.setText(str);
                    SPUtils.getInstance().put("UFOURSTR", str);
                } else if (type == 5) {
                    // The tip may have at most 25 characters. A 26-character tip is rejected, and
                    // nothing is stored or closed.
                    if (str.length() > 25) {
                        ToastUtils.showShort("提示不能超过25个字符");
                        return;
                    }

                    tip = str;
                    tv5.setText(str);
                    SPUtils.getInstance().put("UFIVESTR", str);
                } else if (type == 6) {
                    mrxgNum = str;
                    tv6.setText(str);
                    SPUtils.getInstance().put("USIXSTR", str);
                } else if (type == 7) {
                    xzgmNum = str;
                    tv7.setText(str);
                    SPUtils.getInstance().put("USEVENSTR", str);
                } else if (type == 8) {
                    zdgmNum = str;
                    tv8.setText(str);
                    SPUtils.getInstance().put("UEIGHTSTR", str);
                }
                KeyboardUtils.hideSoftInput(this);
                bottomsheet.dismissSheet();
            } else {
                ToastUtils.showShort("内容不能为空");
            }
        });
        //语音识别
        layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                startRecord(et);
                return false;
            }
        });
    }


    /**
     * 初始化识别模块
     */
    private InitListener mInitListener = new InitListener() {
        @Override
        public void onInit(int i) {
            // The speech SDK reports 0 on success. Any other code is shown in a toast.
            if (i != 0) {
                Toast.makeText(context, "初始化失败，错误码：" + i, Toast.LENGTH_SHORT).show();
            }
        }
    };

    //开始录音
    public void startRecord(EditText et) {
        //开启众多权限中的录音权限
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {//检查是否有录音权限
            RecognizerDialog recognizerDialog = new RecognizerDialog(context, mInitListener);
            recognizerDialog.setListener(new RecognizerDialogListener() {
                // Partial results are joined into one JSON array text. For example, three results
                // r1, r2, r3 become "[r1,r2,r3]", which is parsed when the last one arrives.
                String resultJson = "[";//放入识别结果的json

                @Override
                public void onResult(final RecognizerResult results, final boolean isLast) {
                    System.out.println("-----------------   onResult   -----------------");
                    if (!isLast) {
                        resultJson += results.getResultString() + ",";
                    } else {
                        resultJson += results.getResultString() + "]";
                    }
                    if (isLast) {
                        Gson gson = new Gson();
                        List<DictationResult> resultList = gson.fromJson(resultJson, new TypeToken<List<DictationResult>>() {
                        }.getType());
                        String result = "";
                        // Concatenates every parsed result except the last one.
                        for (int i = 0; i < resultList.size() - 1; i++) {
                            result += resultList.get(i).toString();
                        }
                        // The recognised text is appended to what the field already holds, and the
                        // cursor moves to the end.
                        et.setText(et.getText().toString() + result);
                        et.requestFocus();
                        et.setSelection(et.getText().toString().length());
                    }
                }

                @Override
                public void onError(SpeechError speechError) {
                    speechError.getPlainDescription(true);
                }
            });
            recognizerDialog.show();
        } else {
            //没有权限则申请权限
            KeyboardUtils.hideSoftInput(this);
            ActivityCompat.requestPermissions(NewUpDataGoodActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, 202);
        }
    }

    /**
     * 申请权限后
     *
     * @param requestCode  The request code passed in {@link ActivityCompat#requestPermissions}
     * @param permissions  The requested permissions. Never null.
     * @param grantResults The grant results for the corresponding permissions
     *                     which is either {@link PackageManager#PERMISSION_GRANTED}
     *                     or {@link PackageManager#PERMISSION_DENIED}. Never null.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // NOTE: delegate the permission handling to generated method
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 202 is the microphone request from startRecord. When it is granted, recording
        // restarts into the current input field. The generated dispatcher receives the result as
        // well.
        if (requestCode == 202) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startRecord(et);
            }
        }
        NewUpDataGoodActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Target of the up-front permission request. There is nothing to do once access is granted.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
    void useCamera() {
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
    void showRationale(final PermissionRequest request) {

    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
    void permissionDeied() {

    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
    void neverAskAgain() {

    }

    /**
     * Shows urlArrayList as tiles with one trailing add tile. Each tile's click handlers capture
     * its position. Because every change calls notifyDataSetChanged, all tiles are bound again and
     * those positions are refreshed.
     */
    public class PhotoAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(NewUpDataGoodActivity.this).inflate(R.layout.itam_good_image, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // The last position is the add tile. It shows the add icon and hides the title and the
            // change and delete bar.
            if (position == (mMaxPosition - 1)) {
                Bitmap image = BitmapFactory.decodeResource(getResources(), R.drawable.add_zp);
                ((ViewHolder) holder).image.setImageBitmap(image);
                ((ViewHolder) holder).tvTitle.setVisibility(View.INVISIBLE);
                ((ViewHolder) holder).llBottom.setVisibility(View.INVISIBLE);
            } else {
                // Position 0, the main picture, shows the title and has no delete button, so it
                // can only be replaced.
                if (position == 0) {
                    ((ViewHolder) holder).tvTitle.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).tvDelete.setVisibility(View.GONE);
                } else {
                    ((ViewHolder) holder).tvTitle.setVisibility(View.INVISIBLE);
                    ((ViewHolder) holder).tvDelete.setVisibility(View.VISIBLE);
                }
                ((ViewHolder) holder).llBottom.setVisibility(View.VISIBLE);

                String s = urlArrayList.get(position);
                ImageLoader.getInstance().image(NewUpDataGoodActivity.this, s, ((ViewHolder) holder).image);
            }

            ((ViewHolder) holder).image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 点击最后的添加项选择商品图片
                    if (position == (mMaxPosition - 1)) {

                        // mMaxPosition 7 means six photos are already present. Otherwise the new
                        // photo is the main picture only when the add tile is at position 0, which
                        // means the strip is empty.
                        if (mMaxPosition == 7) {
                            ToastUtils.showShort("最多添加6张图片!");
                        } else {
                            if (position == 0) {
                                type = 1;
                            } else {
                                type = 2;
                            }
                            PhotoPickerIntent intent = new PhotoPickerIntent(NewUpDataGoodActivity.this);

                            intent.setSelectModel(SelectModel.SINGLE);
                            intent.setShowCarema(true);

                            // change is cleared so that the upload appends a new URL rather than
                            // replacing one.
                            change = false;
                            startActivityForResult(intent, REQUEST_CAMERA_CODE);
                        }
                    }
                }
            });
            ((ViewHolder) holder).tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes the URL and binds all tiles again, which renumbers the following
                    // tiles.
                    urlArrayList.remove(position);
                    notifyDataSetChanged();
                }
            });
            ((ViewHolder) holder).tvChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A replacement keeps the upload type of the slot it replaces. The change flag
                    // and the position are recorded for upImage.
                    if (position == 0) {
                        type = 1;
                    } else {
                        type = 2;
                    }
                    PhotoPickerIntent intent = new PhotoPickerIntent(NewUpDataGoodActivity.this);

                    intent.setSelectModel(SelectModel.SINGLE);
                    intent.setShowCarema(true);

                    startActivityForResult(intent, REQUEST_CAMERA_CODE);
                    change = true;
                    changePosition = position;
                }
            });


        }


        @Override
        public int getItemCount() {
            // Updates the item count and the counter text as a side effect. For example, 3 URLs
            // give 4 items and the text "3/6".
            mMaxPosition = urlArrayList.size() + 1;
            tvImageNum.setText(urlArrayList.size() + "/6");
            return mMaxPosition;
        }

        @Override
        public long getItemId(int position) {

            // The item id is simply the position.
            return position;
        }

        /**
         * Holds one tile's views. ButterKnife fills them through the generated
         * NewUpDataGoodActivity$PhotoAdapter$ViewHolder_ViewBinding.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_delete)
            TextView tvDelete;
            @BindView(R.id.tv_change)
            TextView tvChange;
            @BindView(R.id.ll_bottom)
            LinearLayout llBottom;
            @BindView(R.id.imageView)
            ImageView image;
            @BindView(R.id.tv_title)
            TextView tvTitle;
            @BindView(R.id.ll_all)
            LinearLayout llAll;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

    }
}
