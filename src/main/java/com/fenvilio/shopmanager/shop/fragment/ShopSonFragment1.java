/*
 * Shows a shop's goods in a two-column grid under a banner header, with pull-to-refresh, paging,
 * and edit and share actions for each item. initView builds the adapter, the header and the
 * refresh listeners, then calls initData. initData requests one goods page and the shop record:
 * the goods reply is merged into messageBeanArrayList, which the adapter reads directly, and the
 * shop reply feeds the banner and shopBean. Paging state lives in page and listGeneration, so a
 * reload from page 1 must set page to 1 before calling initData. A posted ShopEvent, or a return
 * from the banner editor, also triggers a reload.
 */
package com.fenvilio.shopmanager.shop.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.util.Util;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.global.BaseFragment;
import com.fenvilio.shopmanager.home.activity.NewUpDataGoodActivity;
import com.fenvilio.shopmanager.home.bean.NewGoodDetailBean;
import com.fenvilio.shopmanager.home.request.GoodDetailRequest;
import com.fenvilio.shopmanager.shop.activity.ChangeBannerActivity;
import com.fenvilio.shopmanager.shop.adapter.MyShopAdapter;
import com.fenvilio.shopmanager.shop.bean.MyShopBean;
import com.fenvilio.shopmanager.shop.bean.ShopGoodBean;
import com.fenvilio.shopmanager.shop.event.ShopEvent;
import com.fenvilio.shopmanager.shop.request.ShopGoodListRequest;
import com.fenvilio.shopmanager.shop.request.ShopRequest;
import com.fenvilio.shopmanager.utils.ProgressUtils;
import com.fenvilio.shopmanager.utils.ShareUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopSonFragment1 extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rv_cache)
    RecyclerView rv_cache;
    @BindView(R.id.smartredresh)
    SmartRefreshLayout smartredresh;
    MyShopAdapter myShopAdapter;
    /**
     * Last goods page that has been merged into the list; initData requests the value it has at
     * call time, and only a successful reply writes it back.
     */
    private int page = 1;
    /**
     * Backing list shared with myShopAdapter and changed in place, so each change needs a
     * notifyDataSetChanged for the grid to show it; click positions index into it.
     */
    private ArrayList<ShopGoodBean.MessageBean> messageBeanArrayList = new ArrayList<>();

    /**
     * Latest shop record that had status 1; it is handed to the banner editor, so it stays null
     * until the first shop reply succeeds.
     */
    private MyShopBean shopBean;
    private ShopSonFragment1 fragment;
    /**
     * Set when the banner editor is opened; onResume uses it to reload once on return.
     */
    private boolean isBannerChange;
    private AlertDialog alertDialog;
    /**
     * Bumped on every reload from page 1. Goods responses from an older reload are ignored.
     */
    private int listGeneration;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refersh(ShopEvent event){
        page=1;
        messageBeanArrayList.clear();
        initData(false);
    }

    /**
     * Shows or hides the banner edit button, sets the same edit flag on every loaded item, then
     * redraws the whole list.
     */
    public void setIsVisableView(boolean isVis) {
        if (isVis) {
            tv_edit_image.setVisibility(View.VISIBLE);
            for (int i = 0; i < messageBeanArrayList.size(); i++) {
                messageBeanArrayList.get(i).setEditVisable(true);
            }
            myShopAdapter.notifyDataSetChanged();
        } else {
            tv_edit_image.setVisibility(View.GONE);
            for (int i = 0; i < messageBeanArrayList.size(); i++) {
                messageBeanArrayList.get(i).setEditVisable(false);
            }
            myShopAdapter.notifyDataSetChanged();
        }
    }

    TextView tv_edit_image;

    @Override
    public void onResume() {
        super.onResume();
        // Only a tap on the banner edit button sets this flag, and it is cleared before reloading
        // so a later resume does not reload again; passing true keeps the edit controls shown on
        // the reloaded items.
        if (isBannerChange){
            page=1;
            messageBeanArrayList.clear();
            myShopAdapter.notifyDataSetChanged();
            isBannerChange=false;
            initData(true);
        }
    }

    @Override
    protected void initView() {
        fragment = this;
        // The guard avoids a second registration, which EventBus rejects with an exception;
        // onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        myShopAdapter = new MyShopAdapter(R.layout.item_shop_good, messageBeanArrayList, getActivity());
        myShopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Edit fetches the full product first and opens the editor only if that succeeds;
                // share builds a link from the item's pid.
                if (view.getId() == R.id.tv_edit) {
                    ShopSonFragment1.this.getProductDetail(messageBeanArrayList.get(position).getPid(), position);
                } else if (view.getId() == R.id.iv_fx) {
                    ShopSonFragment1.this.storeShare(messageBeanArrayList.get(position).getPname(), messageBeanArrayList.get(position).getPicurl(), messageBeanArrayList.get(position).getPid());
                }

            }
        });
        myShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShareUtils.showGoodScaNDialog((BaseActivity) getActivity(), messageBeanArrayList.get(position).getPid(), messageBeanArrayList.get(position).getPicurl());
            }
        });
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.banner_header_layout, null);
        // banner and tv_edit_image come from this header rather than from view binding, so they
        // exist only after initView has run.
        banner = headView.findViewById(R.id.banner);
        tv_edit_image = headView.findViewById(R.id.tv_edit_image);
        tv_edit_image.setOnClickListener(view -> {
            isBannerChange=true;
            Intent intent = new Intent(getActivity(), ChangeBannerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("B_MyShopBean", shopBean);
            intent.putExtra("I_Bundle", bundle);
            startActivity(intent);
        });
        myShopAdapter.addHeaderView(headView);
        rv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rv.setAdapter(myShopAdapter);
        smartredresh.setRefreshHeader(getMaterialHeader(smartredresh));
        smartredresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The list is cleared at once and finishRefresh runs before the request returns,
                // so the spinner stops without waiting for data; initData(false) reloads the items
                // with their edit flags off.
                page = 1;
                messageBeanArrayList.clear();
                myShopAdapter.notifyDataSetChanged();
                initData(false);
                smartredresh.finishRefresh();
                tv_edit_image.setVisibility(View.GONE);
            }
        });
        smartredresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // page is raised only for this call so that initData asks for the next page, then
                // restored; onSuccess advances it for real. With page 3 the request asks for 4 and
                // page goes back to 3. A status-1 reply then sets page to 4 and appends; any other
                // reply leaves page at 3, so the next load-more asks for 4 again.
                page++;
                initData(false);
                page--;
                smartredresh.finishLoadmore();
                // Loading more always turns edit mode off for every loaded item.
                setIsVisableView(false);
            }
        });
        page = 1;
        messageBeanArrayList.clear();
        myShopAdapter.notifyDataSetChanged();
        initData(false);
    }

    private void initData(boolean b) {
        // Values are captured now because page can change before the reply arrives. reset is true
        // only for page 1, which starts a new generation so that any older goods reply still in
        // flight is dropped.
        final int requestPage = page;
        final boolean reset = page == 1;
        if (reset) listGeneration++;
        final int generation = listGeneration;
        // The page number is sent as a string; the other three arguments are fixed.
        ShopGoodListRequest request = new ShopGoodListRequest(getActivity(), "" + page, "0", "", "1");
        RetrofitManager.createRetrofitApi().shopGoodList(request).compose(bindToLifecycle())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ShopGoodBean>() {
                    @Override
                    public void onSuccess(ShopGoodBean bean) {
                        if (generation != listGeneration) return;
                        if (1 == bean.getStatus()) {
                            page = requestPage;
                            // Clearing here as well as before the call makes page 1 replace the
                            // whole list, including a load-more reply of the same generation that
                            // arrived first.
                            if (reset) messageBeanArrayList.clear();
                            messageBeanArrayList.addAll(bean.getMessage());
                            // b marks every item in the list as editable, not just the newly added
                            // page.
                            if (b){
                                for (int i = 0; i < messageBeanArrayList.size(); i++) {
                                    messageBeanArrayList.get(i).setEditVisable(true);
                                }}
                            myShopAdapter.notifyDataSetChanged();
                        }
                    }
                });
        // The shop record is fetched on every call, load-more included, so the banner is set up
        // and restarted on each successful reply.
        ShopRequest shopRequest = new ShopRequest(getActivity());
        RetrofitManager.createRetrofitApi().shop(shopRequest).compose(bindToLifecycle())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<MyShopBean>() {
            @Override
            public void onSuccess(MyShopBean myShopBean) {
                // Any status other than 1 leaves the current banner and shopBean as they were.
                if (1 == myShopBean.getStatus()) {
                    initMyBanner(myShopBean);
                    shopBean = myShopBean;
                }
            }
        });
        // Banner height is one third of its width once it has been laid out
        banner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The cast requires the banner's parent to give it FrameLayout params. A width of
                // 1080 gives a height of 360; integer division drops any remainder.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) banner.getLayoutParams();
                int width = banner.getWidth();
                layoutParams.height = width / 3;
                banner.setLayoutParams(layoutParams);
                // Removing itself makes each listener resize only once; initData adds a new
                // listener on every call.
                banner.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    Banner banner;
    int num = 0;

    /**
     * Collects one picture path per blbpic entry, in their order, then sets up the banner with
     * them and starts it.
     */
    private void initMyBanner(MyShopBean myShopBean) {
        ArrayList<String> arrayList = new ArrayList<>();
        for (int num = 0; num < myShopBean.getBlbpic().size(); num++) {
            arrayList.add(myShopBean.getBlbpic().get(num).getPs_pic());
        }
        //设置轮播样式
        banner.setBannerStyle(1);
        //设置图片集合
        banner.setImages(arrayList);
//设置图片加载器
        banner.setImageLoader(new MyLoader());
//设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
//设置轮播时间
        banner.setDelayTime(5000);
//设置自动轮播
        banner.isAutoPlay(true);
//设置指示器位置
        banner.setIndicatorGravity(6).start();
    }

    public static class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // path must be a String, as initMyBanner supplies; a call off the main thread leaves
            // the ImageView unchanged.
            if (Util.isOnMainThread()) {
                com.fenvilio.shopmanager.utils.ImageLoader.getInstance().image(context, (String) path, imageView);
            }
        }
    }

    /**
     * Loads the product's full detail behind a progress bar. On status 1 it opens
     * NewUpDataGoodActivity with the detail in a bundle under B_Good inside the extra I_Good; any
     * other status does nothing here.
     */
    public void getProductDetail(String pid, int num) {
        GoodDetailRequest request = new GoodDetailRequest(getActivity(), pid);
        RetrofitManager.createRetrofitApi().productDetail2(request)
                .compose(ProgressUtils.applyProgressBar(getActivity()))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<NewGoodDetailBean>() {
                    @Override
                    public void onSuccess(NewGoodDetailBean newGoodDetailBean) {
                        if (newGoodDetailBean.getStatus() == 1) {
                            Intent intent = new Intent(getActivity(), NewUpDataGoodActivity.class);
                            Bundle b1 = new Bundle();
                            b1.putSerializable("B_Good", newGoodDetailBean);
                            intent.putExtra("I_Good", b1);
                            startActivity(intent);
                        }
                    }
                });

    }

    /**
     * title becomes the share description and url the thumbnail picture; d2 is the pid placed into
     * the product page link.
     */
    private void storeShare(String title, String url, String d2) {
        UMWeb web = new UMWeb("https://live.shop.example/wap/Show-" + d2 + "-0.html");
        web.setTitle("【示例商城】");//标题
        web.setDescription(title);
        UMImage uImage = new UMImage(getActivity(), url);
        web.setThumb(uImage);  //缩略图
        //分享面板配置项
        new ShareAction(getActivity())
                .setDisplayList(
                        SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE
                        , SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE
                )
                .addButton("复制链接", null, null, null)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // The extra copy-link button arrives with no platform, so a null value is
                        // matched by its label, and the same link built above is copied to the
                        // clipboard.
                        if (share_media == null) {
                            if (snsPlatform.mShowWord.equals("复制链接")) {
                                //获取剪贴板管理器
                                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                cm.setText("https://live.shop.example/wap/Show-" + d2 + "-0.html");
                                Toast.makeText(getActivity(), "已成功复制到粘贴板", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Choosing a platform starts a second share action with the prepared
                            // web media; its callbacks take no action on any outcome.
                            new ShareAction(getActivity()).setPlatform(share_media)
                                    .withMedia(web)
                                    .setCallback(new UMShareListener() {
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
                                    })
                                    .share();
                        }

                    }
                }).open();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so a ShopEvent posted after destroy no longer
        // reaches refersh.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        // This layout must hold rv, rv_cache and smartredresh, which the binding class looks up as
        // required views.
        return R.layout.fragment_ssf1;
    }
}
