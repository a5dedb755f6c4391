/*
 * Product search screen that shows shop goods in a two-column grid. Goods are loaded page by page
 * from the goods list API, filtered by a category from the launching intent and by the trimmed
 * search text. Refresh and the search button reset to page 1 and clear the list before loading,
 * while load-more asks for the next page. Results are appended to the list the adapter shares, and
 * an empty view appears when nothing has been loaded. Tapping a good opens a scan dialog, and its
 * share icon opens a share board with an extra copy-link button.
 */
package com.fenvilio.shopmanager.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.shop.adapter.MyShopAdapter;
import com.fenvilio.shopmanager.shop.bean.ShopGoodBean;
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

/**
 * 商品搜索
 */
public class SearchGoodActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_back1)
    LinearLayout llBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    MyShopAdapter myShopAdapter;
    @BindView(R.id.smartredresh)
    SmartRefreshLayout smartredresh;

    /**
     * Backing list shared with the adapter. It is cleared and appended in place, so each change is
     * followed by notifyDataSetChanged.
     */
    private ArrayList<ShopGoodBean.MessageBean> messageBeanArrayList = new ArrayList<>();
    /**
     * Last page successfully applied to the list; load-more raises it only while a request is
     * being built.
     */
    private int page = 1;
    /**
     * Sent as "0" when the launching intent carries no category extra.
     */
    private String category = "0";

    @Override
    protected void initToobar() {
        setToolbarTitleGone();
    }

    @Override
    protected void initView() {

        Intent intent = getIntent();

        if (intent != null && intent.hasExtra("category")) {
            category = intent.getStringExtra("category");
        }

        llBack.setOnClickListener(v -> {
                    finish();
                }
        );

        smartredresh.setRefreshHeader(getMaterialHeader(smartredresh));

        myShopAdapter = new MyShopAdapter(R.layout.item_shop_good, messageBeanArrayList, this);

        myShopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the share icon is handled; clicks on other child views of an item do
                // nothing here.
                if (view.getId() == R.id.iv_fx) {
                    storeShare(messageBeanArrayList.get(position).getPname(),
                            messageBeanArrayList.get(position).getPicurl(),
                            messageBeanArrayList.get(position).getPid());
                }
            }
        });
        myShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping anywhere else on a card opens the scan dialog with the good's id and
                // picture URL.
                ShareUtils.showGoodScaNDialog(SearchGoodActivity.this, messageBeanArrayList.get(position).getPid(),
                        messageBeanArrayList.get(position).getPicurl());
            }
        });
        // Two goods per row.
        rv.setLayoutManager(new GridLayoutManager(this, 2));
        rv.setAdapter(myShopAdapter);

        smartredresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is emptied before the request, so it stays blank until page 1 returns.
                page = 1;
                messageBeanArrayList.clear();
                myShopAdapter.notifyDataSetChanged();
                initData();

                // The refresh header is closed at once, before the asynchronous response arrives.
                smartredresh.finishRefresh();
            }
        });
        smartredresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // page is raised only so initData captures it, then restored; onSuccess commits
                // it. Example: page 2, request 3, page back to 2, success sets 3. A failed load
                // therefore leaves page at 2, and the next load-more asks for 3 again.
                page++;
                initData();
                page--;
                smartredresh.finishLoadmore();
            }
        });

        // Search behaves like a refresh: clear the list, then ask for page 1 with the current
        // text.
        tvSearch.setOnClickListener(v -> {
            page = 1;
            messageBeanArrayList.clear();
            myShopAdapter.notifyDataSetChanged();
                initData();
        });
    }

    @Override
    protected void initData() {
        // Captured here because the load-more listener restores page before the response arrives.
        final int requestPage = page;
        // The request runs on the io scheduler, and results are delivered on the main thread,
        // where the list and adapter are updated.
        RetrofitManager.createRetrofitApi()
                .shopGoodList(new ShopGoodListRequest(this, page + "", category, etSearch.getText().toString().trim(), "2"))
                .compose(ProgressUtils.applyProgressBar(SearchGoodActivity.this))
                .compose(this.<ShopGoodBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ShopGoodBean>() {
                    @Override
                    public void onSuccess(ShopGoodBean shopGoodBean) {

                        // Any status other than 1 changes nothing, neither page nor list.
                        if (1 == shopGoodBean.getStatus()) {
                            // Commit the requested page only now that its goods have arrived.
                            page = requestPage;

                            messageBeanArrayList.addAll(shopGoodBean.getMessage());

                            // Checked after the append, so the empty view shows only when the
                            // whole list is empty, for instance when page 1 returns no goods.
                            if (messageBeanArrayList.size() == 0) {
                                myShopAdapter.setEmptyView(getSuperView(R.drawable.icon_qs_spxx, smartredresh));
                            }
                            myShopAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Builds a web link from the good id, titled and described with the good's name and
     * thumbnailed with its picture. It then opens a share board for WeChat, WeChat Moments, QQ and
     * QZone plus a copy-link button.
     */
    private void storeShare(String name, String picUrl, String id) {

        UMWeb web = new UMWeb("https://shop.example/wap/Show-" + id + "-0.html");
        web.setTitle("【示例商城】");//标题
        web.setDescription(name);//描述
        web.setThumb(new UMImage(this, picUrl));
        new ShareAction(SearchGoodActivity.this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .addButton("复制链接", null, null, null)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // The added copy-link button arrives with a null platform, so it is
                        // recognised by its label. It copies the same URL the shared link uses.
                        if (share_media == null) {
                            if (snsPlatform.mShowWord.equals("复制链接")) {
                                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                cmb.setText("https://shop.example/wap/Show-" + id + "-0.html");
                                Toast.makeText(SearchGoodActivity.this, "已成功复制到粘贴板", Toast.LENGTH_SHORT).show();
                            }
                        } else {

                            // Shares the prepared link to the chosen platform; each listener
                            // callback is empty, so the outcome is not acted on.
                            new ShareAction(SearchGoodActivity.this).setPlatform(share_media).withMedia(web).setCallback(new UMShareListener() {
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
    protected int getLayoutId() {
        return R.layout.activity_sga;
    }
}
