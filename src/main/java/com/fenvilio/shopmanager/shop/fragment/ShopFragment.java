/*
 * Displays the signed-in seller's own shop and lets the seller edit its name and logo, share it
 * and reach a hotline. The header is filled from one shop request in initData, which stores the
 * response in shopBean for later use by the share, QR and hotline features. A floating button
 * switches between view and edit mode, showing the name field and logo picker and telling the
 * three tab pages through setIsVisableView. A new logo is picked, cropped square, compressed,
 * Base64-encoded and uploaded, and the shop is then reloaded. Static flags on MyApplication carry
 * refresh requests between this screen and others.
 */
package com.fenvilio.shopmanager.shop.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CleanUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.fenvilio.shopmanager.MyApplication;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.BaseFragment;
import com.fenvilio.shopmanager.global.StatusMessageBean;
import com.fenvilio.shopmanager.login.bean.UserInfo;
import com.fenvilio.shopmanager.shop.activity.SearchGoodActivity;
import com.fenvilio.shopmanager.shop.activity.SortActivity;
import com.fenvilio.shopmanager.shop.bean.MyShopBean;
import com.fenvilio.shopmanager.shop.request.ChangeLogoRequest;
import com.fenvilio.shopmanager.shop.request.ChangeShopNameRequest;
import com.fenvilio.shopmanager.shop.request.ShopRequest;
import com.fenvilio.shopmanager.utils.BitmapBase64Util;
import com.fenvilio.shopmanager.utils.CircleCornerForm;
import com.fenvilio.shopmanager.utils.ImageLoader;
import com.fenvilio.shopmanager.utils.ImageUtils;
import com.fenvilio.shopmanager.utils.ProgressUtils;
import com.fenvilio.shopmanager.utils.TablayoutUtil;
import com.fenvilio.shopmanager.utils.ToastUtils;
import com.fenvilio.shopmanager.utils.UserInfoUtil;
import com.fenvilio.shopmanager.utils.ZxingUtils;
import com.fenvilio.shopmanager.view.BaseDialog;
import com.fenvilio.shopmanager.view.DragFloatImageView;
import com.fenvilio.shopmanager.view.SharePopupWindow;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.yalantis.ucrop.UCrop;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * PermissionsDispatcher generates ShopFragmentPermissionsDispatcher from the annotated methods
 * below, which initView and onRequestPermissionsResult call into.
 */
