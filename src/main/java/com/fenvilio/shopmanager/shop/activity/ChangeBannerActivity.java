/*
 * Lets a shop manager add, replace, link and delete up to four banner pictures, shown as four
 * pages of a ViewPager, along with a product-link image for the page in view. Tapping an empty
 * slot opens the photo picker, whose result starts a 3:1 UCrop crop. The crop is compressed with
 * Luban into yaSuoBitmap, and a dialog then offers the product picker. However that dialog or
 * picker ends, addBanner or changeBanner sends the Base64 bitmap and the product id to the server,
 * while deleteBanner removes an entry. Because each step is a separate activity result, typeC (add
 * or modify), addPosition (slot index) and yaSuoBitmap carry state between them, and the banner
 * list inside myShopBean is the model that the view updates read.
 */
package com.fenvilio.shopmanager.shop.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.CleanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.shop.adapter.ViewPagerAdatper;
import com.fenvilio.shopmanager.shop.bean.MyShopBean;
import com.fenvilio.shopmanager.shop.bean.StatusMessageBean2;
import com.fenvilio.shopmanager.shop.request.ChangeBRequest;
import com.fenvilio.shopmanager.utils.BitmapBase64Util;
import com.fenvilio.shopmanager.utils.ImageLoader;
import com.fenvilio.shopmanager.utils.ImageUtils;
import com.fenvilio.shopmanager.utils.ProgressUtils;
import com.fenvilio.shopmanager.utils.ToastUtils;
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
 * <p/>
 * 更换bannner图片
 */

@RuntimePermissions
public class ChangeBannerActivity extends BaseActivity {

    /**
     * The four inflated slot pages, in slot order, handed to the ViewPager adapter; page index
     * equals zero-based slot index.
     */
    ArrayList<View> mViewList = new ArrayList<>();


    /**
     * Shows the product-link image of the page currently in view; tapping it changes only the link
     * of an existing banner.
     */
    @BindView(R.id.iv_image_line)
    ImageView ivImageLine;
    @BindView(R.id.vp_banner)
    ViewPager vpBanner;
    /**
     * cb1 to cb4 mark the current page; onPageScrolled checks the one whose index matches the
     * reported page.
     */
    @BindView(R.id.cb_1)
    RadioButton cb1;
    @BindView(R.id.cb_2)
    RadioButton cb2;
    @BindView(R.id.cb_3)
    RadioButton cb3;
    @BindView(R.id.cb_4)
    RadioButton cb4;


    /**
     * Request codes 10 to 40 open the photo picker for slots 1 to 4; their results start a crop
     * and record the zero-based slot in addPosition.
     */
    private final static int CODE1 = 10;
    private final static int CODE2 = 20;
    private final static int CODE3 = 30;
    private final static int CODE4 = 40;
    /**
     * Request codes 50 to 80 open the product picker for slots 1 to 4; their results attach the
     * chosen product id and url to that slot and upload it.
     */
    private final static int CODE5 = 50;
    private final static int CODE6 = 60;
    private final static int CODE7 = 70;
    private final static int CODE8 = 80;

    /**
     * Slot n counts as filled when this bean's banner list has at least n entries, so the list
     * must stay contiguous from index 0 for list index and slot index to match.
     */
    MyShopBean myShopBean;
    ImageView ivMain1;
    ImageView ivMain2;
    ImageView ivMain3;
    ImageView ivMain4;
    /**
     * Set when a picker is opened and read when the crop and product results return, choosing
     * between append and replace on the list and between addBanner and changeBanner.
     */
    private int typeC = 1;//1为新增  2为修改

    /**
     * The bitmap that the next addBanner or changeBanner call encodes. It is set by the Luban
     * callback after a crop, or by urlToBitmap when only the link of an existing banner changes;
     * both assignments happen asynchronously.
     */
    private Bitmap yaSuoBitmap;
    /**
     * Zero-based index of the page last reported by onPageScrolled; it decides which slot the
     * link-image tap edits and whether updateBannerImage refreshes ivImageLine.
     */
    private int vpPosition = 0;
    /**
     * Zero-based slot being added or modified, carried from the picker result through the crop
     * result and the link dialog to the upload call.
     */
    private int addPosition = 0;

