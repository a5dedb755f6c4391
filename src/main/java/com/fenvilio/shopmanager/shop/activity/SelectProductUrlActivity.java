/*
 * Shows a two-column, pull-to-refresh grid of shop goods fetched page by page, and returns the
 * tapped item's pid and picture URL to the caller as the activity result. initView wires the
 * adapter, the grid and the refresh and load-more listeners. initData requests one page for the
 * current page value and appends a successful result to messageBeanArrayList, the list the adapter
 * renders. The page counter is shared between the listeners and the request callback, and it moves
 * forward only once a page has actually loaded.
 */
package com.fenvilio.shopmanager.shop.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class SelectProductUrlActivity extends BaseActivity {


    @BindView( R.id.rv )
    RecyclerView rv;
    @BindView(R.id.smartredresh)
    SmartRefreshLayout smartredresh;
    /**
     * Last page number that loaded successfully; it starts at 1 and is sent to the server as a
     * string.
     */
    private int page = 1;
    MyShopAdapter myShopAdapter;

    /**
     * Handed to MyShopAdapter by reference, so the grid is updated by adding to or clearing this
     * list and then calling notifyDataSetChanged.
     */
    private ArrayList<ShopGoodBean.MessageBean> messageBeanArrayList = new ArrayList<>();

    @Override
    protected void initToobar() {
        setToolbarTitle("选择商品链接", "返回");

    }

    @Override
    protected void initView() {
        myShopAdapter = new MyShopAdapter(R.layout.item_shop_good, messageBeanArrayList, this);
        myShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The position indexes messageBeanArrayList directly because the adapter was built
                // on that same list; the caller reads the extras "id" and "url" after RESULT_OK.
                intent.putExtra("id",messageBeanArrayList.get(position).getPid());
                intent.putExtra("url",messageBeanArrayList.get(position).getPicurl());
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        rv.setLayoutManager(new GridLayoutManager(this, 2));
        rv.setAdapter(myShopAdapter);
        smartredresh.setRefreshHeader(getMaterialHeader(smartredresh));
        smartredresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets to the first page and empties the list before requesting, so the
                // new page 1 replaces the old items instead of being appended after them.
                page = 1;
                messageBeanArrayList.clear();
                myShopAdapter.notifyDataSetChanged();
                initData();
                smartredresh.finishRefresh();
            }
        });
        smartredresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // page is raised only long enough for initData to capture it as requestPage, then
                // restored, and the success callback sets page to requestPage. A failed or non-1
                // status load therefore leaves page unchanged, and the next load-more retries the
                // same page. Example: with page at 2, load-more requests 3, page drops back to 2,
                // and it becomes 3 only when that response arrives with status 1.
                page++;
                initData();
                page--;
                smartredresh.finishLoadmore();
            }
        });
    }

    @Override
    protected void initData() {
        // Captured before the asynchronous call so the callback knows which page this response
        // belongs to, even though page is decremented again right after initData returns.
        final int requestPage = page;
        RetrofitManager
                .createRetrofitApi()
                .shopGoodList(new ShopGoodListRequest(this, page + "", "0", "", "2"))
                .compose(ProgressUtils.applyProgressBar(this))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ShopGoodBean>() {
                    @Override
                    public void onSuccess(ShopGoodBean bean) {
                        // Status 1 is the only case handled; any other status leaves both the list
                        // and page as they were.
                        if (1 == bean.getStatus()) {
                            page = requestPage;
                            messageBeanArrayList.addAll(bean.getMessage());
                            myShopAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ssf2;
    }

}
