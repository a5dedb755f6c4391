/*
 * Shows one product's detail page. initView reads the "pid" argument, forwards every scroll offset
 * of the scroll view to the default EventBus, and requests that product's details. The request
 * runs on an io thread, is handled on the main thread and is tied to the fragment's lifecycle. A
 * status of 1 fills the price, stock, weight, packaging, shipping, notice, view and sales labels,
 * and feeds the semicolon-separated picture string to an auto-playing banner. The banner draws
 * each picture through MyLoader, which hands the path to the app's own image loader.
 */
package com.fenvilio.shopmanager.home.fragment;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.util.Util;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.BaseFragment;
import com.fenvilio.shopmanager.home.bean.BackBean;
import com.fenvilio.shopmanager.home.bean.NewGoodDetailBean;
import com.fenvilio.shopmanager.home.request.GoodDetailRequest;
import com.fenvilio.shopmanager.utils.Amount;
import com.fenvilio.shopmanager.view.BackScrollView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ProductDetailFragment extends BaseFragment {

    @BindView(R.id.product_details_banner)
    Banner banner;
    /**
     * Picture paths for the banner, rebuilt as a new list on every initMyBanner call.
     */
    private ArrayList<String> listPath;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.surplus_number)
    TextView surplusNumber;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.scrollView)
    BackScrollView scrollView;
    @BindView(R.id.tv_product_type)
    TextView tvProductType;
    @BindView(R.id.tv_pweight)
    TextView tvPweight;
    @BindView(R.id.y_price)
    TextView yPrice;
    @BindView(R.id.tv_fw)
    TextView tvFw;
    @BindView(R.id.tv_wxts)
    TextView tvWxts;
    @BindView(R.id.item_tv_number)
    TextView itemTvNumber;
    /**
     * Product id read from the arguments in initView and sent with the detail request.
     */
    private String pid;
    @BindView(R.id.tv_rq_num)
    TextView tvRqNum;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pda_layout;
    }

    @Override
    protected void initView() {
        // The fragment must be created with an arguments Bundle holding "pid", because
        // getArguments returns null when no arguments were set.
        pid = getArguments().getString("pid");

        scrollView.setOnScrollListener(new BackScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // Each vertical offset is wrapped in a BackBean, so any subscriber on the default
                // bus can follow this view's scroll position.
                EventBus.getDefault().post(new BackBean(scrollY));
            }
        });

        initData(pid);

    }

    private void initData(String pid) {
        GoodDetailRequest goodDetailRequest = new GoodDetailRequest(getActivity(),pid);
        // bindToLifecycle ties the subscription to the fragment's lifecycle, subscribeOn runs the
        // call on an io thread, and observeOn delivers onSuccess on the main thread, where the
        // views may be touched.
        RetrofitManager.createRetrofitApi().productDetail2(goodDetailRequest)
                .compose(this.<NewGoodDetailBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // 内部匿名类侧重抽象方法的实现
                .subscribe(new DefaultObserver<NewGoodDetailBean>(){

                        /**
                     * 结果交由子类处理
                  * @param bean
                  */
                    @Override
                       public void onSuccess(NewGoodDetailBean bean) {
                        int status = bean.getStatus();
                        // Only status 1 changes the views; any other status leaves the layout as
                        // it was inflated.
                        if (status == 1) {

                            String nvc_picsurl = bean.getNvc_Picsurl();
                            // "a.jpg;b.jpg" gives two banner pages, and a string without ';' gives
                            // a single page.
                            String[] split = nvc_picsurl.split(";");
                            initMyBanner(split);

                            String nvc_wenXinTiShi = bean.getNvc_WenXinTiShi();

                            // Both null and empty notices show "无".
                            if(TextUtils.isEmpty(nvc_wenXinTiShi)){
                                tvWxts.setText("无");
                            }else{
                                tvWxts.setText(nvc_wenXinTiShi);
                            }

                            boolean fw = bean.isI_IsBaoYou();
                            // Free shipping shows the free label, anything else the not-free one.
                            if (fw) {
                                tvFw.setText("包邮");
                            } else {
                                tvFw.setText("不包邮");
                            }

                            String dm_buyPrice = bean.getDm_BuyPrice();
                            price.setText("¥" + dm_buyPrice);

                            String dm_shopPrice = bean.getDm_ShopPrice();
                            yPrice.setText("¥" + dm_shopPrice);

                            //浏览量
                            String iviews = bean.getIviews();
                            String fangwen = iviews;

                            // Counts longer than four digits are passed to Amount.divide with
                            // 10000 and a scale of 1 and get the 万 suffix. For example "123456"
                            // (six digits) is divided, while "9999" is shown as is.
                            if(iviews.length()>4){

                                fangwen = Amount.divide(iviews,"10000",1)+"万";
                            }
                            tvRqNum.setText(fangwen);


                            String i_buys = bean.getI_buys();
                            // A null or empty sales count is shown as 0.
                            if (TextUtils.isEmpty(i_buys)) {
                                itemTvNumber.setText("已售 0");
                            } else {
                                itemTvNumber.setText("已售 " + i_buys);
                            }

                            // The two prices are compared as text, so "10" and "10.00" count as
                            // different and the struck-through shop price is shown. Equal text
                            // hides it.
                            if (!bean.getDm_BuyPrice().equals(bean.getDm_ShopPrice())) {
                                yPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                                yPrice.setVisibility(View.VISIBLE);
                            } else {
                                yPrice.setVisibility(View.GONE);
                            }
                            tvPweight.setText("重量： " + bean.getNvc_Weight());
                            surplusNumber.setText("约剩余： " + bean.getI_Stock());
                            String nvc_BaoZhuang = bean.getNvc_BaoZhuang();
                            // An empty packaging value leaves the label with whatever text the
                            // layout gives it.
                            if (!TextUtils.isEmpty(nvc_BaoZhuang)) {
                                tvProductType.setText("包　装： " + bean.getNvc_BaoZhuang());
                            }
                            name.setText(bean.getNvc_Name());
                        }
                    }
                } );
    }

    /**
     * Copies the split paths into a fresh listPath, then configures the banner and starts it. The
     * images and loader are set before start is called.
     */
    private void initMyBanner(String[] split) {

        listPath = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            listPath.add(split[i]);
        }

        //设置样式，里面有很多种样式可以自己都看看效果
        banner.setBannerStyle(1);
        //设置图片集合
        banner.setImages(listPath);
        //设置图片加载器
        banner.setImageLoader(new MyLoader());
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置轮播时间
        banner.setDelayTime(5000);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6).start();
    }

    /**
     * Adapts the banner's loader interface to the app's image loader, treating each path as a
     * String.
     */
    public static class MyLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Off the main thread nothing is loaded and the image view keeps its current content.
            if (Util.isOnMainThread()) {
                com.fenvilio.shopmanager.utils.ImageLoader.getInstance().image(context, (String) path, imageView);
            }
        }
    }
}