    /**
     * Working beans for slots 1 to 4. The bean appended to or set into the list is the same object
     * that the product result later fills, so its product id reaches addBanner through the list
     * entry.
     */
    MyShopBean.BlbpicBean blbpicBean1;
    MyShopBean.BlbpicBean blbpicBean2;
    MyShopBean.BlbpicBean blbpicBean3;
    MyShopBean.BlbpicBean blbpicBean4;
    /**
     * Same list object as myShopBean's banner list, read only for the size checks in
     * updateBannerImage.
     */
    List<MyShopBean.BlbpicBean> blbpic;

    @Override
    protected void initToobar() {
        setToolbarTitle("更换图片", "返回");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cba;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Blank beans, filled in later by the crop and product-picker results.
        blbpicBean1 = new MyShopBean.BlbpicBean("", "", "", "");
        blbpicBean2 = new MyShopBean.BlbpicBean("", "", "", "");
        blbpicBean3 = new MyShopBean.BlbpicBean("", "", "", "");
        blbpicBean4 = new MyShopBean.BlbpicBean("", "", "", "");
        myShopBean = (MyShopBean) getIntent().getBundleExtra("I_Bundle").getSerializable("B_MyShopBean");
        // If the list has two or more entries and the first two both carry I_Id "0", the whole
        // list is cleared, so every slot starts empty. For example, entries with I_Id "0", "0" and
        // "7" become an empty list, because only the first two are checked.
        if (myShopBean.getBlbpic().size() > 1) {
            if ("0".equals(myShopBean.getBlbpic().get(0).getI_Id()) && "0".equals(myShopBean.getBlbpic().get(1).getI_Id())) {
                myShopBean.getBlbpic().clear();
            }
        }
        // Starts the link image at the first banner, matching vpPosition's initial value of 0.
        if (myShopBean.getBlbpic().size() > 0) {
            ImageLoader.getInstance().image(ChangeBannerActivity.this, myShopBean.getBlbpic().get(0).getPro_picUrl(), ivImageLine);
        }

        // With page k in view, the tap acts only when slot k holds a banner. It switches to modify
        // mode, loads that banner's stored picture into yaSuoBitmap so the upload resends the same
        // image, and opens the product picker with code 50, 60, 70 or 80. On an empty slot the tap
        // does nothing.
        ivImageLine.setOnClickListener(v -> {
            if (vpPosition == 0) {
                if (myShopBean.getBlbpic().size() >= 1) {
                    typeC = 2;
                    addPosition = 0;
                    urlToBitmap(myShopBean.getBlbpic().get(0).getPs_pic());
                    startActivityForResult(new Intent(ChangeBannerActivity.this, SelectProductUrlActivity.class), CODE5);
                }
            } else if (vpPosition == 1) {
                if (myShopBean.getBlbpic().size() >= 2) {
                    typeC = 2;
                    addPosition = 1;
                    urlToBitmap(myShopBean.getBlbpic().get(1).getPs_pic());
                    startActivityForResult(new Intent(ChangeBannerActivity.this, SelectProductUrlActivity.class), CODE6);
                }
            } else if (vpPosition == 2) {
                if (myShopBean.getBlbpic().size() >= 3) {
                    typeC = 2;
                    addPosition = 2;
                    urlToBitmap(myShopBean.getBlbpic().get(2).getPs_pic());
                    startActivityForResult(new Intent(ChangeBannerActivity.this, SelectProductUrlActivity.class), CODE7);
                }
            } else if (vpPosition == 3) {
                if (myShopBean.getBlbpic().size() >= 4) {
                    typeC = 2;
                    addPosition = 3;
                    urlToBitmap(myShopBean.getBlbpic().get(3).getPs_pic());
                    startActivityForResult(new Intent(ChangeBannerActivity.this, SelectProductUrlActivity.class), CODE8);
                }
            }
        });

        LayoutInflater inflater = LayoutInflater.from(this);
        View bannerView1 = inflater.inflate(R.layout.itam_viewpager, null);
        ivMain1 = bannerView1.findViewById(R.id.iv_image);
        // Slot 1: when filled, it opens the replace/delete dialog with 1-based position 1 and
        // CODE1; when empty, it opens the single-select picker with the camera shown, in add mode.
        ivMain1.setOnClickListener(v -> {
            if (myShopBean.getBlbpic().size() >= 1) {
                upDateDeleteDialog(ivMain1, 1, CODE1);
            } else {
                PhotoPickerIntent intent = new PhotoPickerIntent(ChangeBannerActivity.this);
                intent.setSelectModel(SelectModel.SINGLE);
                intent.setShowCarema(true);
                startActivityForResult(intent, CODE1);
                // Setting typeC after startActivityForResult still takes effect, because the
                // result is delivered later on the main thread, after this handler returns.
                typeC = 1;
            }
        });

        View bannerView2 = inflater.inflate(R.layout.itam_viewpager, null);
        ivMain2 = bannerView2.findViewById(R.id.iv_image);
        // Slots 2 to 4 add one condition: an empty slot n opens the picker only when slot n-1 is
        // filled, otherwise a toast asks to fill the earlier blank slots first. For example, with
        // two banners a tap on slot 4 sees size 2, below 3, and only shows the toast.
        ivMain2.setOnClickListener(v -> {
            if (myShopBean.getBlbpic().size() >= 2) {
                upDateDeleteDialog(ivMain2, 2, CODE2);
            } else if (myShopBean.getBlbpic().size() >= 1) {
                PhotoPickerIntent intent = new PhotoPickerIntent(ChangeBannerActivity.this);
                intent.setSelectModel(SelectModel.SINGLE);
                intent.setShowCarema(true);
                startActivityForResult(intent, CODE2);
                typeC = 1;
            } else {
                ToastUtils.show("请先添加前面空白图片");
            }
        });

        View bannerView3 = inflater.inflate(R.layout.itam_viewpager, null);
        ivMain3 = bannerView3.findViewById(R.id.iv_image);
        ivMain3.setOnClickListener(v -> {
            if (myShopBean.getBlbpic().size() >= 3) {
                upDateDeleteDialog(ivMain3, 3, CODE3);
            } else if (myShopBean.getBlbpic().size() >= 2) {
                PhotoPickerIntent intent = new PhotoPickerIntent(ChangeBannerActivity.this);
                intent.setSelectModel(SelectModel.SINGLE);
                intent.setShowCarema(true);
                startActivityForResult(intent, CODE3);
                typeC = 1;
            } else {
                ToastUtils.show("请先添加前面空白图片");
            }
        });

        View bannerView4 = inflater.inflate(R.layout.itam_viewpager, null);
        ivMain4 = bannerView4.findViewById(R.id.iv_image);
        ivMain4.setOnClickListener(v -> {
            if (myShopBean.getBlbpic().size() >= 4) {
                upDateDeleteDialog(ivMain4, 4, CODE4);
            } else if (myShopBean.getBlbpic().size() >= 3) {
                PhotoPickerIntent intent = new PhotoPickerIntent(ChangeBannerActivity.this);
                intent.setSelectModel(SelectModel.SINGLE);
                intent.setShowCarema(true);
                startActivityForResult(intent, CODE4);
                typeC = 1;
            } else {
                ToastUtils.show("请先添加前面空白图片");
            }
        });
        // Draws the slot pictures before the pages are added to the adapter; Glide fills the
        // filled slots once their bitmaps load.
        updateBannerImage();

        mViewList.add(bannerView1);
        mViewList.add(bannerView2);
        mViewList.add(bannerView3);
        mViewList.add(bannerView4);

        ViewPagerAdatper adapter = new ViewPagerAdatper(mViewList);
        vpBanner.setAdapter(adapter);

        // onPageScrolled fires repeatedly during a drag, with position being the leftmost visible
        // page, so the radio button, vpPosition and link image follow the drag rather than waiting
        // for a settled selection.
        vpBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (position == 0) {
                    cb1.setChecked(true);
                    vpPosition = 0;
                    // The size test runs before get and short-circuits it. For example, with one
                    // banner on page 1, size 1 is not above 1, so the placeholder icon_splj is
                    // shown without reading index 1. A filled slot with an empty product url also
                    // shows the placeholder.
                    if (!(myShopBean.getBlbpic().size() > 0) || TextUtils.isEmpty(myShopBean.getBlbpic().get(0).getPro_picUrl())) {
                        ivImageLine.setImageResource(R.drawable.icon_splj);
                    } else {
                        ImageLoader.getInstance().image(ChangeBannerActivity.this, myShopBean.getBlbpic().get(0).getPro_picUrl(), ivImageLine);
                    }
                } else if (1 == position) {
                    if (!(myShopBean.getBlbpic().size() > 1) || TextUtils.isEmpty(myShopBean.getBlbpic().get(1).getPro_picUrl())) {
                        ivImageLine.setImageResource(R.drawable.icon_splj);
                    } else {
                        ImageLoader.getInstance().image(ChangeBannerActivity.this, myShopBean.getBlbpic().get(1).getPro_picUrl(), ivImageLine);
                    }
                    cb2.setChecked(true);
                    vpPosition = 1;
                } else if (2 == position) {
                    if (!(myShopBean.getBlbpic().size() > 2) || TextUtils.isEmpty(myShopBean.getBlbpic().get(2).getPro_picUrl())) {
                        ivImageLine.setImageResource(R.drawable.icon_splj);
                    } else {
                        ImageLoader.getInstance().image(ChangeBannerActivity.this, myShopBean.getBlbpic().get(2).getPro_picUrl(), ivImageLine);
                    }
                    cb3.setChecked(true);
                    vpPosition = 2;
                } else if (3 == position) {
                    if (!(myShopBean.getBlbpic().size() > 3) || TextUtils.isEmpty(myShopBean.getBlbpic().get(3).getPro_picUrl())) {
                        ivImageLine.setImageResource(R.drawable.icon_splj);
                    } else {
                        ImageLoader.getInstance().image(ChangeBannerActivity.this, myShopBean.getBlbpic().get(3).getPro_picUrl(), ivImageLine);
                    }
                    cb4.setChecked(true);
                    vpPosition = 3;
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Redraws all slots from the banner list. Each filled slot loads its Ps_pic asynchronously as
     * a bitmap, each empty slot shows icon_tp, and only the slot matching vpPosition refreshes the
     * link image. After a delete, removal has shifted later entries down: banners A, B, C with
     * slot 2 deleted become A, C, so slot 2 then shows C and slots 3 and 4 show icon_tp.
     */
    public void updateBannerImage() {
        blbpic = myShopBean.getBlbpic();
        if (blbpic.size() >= 1) {
            Glide.with(context).load(myShopBean.getBlbpic().get(0).getPs_pic()).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                    ivMain1.setImageBitmap(bitmap);
                }
            });
            if (vpPosition == 0 && TextUtils.isEmpty(myShopBean.getBlbpic().get(0).getPro_picUrl())) {
                ivImageLine.setImageResource(R.drawable.icon_splj);
            } else if (vpPosition == 0) {
                ImageLoader.getInstance().image(ChangeBannerActivity.this, myShopBean.getBlbpic().get(0).getPro_picUrl(), ivImageLine);
            }
        } else {
            // An empty slot 1 means the whole list is empty, so the link image is reset whatever
            // page is current.
            ivMain1.setImageResource(R.drawable.icon_tp);
            ivImageLine.setImageResource(R.drawable.icon_splj);
        }

