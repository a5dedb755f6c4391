/*
 * Shows one product's details in a two-page ViewPager under a custom toolbar whose look follows
 * the first page's scroll position. initView reads the "pid" extra and requests the details on an
 * io thread. The success callback runs on the main thread, stores the bean, splits the picture
 * list, and only then builds both fragments and the pager adapter. Page changes and tab clicks
 * recolor the two tabs and repost a BackBean carrying the last stored scroll. The llJb subscriber,
 * registered in initView and unregistered in onDestroy, turns that value into the toolbar's alpha,
 * colors and icons. Share and edit both rely on goodDetailBean1 having been loaded.
 */
package com.fenvilio.shopmanager.home.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.home.bean.BackBean;
import com.fenvilio.shopmanager.home.bean.NewGoodDetailBean;
import com.fenvilio.shopmanager.home.fragment.ProductDetailFragment;
import com.fenvilio.shopmanager.home.fragment.ProductDetailFragment2;
import com.fenvilio.shopmanager.home.request.GoodDetailRequest;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductDetailActivity extends BaseActivity {
    @BindView(R.id.iv_bc)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_sp)
    TextView tvSp;
    @BindView(R.id.tv_xq)
    TextView tvXq;
    @BindView(R.id.ll_jb)
    LinearLayout llJb;
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    /**
     * Product id taken from the "pid" extra; it stays null when the extra is missing or empty, and
     * is passed to the request and to both fragments.
     */
    private String pid;
    /**
     * These three values are copied from the loaded bean and handed to the second fragment under
     * the keys "kf", "ppazo" and "pweight".
     */
    private String pkfphone;
    private String ppaoz;
    private String pweight;
    /**
     * Main picture followed by the other pictures, split on ';'; the first entry becomes the share
     * thumbnail.
     */
    private String[] picurl;

    /**
     * Page 0 is ProductDetailFragment and page 1 is ProductDetailFragment2; the adapter reads this
     * list each time it is asked for a count or an item.
     */
    private List<Fragment> fragmentList = new ArrayList<>();



    @Override
    protected void initToobar() {
        setToolbarTitleGone();
    }
    /**
     * Last Y received while page 0 was showing; it is reposted on every page switch so llJb can
     * recompute the toolbar for the newly selected page.
     */
    private int scroll = 0;
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        Intent i = getIntent();
        if (!TextUtils.isEmpty(i.getStringExtra("pid"))) {
            pid = i.getStringExtra("pid");
        }
        getProductDetail(pid);
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 makes the first tab active and shows the edit button; any other page
                // makes the second tab active and hides it.
                if (position == 0) {
                    tvSp.setTextColor(getResources().getColor(R.color.black));
                    tvXq.setTextColor(getResources().getColor(R.color.gray));
                    // llJb in this class receives this event. On page 0 it reapplies the faded
                    // toolbar for the stored scroll; on page 1 it forces the opaque toolbar.
                    EventBus.getDefault().post(new BackBean(scroll));
                    tvEdit.setVisibility(View.VISIBLE);
                } else {
                    tvSp.setTextColor(getResources().getColor(R.color.gray));
                    tvXq.setTextColor(getResources().getColor(R.color.black));
                    EventBus.getDefault().post(new BackBean(scroll));
                    tvEdit.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ivBack.setOnClickListener(v -> {
            finish();
        });
        ivShare.setOnClickListener(v -> {
            toShare();
        });
        tvEdit.setOnClickListener(v -> {
            // The loaded bean travels as a Serializable under "B_Good" inside the bundle extra
            // "I_Good"; request code 100 is the one onActivityResult checks.
            Intent in = new Intent(this, NewUpDataGoodActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("B_Good", goodDetailBean1);
            in.putExtra("I_Good", bundle);
            startActivityForResult(in, 100);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code, including a cancel, closes this screen once the edit screen returns.
        if (requestCode == 100) {
            finish();
        }
    }

    @Override
    protected void initData() {
        tvSp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setCurrentItem also fires onPageSelected when the page actually changes, so the
                // tab colors and the BackBean post are applied there too.
                vp.setCurrentItem(0);
                tvSp.setTextColor(getResources().getColor(R.color.black));
                tvXq.setTextColor(getResources().getColor(R.color.gray));
                EventBus.getDefault().post(new BackBean(scroll));
            }
        });
        tvXq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vp.setCurrentItem(1);
                tvSp.setTextColor(getResources().getColor(R.color.gray));
                tvXq.setTextColor(getResources().getColor(R.color.black));
                EventBus.getDefault().post(new BackBean(scroll));
            }
        });


    }

    /**
     * Handled on the main thread because it changes views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void llJb(BackBean backBean) {
        // Only page 0 updates the stored scroll and the gradient; on page 1 the toolbar is always
        // opaque and scroll keeps its old value.
        if (vp.getCurrentItem() == 0) {
            scroll = backBean.getY();
            if (scroll < 255) {
                tvSp.setVisibility(View.VISIBLE);
                tvXq.setVisibility(View.VISIBLE);
            } else {
                tvSp.setVisibility(View.GONE);
                tvXq.setVisibility(View.GONE);
            }
            if (scroll < 255) {
                tvSp.setVisibility(View.VISIBLE);
                tvXq.setVisibility(View.VISIBLE);
                // A scroll of 0 gives a fully opaque white bar, a black line, a black first tab
                // and a gray second tab.
                if (scroll == 0) {
                    int i = Color.argb(255, 255, 255, 255);
                    llJb.setBackgroundColor(i);
                    tvLine.setBackgroundColor(getResources().getColor(R.color.black));
                    tvSp.setTextColor(getResources().getColor(R.color.black));
                    tvXq.setTextColor(getResources().getColor(R.color.gray));
                    ivBack.setImageDrawable(getResources().getDrawable(R.drawable.icon_xs_fh));
                    ivShare.setImageDrawable(getResources().getDrawable(R.drawable.icon_xs_fx));
                } else {

                    // Alpha falls as the page scrolls. For example, scroll 100 gives alpha 155 and
                    // scroll 254 gives alpha 1, applied as white to the background, the line and
                    // both tab texts.
                    int i = 255 - scroll;
                    int o = Color.argb(i, 255, 255, 255);
                    llJb.setBackgroundColor(o);
                    tvLine.setBackgroundColor(o);
                    tvSp.setTextColor(o);
                    tvXq.setTextColor(o);
                    ivBack.setImageDrawable(getResources().getDrawable(R.drawable.icon_xs_fh));
                    ivShare.setImageDrawable(getResources().getDrawable(R.drawable.icon_xs_fx));
                }
            } else {
                // At 255 or more everything becomes fully transparent, the tabs are hidden, and
                // the alternate back and share icons are shown.
                int i = Color.argb(0, 0, 0, 0);
                llJb.setBackgroundColor(i);
                tvLine.setBackgroundColor(i);
                tvSp.setTextColor(i);
                tvSp.setVisibility(View.GONE);
                tvXq.setVisibility(View.GONE);
                tvXq.setTextColor(i);
                ivBack.setImageDrawable(getResources().getDrawable(R.drawable.icon_yc_fh));
                ivShare.setImageDrawable(getResources().getDrawable(R.drawable.icon_yc_fx));

            }
            scroll = backBean.getY();


        } else {
            // Second page: opaque white bar with the second tab active and the regular icons,
            // whatever the stored scroll is.
            tvSp.setVisibility(View.VISIBLE);
            tvXq.setVisibility(View.VISIBLE);
            int i = Color.argb(255, 255, 255, 255);
            llJb.setBackgroundColor(i);
            tvLine.setBackgroundColor(getResources().getColor(R.color.black));
            tvSp.setTextColor(getResources().getColor(R.color.gray));
            tvXq.setTextColor(getResources().getColor(R.color.black));
            ivBack.setImageDrawable(getResources().getDrawable(R.drawable.icon_xs_fh));
            ivShare.setImageDrawable(getResources().getDrawable(R.drawable.icon_xs_fx));
        }
    }

    /**
     * The request is tied to the activity lifecycle by bindToLifecycle, runs on an io thread, and
     * delivers its result on the main thread so onSuccess can touch views.
     */
    public void getProductDetail(String productId) {
        RetrofitManager.createRetrofitApi().productDetail2(
                new GoodDetailRequest(ProductDetailActivity.this, productId)).compose(this.
                <NewGoodDetailBean>bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<NewGoodDetailBean>() {


            @Override
            public void onSuccess(NewGoodDetailBean goodDetailBean) {
                // Status 1 fills the screen, status 9 calls showLogin, and status 8 passes the
                // message to goLogin; any other status leaves the pager without an adapter.
                if (goodDetailBean.getStatus() == 1) {
                    goodDetailBean1 = goodDetailBean;
                    // For example, main "a.jpg" and others "b.jpg;c.jpg" give [a.jpg, b.jpg,
                    // c.jpg]. If the others are empty, "a.jpg;" gives [a.jpg], because split drops
                    // trailing empty strings.
                    String picurl2 = goodDetailBean.getNvc_PicMain() + ";" + goodDetailBean.getNvc_Picsurl();
                    picurl = picurl2.split(";");

                    pkfphone = goodDetailBean1.getNvc_BuyOnLine();
                    ppaoz = goodDetailBean1.getNvc_BaoZhuang();
                    pweight = goodDetailBean1.getNvc_Weight();
                    // The first fragment gets only the product id; the second also gets the three
                    // values read from the bean above.
                    ProductDetailFragment pdf = new ProductDetailFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("pid", pid);
                    pdf.setArguments(bundle);

                    ProductDetailFragment2 pdf2 = new ProductDetailFragment2();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("pid", pid);
                    bundle2.putString("kf", pkfphone);
                    bundle2.putString("ppazo",ppaoz);
                    bundle2.putString("pweight",pweight);
                    pdf2.setArguments(bundle2);

                    fragmentList.add(pdf);
                    fragmentList.add(pdf2);


                    // The adapter is set only after both fragments are in the list, so getCount
                    // returns 2 from the start.
                    vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                        @Override
                        public int getCount() {
                            return fragmentList.size();
                        }

                        @Override
                        public Fragment getItem(int position) {
                            return fragmentList.get(position);
                        }
                    });
                } else if (goodDetailBean.getStatus() == 9) {
                    showLogin();
                } else if (goodDetailBean.getStatus() == 8) {
                    goLogin(goodDetailBean.getMessage());
                }

            }


        });

    }

    /**
     * Returns without effect until a successful load has set goodDetailBean1 and picurl.
     */
    public void toShare() {
        // Details not loaded yet
        if (goodDetailBean1 == null) {
            return;
        }
        UMWeb umWeb = new UMWeb(goodDetailBean1.getFxUrl());
        umWeb.setTitle("优选商城");
        umWeb.setDescription(goodDetailBean1.getNvc_Name());
        // The thumbnail comes from the first picture URL; the web share item always carries the
        // bean's share URL and product name.
        if (picurl.length > 0) {
            umWeb.setThumb(new UMImage(this, picurl[0]));
        }
        // The board lists four platforms plus one custom copy-link button; tapping the custom
        // button reports a null SHARE_MEDIA.
        new ShareAction(this).
                setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.QQ,SHARE_MEDIA.QZONE).
                addButton("复制链接", null, null, null).
                setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // A null media means a custom button was tapped, and the button is
                        // identified by its label text. The share URL is then put on the system
                        // clipboard and a toast is shown.
                        if (share_media == null) {
                            if (snsPlatform.mShowWord.equals("复制链接")) {
                                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                cmb.setText(goodDetailBean1.getFxUrl());
                                Toast.makeText(ProductDetailActivity.this, "已成功复制到粘贴板", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Choosing a platform starts a second ShareAction carrying the
                            // prepared web item; all listener callbacks are empty, so the share
                            // result is ignored.
                            new ShareAction(ProductDetailActivity.this).
                                    setPlatform(share_media).withMedia(umWeb).setCallback(new UMShareListener() {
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
                }).open();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so this activity stops receiving BackBean
        // events once destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pda_layout;
    }

    /**
     * Set only when a load returns status 1; it stays null until then, which toShare checks and
     * the edit button passes on as is.
     */
    NewGoodDetailBean goodDetailBean1;
}
