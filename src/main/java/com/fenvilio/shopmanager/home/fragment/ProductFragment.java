/*
 * Shows a paged, pull-to-refresh list of products and handles the actions on each row. initData
 * fetches one page of search results for the current keyword and appends them to
 * orderBeanArrayList, which the adapter draws. Refresh, load-more and the return from the detail
 * screen each reset or advance the shared page counter before calling it. Tapping a row loads that
 * product's detail and opens NewUpDataGoodActivity; toActivity then makes onResume reload from
 * page 1. A row's show button toggles its listing state on the server, and its share button opens
 * a two-choice dialog.
 */
package com.fenvilio.shopmanager.home.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.BaseFragment;
import com.fenvilio.shopmanager.global.StatusMessageBean;
import com.fenvilio.shopmanager.home.activity.NewUpDataGoodActivity;
import com.fenvilio.shopmanager.home.activity.VipMessageEditActivity;
import com.fenvilio.shopmanager.home.adapter.OrderProductAdapter5;
import com.fenvilio.shopmanager.home.bean.NewGoodDetailBean;
import com.fenvilio.shopmanager.home.bean.ProductBean1;
import com.fenvilio.shopmanager.home.request.GoodDetailRequest;
import com.fenvilio.shopmanager.home.request.OrderRequest1;
import com.fenvilio.shopmanager.home.request.ShowProductRequest;
import com.fenvilio.shopmanager.shop.event.ShopEvent;
import com.fenvilio.shopmanager.utils.ProgressUtils;
import com.fenvilio.shopmanager.utils.ToastUtils;
import com.google.gson.Gson;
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

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 商品管理
 */
