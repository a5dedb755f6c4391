/*
 * Shows the shop's goods in a two-column paged grid. Items come from the goods-list endpoint and
 * are appended to one shared list that the adapter renders. The first initView, pull-to-refresh
 * and a ShopEvent on the event bus all end in initData. A reset sets page to 1, clears the list
 * and bumps requestSeq so that responses to older requests are dropped. Tapping an item opens a
 * scan/share dialog, its edit button fetches details and opens the edit screen, and its share icon
 * opens a share board.
 */
package com.fenvilio.shopmanager.shop.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.global.BaseFragment;
import com.fenvilio.shopmanager.home.activity.NewUpDataGoodActivity;
import com.fenvilio.shopmanager.home.bean.NewGoodDetailBean;
import com.fenvilio.shopmanager.home.request.GoodDetailRequest;
import com.fenvilio.shopmanager.shop.adapter.MyShopAdapter;
import com.fenvilio.shopmanager.shop.bean.ShopGoodBean;
import com.fenvilio.shopmanager.shop.event.ShopEvent;
import com.fenvilio.shopmanager.shop.request.ShopGoodListRequest;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopSonFragment2 extends BaseFragment {


    @BindView(R.id.smartredresh)
    SmartRefreshLayout smartredresh;
    @BindView(R.id.rv_cache)
    RecyclerView rvCache;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Last page whose response was accepted. It starts at 1 and only moves forward inside
     * onSuccess, so a failed or rejected load-more leaves it unchanged and the next swipe asks for
     * the same page again.
     */
    private int page = 1;
    /**
     * Generation counter bumped on every reset. A response whose captured value differs is stale
     * and ignored. Load-more does not bump it, so a reset also discards any load-more still in
     * flight.
     */
    private int requestSeq = 0;
    /**
     * Backing list handed to MyShopAdapter by reference, so each change here must be followed by
     * notifyDataSetChanged or the grid shows old rows.
     */
    private ArrayList<ShopGoodBean.MessageBean> messageBeanArrayList = new ArrayList<>();
    private ShopSonFragment2 fragment;
    private AlertDialog alertDialog;

    /**
     * Delivered on the main thread, so it can touch the list and adapter directly. It performs the
     * same reset as pull-to-refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refersh(ShopEvent event) {
        page = 1;
        requestSeq++;
        messageBeanArrayList.clear();
        myShopAdapter.notifyDataSetChanged();
        initData(false);
    }

    MyShopAdapter myShopAdapter;

    /**
     * Sets the edit flag on every item loaded so far and redraws; the two branches differ only in
     * the flag value. Pages appended later are not touched by this call, and initData marks them
     * only when its argument is true.
     */
    public void setIsVisableView(boolean isVisable) {
        if (isVisable) {
            for (int i = 0; i < messageBeanArrayList.size(); i++) {
                messageBeanArrayList.get(i).setEditVisable(true);
            }
            myShopAdapter.notifyDataSetChanged();

        } else {
            for (int i = 0; i < messageBeanArrayList.size(); i++) {
                messageBeanArrayList.get(i).setEditVisable(false);
            }
            myShopAdapter.notifyDataSetChanged();

        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ssf2;
    }


    int num = 0;

    @Override
    protected void initView() {

        fragment = this;

        // EventBus rejects a second registration of the same subscriber, so the check lets
        // initView run more than once on one instance. The matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        myShopAdapter = new MyShopAdapter(R.layout.item_shop_good, messageBeanArrayList, getActivity());
        // Positions index straight into messageBeanArrayList, the same list the adapter draws
        // from.
        myShopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter ada, View view, int position) {
                if (view.getId() == R.id.tv_edit) {
                    getProductDetail(messageBeanArrayList.get(position).getPid(), position);

                } else if (view.getId() == R.id.iv_fx) {
                    storeShare(messageBeanArrayList.get(position).getPicurl(), messageBeanArrayList.get(position).getPid());
                }


            }
        });
        myShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShareUtils.showGoodScaNDialog((BaseActivity) getActivity(), messageBeanArrayList.get(position).getPid(), messageBeanArrayList.get(position).getPicurl());


            }
        });


        rv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rv.setAdapter(myShopAdapter);
        smartredresh.setRefreshHeader(getMaterialHeader(smartredresh));
        smartredresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Drops everything and starts again from page 1. The spinner is closed right away,
                // before the response arrives.
                page = 1;
                requestSeq++;
                messageBeanArrayList.clear();
                myShopAdapter.notifyDataSetChanged();
                initData(false);
                smartredresh.finishRefresh();
            }
        });
        smartredresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raises page only long enough for initData to capture it, then restores it. For
                // example, from page 3 the request asks for 4, and onSuccess commits page = 4 only
                // if that response has status 1 and is not stale. The footer is closed
                // immediately.
                page++;
                initData(false);
                page--;
                smartredresh.finishLoadmore();

            }
        });

        initData(false);

    }


    /**
     * Requests whatever page holds at call time and appends the returned items to the list. When
     * the argument is true, every loaded item is marked editable after the append.
     */
    private void initData(boolean isVisbla) {
        final int requestPage = page;
        final int seq = requestSeq;
        RetrofitManager.createRetrofitApi().shopGoodList(new ShopGoodListRequest(getActivity(), page + "", "0", "", "2"))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ShopGoodBean>() {

                    @Override
                    public void onSuccess(ShopGoodBean shopGoodBean) {
                        // A reset happened after this request was sent, so its items belong to a
                        // list that no longer exists.
                        if (seq != requestSeq) {
                            return;
                        }
                        if (1 == shopGoodBean.getStatus()) {
                            // Commits the page this response answered; this is the only place page
                            // advances.
                            page = requestPage;

                            messageBeanArrayList.addAll(shopGoodBean.getMessage());

                            // The empty view is set only when nothing is loaded after this append.
                            // For example, page 1 returning zero items shows it, while an empty
                            // later page on a non-empty list changes nothing.
                            if (messageBeanArrayList.size() == 0) {
                                myShopAdapter.setEmptyView(getSuperView(R.drawable.icon_qs_spxx, smartredresh));
                            }

                            if (isVisbla) {
                                for (int i = 0; i < messageBeanArrayList.size(); i++) {
                                    messageBeanArrayList.get(i).setEditVisable(true);
                                }
                            }
                            myShopAdapter.notifyDataSetChanged();

                        }
                    }
                });
    }

    /**
     * Opens a share board with four platforms plus a copy-link button. url becomes the thumbnail,
     * and id builds the product page link that is shared or copied.
     */
    private void storeShare(String url, String id) {


        UMWeb web = new UMWeb("https://shop.example/wap/Show-" + id + "-0.html");
        web.setTitle("【优品小店】");//标题
        web.setDescription("快来看看我的产品吧");//描述
        web.setThumb(new UMImage(getActivity(), url));

        new ShareAction(getActivity())
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .addButton("复制链接", null, null, null)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // Buttons added with addButton arrive with a null share_media, so they are
                        // told apart by their label. That label must match the text passed to
                        // addButton.
                        if (share_media == null) {
                            if (snsPlatform.mShowWord.equals("复制链接")) {
                                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE); //得到剪贴板管理器
                                cmb.setText("https://shop.example/wap/Show-" + id + "-0.html");
                                Toast.makeText(getActivity(), "已成功复制到粘贴板", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // A chosen platform starts a second ShareAction with the prepared web
                            // link. Its callbacks are empty, so the user gets no success or error
                            // feedback.
                            new ShareAction(getActivity())
                                    .setPlatform(share_media)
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
                                    }).share();
                        }
                    }
                }).open();


    }

    // 获取产品详情
    public void getProductDetail(String pid, final int position) {
        // Shows a progress bar while the full details load. On status 1 it opens the edit screen
        // with them.
        RetrofitManager.createRetrofitApi().productDetail2(new GoodDetailRequest(getActivity(), pid))
                .compose(ProgressUtils.applyProgressBar(getActivity()))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<NewGoodDetailBean>() {
                    @Override
                    public void onSuccess(NewGoodDetailBean newGoodDetailBean) {
                        if (newGoodDetailBean.getStatus() == 1) {
                            Intent intent = new Intent(getActivity(), NewUpDataGoodActivity.class);
                            Bundle bundle = new Bundle();
                            // The bean is stored in a Bundle under B_Good, and that Bundle is
                            // stored under extra I_Good, so the receiving activity must read both
                            // keys in that order.
                            bundle.putSerializable("B_Good", newGoodDetailBean);
                            intent.putExtra("I_Good", bundle);
                            startActivity(intent);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView. The subscription lasts as long as the fragment
        // instance, not only its view.
        EventBus.getDefault().unregister(this);
    }


}
