/*
 * Edits a single product draft: an image strip backed by urlArrayList, text fields, a tag list, a
 * three-level category choice and HTML detail from RichEditorActivity. initView wires the click
 * handlers that open bottom sheets and then calls initDB, which restores the first stored
 * AddGoodBean1 row; initData loads the top-level categories into oneMessage. Adding a photo runs
 * picker, then UCrop, then Luban compression, then upImage, whose returned string is appended to
 * urlArrayList or replaces the entry at changePosition, depending on change. Leaving through the
 * toolbar back view or the back key calls clickOk, which replaces all stored AddGoodBean1 rows
 * with one built from the current state and finishes. Voice dictation fills the sheet's EditText
 * through the iFlytek RecognizerDialog once RECORD_AUDIO is granted.
 */
package com.fenvilio.shopmanager.home.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.fenvilio.shopmanager.home.adapter.TextViewAdapter;
import com.fenvilio.shopmanager.home.bean.AddGoodBean1;
import com.fenvilio.shopmanager.home.request.OneRequest;
import com.fenvilio.shopmanager.home.request.TwoThreeRequest;
import com.fenvilio.shopmanager.home.request.UpImageRequest;
import com.fenvilio.shopmanager.login.bean.OneBean;
import com.fenvilio.shopmanager.richeditor.RichEditorActivity;
import com.fenvilio.shopmanager.utils.BitmapBase64Util;
import com.fenvilio.shopmanager.utils.ImageLoader;
import com.fenvilio.shopmanager.utils.ImageUtils;
import com.fenvilio.shopmanager.utils.StringUtil;
import com.fenvilio.shopmanager.xunfei.DictationResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.yalantis.ucrop.UCrop;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

@RuntimePermissions
public class AddGoodMessageActivity extends BaseActivity {