public class ProductFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smartredresh)
    SmartRefreshLayout smartredresh;

    private AlertDialog alertDialog;

    private String keyWord;


    private OrderProductAdapter5 productAdapter;
    /**
     * The same list instance is given to the adapter at construction, so every change here must be
     * followed by notifyDataSetChanged to show up.
     */
    private ArrayList<ProductBean1.CpmsgBean> orderBeanArrayList = new ArrayList<>();
    /**
     * 1-based page sent with the search. Refresh and onResume reset it to 1, and load-more
     * increments it before requesting.
     */
    private int page = 1;
    private int num = 0;

    private ProductFragment fragment;
    /**
     * Set only after a detail screen is started, and cleared in onResume, so coming back from that
     * screen reloads the list once.
     */
    private boolean toActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.common_recyclerview_smartreferlayout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the return from the detail screen triggers a reload; ordinary resumes keep the
        // current list and page.
        if (toActivity) {
            toActivity = false;
            page = 1;
            orderBeanArrayList.clear();
            // Clearing the list and notifying first empties the screen, so rows that may have been
            // edited are not shown while the reload is in flight.
            productAdapter.notifyDataSetChanged();
            initData(keyWord, 1);

        }
    }

    @Override
    protected void initView() {
        fragment = this;
        smartredresh.setRefreshHeader(getMaterialHeader(smartredresh));
        productAdapter = new OrderProductAdapter5(R.layout.itam_product, orderBeanArrayList, getActivity());
        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes orderBeanArrayList at click time, so the list and the
                // adapter must stay in step.
                getProductDetail(orderBeanArrayList.get(position).getPid(), position);
            }
        });
        productAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both checks run on every child click; a view id matches at most one of them.
                if (R.id.iv_share == view.getId()) {
                    showDialog1(position);
                }
                if (R.id.tv_show == view.getId()) {
                    // The flag sent comes from the button's current text: "上架" sends "1", and any
                    // other text sends "0". If the row has scrolled off, getViewByPosition may not
                    // return its view.
                    RetrofitManager.createRetrofitApi()
                            .isShow(new ShowProductRequest(getActivity(),
                                    orderBeanArrayList.get(position).getPid(),
                                    "上架".equals(((TextView) productAdapter.getViewByPosition(rv, position, R.id.tv_show)).getText().toString()) ? "1" : "0"))
                            .compose(ProgressUtils.applyProgressBar(getActivity()))
                            .compose(fragment.bindToLifecycle())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new DefaultObserver<StatusMessageBean>() {
                                @Override
                                public void onSuccess(StatusMessageBean bean) {
                                    // Only status 1 updates the item. It rereads the button text
                                    // and applies the same "上架" test, so the stored I_Show matches
                                    // the flag that was sent, as long as the text has not changed
                                    // meanwhile.
                                    if (1 == bean.getStatus()) {
                                        orderBeanArrayList.get(position).setI_Show("上架".equals(((TextView) adapter.getViewByPosition(rv, position, R.id.tv_show)).getText().toString()) ? "1" : "0");

                                        productAdapter.notifyDataSetChanged();
                                        // Posts a ShopEvent on the default EventBus so that
                                        // subscribers elsewhere can react to the changed listing.
                                        EventBus.getDefault().post(new ShopEvent());
                                    } else if (9 == bean.getStatus()) {
                                        // Status 9 calls showLogin(); the item and the list stay
                                        // unchanged.
                                        showLogin();
                                    }
                                    // The server message is shown for every status, including
                                    // failures.
                                    ToastUtils.show(bean.getMessage());

                                }
                            });
                }
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(productAdapter);

        smartredresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets by hand and passes num 1. Passing 2 would do the same reset inside
                // initData.
                page = 1;
                orderBeanArrayList.clear();
                productAdapter.notifyDataSetChanged();
                initData(keyWord, 1);
                // Ends the pull animation as soon as the request is issued, without waiting for
                // the response.
                smartredresh.finishRefresh();

            }
        });
        smartredresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Moves to the next page and appends, keeping the current keyWord.
                page += 1;
                initData(keyWord, 1);
                smartredresh.finishLoadmore();

            }
        });
    }


    /**
     * Stores keyWord for later refreshes, then requests the current page. num 2 starts a fresh
     * search: the page goes back to 1 and the list is cleared. Any other value appends to what is
     * already listed.
     */
    public void initData(String keyWord, int num) {
        this.keyWord = keyWord;
        if (2 == num) {
            page = 1;
            orderBeanArrayList.clear();
        }
        RetrofitManager.createRetrofitApi().homeSearch(new OrderRequest1(getActivity(), keyWord, page, "2"))
                .compose(ProgressUtils.applyProgressBar(getActivity()))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody bean) {
                        try {
                            // The body can be read only once, so it is taken as a string and
                            // parsed twice: first for status, then into ProductBean1.
                            String s = bean.string();
                            // A missing "status" key or a body that is not JSON throws here, and
                            // the catch below handles it.
                            String status = new JSONObject(s).getString("status");
                            if ("1".equals(status)) {
                                ProductBean1 bean1 = new Gson().fromJson(s, ProductBean1.class);
                                // A non-empty page is appended. An empty page, even on load-more,
                                // installs the empty-state view on the adapter instead.
                                if (bean1.getCpmsg().size() > 0) {
                                    orderBeanArrayList.addAll(bean1.getCpmsg());
                                } else {
                                    productAdapter.setEmptyView(getSuperView(R.drawable.icon_qs_spxx, smartredresh));
                                }
                                productAdapter.notifyDataSetChanged();
                            } else if ("9".equals(status)) {
                                // Status 9 sends the user to showLogin() and leaves the list as it
                                // was.
                                showLogin();
                            }

                        } catch (Exception e) {
                            // I/O and parse errors are only printed, so the list and the page
                            // counter keep their current values.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Holds the last dialog built by showDialog1; its click handlers dismiss through this field.
     */
    AlertDialog dlg;

    /**
     * The row position is captured when the dialog is built, and the handlers read
     * orderBeanArrayList at click time.
     */
    public void showDialog1(int position) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getLayoutInflater().inflate(R.layout.dialog_layout, null);
        TextView tv_1 = view.findViewById(R.id.tv_1);
        // dlg is assigned before show(), so it is already set by the time either choice can be
        // tapped.
        tv_1.setOnClickListener(v -> {
            dlg.dismiss();
            Intent intent = new Intent(getActivity(), VipMessageEditActivity.class);
            intent.putExtra("id", orderBeanArrayList.get(position).getPid());
            startActivity(intent);
        });
        TextView tv_2 = view.findViewById(R.id.tv_2);
        tv_2.setOnClickListener(v -> {
            // The share board is opened before this dialog is dismissed.
            storeShare(orderBeanArrayList.get(position).getPicurl(), orderBeanArrayList.get(position).getPid());
            dlg.dismiss();
        });
        builder.setView(view);
        dlg = builder.create();
        dlg.show();
    }


    /**
     * On status 1 it opens NewUpDataGoodActivity with the full detail. Any other status does
     * nothing. position is not read.
     */
    public void getProductDetail(String pid, int position) {
        RetrofitManager.createRetrofitApi()
                .productDetail2(new GoodDetailRequest(getActivity(), pid))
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
                            // The detail bean goes in a Bundle under "B_Good", and that Bundle is
                            // stored as the "I_Good" extra, so the receiving screen must unwrap
                            // both keys.
                            bundle.putSerializable("B_Good", newGoodDetailBean);
                            intent.putExtra("I_Good", bundle);
                            startActivity(intent);
                            // Flagged after startActivity so that onResume, on return, reloads the
                            // list.
                            toActivity = true;
                        }
                    }
                });
    }

    private void storeShare(String picUrl, String pid) {
        // The shared page address is built from pid, and the same address is rebuilt for the
        // copy-link choice below.
        UMWeb web = new UMWeb("https://live.example/wap/Show-" + pid + "-0.html");
        web.setTitle("【够惠生活】");//标题
        web.setDescription("快来看看我的产品吧");//描述
        UMImage thumb = new UMImage(getActivity(), picUrl);
        web.setThumb(thumb);  //缩略图


        // Opens a share board with four platforms plus a custom copy-link button. The chosen entry
        // arrives in onclick.
        new ShareAction(getActivity())
                .setDisplayList(
                        SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE
                        , SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .addButton("复制链接", null, null, null)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // The custom button reports a null SHARE_MEDIA, so the null case is told
                        // apart by its label.
                        if (share_media == null) {
                            if (snsPlatform.mShowWord.equals("复制链接")) {
                                //获取剪贴板管理器：
                                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                // Writes the product link as plain text through the legacy
                                // android.text ClipboardManager.
                                cm.setText("https://live.example/wap/Show-" + pid + "-0.html");
                                Toast.makeText(getActivity(), "已成功复制到粘贴板", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // A new ShareAction sends the prepared page to the platform that was
                            // picked. Its callbacks are empty, so results, errors and cancels are
                            // not reported.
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
}