        if (blbpic.size() >= 2) {
            Glide.with(context).load(myShopBean.getBlbpic().get(1).getPs_pic()).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                    ivMain2.setImageBitmap(bitmap);
                }
            });
            if (vpPosition == 1 && TextUtils.isEmpty(myShopBean.getBlbpic().get(1).getPro_picUrl())) {
                ivImageLine.setImageResource(R.drawable.icon_splj);
            } else if (vpPosition == 1) {
                ImageLoader.getInstance().image(ChangeBannerActivity.this, myShopBean.getBlbpic().get(1).getPro_picUrl(), ivImageLine);
            }
        } else {
            ivMain2.setImageResource(R.drawable.icon_tp);
            if (vpPosition == 1) {
                ivImageLine.setImageResource(R.drawable.icon_splj);
            }
        }

        if (blbpic.size() >= 3) {
            Glide.with(context).load(myShopBean.getBlbpic().get(2).getPs_pic()).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                    ivMain3.setImageBitmap(bitmap);
                }
            });
            if (vpPosition == 2 && TextUtils.isEmpty(myShopBean.getBlbpic().get(2).getPro_picUrl())) {
                ivImageLine.setImageResource(R.drawable.icon_splj);
            } else if (vpPosition == 2) {
                ImageLoader.getInstance().image(ChangeBannerActivity.this, myShopBean.getBlbpic().get(2).getPro_picUrl(), ivImageLine);
            }
        } else {
            ivMain3.setImageResource(R.drawable.icon_tp);
            if (vpPosition == 2) {
                ivImageLine.setImageResource(R.drawable.icon_splj);
            }
        }

        if (blbpic.size() >= 4) {
            Glide.with(context).load(myShopBean.getBlbpic().get(3).getPs_pic()).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                    ivMain4.setImageBitmap(bitmap);
                }
            });
            if (vpPosition == 3 && TextUtils.isEmpty(myShopBean.getBlbpic().get(3).getPro_picUrl())) {
                ivImageLine.setImageResource(R.drawable.icon_splj);
            } else if (vpPosition == 3) {
                ImageLoader.getInstance().image(ChangeBannerActivity.this, myShopBean.getBlbpic().get(3).getPro_picUrl(), ivImageLine);
            }
        } else {
            ivMain4.setImageResource(R.drawable.icon_tp);
            if (vpPosition == 3) {
                ivImageLine.setImageResource(R.drawable.icon_splj);
            }
        }
    }


    /**
     * Routes picker, crop and product results. Results that are not OK are ignored except for a
     * cancelled product picker in add mode, and OK results with a null intent are also ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == RESULT_OK) {
            ArrayList<String> imgPaths;
            if (intent != null) {
                switch (requestCode) {
                    case CODE1:
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // The picker returns paths under "select_result"; in single-select mode
                        // only the first path is used, turned into a content Uri for UCrop.
                        imgPaths = intent.getStringArrayListExtra("select_result");
                        Uri uri = ImageUtils.getImageContentUri(this, new File(imgPaths.get(0)));

                        // Empties the app's internal cache first, which also removes any earlier
                        // CropImage.jpg, since every crop writes to that same fixed file in
                        // getCacheDir().
                        CleanUtils.cleanInternalCache();
                        UCrop.Options options = new UCrop.Options();
                        options.setHideBottomControls(true);
                        // The crop is fixed to a 3:1 ratio with bottom controls hidden, and its
                        // result returns here under UCrop.REQUEST_CROP.
                        UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), "CropImage.jpg")))
                                .withOptions(options)
                                .withAspectRatio(3, 1)
                                .start(this);
                        // Records the zero-based slot; typeC keeps the value set by the tap (1
                        // from an empty slot, 2 from the replace option).
                        addPosition = 0;
                        break;
                    case CODE2:
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        imgPaths = intent.getStringArrayListExtra("select_result");
                        Uri uri2 = ImageUtils.getImageContentUri(this, new File(imgPaths.get(0)));
                        CleanUtils.cleanInternalCache();
                        UCrop.Options options2 = new UCrop.Options();
                        options2.setHideBottomControls(true);
                        UCrop.of(uri2, Uri.fromFile(new File(getCacheDir(), "CropImage.jpg")))
                                .withOptions(options2)
                                .withAspectRatio(3, 1)
                                .start(this);
                        addPosition = 1;
                        break;
                    case CODE3:
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        imgPaths = intent.getStringArrayListExtra("select_result");
                        Uri uri3 = ImageUtils.getImageContentUri(this, new File(imgPaths.get(0)));
                        CleanUtils.cleanInternalCache();
                        UCrop.Options options3 = new UCrop.Options();
                        options3.setHideBottomControls(true);
                        UCrop.of(uri3, Uri.fromFile(new File(getCacheDir(), "CropImage.jpg")))
                                .withOptions(options3)
                                .withAspectRatio(3, 1)
                                .start(this);
                        addPosition = 2;
                        break;

                    case CODE4:
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        imgPaths = intent.getStringArrayListExtra("select_result");
                        Uri uri4 = ImageUtils.getImageContentUri(this, new File(imgPaths.get(0)));

                        CleanUtils.cleanInternalCache();
                        UCrop.Options options4 = new UCrop.Options();
                        options4.setHideBottomControls(true);
                        UCrop.of(uri4, Uri.fromFile(new File(getCacheDir(), "CropImage.jpg")))
                                .withOptions(options4)
                                .withAspectRatio(3, 1)
                                .start(this);
                        addPosition = 3;
                        break;
                    // The product picker returns "id" and "url", and the link image shows the url
                    // at once. In add mode the list entry at slot 1 is blbpicBean1 itself, so
                    // setting its fields is what addBanner reads. In modify mode the entry may be
                    // the original bean, as with a link-only change from the link image, so its
                    // fields are set explicitly before changeBanner.
                    case CODE5:
                        String id = intent.getStringExtra("id");
                        String url = intent.getStringExtra("url");
                        ImageLoader.getInstance().image(ChangeBannerActivity.this, url, ivImageLine);
                        blbpicBean1.setPro_id(id);
                        blbpicBean1.setPro_picUrl(url);
                        // Copies the existing server id in modify mode; in add mode I_Id stays
                        // empty until addBanner stores the id the server returns.
                        if (1 != typeC) {
                            blbpicBean1.setI_Id(myShopBean.getBlbpic().get(0).getI_Id());
                        }
                        if (1 == typeC) {
                            addBanner(addPosition, yaSuoBitmap);
                        } else if (2 == typeC) {
                            myShopBean.getBlbpic().get(0).setPro_id(id);
                            myShopBean.getBlbpic().get(0).setPro_picUrl(url);
                            changeBanner(addPosition, yaSuoBitmap);
                        }
                        break;

                    // CODE6 to CODE8 repeat the CODE5 handling for list indexes 1 to 3 with
                    // blbpicBean2 to blbpicBean4.
                    case CODE6:
                        id = intent.getStringExtra("id");
                        url = intent.getStringExtra("url");
                        ImageLoader.getInstance().image(ChangeBannerActivity.this, url, ivImageLine);
                        blbpicBean2.setPro_id(id);
                        blbpicBean2.setPro_picUrl(url);
                        if (1 != typeC) {
                            blbpicBean2.setI_Id(myShopBean.getBlbpic().get(1).getI_Id());
                        }
                        if (1 == typeC) {
                            addBanner(addPosition, yaSuoBitmap);
                        } else if (2 == typeC) {
                            myShopBean.getBlbpic().get(1).setPro_id(id);
                            myShopBean.getBlbpic().get(1).setPro_picUrl(url);
                            changeBanner(addPosition, yaSuoBitmap);
                        }
                        break;

                    case CODE7:
                        id = intent.getStringExtra("id");
                        url = intent.getStringExtra("url");
                        ImageLoader.getInstance().image(ChangeBannerActivity.this, url, ivImageLine);
                        blbpicBean3.setPro_id(id);
                        blbpicBean3.setPro_picUrl(url);
                        if (1 != typeC) {
                            blbpicBean3.setI_Id(myShopBean.getBlbpic().get(2).getI_Id());
                        }
                        if (1 == typeC) {
                            addBanner(addPosition, yaSuoBitmap);
                        } else if (2 == typeC) {
                            myShopBean.getBlbpic().get(2).setPro_id(id);
                            myShopBean.getBlbpic().get(2).setPro_picUrl(url);
                            changeBanner(addPosition, yaSuoBitmap);
                        }
                        break;

                    case CODE8:
                        id = intent.getStringExtra("id");
                        url = intent.getStringExtra("url");
                        ImageLoader.getInstance().image(ChangeBannerActivity.this, url, ivImageLine);
                        blbpicBean4.setPro_id(id);
                        blbpicBean4.setPro_picUrl(url);
                        if (1 != typeC) {
                            blbpicBean4.setI_Id(myShopBean.getBlbpic().get(3).getI_Id());
                        }
                        if (1 == typeC) {
                            addBanner(addPosition, yaSuoBitmap);
                        } else if (2 == typeC) {
                            myShopBean.getBlbpic().get(3).setPro_id(id);
                            myShopBean.getBlbpic().get(3).setPro_picUrl(url);
                            changeBanner(addPosition, yaSuoBitmap);
                        }
                        break;


                    // The crop result shows the compressed crop in slot addPosition. Add mode
                    // appends a bean, which lands at index addPosition because only the next free
                    // slot can be picked. For example, a list of size 2 with slot 3 tapped gives
                    // addPosition 2 and an append at index 2. Modify mode replaces the entry with
                    // the working bean carrying the old I_Id, so changeBanner targets the same
                    // server record. The link dialog then follows with that slot's product code.
                    case UCrop.REQUEST_CROP:
                        final Uri resultUri = UCrop.getOutput(intent);
                        if (0 == addPosition) {
                            disPlayImage(resultUri.getPath(), ivMain1);
                            if (1 == typeC) {
                                myShopBean.getBlbpic().add(blbpicBean1);
                            } else if (2 == typeC) {
                                blbpicBean1.setI_Id(myShopBean.getBlbpic().get(0).getI_Id());
                                myShopBean.getBlbpic().set(0, blbpicBean1);
                            }
                            showDialogAddLine(CODE5);
                        } else if (1 == addPosition) {
                            disPlayImage(resultUri.getPath(), ivMain2);
                            if (1 == typeC) {
                                // Each add to slots 2 to 4 uses a new bean object, so this entry
                                // is not the object behind an earlier entry.
                                blbpicBean2 = new MyShopBean.BlbpicBean("", "", "", "");
                                myShopBean.getBlbpic().add(blbpicBean2);
                            } else if (2 == typeC) {
                                blbpicBean2.setI_Id(myShopBean.getBlbpic().get(1).getI_Id());
                                myShopBean.getBlbpic().set(1, blbpicBean2);
                            }
                            showDialogAddLine(CODE6);
                        } else if (2 == addPosition) {
                            disPlayImage(resultUri.getPath(), ivMain3);
                            if (1 == typeC) {
                                blbpicBean3 = new MyShopBean.BlbpicBean("", "", "", "");
                                myShopBean.getBlbpic().add(blbpicBean3);
                            } else if (2 == typeC) {
                                blbpicBean3.setI_Id(myShopBean.getBlbpic().get(2).getI_Id());
                                myShopBean.getBlbpic().set(2, blbpicBean3);
                            }
                            showDialogAddLine(CODE7);
                        } else if (3 == addPosition) {
                            disPlayImage(resultUri.getPath(), ivMain4);
                            if (1 == typeC) {
                                blbpicBean4 = new MyShopBean.BlbpicBean("", "", "", "");
                                myShopBean.getBlbpic().add(blbpicBean4);
                            } else if (2 == typeC) {
                                blbpicBean4.setI_Id(myShopBean.getBlbpic().get(3).getI_Id());
                                myShopBean.getBlbpic().set(3, blbpicBean4);
                            }
                            showDialogAddLine(CODE8);
                        }
                        break;
                }
            }
        } else if (1 == typeC && (requestCode == CODE5 || requestCode == CODE6 || requestCode == CODE7 || requestCode == CODE8)) {
            // Leaving the product picker without a choice uploads the new banner without a link.
            myShopBean.getBlbpic().get(addPosition).setPro_id("0");
            myShopBean.getBlbpic().get(addPosition).setPro_picUrl("");
            // addPosition still holds the slot set by the crop result, and the entry there exists
            // because that result already appended it.
            addBanner(addPosition, yaSuoBitmap);
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Luban compresses the file asynchronously. onSuccess decodes the compressed file into
     * yaSuoBitmap, the bitmap later uploaded, and shows it in the slot. On error only a toast
     * appears, and yaSuoBitmap keeps its previous value.
     */
    public void disPlayImage(String uri, ImageView imageView) {
        //压缩图片
        Luban.with(this)
                .load(uri)
                .setCompressListener(new OnCompressListener() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        //压缩完成
                        yaSuoBitmap = BitmapFactory.decodeFile(file.getPath());
                        imageView.setImageBitmap(yaSuoBitmap);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show("图片处理失败");
                    }
                }).launch();
    }

    /**
     * The dialog cannot be cancelled, so one of its buttons must be chosen and both lead to an
     * upload. "添加" opens the product picker with the given code (50 to 80), whose result, or its
     * cancellation in add mode, uploads. "不添加" uploads immediately.
     */
    public void showDialogAddLine(int code) {
        new AlertDialog.Builder(this).setCancelable(false).setTitle("是否添加商品链接?")
                .setPositiveButton("添加", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivityForResult(new Intent(ChangeBannerActivity.this, SelectProductUrlActivity.class), code);
                    }
                }).setNegativeButton("不添加", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Clears the link to product id "0" and an empty url on the entry that the crop
                // result has just appended or replaced at addPosition.
                myShopBean.getBlbpic().get(addPosition).setPro_id("0");
                myShopBean.getBlbpic().get(addPosition).setPro_picUrl("");

                if (1 == typeC) {
                    addBanner(addPosition, yaSuoBitmap);
                } else if (2 == typeC) {
                    changeBanner(addPosition, yaSuoBitmap);
                }
            }
        }).create().show();
    }

    /**
     * 添加一张新的 banner
     *
     * @param addIndex
     */
    public void addBanner(int addIndex, Bitmap bitmap) {
        // Sends mode "1" with I_Id "0", the slot's product id and the Base64 of the bitmap. Only
        // on status 1 does it store the returned I_Id and picture url (into Ps_pic) on the entry,
        // so a later modify or delete of this slot addresses the new server record; any other
        // status leaves the entry unchanged.
        RetrofitManager.createRetrofitApi()
                .changeBanner(new ChangeBRequest(this, "1", "0", myShopBean.getBlbpic().get(addIndex).getPro_id(),
                        BitmapBase64Util.bitmapToBase64(bitmap)))
                .compose(ProgressUtils.applyProgressBar(this))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<StatusMessageBean2>() {
                    @Override
                    public void onSuccess(StatusMessageBean2 bean) {
                        if (1 == bean.getStatus()) {
                            ToastUtils.show(bean.getMessage());
                            myShopBean.getBlbpic().get(addIndex).setI_Id(bean.getI_Id());
                            myShopBean.getBlbpic().get(addIndex).setPs_pic(bean.getPro_picUrl());
                        }
                    }
                });
    }

    /**
     * 修改banner
     *
     * @param position
     * @param bitmap
     */
    public void changeBanner(int position, Bitmap bitmap) {
        // Sends mode "2" with the entry's existing I_Id and product id plus the Base64 bitmap; on
        // status 1 it keeps the I_Id the server returns. Ps_pic is not updated here.
        RetrofitManager.createRetrofitApi()
                .changeBanner(new ChangeBRequest(this, "2", myShopBean.getBlbpic().get(position).getI_Id(), myShopBean.getBlbpic().get(position).getPro_id(), BitmapBase64Util.bitmapToBase64(bitmap)))
                .compose(ProgressUtils.applyProgressBar(this))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<StatusMessageBean2>() {
                    @Override
                    public void onSuccess(StatusMessageBean2 bean) {
                        if (1 == bean.getStatus()) {
                            ToastUtils.show(bean.getMessage());
                            myShopBean.getBlbpic().get(position).setI_Id(bean.getI_Id());
                        }
                    }
                });
    }

    /**
     * 删除banner
     *
     * @param position
     */
    public void deleteBanner(int position) {
        // position is the 1-based slot from upDateDeleteDialog, so slot 2 sends the I_Id at index
        // 1, with product "0" and an empty picture under mode "3". The entry is removed and the
        // slots redrawn only after status 1, and later banners then move one slot earlier.
        RetrofitManager.createRetrofitApi()
                .changeBanner(new ChangeBRequest(this, "3", myShopBean.getBlbpic().get(position - 1).getI_Id(), "0", ""))
                .compose(ProgressUtils.applyProgressBar(this))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<StatusMessageBean2>() {
                    @Override
                    public void onSuccess(StatusMessageBean2 bean) {
                        if (1 == bean.getStatus()) {
                            ToastUtils.show(bean.getMessage());
                            myShopBean.getBlbpic().remove(position - 1);
                            updateBannerImage();
                        }
                    }
                });
    }

    /**
     * Options for a filled slot: tv_1 replaces the picture in modify mode through the picker with
     * the slot's request code, and tv_2 deletes the slot. position is 1-based, while requestCode
     * is CODE1 to CODE4.
     */
    public void upDateDeleteDialog(ImageView imageView, int position, int requestCode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_layout1, null);

        TextView tv1 = dialogView.findViewById(R.id.tv_1);
        tv1.setOnClickListener(v -> {
            // dlg is read when the view is clicked, by which time the assignment below has run.
            dlg.dismiss();
            typeC = 2;
            PhotoPickerIntent intent = new PhotoPickerIntent(ChangeBannerActivity.this);
            intent.setSelectModel(SelectModel.SINGLE);
            intent.setShowCarema(true);
            startActivityForResult(intent, requestCode);
        });


        TextView tv2 = dialogView.findViewById(R.id.tv_2);
        tv2.setOnClickListener(v -> {
            dlg.dismiss();
            deleteBanner(position);
        });
        builder.setView(dialogView);
        dlg = builder.create();
        dlg.show();
    }

    /**
     * A field rather than a local variable, so the click lambdas created before builder.create()
     * can dismiss the dialog.
     */
    AlertDialog dlg;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant results to the class that PermissionsDispatcher generates from the
        // annotations below, which calls the method matching the outcome.
        ChangeBannerActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Targets that the generated dispatcher uses for storage-read and camera permissions: granted,
     * rationale, denied and never-ask-again.
     */
    @NeedsPermission(value = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void useCamera() {

    }

    @OnShowRationale(value = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void showRationale(final PermissionRequest request) {
    }

    //提示 用户点击了拒绝
    @OnPermissionDenied(value = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void permissionDeied() {
    }

    //不再询问
    @OnNeverAskAgain(value = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void neverAskAgain() {
    }

    /**
     * Glide loads the url asynchronously as a bitmap, and yaSuoBitmap is replaced only when
     * onResourceReady fires.
     */
    public void urlToBitmap(String imgUrl) {
        Glide.with(context).load(imgUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                yaSuoBitmap = bitmap;
            }
        });
    }

    /**
     * Maps a file to a MediaStore content Uri by looking up its path in the DATA column. If a row
     * is found, its _ID is appended to the external images base Uri. Otherwise an existing file is
     * inserted as a new row and the Uri from insert is returned, and a missing file gives null.
     * The cursor is closed on both branches.
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }
}