    public static final String TAG = "AddGoodMessageActivity";
    @BindView(R.id.tv_image_num)
    TextView tvImageNum;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_spxq)
    LinearLayout llSpxq;
    @BindView(R.id.ll_cpmc)
    LinearLayout llCpmc;
    @BindView(R.id.ll_cpgjdm)
    LinearLayout llCpgjdm;
    @BindView(R.id.ll_cd)
    LinearLayout llCd;
    @BindView(R.id.ll_wxts)
    LinearLayout llWxts;
    @BindView(R.id.tv_add_zf)
    TextView tvAddZf;
    @BindView(R.id.tagfliwlayout)
    TagFlowLayout tagfliwlayout;
    @BindView(R.id.ll_good_type)
    LinearLayout llGoodType;
    @BindView(R.id.bottomsheet)
    BottomSheetLayout bottomsheet;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    private AlertDialog alertDialog;
    /**
     * Request code for the photo picker; onActivityResult sends that result into UCrop rather than
     * using it directly.
     */
    private static final int REQUEST_CAMERA_CODE = 10;
    /**
     * Request code for RichEditorActivity; its result replaces htmlContent.
     */
    private static final int EDITOR = 20;
    /**
     * Item count last computed by getItemCount, always urlArrayList.size() + 1, so index
     * mMaxPosition - 1 is the add-photo tile; with 3 images it is 4 and the tile sits at position
     * 3.
     */
    public int mMaxPosition;
    private PhotoAdapter photoAdapter;
    //商品图片列表
    private ArrayList<String> urlArrayList = new ArrayList<>();
    /**
     * Top-level categories from initData; null until that request succeeds, and setParams3 hands
     * this list straight to the first column adapter.
     */
    private List<OneBean.MessageBean> oneMessage;
    private TextViewAdapter textViewAdapter1;
    private TextViewAdapter textViewAdapter2;
    private TextViewAdapter textViewAdapter3;
    /**
     * EditText of the most recently opened setParams sheet, kept as a field so
     * onRequestPermissionsResult can start dictation on it after the permission dialog.
     */
    private EditText et;
    /**
     * Set by the change button so the next successful upload overwrites urlArrayList at
     * changePosition instead of appending; cleared after that overwrite or when compression fails.
     */
    private boolean change;
    private int changePosition;
    /**
     * tagList holds the committed tags shown on the main flow layout and saved by clickOk;
     * tagList2 is the working copy edited in the setParams2 sheet and copied back only on confirm.
     */
    private ArrayList<String> tagList = new ArrayList<>();
    private ArrayList<String> tagList2 = new ArrayList<>();
    private List<OneBean.MessageBean> twoMessage = new ArrayList<>();
    private List<OneBean.MessageBean> threeMessage = new ArrayList<>();
    /**
     * Cid of the chosen third-level category; empty until a third-level item is picked and emptied
     * again whenever the first level changes.
     */
    private String categoryId = "";
    /**
     * Passed to upImage: 1 when the picked or replaced slot is position 0, 2 for any other slot.
     */
    private int type = 1;
    private String goodName = "";
    private String goodNum = "";
    private String adress = "";
    private String tip = "";
    private String htmlContent = "";
    private RecognizerDialog iatDialog;

    @Override
    protected void initToobar() {
        // The toolbar back view saves the draft through clickOk instead of simply closing.
        setToolbarTitle("商品信息", "返回");
        getReplaceBackView().setOnClickListener(view -> {
            clickOk();
        });
        // Asks for storage, camera and audio permissions as the screen opens; useCamera has an
        // empty body, so a grant only enables the later picker and recording.
        AddGoodMessageActivityPermissionsDispatcher.useCameraWithPermissionCheck(this);
    }

    private void clickOk() {
        // The first image goes in its own field and the rest into a JSON array; for [a, b, c]
        // base64 is "a", base642 is two objects with nvc_Pic "b" and "c", and allImageUrl is
        // "a;b;c;".
        String base64 = "";
        if (urlArrayList.size() >= 1) {
            base64 = urlArrayList.get(0);
        }
        String base642 = "";
        if (urlArrayList.size() > 1) {
            JSONArray jsonArray = new JSONArray();
            for (int i = 1; i < urlArrayList.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("nvc_PicType", "jpg");
                    jsonObject.put("nvc_Pic", urlArrayList.get(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray.put(jsonObject);
            }
            base642 = jsonArray.toString();
        }
        // Each tag is followed by a comma, so ["x", "y"] gives "x,y,"; when initDB splits this on
        // ",", String.split drops the trailing empty piece.
        StringBuffer labelbuf = new StringBuffer();
        for (int i = 0; i < tagList.size(); i++) {
            labelbuf.append(tagList.get(i).toString() + ",");
        }
        String allImageUrl = "";
        for (String s : urlArrayList) {
            allImageUrl += s + ";";
        }
        String good_type = "";
        // The category names are stored only once a third-level category is chosen, joined in the
        // order first, second, third, which matches the indices 0 to 2 that initDB reads back.
        if (!TextUtils.isEmpty(categoryId)) {
            good_type = StringUtil.getTextString(tvOne) + "," + StringUtil.getTextString(tvTwo) + "," + StringUtil.getTextString(tvThree);
        }
        // Deleting all rows before saving keeps at most one draft row, the one that initDB reads
        // as list.get(0).
        DataSupport.deleteAll(AddGoodBean1.class);
        new AddGoodBean1(base64, "jpg", base642, goodName, goodNum, labelbuf.toString(),
                adress, tip, categoryId, htmlContent, true, good_type,allImageUrl).save();
        finish();
    }

    @Override
    protected void initView() {
        bottomsheet.addOnSheetStateChangeListener(new BottomSheetLayout.OnSheetStateChangeListener() {
            @Override
            public void onSheetStateChanged(BottomSheetLayout.State state) {
                // The state is compared by its string name; a sheet that stops at the peeked
                // height is expanded straight away, so every sheet opens fully.
                if ("PEEKED".equals(state.toString())) {
                    bottomsheet.expandSheet();
                }
            }
        });
        llSpxq.setOnClickListener(view -> {
            //跳转到商品详情
            Intent intent = new Intent(this, RichEditorActivity.class);
            // The current HTML is handed to the editor so it can continue from it; the edited text
            // comes back under the EDITOR request code.
            intent.putExtra("HtmlContent", htmlContent);
            startActivityForResult(intent, EDITOR);
        });
        llCpmc.setOnClickListener(view -> {
            //商品名称
            setParams("商品名称", "请填写商品名称", 1);
        });

        llCpgjdm.setOnClickListener(view -> {
            //商品国际编码
            setParams("商品国际编码", "请填写商品国际编码", 2);
        });
        llCd.setOnClickListener(view -> {
            //产地
            setParams("产地", "请填写产地", 3);
        });
        llWxts.setOnClickListener(view -> {
            //温馨提示
            setParams("温馨提示", "请填写温馨提示", 4);
        });
        tvAddZf.setOnClickListener(view -> {
            setParams2("做法", "请添加做法");
        });
        llGoodType.setOnClickListener(view -> {
            //商品分类
            setParams3("商品分类");
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // Horizontal layout, so images and the add tile form a single row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(linearLayoutManager);
        photoAdapter = new PhotoAdapter();
        rv.setAdapter(photoAdapter);
        photoAdapter.notifyDataSetChanged();
        // initDB runs only after photoAdapter is created and attached, because it calls
        // photoAdapter.notifyDataSetChanged.
        initDB();
    }

    private void initDB() {
        List<AddGoodBean1> list = DataSupport.findAll(AddGoodBean1.class);
        if (list != null && list.size() > 0) {
            AddGoodBean1 addGoodBean1 = list.get(0);
            if (!TextUtils.isEmpty(addGoodBean1.getBase64())) {
                // The stored string is split on ";" and each piece becomes one image entry, in
                // order.
                String[] split = addGoodBean1.getBase64().split(";");
                for (String s : split) {
                    urlArrayList.add(s);
                }
                photoAdapter.notifyDataSetChanged();
            }
            goodName = addGoodBean1.getNvc_Name();
            if (TextUtils.isEmpty(goodName)) {
                // Placeholder text is shown when no name was stored, while goodName keeps the
                // empty or null stored value.
                tvGoodName.setText("请输入商品 例如：iPhone 8 新款上市");
            } else {
                tvGoodName.setText(addGoodBean1.getNvc_Name());
            }
            if (!TextUtils.isEmpty(addGoodBean1.getNvc_GJNo())) {
                tvNum.setText(addGoodBean1.getNvc_GJNo());
                goodNum = addGoodBean1.getNvc_GJNo();
            }
            if (!TextUtils.isEmpty(addGoodBean1.getNvc_PageDescription())) {
                // Restored tags are split on "," and shown in the main flow layout, which is made
                // visible only when tags exist.
                String[] split = addGoodBean1.getNvc_PageDescription().split(",");
                for (String s : split) {
                    tagList.add(s);
                }
                MyTagAdapter myTagAdapter = new MyTagAdapter(tagList, tagfliwlayout);
                tagfliwlayout.setAdapter(myTagAdapter);
                tagfliwlayout.setVisibility(View.VISIBLE);

            }

            adress = addGoodBean1.getNvc_ChanDi();
            if (TextUtils.isEmpty(adress)) {
                tvAdress.setText("请输入产地 例如：北京");
            } else {
                tvAdress.setText(addGoodBean1.getNvc_ChanDi());
            }
            if (!TextUtils.isEmpty(addGoodBean1.getNvc_WenXinTiShi())) {
                tvTip.setText(addGoodBean1.getNvc_WenXinTiShi());
                tip = addGoodBean1.getNvc_WenXinTiShi();
            }
            if (!TextUtils.isEmpty(addGoodBean1.getHtml())) {
                htmlContent = addGoodBean1.getHtml();
            }
            String[] s1 = addGoodBean1.getGOODTYPE().split(",");
            // When a category text is stored, its three comma-separated names fill the three
            // labels and the saved id is restored; otherwise the labels reset and categoryId is
            // emptied, so clickOk leaves good_type empty.
            if (!TextUtils.isEmpty(addGoodBean1.getGOODTYPE())) {
                tvOne.setText(s1[0]);
                tvTwo.setText(s1[1]);
                tvThree.setText(s1[2]);
                categoryId = addGoodBean1.getI_Category();
            } else {
                tvOne.setText("请选择");
                tvTwo.setText("请选择");
                tvThree.setText("请选择");
                categoryId = "";
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agma_layout;
    }

    @Override
    protected void initData() {
        // Loads the top-level categories off the main thread, delivers the result on the main
        // thread and ties the subscription to the activity lifecycle through bindToLifecycle.
        OneRequest oneRequest = new OneRequest();
        RetrofitManager.createRetrofitApi().getOne(oneRequest)
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<OneBean>() {
                    @Override
                    public void onSuccess(OneBean oneBean) {
                        oneMessage = oneBean.getMessage();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled, so a cancelled picker, crop or editor leaves the
        // draft unchanged; super is still called in every case.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA_CODE:
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // The picker runs in SINGLE mode, so only the first path in "select_result" is
                    // used.
                    ArrayList<String> list = data.getStringArrayListExtra("select_result");
                    Uri sourceUri = ImageUtils.getImageContentUri(this, new File(list.get(0)));
                    // Clearing the internal cache first removes the previous crop output, because
                    // the crop below writes CropImage.jpg into getCacheDir().
                    CleanUtils.cleanInternalCache();
                    int percentLayoutMaxx = 1;
                    int percentLayoutMaxy = 1;
                    final UCrop.Options options = new UCrop.Options();
                    options.setHideBottomControls(true);
                    // Crops to a 1:1 aspect ratio with the bottom controls hidden; UCrop reports
                    // back under UCrop.REQUEST_CROP.
                    UCrop.of(sourceUri, Uri.fromFile(new File(getCacheDir(), "CropImage.jpg")))
                            .withOptions(options)
                            .withAspectRatio(percentLayoutMaxx, percentLayoutMaxy)
                            .start(this);
                    break;
                case UCrop.REQUEST_CROP:
                    Uri resultUri = UCrop.getOutput(data);
                    String path = resultUri.getPath();
                    // Luban leaves files under 50 KB uncompressed and hands the result to
                    // onSuccess, which uploads it with the type chosen when the slot was tapped.
                    Luban.with(this)
                            .ignoreBy(50)
                            .load(path)
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    upImage(type, file);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Resetting change means a failed replace does not make the
                                    // next successful upload overwrite an old slot.
                                    change = false;
                                    ToastUtils.showShort("图片处理失败");
                                }
                            }).launch();
                    break;
                case EDITOR:
                    htmlContent = data.getStringExtra("HtmlContent");
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 202 is the code startRecord uses for RECORD_AUDIO. Once it is granted, the dictation it
        // could not start is started on the current et.
        if (requestCode == 202) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startRecord(et);
            }
        }
        // Passes the result to the generated dispatcher for the request started by
        // useCameraWithPermissionCheck.
        AddGoodMessageActivityPermissionsDispatcher.onRequestPermissionsResult(AddGoodMessageActivity.this, requestCode, grantResults);
    }

    /**
     * Shows one item per entry in urlArrayList plus a trailing add tile; getItemCount also
     * refreshes mMaxPosition and the "n/6" counter that onBindViewHolder relies on.
     */
    public class PhotoAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(AddGoodMessageActivity.this).inflate(R.layout.itam_good_image, parent, false);
            return new ViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The last position is the add tile: it gets the add drawable, and its title and
            // bottom bar are hidden but keep their space.
            if (position == mMaxPosition - 1) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.add_zp);
                ViewHolder holder1 = (ViewHolder) holder;
                holder1.image.setImageBitmap(bitmap);
                holder1.tvTitle.setVisibility(View.INVISIBLE);
                holder1.llBottom.setVisibility(View.INVISIBLE);
            } else {
                // Position 0 shows the title label and hides delete, so the first image can only
                // be changed; other images show delete.
                if (position == 0) {
                    ((ViewHolder) holder).tvTitle.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).tvDelete.setVisibility(View.GONE);
                } else {
                    ((ViewHolder) holder).tvTitle.setVisibility(View.INVISIBLE);
                    ((ViewHolder) holder).tvDelete.setVisibility(View.VISIBLE);
                }
                ((ViewHolder) holder).llBottom.setVisibility(View.VISIBLE);
                String imageUrl = urlArrayList.get(position);
                ImageLoader.getInstance().image(AddGoodMessageActivity.this, imageUrl, ((ViewHolder) holder).image);
            }
            ((ViewHolder) holder).image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping an image opens the picker only on the add tile; at 7 items (six
                    // images) it shows the limit toast instead.
                    if (position == mMaxPosition - 1) {
                        if (mMaxPosition == 7) {
                            ToastUtils.showShort("最多添加6张图片!");
                        } else {
                            // The add tile is at position 0 only when the list is empty, so the
                            // first image uploads with type 1 and later ones with type 2.
                            if (position == 0) {
                                type = 1;
                            } else {
                                type = 2;
                            }
                            change = false;
                            PhotoPickerIntent intent = new PhotoPickerIntent(AddGoodMessageActivity.this);
                            intent.setSelectModel(SelectModel.SINGLE);
                            intent.setShowCarema(true);
                            startActivityForResult(intent, REQUEST_CAMERA_CODE);
                        }
                    }
                }
            });
            ((ViewHolder) holder).tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the index captured when this holder was bound, then rebinds every
                    // item so the remaining holders capture their new positions.
                    urlArrayList.remove(position);
                    notifyDataSetChanged();
                }
            });

            ((ViewHolder) holder).tvChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The change button picks a replacement the same way, but sets change and
                    // changePosition so upImage overwrites this slot instead of appending.
                    if (position == 0) {
                        type = 1;
                    } else {
                        type = 2;
                    }
                    PhotoPickerIntent intent = new PhotoPickerIntent(AddGoodMessageActivity.this);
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
            // Side effects: mMaxPosition and the counter update whenever the RecyclerView asks for
            // the count; with 2 images this returns 3 and shows "2/6".
            mMaxPosition = urlArrayList.size() + 1;
            tvImageNum.setText(urlArrayList.size() + "/" + 6);
            return mMaxPosition;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.ll_all)
            LinearLayout llAll;
            @BindView(R.id.tv_title)
            TextView tvTitle;
            @BindView(R.id.imageView)
            ImageView image;
            @BindView(R.id.ll_bottom)
            LinearLayout llBottom;
            @BindView(R.id.tv_change)
            TextView tvChange;
            @BindView(R.id.tv_delete)
            TextView tvDelete;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Empty body: the dispatcher only needs a target, and the picker and dictation check or
     * request their permissions on their own.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
    void useCamera() {
    }

    /**
     * The rationale, denial and never-ask-again callbacks are all empty, so those outcomes show
     * nothing and leave the screen unchanged.
     */
    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
    void showRationale(final PermissionRequest request) {
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
        // 点击禁止之后
    void permissionDeied() {
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
        // 不在询问
    void neverAskAgain() {
    }

    /**
     * i selects the field: 1 name, 2 code, 3 place of origin, 4 tip; the voice input bar is shown
     * only for 1 and 4.
     */
    public void setParams(String title, String textHint, int i) {
        KeyboardUtils.showSoftInput(this);
        View sheetView = LayoutInflater.from(context).inflate(R.layout.layout_input, bottomsheet, false);

        LinearLayout ll = (LinearLayout) sheetView.findViewById(R.id.search_mll);
        if (i == 1 || i == 4) {
            ll.setVisibility(View.VISIBLE);
        }
        bottomsheet.showWithSheetView(sheetView);
        //隐藏底部弹窗
        ImageView imageView = (ImageView) sheetView.findViewById(R.id.iv_godown);
        imageView.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(this);
            bottomsheet.dismissSheet();
        });
        TextView textView = ((TextView) sheetView.findViewById(R.id.tv_1));
        textView.setText(title);

        // The et field is replaced on each call, so dictation and the permission callback always
        // write into the sheet opened last.
        et = (EditText) sheetView.findViewById(R.id.et);
        et.requestFocus();
        et.setHint(textHint);
        TextView tv_cancle = (TextView) sheetView.findViewById(R.id.tv_cancle);
        TextView tv_ok = (TextView) sheetView.findViewById(R.id.tv_ok);
        //取消
        tv_cancle.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(this);
            bottomsheet.dismissSheet();
        });
        //确定
        tv_ok.setOnClickListener(v -> {
            // Empty input is rejected with a toast and the sheet stays open.
            if (!TextUtils.isEmpty(et.getText().toString())) {
                String s = et.getText().toString();
                if (i == 1) {
                    goodName = s;
                    tvGoodName.setText(s);
                } else if (i == 2) {
                    goodNum = s;
                    tvNum.setText(s);
                } else if (i == 3) {
                    adress = s;
                    tvAdress.setText(s);
                    //存入SP中是为了，跳转到预览界面有地址信息
                    SPUtils.getInstance().put("CHANDI", s);
                } else if (i == 4) {
                    // A tip over 25 characters is rejected, and the return skips the dismiss below
                    // so the user can shorten it.
                    if (s.length() > 25) {
                        ToastUtils.showShort("提示不能超过25个字符");
                        return;
                    }
                    tip = s;
                    tvTip.setText(s);
                }
                KeyboardUtils.hideSoftInput(this);
                bottomsheet.dismissSheet();
            } else {
                ToastUtils.showShort("内容不能为空");
            }
        });
        // Dictation starts on ACTION_DOWN; returning false leaves the touch unconsumed for any
        // other handling of the view.
        ll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    startRecord(et);
                }
                return false;
            }
        });
    }

    /**
     * Without RECORD_AUDIO this hides the keyboard and requests it with code 202, and the grant
     * comes back through onRequestPermissionsResult; with it, a new RecognizerDialog is built and
     * shown on each call.
     */
    public void startRecord(EditText et) {
        int selfPermissionState = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO);
        if (selfPermissionState != PackageManager.PERMISSION_GRANTED) {
            KeyboardUtils.hideSoftInput(this);
            //动态申请权限
            String[] permissions = {Manifest.permission.RECORD_AUDIO};
            ActivityCompat.requestPermissions(this, permissions, 202);
        } else {
            iatDialog = new RecognizerDialog(context, mInitListener);
            iatDialog.setListener(new RecognizerDialogListener() {
                // Builds a JSON array from the result chunks: each non-final chunk is followed by
                // a comma and the final one by "]", so chunks A then B give "[A,B]".
                String resultJson = "[";
                @Override
                public void onResult(RecognizerResult arg0, boolean last) {
                    System.out.println("-----------------   onResult   -----------------");
                    if (!last) {
                        resultJson += arg0.getResultString() + ",";
                    } else {
                        resultJson += arg0.getResultString() + "]";
                    }
                    if (last) {
                        Gson gson = new Gson();
                        List<DictationResult> resultList = gson.fromJson(resultJson, new TypeToken<List<DictationResult>>() {
                        }.getType());
                        String resultText = "";
                        // Joins toString of the parsed entries up to, not including, the final
                        // one, then appends that text to the current input and moves the caret to
                        // the end.
                        for (int i = 0; i < resultList.size() - 1; i++) {
                            resultText += (resultList.get(i)).toString();
                        }
                        et.setText(et.getText().toString() + resultText);
                        et.requestFocus();
                        et.setSelection(et.getText().toString().length());
                    }
                }
                @Override
                public void onError(SpeechError error) {
                    // The error description is read and discarded, so a recognition error leaves
                    // the input unchanged.
                    error.getPlainDescription(true);
                }
            });
            iatDialog.show();
        }
    }

    public void setParams2(String title, String textHint) {
        // The sheet edits a copy, so dismissing or cancelling without confirm leaves tagList
        // unchanged.
        tagList2.clear();
        tagList2.addAll(tagList);
        KeyboardUtils.showSoftInput(this);
        View sheetView = LayoutInflater.from(context).inflate(R.layout.layout_input2, bottomsheet, false);
        bottomsheet.showWithSheetView(sheetView);
        //隐藏底部弹窗
        ImageView imageView = (ImageView) sheetView.findViewById(R.id.iv_godown);
        imageView.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(this);
            bottomsheet.dismissSheet();
        });
        TextView textView = ((TextView) sheetView.findViewById(R.id.tv_1));
        textView.setText(title);

        EditText EditText = (EditText) sheetView.findViewById(R.id.et);
        EditText.requestFocus();
        EditText.setHint(textHint);
        TagFlowLayout TagFlowLayout = (TagFlowLayout) sheetView.findViewById(R.id.tagfliwlayout);

        // myTagAdapter2 shows the working copy inside the sheet; myTagAdapter wraps tagList and
        // goes onto the main layout only on confirm.
        final MyTagAdapter myTagAdapter = new MyTagAdapter(tagList, TagFlowLayout);
        final MyTagAdapter myTagAdapter2 = new MyTagAdapter(tagList2, TagFlowLayout);
        TagFlowLayout.setAdapter(myTagAdapter2);

        TagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Returning false leaves tag taps without any action in this sheet.
                return false;
            }
        });
        TextView tv_cancle = (TextView) sheetView.findViewById(R.id.tv_cancle);
        TextView tv_ok = (TextView) sheetView.findViewById(R.id.tv_ok);

        tv_ok.setOnClickListener(v -> {
            // One button serves as add or confirm by its label, which afterTextChanged switches:
            // typing "x" shows add, tapping it appends "x" and clears the field, and the label
            // goes back to confirm.
            if ("添加".equals(tv_ok.getText().toString())) {
                tagList2.add(EditText.getText().toString().trim());
                myTagAdapter2.notifyDataChanged();
                EditText.setText("");
            } else if ("确定".equals(tv_ok.getText().toString())) {
                KeyboardUtils.hideSoftInput(this);
                bottomsheet.dismissSheet();
                tagList.clear();
                tagList.addAll(tagList2);
                // The main flow layout is shown only when at least one tag was confirmed and
                // hidden otherwise.
                if (tagList.size() > 0) {
                    tagfliwlayout.setAdapter(myTagAdapter);
                    myTagAdapter.notifyDataChanged();
                    tagfliwlayout.setVisibility(View.VISIBLE);
                } else {
                    tagfliwlayout.setVisibility(View.GONE);
                }
            }
        });

        EditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    tv_ok.setText("添加");
                } else {
                    tv_ok.setText("确定");
                }
            }
        });

        //取消
        tv_cancle.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(this);
            bottomsheet.dismissSheet();
        });
    }

    /**
     * Inflates one tag_layout2 TextView per string into the flow layout it was given.
     */
    public class MyTagAdapter extends TagAdapter<String> {

        TagFlowLayout tagFlowLayout;

        public MyTagAdapter(List<String> datas, TagFlowLayout tagFlowLayout) {
            super(datas);
            this.tagFlowLayout = tagFlowLayout;
        }

        @Override
        public View getView(FlowLayout parent, int position, String s) {
            TextView tv = (TextView) getLayoutInflater().inflate(R.layout.tag_layout2, tagFlowLayout, false);
            tv.setText(s);
            return tv;
        }
    }

    /**
     * Three-column category picker: a first-level tap loads the second column through getTwo and
     * clears the third; a second-level tap loads the third; a third-level tap sets categoryId and
     * closes the sheet.
     */
    public void setParams3(String title) {
        View sheetView = LayoutInflater.from(context).inflate(R.layout.layout_input3, bottomsheet, false);
        bottomsheet.showWithSheetView(sheetView);
        //隐藏底部弹窗
        ImageView imageView = (ImageView) sheetView.findViewById(R.id.iv_godown);
        // The adapters are rebuilt each time the sheet opens but wrap the shared twoMessage and
        // threeMessage lists, so earlier second- and third-level results show again.
        textViewAdapter1 = new TextViewAdapter(R.layout.item_text_view, oneMessage, this);
        //一级分类的点击事件
        textViewAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks only the tapped entry as checked and shows its name; the second column
                // fills when the request returns.
                getTwo(oneMessage.get(position).getCid(), 2, position);
                String cname = oneMessage.get(position).getCname();
                for (int i = 0; i < oneMessage.size(); i++) {
                    if (i == position) {
                        oneMessage.get(i).setCheck(true);
                    } else {
                        oneMessage.get(i).setCheck(false);
                    }
                }
                textViewAdapter1.notifyDataSetChanged();
                tvOne.setText(cname);
                // A new first level empties categoryId and the third column, so an old leaf id
                // cannot be saved with the new first-level name.
                categoryId = "";
                threeMessage.clear();
                textViewAdapter3.notifyDataSetChanged();
            }
        });
        RecyclerView rv_cho2 = (RecyclerView) sheetView.findViewById(R.id.rv_1);
        rv_cho2.setLayoutManager(new LinearLayoutManager(this));
        rv_cho2.setAdapter(textViewAdapter1);
        //二级分类
        textViewAdapter2 = new TextViewAdapter(R.layout.item_text_view, twoMessage, this);
        textViewAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //请求三级分类
                getTwo(twoMessage.get(position).getCid(), 3, position);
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
        RecyclerView rv_cho1 = (RecyclerView) sheetView.findViewById(R.id.rv_2);
        rv_cho1.setLayoutManager(new LinearLayoutManager(this));
        rv_cho1.setAdapter(textViewAdapter2);
        //三级分类
        textViewAdapter3 = new TextViewAdapter(R.layout.item_text_view, threeMessage, this);
        RecyclerView rv_cho3 = (RecyclerView) sheetView.findViewById(R.id.rv_3);
        rv_cho3.setLayoutManager(new LinearLayoutManager(this));
        rv_cho3.setAdapter(textViewAdapter3);
        textViewAdapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a third-level pick sets categoryId, which is what clickOk and initDB treat
                // as a completed category choice.
                categoryId = threeMessage.get(position).getCid();
                String cname = threeMessage.get(position).getCname();
                for (int i = 0; i < threeMessage.size(); i++) {
                    threeMessage.get(i).setCheck(i == position);
                }
                textViewAdapter3.notifyDataSetChanged();
                tvThree.setText(cname);
                bottomsheet.dismissSheet();
            }
        });
        imageView.setOnClickListener(v -> {
            //隐藏底部弹窗
            KeyboardUtils.hideSoftInput(this);
            bottomsheet.dismissSheet();
        });
        TextView textView = ((TextView) sheetView.findViewById(R.id.tv_1));
        textView.setText(title);

        TextView tvCancel = (TextView) sheetView.findViewById(R.id.tv_cancle);
        TextView tvOk = (TextView) sheetView.findViewById(R.id.tv_ok);
        //取消
        tvCancel.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(this);
            bottomsheet.dismissSheet();
        });
    }

    /**
     * Fetches the children of fatherId; level 2 replaces twoMessage and level 3 replaces
     * threeMessage, each followed by a refresh of its adapter, and any other level is ignored.
     */
    public void getTwo(String fatherId, int level, int position) {
        TwoThreeRequest twoThreeRequest = new TwoThreeRequest(fatherId);
        RetrofitManager.createRetrofitApi().getTwoThree(twoThreeRequest)
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<OneBean>() {
                    @Override
                    public void onSuccess(OneBean oneBean) {
                        if (2 == level) {
                            twoMessage.clear();
                            twoMessage.addAll(oneBean.getMessage());
                            textViewAdapter2.notifyDataSetChanged();
                        } else if (3 == level) {
                            threeMessage.clear();
                            threeMessage.addAll(oneBean.getMessage());
                            textViewAdapter3.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * 初始化监听器
     */
    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            Log.d(TAG, "SpeechRecognizer init() code = " + code);
            // A non-zero init code is shown to the user as a toast along with the log line.
            if (code != 0) {
                Toast.makeText(context, "初始化失败，错误码：" + code, Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the first back press after saving the draft through clickOk; repeated events
        // from a held key go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            clickOk();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Encodes the compressed file as Base64 and uploads it with type; on status 1 the returned
     * message string becomes the stored image entry, otherwise that message is shown as a toast.
     */
    public void upImage(int type, File imageUrl) {
        String base64 = null;
        try {
            base64 = BitmapBase64Util.encodeBase64File(imageUrl.getPath());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("图片处理失败");
        }
        UpImageRequest upImageRequest = new UpImageRequest(type, base64);
        RetrofitManager.createRetrofitApi().upImage(upImageRequest)
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<StatusMessageBean>() {
                    @Override
                    public void onSuccess(StatusMessageBean statusMessageBean) {
                        if (statusMessageBean.getStatus() == 1) {
                            if (change) {
                                // Replaces the slot chosen with the change button and clears the
                                // flag so the next upload appends again.
                                urlArrayList.set(changePosition, statusMessageBean.getMessage());
                                change = false;
                            } else {
                                urlArrayList.add(statusMessageBean.getMessage());
                            }
                            photoAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShort(statusMessageBean.getMessage());
                        }

                    }
                });
    }
}
