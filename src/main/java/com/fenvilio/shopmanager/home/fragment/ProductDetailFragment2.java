/*
 * Shows a second product detail layout, with a header holding the picture, name, address, sales,
 * weight, packaging and seller phone above two tabbed pages. initView fills weight, packaging and
 * phone straight from the "pweight", "ppazo" and "kf" arguments, starts the detail request for
 * "pid", and binds two TabLayouts to the same ViewPager. When the request returns status 1, the
 * rest of the header is filled and the pager gets an adapter over an IntroduceFragment and a
 * ParameterFragment, each given one details text. tl2 is visible only while the scroll view is
 * scrolled past the top block, and any pager movement scrolls the page back to the top.
 */
package com.fenvilio.shopmanager.home.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.BaseFragment;
import com.fenvilio.shopmanager.home.bean.NewGoodDetailBean;
import com.fenvilio.shopmanager.home.request.GoodDetailRequest;
import com.fenvilio.shopmanager.utils.ImageLoader;
import com.fenvilio.shopmanager.view.MyScrollView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailFragment2 extends BaseFragment {


    @BindView(R.id.picture)
    ImageView picture;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.score)
    LinearLayout score;
    @BindView(R.id.adress)
    TextView adress;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.tv_pweight)
    TextView tvPweight;
    @BindView(R.id.tv_ppaoz)
    TextView tvPpaoz;
    @BindView(R.id.tl)
    TabLayout tl;
    @BindView(R.id.tl2)
    TabLayout tl2;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.scroll)
    MyScrollView myScrollView;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    /**
     * Tab titles. Index i titles the page at index i of fragmentList.
     */
    private List<String> list;
    private List<Fragment> fragmentList;
    private String pid;
    private String ppazo;
    private String pweight;
    private String kf;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pda2_layout;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        pid = bundle.getString("pid");
        kf = bundle.getString("kf");
        ppazo = bundle.getString("ppazo");
        pweight = bundle.getString("pweight");
        tvPweight.setText("重量:" + pweight );
        tvPpaoz.setText("包装:" + ppazo );
        phone.setText("商家电话："+kf);
        // The request starts before list and fragmentList exist. The response comes back later
        // through the main thread, after initView has created both lists that the success handler
        // uses.
        initproductData(pid);
        list = new ArrayList<>();
        list.add("详情介绍");
        list.add("规格参数");
        fragmentList = new ArrayList<>();
        tl.setTabMode(TabLayout.MODE_FIXED);
        tl.setSelectedTabIndicatorColor(ContextCompat.getColor(getActivity(), R.color.black));
        tl.setTabTextColors(ContextCompat.getColor(getActivity(), R.color.mr), ContextCompat.getColor(getActivity(), R.color.black));
        // Both tab layouts follow the same pager, so selecting a tab in either one moves the page
        // and keeps the two in step. Their tab titles appear once the adapter is set.
        tl.setupWithViewPager(vp);

        tl2.setTabMode(TabLayout.MODE_FIXED);
        tl2.setSelectedTabIndicatorColor(ContextCompat.getColor(getActivity(), R.color.black));
        tl2.setTabTextColors(ContextCompat.getColor(getActivity(), R.color.mr), ContextCompat.getColor(getActivity(), R.color.black));
        tl2.setupWithViewPager(vp);

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Every pager scroll frame resets the scroll view to the top.
                myScrollView.scrollTo(0, 0);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        myScrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // If llTop is 400 px high, a scrollY of 401 shows tl2, while 400 or less hides it.
                if (scrollY > llTop.getHeight()) {
                    tl2.setVisibility(View.VISIBLE);
                } else {
                    tl2.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initproductData(String pid) {
        GoodDetailRequest goodDetailRequest = new GoodDetailRequest(getActivity(), pid);
        RetrofitManager.createRetrofitApi().productDetail2(goodDetailRequest)
                .compose(this.<NewGoodDetailBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<NewGoodDetailBean>() {

                    @Override
                    public void onSuccess(NewGoodDetailBean bean) {

                        int status = bean.getStatus();
                        if (status == 1) {
                            // Loads the main picture into the header image through the app's
                            // ImageLoader.
                            ImageLoader.getInstance().imageUrlRadius(getActivity(), bean.getNvc_PicMain(), picture, 7.0, false, false, false, false);

                            name.setText(bean.getNvc_Name());
                            adress.setText("商家地址：" + bean.getNvc_BanGongDiZhi());

                            num.setText("已售:" + bean.getI_buys() + "份");
                            String xqjs = bean.getNt_Details();
                            String nt_details = bean.getNt_Details1();
                            Bundle bundle = new Bundle();
                            bundle.putString("xqjs", xqjs);
                            IntroduceFragment pdail = new IntroduceFragment();
                            pdail.setArguments(bundle);

                            Bundle bundles = new Bundle();
                            bundles.putString("ggcs", nt_details);
                            ParameterFragment details2 = new ParameterFragment();
                            details2.setArguments(bundles);
                            // Order matters: the introduction page goes at index 0 under "详情介绍"
                            // and the parameters page at index 1 under "规格参数".
                            fragmentList.add(pdail);
                            fragmentList.add(details2);

                            // The page count comes from list.size(), which is 2, while getItem
                            // indexes fragmentList, so both lists must hold the same number of
                            // entries.
                            vp.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
                                @Override
                                public CharSequence getPageTitle(int position) {
                                    return list.get(position);
                                }

                                @Override
                                public int getCount() {
                                    return list.size();
                                }

                                @Override
                                public Fragment getItem(int position) {
                                    return fragmentList.get(position);
                                }
                            });
                        }
                    }
                });
    }

}
