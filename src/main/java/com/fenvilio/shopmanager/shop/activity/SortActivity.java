/*
 * Lists the goods categories returned by the server, and opens SearchGoodActivity either with a
 * tapped category or, from the all-products row, with no category. initView builds the adapter
 * over arrayList and sets the click handlers. initData requests the categories and appends them to
 * that same list, so the adapter shows them after notifyDataSetChanged.
 */
package com.fenvilio.shopmanager.shop.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.shop.adapter.GoodTypeAdapter;
import com.fenvilio.shopmanager.shop.bean.TypeBean;
import com.fenvilio.shopmanager.shop.request.SortRequest;
import com.fenvilio.shopmanager.utils.ProgressUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class SortActivity extends BaseActivity {


    /**
     * Shared with GoodTypeAdapter by reference; this class only appends to it and never clears it.
     */
    private ArrayList<TypeBean.MessageBean> arrayList = new ArrayList<>();
    @BindView(R.id.ll_productall)
    LinearLayout llProductall;

    @Override
    protected void initToobar() {
        setToolbarTitle("商品分类", "返回");
    }

    GoodTypeAdapter goodTypeAdapter;
    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    protected void initView() {

        goodTypeAdapter = new GoodTypeAdapter(R.layout.storeprotype_layout, arrayList);
        goodTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SortActivity.this, SearchGoodActivity.class);
                // The tapped row's tid goes under the extra key "category"; the position indexes
                // arrayList directly because the adapter holds that list.
                intent.putExtra("category",arrayList.get(position).getTid());
                startActivity(intent);
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(goodTypeAdapter);
        // Opens SearchGoodActivity with no category extra at all.
        llProductall.setOnClickListener(view -> ActivityUtils.startActivity(SearchGoodActivity.class));
    }

    @Override
    protected void initData() {
        RetrofitManager
                .createRetrofitApi()
                .goodType(new SortRequest(this))
                .compose(ProgressUtils.applyProgressBar(this))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<TypeBean>() {
                    @Override
                    public void onSuccess(TypeBean bean) {
                        // Categories are added only when status is 1; otherwise the list stays
                        // empty and no rows appear.
                        if(1==bean.getStatus()){
                            arrayList.addAll(bean.getMessage());
                            goodTypeAdapter.notifyDataSetChanged();
                        }
                    }
                });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sort;
    }
}