@RuntimePermissions
public class ShopFragment extends BaseFragment {
    /**
     * Views bound by ButterKnife; tvEdit, viewLine, tvEditImage and etBname are shown only in edit
     * mode, while tvBname shows the name in view mode.
     */
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_bname)
    TextView tvBname;
    @BindView(R.id.tv_bscnt)
    TextView tvBscnt;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.iv_4)
    ImageView iv4;
    @BindView(R.id.iv_5)
    ImageView iv5;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.et_bname)
    EditText etBname;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_search)
    TextView etSearch;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_edit_image)
    TextView tvEditImage;
    /**
     * Floating button that toggles edit mode on and off in initView.
     */
    @BindView(R.id.tv_bottom_edit)
    DragFloatImageView tv_bottom_edit;

    /**
     * Pages of the ViewPager; index order must match titles, and MyAdapter replaces entries with
     * the instances the FragmentManager actually attaches.
     */
    private List<Fragment> fragmentArrayList = new ArrayList<>();
    /**
     * Tab labels, read by position in getPageTitle, so there must be one per entry of
     * fragmentArrayList.
     */
    private String[] titles = {"首页", "全部商品", "关于店铺"};
    private MyAdapter adapter;

    /**
     * Child pages that receive edit-mode changes; created in initView and reassigned in
     * MyAdapter.instantiateItem.
     */
    ShopSonFragment1 shopSonFragment1;
    ShopSonFragment2 shopSonFragment2;
    ShopSonFragment3 shopSonFragment3;
    /**
     * Last successful shop response; stays null until initData succeeds, so every reader checks it
     * before use.
     */
    private MyShopBean shopBean;

    /**
     * Request code for the photo picker, matched in onActivityResult.
     */
    private static final int REQUEST_CAMERA_CODE = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopfragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment becomes visible again and another screen has set the static
        // isReferShop flag, reload the shop once and clear the flag so later shows do not reload.
        if (!hidden&&MyApplication.isReferShop) {
                initData();
            MyApplication.isReferShop = false;
        }
    }

    /**
     * Leaves edit mode from outside this fragment with the same view changes as the toggle's off
     * branch, including hiding the keyboard.
     */
    public void setInVisableEditStatus() {
        // Views and child pages exist only after initView, so a call made before then does
        // nothing.
        if (tvEdit != null && viewLine != null && tvEditImage != null && etBname != null && tvBname != null && shopSonFragment1 != null && shopSonFragment2 != null && shopSonFragment3 != null) {
            tvEdit.setVisibility(View.GONE);
            viewLine.setVisibility(View.INVISIBLE);
            tvEditImage.setVisibility(View.GONE);
            etBname.setVisibility(View.GONE);
            tvBname.setVisibility(View.VISIBLE);
            KeyboardUtils.hideSoftInput(getActivity());
            shopSonFragment1.setIsVisableView(false);
            shopSonFragment2.setIsVisableView(false);
            shopSonFragment3.setIsVisableView(false);
        }
    }
    @Override
    protected void initView() {
        // Asks for storage, camera and call permissions together as soon as the view is built,
        // through the generated dispatcher.
        ShopFragmentPermissionsDispatcher.useCameraWithPermissionCheck(ShopFragment.this);

        tv_bottom_edit.setOnClickListener((v) -> {
            // The visibility of tvEdit is the only edit-mode state, so each tap flips every edit
            // control and all three pages to the opposite mode.
            if (tvEdit.getVisibility() == View.GONE) {
                tvEdit.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
                tvEditImage.setVisibility(View.VISIBLE);
                etBname.setVisibility(View.VISIBLE);
                tvBname.setVisibility(View.INVISIBLE);
                shopSonFragment1.setIsVisableView(true);
                shopSonFragment2.setIsVisableView(true);
                shopSonFragment3.setIsVisableView(true);
            } else {
                tvEdit.setVisibility(View.GONE);
                viewLine.setVisibility(View.INVISIBLE);
                tvEditImage.setVisibility(View.GONE);
                etBname.setVisibility(View.GONE);
                tvBname.setVisibility(View.VISIBLE);
                KeyboardUtils.hideSoftInput(getActivity());
                shopSonFragment1.setIsVisableView(false);
                shopSonFragment2.setIsVisableView(false);
                shopSonFragment3.setIsVisableView(false);
            }

        });

        // Tapping the logo opens the QR-code dialog built in showDialog.
        ivLogo.setOnClickListener((v) -> {
            showDialog();
        });

        // Builds a fresh drop-down popup on each tap with two entries, share and customer-service
        // call, anchored under the share icon.
        ivShare.setOnClickListener((v) -> {
            //填充menu菜单布局
            View contentView = getActivity().getLayoutInflater().inflate(R.layout.store_popuwindow, null);
            final SharePopupWindow popupWindow = new SharePopupWindow(getActivity(), 1, 1);
            //popupwindow显示的布局
            popupWindow.setContentView(contentView);

            final LinearLayout llShare = (LinearLayout) contentView.findViewById(R.id.ll_share);
            final LinearLayout llKefu = (LinearLayout) contentView.findViewById(R.id.ll_kf);

            llShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismiss first so the share board opened by storeShare is not covered by the
                    // popup.
                    popupWindow.dismiss();
                    storeShare();
                }
            });

            llKefu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // On a large-screen device without a ready SIM card the call entry only shows
                    // a toast and returns, leaving the popup open.
                    if (isPad(getActivity())){
                        if(!PhoneUtils.isSimCardReady()) {
                            ToastUtils.show("设备暂不支持打电话");
                            return;
                        }
                    }
                    popupWindow.dismiss();
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    LinearLayout layout = (LinearLayout) View.inflate(getActivity(), R.layout.alertdialog_layout, null);
                    final TextView tv_kfphone = (TextView) layout.findViewById(R.id.tv_kfphone);
                    TextView tv_cancel = (TextView) layout.findViewById(R.id.tv_cancel);
                    TextView tv_confirm = (TextView) layout.findViewById(R.id.tv_confirm);

                    builder.setView(layout);
                    final AlertDialog alertDialog = builder.create();

                    // The hotline number is shown only when the shop has loaded and has a
                    // non-empty number; otherwise the layout's own text stays.
                    if (shopBean != null && !TextUtils.isEmpty(shopBean.getPkfphone())) {
                        tv_kfphone.setText("客服电话：" + shopBean.getPkfphone());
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
                            // Without a loaded number the confirm button does nothing and the
                            // dialog stays open.
                            if (shopBean != null && !TextUtils.isEmpty(shopBean.getPkfphone())) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:" + shopBean.getPkfphone()));
                                // ACTION_CALL needs the CALL_PHONE permission; if starting it
                                // throws SecurityException the same intent is reused as
                                // ACTION_DIAL, which opens the dialer with the number filled in.
                                try {
                                    startActivity(intent);
                                } catch (SecurityException e) {
                                    intent.setAction(Intent.ACTION_DIAL);
                                    startActivity(intent);
                                }
                                alertDialog.dismiss();
                            }
                        }
                    });
                    alertDialog.show();
                }
            });

            //设置popupwindow消失事件
            popupWindow.setOutsideTouchable(true);
            //popupwindow是否允许获得焦点
            popupWindow.setFocusable(true);
            //开始显示popupwindow
            popupWindow.showAsDropDown(ivShare, 0, 0);
        });

        llType.setOnClickListener((v) -> {
            ActivityUtils.startActivity(SortActivity.class);
        });


        // Single-selection picker with a camera option; its result arrives in onActivityResult
        // under REQUEST_CAMERA_CODE.
        tvEditImage.setOnClickListener((v) -> {
            PhotoPickerIntent intent = new PhotoPickerIntent(getActivity());
            intent.setSelectModel(SelectModel.SINGLE);
            intent.setShowCarema(true);
            startActivityForResult(intent, REQUEST_CAMERA_CODE);
        });

        etSearch.setOnClickListener((view) -> {
            ActivityUtils.startActivity(SearchGoodActivity.class);
        });

        // Mirrors the edited name into tvBname as the user types.
        etBname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The trimmed text is used, so leading and trailing spaces never reach the label.
                tvBname.setText(etBname.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Validates the trimmed name before sending it: empty is rejected, and so is anything over
        // 20 characters; for example "  My Shop  " trims to 7 characters and is sent by initTop.
        tvEdit.setOnClickListener((v) -> {
            if (TextUtils.isEmpty(etBname.getText().toString().trim())) {
                ToastUtils.show("商店名称不能为空!");
            } else if (etBname.getText().toString().trim().length() > 20) {
                ToastUtils.show("商店名称长度不超20个字!");
            } else {
                initTop();
            }

        });

        // A limit of 2 on three pages keeps every page attached, so the child fragment fields
        // always refer to live pages when edit mode changes.
        vp.setOffscreenPageLimit(2);
        shopSonFragment1 = new ShopSonFragment1();
        fragmentArrayList.add(shopSonFragment1);
        shopSonFragment2 = new ShopSonFragment2();
        fragmentArrayList.add(shopSonFragment2);
        shopSonFragment3 = new ShopSonFragment3();
        fragmentArrayList.add(shopSonFragment3);

        // The child FragmentManager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        adapter = new MyAdapter(getChildFragmentManager());
        vp.setAdapter(adapter);
        tab.setupWithViewPager(vp);

        // First load of the shop header; later reloads come from onHiddenChanged and changeLogo.
        initData();
        TablayoutUtil.setTabWidth(tab, 0);
    }

    /**
     * True when the screen size class is large or extra-large; masking screenLayout isolates the
     * size bits from the other layout flags before comparing.
     */
    public  boolean isPad(Context context) {
        Configuration cfg = context.getResources().getConfiguration();
        return (cfg.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >=
                Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Sends the trimmed name from etBname to the server; the request is bound to this fragment's
     * lifecycle and shows a progress bar while it runs.
     */
    public void initTop() {
        RetrofitManager.createRetrofitApi().changeShopName(
                new ChangeShopNameRequest(getActivity(), etBname.getText().toString().trim()))
                .compose(ProgressUtils.applyProgressBar(getActivity()))
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<StatusMessageBean>() {
                    @Override
                    public void onSuccess(final StatusMessageBean baseBean) {
                        // Status 1 leaves edit mode and copies the name into tvBname; status 8
                        // calls showLogin and status 9 calls goLogin with the server message; any
                        // other status changes nothing.
                        if (1 == baseBean.getStatus()) {
                            ToastUtils.show(baseBean.getMessage());
                            tvEdit.setVisibility(View.GONE);
                            viewLine.setVisibility(View.INVISIBLE);
                            tvEditImage.setVisibility(View.GONE);
                            etBname.setVisibility(View.GONE);
                            tvBname.setVisibility(View.VISIBLE);
                            tvBname.setText(etBname.getText().toString().trim());
                            // Sets a static flag that other screens can read to refresh after the
                            // name change.
                            MyApplication.isReferMe = true;
                            KeyboardUtils.hideSoftInput(getActivity());
                        } else if (8 == baseBean.getStatus()) {
                            showLogin();
                        } else if (9 == baseBean.getStatus()) {
                            goLogin(baseBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Requests the same shop data as initData but keeps none of it; it only reacts to status 9
     * with showLogin and status 8 with goLogin.
     */
    public void initData2() {
        RetrofitManager.createRetrofitApi().shop(
                new ShopRequest(getActivity()))
                .compose(ProgressUtils.applyProgressBar(getActivity()))
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<MyShopBean>() {
                    @Override
                    public void onSuccess(final MyShopBean shopBean) {
                        if (9 == shopBean.getStatus()) {
                            showLogin();
                        } else if (8 == shopBean.getStatus()) {
                            goLogin(shopBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Loads the shop and, only on status 1, stores the response and fills the name, count, logo
     * and grade icons; other statuses leave the header unchanged.
     */
    public void initData() {
        RetrofitManager.createRetrofitApi().shop(
                new ShopRequest(getActivity()))
                .compose(ProgressUtils.applyProgressBar(getActivity()))
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<MyShopBean>() {
                    @Override
                    public void onSuccess(final MyShopBean shopBean) {
                        if (1 == shopBean.getStatus()) {
                            // Qualified with ShopFragment.this because the callback parameter
                            // shadows the field of the same name.
                            ShopFragment.this.shopBean = shopBean;
                            // Both the edit field and the label get the server name, so entering
                            // edit mode starts from the current value.
                            etBname.setText(shopBean.getBname());
                            tvBname.setText(shopBean.getBname());
                            tvBscnt.setText(shopBean.getBscnt());
                            // CircleCornerForm is applied as a Picasso transformation when the
                            // logo is drawn into ivLogo.
                            Picasso.with(getActivity()).load(shopBean.getBlogo()).transform(new CircleCornerForm()).into(ivLogo);
                            // Grade type "1", "2" or "3" selects one drawable for all five icons;
                            // any other value leaves their images as they were.
                            if ("1".equals(shopBean.getB_gradeType())) {
                                iv1.setImageResource(R.drawable.iv_hx);
                                iv2.setImageResource(R.drawable.iv_hx);
                                iv3.setImageResource(R.drawable.iv_hx);
                                iv4.setImageResource(R.drawable.iv_hx);
                                iv5.setImageResource(R.drawable.iv_hx);
                            } else if ("2".equals(shopBean.getB_gradeType())) {
                                iv1.setImageResource(R.drawable.iv_zs);
                                iv2.setImageResource(R.drawable.iv_zs);
                                iv3.setImageResource(R.drawable.iv_zs);
                                iv4.setImageResource(R.drawable.iv_zs);
                                iv5.setImageResource(R.drawable.iv_zs);
                            } else if ("3".equals(shopBean.getB_gradeType())) {
                                iv1.setImageResource(R.drawable.huangguan);
                                iv2.setImageResource(R.drawable.huangguan);
                                iv3.setImageResource(R.drawable.huangguan);
                                iv4.setImageResource(R.drawable.huangguan);
                                iv5.setImageResource(R.drawable.huangguan);
                            }

                            // Grade "1" to "5" makes that many icons visible starting from iv1, so
                            // grade "3" shows iv1, iv2 and iv3; this block only ever sets icons
                            // visible and never hides one.
                            if ("1".equals(shopBean.getB_Grade())) {
                                iv1.setVisibility(View.VISIBLE);
                            } else if ("2".equals(shopBean.getB_Grade())) {
                                iv1.setVisibility(View.VISIBLE);
                                iv2.setVisibility(View.VISIBLE);
                            } else if ("3".equals(shopBean.getB_Grade())) {
                                iv1.setVisibility(View.VISIBLE);
                                iv2.setVisibility(View.VISIBLE);
                                iv3.setVisibility(View.VISIBLE);
                            } else if ("4".equals(shopBean.getB_Grade())) {
                                iv1.setVisibility(View.VISIBLE);
                                iv2.setVisibility(View.VISIBLE);
                                iv3.setVisibility(View.VISIBLE);
                                iv4.setVisibility(View.VISIBLE);
                            } else if ("5".equals(shopBean.getB_Grade())) {
                                iv1.setVisibility(View.VISIBLE);
                                iv2.setVisibility(View.VISIBLE);
                                iv3.setVisibility(View.VISIBLE);
                                iv4.setVisibility(View.VISIBLE);
                                iv5.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }


    /**
     * Pager adapter backed by fragmentArrayList and titles, so both must have the same length.
     */
    class MyAdapter extends FragmentPagerAdapter {


        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Called by FragmentPagerAdapter only when no fragment with this position's tag is
            // attached yet.
            return fragmentArrayList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentArrayList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        /**
         * After the fragment is recreated, super.instantiateItem can return a fragment restored by
         * the FragmentManager instead of the one in the list; storing it back in the list and in
         * the typed fields makes edit-mode changes reach the pages actually on screen.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragmentArrayList.set(position, fragment);
            if (fragment instanceof ShopSonFragment1) {
                shopSonFragment1 = (ShopSonFragment1) fragment;
            } else if (fragment instanceof ShopSonFragment2) {
                shopSonFragment2 = (ShopSonFragment2) fragment;
            } else if (fragment instanceof ShopSonFragment3) {
                shopSonFragment3 = (ShopSonFragment3) fragment;
            }
            return fragment;
        }
    }

    /**
     * Handles two steps of the logo change in sequence: the picker result starts a square crop,
     * and the crop result is compressed and uploaded; non-OK results skip both.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA_CODE:
        {
            try {
                // Pauses the calling thread for 200 ms before the picker result is read.
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
                    // The picker runs in single-selection mode, so the first path in the list is
                    // the chosen image.
                    ArrayList<String> list = data.getStringArrayListExtra("select_result");
                    File file = new File(list.get(0));
                    Uri sourceUri = ImageUtils.getImageContentUri(getActivity(), file);
//裁剪图片动作
                    CleanUtils.cleanInternalCache();
                    UCrop.Options options = new UCrop.Options();
                    options.setHideBottomControls(true);
                    // Crops to a 1:1 aspect ratio with the bottom controls hidden; passing this
                    // fragment sends the result back here under UCrop.REQUEST_CROP.
                    UCrop.of(sourceUri, Uri.fromFile(new File(getActivity().getCacheDir(), "CropImage.jpg"))).withOptions(options).withAspectRatio(1, 1).start(getActivity(), this);

                    break;
                // UCrop.getOutput reads the saved crop file's URI from the result intent.
                case UCrop.REQUEST_CROP:
                    //获得裁剪后的图片路径
                    Uri resultUri = UCrop.getOutput(data);
                    String currentImagePath = resultUri.getPath();
//压缩-上传
                    Luban.with(getActivity()).load(currentImagePath).setCompressListener(new OnCompressListener() {
                        @Override public void onStart() {}
                        @Override public void onSuccess(File file) {
                            String encodeBase64File;
                            try {
                                String path = file.getPath();
                                encodeBase64File = BitmapBase64Util.encodeBase64File(path);
                                changeLogo(encodeBase64File);
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.show("图片处理失败");
                            }
                        }
                        @Override public void onError(Throwable e) {
                            ToastUtils.show("图片处理失败");
                        }
                    }).launch();
                    break;
            }
        }
        // Called for every request and result code, after this fragment has handled its own.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Uploads the Base64 logo string; on status 1 it sets the static refresh flag and reloads the
     * shop so the new logo is drawn, while other statuses are ignored.
     */
    public void changeLogo(String file) {
        RetrofitManager.createRetrofitApi().changeLogo(
                new ChangeLogoRequest(getActivity(), file))
                .compose(ProgressUtils.applyProgressBar(getActivity()))
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<StatusMessageBean>() {
                    @Override
                    public void onSuccess(final StatusMessageBean baseBean) {
                        if (1 == baseBean.getStatus()) {
                            MyApplication.isReferMe = true;
                            KeyboardUtils.hideSoftInput(getActivity());
                            initData();
                        }
                    }
                });
    }

    /**
     * Forwards permission results to the generated dispatcher, which routes them to the annotated
     * methods below.
     */
    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                                     @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ShopFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    /**
     * Target of the permission check in initView; the request is driven by these annotations and
     * granting runs this method.
     */
    @NeedsPermission({ Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,Manifest.permission.CALL_PHONE})
    void useCamera() {
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,Manifest.permission.CALL_PHONE})
    void showRationale(PermissionRequest request) {

    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,Manifest.permission.CALL_PHONE})
    void permissionDeied() {
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,Manifest.permission.CALL_PHONE})
    void neverAskAgain() {

    }

    /**
     * Shares the shop page for the current user's uid with the shop logo as thumbnail when the
     * shop has loaded, and adds a copy-link button to the share board.
     */
    private void storeShare() {
        final UserInfo info = UserInfoUtil.getInstance().getUserInfo(getActivity());
        UMWeb web = new UMWeb("https://shop.example/wap/showShop_5-" + info.getUid() + "-0.html");
        web.setTitle("【示例商城】");//标题
        web.setDescription("快来我的店铺看看吧");//描述
        if (shopBean != null) {
            UMImage thumb = new UMImage(getActivity(), shopBean.getBlogo());
            web.setThumb(thumb);  //缩略图
        }
        // The board lists four platforms and one custom button labelled by its display text.
        new ShareAction(getActivity()).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE).addButton("复制链接", null, null, null).setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                // Custom buttons reach this callback with a null platform, so the button is
                // identified by its display word; on a match the same page address goes to the
                // clipboard.
                if (share_media == null) {
                    if (snsPlatform.mShowWord.equals("复制链接")) {
                        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText("https://shop.example/wap/showShop_5-" + info.getUid() + "-0.html");
                        Toast.makeText(getActivity(), "已成功复制到粘贴板", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    // For a real platform a second ShareAction sends the prepared web link
                    // directly; its result callbacks take no action.
                    new ShareAction(getActivity()).setPlatform(share_media).withMedia(web).setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA media) {
                        }

                        @Override
                        public void onResult(SHARE_MEDIA media) {
                        }

                        @Override
                        public void onError(SHARE_MEDIA media, Throwable throwable) {
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA media) {
                        }
                    }).share();
                }
            }
        }).open();
    }

    /**
     * Shows a dialog with a QR code for the user's shop page and the shop logo; when no user info
     * is stored nothing is shown.
     */
    public void showDialog() {
        UserInfo info = UserInfoUtil.getInstance().getUserInfo(getActivity());
        if (info != null) {
            final BaseDialog dialog = new BaseDialog(getActivity(), R.style.BaseDialog, R.layout.layout_scan);
            ImageView ivScan = (ImageView) dialog.findViewById(R.id.iv_scan);
            ImageView iv_scan2 = (ImageView) dialog.findViewById(R.id.iv_scan2);
            ImageView iv_share = (ImageView) dialog.findViewById(R.id.iv_share);
            // The QR bitmap encodes the same page address that storeShare uses, built from the
            // user's uid.
            final Bitmap bitmap = ZxingUtils.createBitmap("https://shop.example/wap/showShop_5-" + info.getUid() + "-0.html");

            iv_share.setOnClickListener((v) -> {
                // Shares with the QR bitmap as thumbnail, then closes the dialog.
                storeShare(info.getUid(), bitmap);
                dialog.dismiss();
            });

            // The logo image is filled only once the shop has loaded.
            if (shopBean != null) {
                ImageLoader.getInstance().image(getActivity(), shopBean.getBlogo(), iv_scan2);
            }
            ivScan.setImageBitmap(bitmap);
            dialog.show();
        }
    }
    /**
     * Same share board as the no-argument storeShare, but for a given uid and with the supplied
     * bitmap as thumbnail, which showDialog passes as the QR code.
     */
    private void storeShare(final String uid, Bitmap bitmap) {
        UMWeb web = new UMWeb("https://shop.example/wap/showShop_5-" + uid + "-0.html");
        web.setTitle("【示例商城】");//标题
        web.setDescription("快来我的店铺看看吧");//描述
        UMImage thumb = new UMImage(getActivity(), bitmap);
        web.setThumb(thumb);  //缩略图
        new ShareAction(getActivity()).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.QQ,SHARE_MEDIA.QZONE).addButton("复制链接", null, null, null).setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                // As in the other overload, a null platform means the custom copy-link button,
                // matched by its display word.
                if (share_media == null) {
                    if (snsPlatform.mShowWord.equals("复制链接")) {
                        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText("https://shop.example/wap/showShop_5-" + uid + "-0.html");
                        Toast.makeText(getActivity(), "已成功复制到粘贴板", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    new ShareAction(getActivity()).setPlatform(share_media).withMedia(web).setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA media) {
                        }

                        @Override
                        public void onResult(SHARE_MEDIA media) {
                        }

                        @Override
                        public void onError(SHARE_MEDIA media, Throwable throwable) {
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA media) {
                        }
                    }).share();
                }
            }
        }).open();
    }

}
