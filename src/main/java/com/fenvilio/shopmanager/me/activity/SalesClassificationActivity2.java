/*
 * Multi-select list of first-level categories that returns the checked ones. After loading, items
 * whose id occurs in the incoming cate extra start checked, and each tap toggles an item's check
 * flag. "Done" joins the checked ids and names into cate and cateName and returns them with result
 * code 3.
 */
package com.fenvilio.shopmanager.me.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.home.request.OneRequest;
import com.fenvilio.shopmanager.login.bean.OneBean;
import com.fenvilio.shopmanager.me.adapter.SalesAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SalesClassificationActivity2 extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    private SalesAdapter salesAdapter;
    private List<OneBean.MessageBean> oneMessageCache = new ArrayList<>();
    String cateIntent;
    String cateNameIntent;
    /**
     * Starting from empty strings means the result holds only the items checked now, each prefixed
     * by a comma: checked ids 3 and 7 give ",3,7".
     */
    private String cate="";
    private String cateName="";

    @Override
    protected void initToobar() {
        setToolbarTitle("所属二级分类", "返回");
        getRightTextView().setVisibility(View.VISIBLE);
        getRightTextView().setText("完成");
        getRightTextView().setOnClickListener(v -> {
            Intent intent2=new Intent();
            // Builds the result in list order, not in the order the items were tapped.
            for (int i=0;i<oneMessageCache.size();i++){
                if (oneMessageCache.get(i).isCheck()){
                    cate+="," + oneMessageCache.get(i).getCid();
                    cateName+="," + oneMessageCache.get(i).getCname();
                }
            }

            intent2.putExtra("cate",cate);
            intent2.putExtra("cateName",cateName);
            setResult(3,intent2);
            finish();
        });
    }

    @Override
    protected void initView() {
        cateIntent = getIntent().getStringExtra("cate");
        cateNameIntent = getIntent().getStringExtra("cateName");

        rv.setLayoutManager(new LinearLayoutManager(this));
        salesAdapter = new SalesAdapter(R.layout.item_text_view2, oneMessageCache, this);
        salesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the tapped item and redraws the whole list; nothing is returned until
                // "done".
                if (oneMessageCache.get(position).isCheck()){
                    oneMessageCache.get(position).setCheck(false);
                }else{
                    oneMessageCache.get(position).setCheck(true);
                }
                salesAdapter.notifyDataSetChanged();
            }
        });
        rv.setAdapter(salesAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scaa;
    }

    @Override
    protected void initData() {
        RetrofitManager.createRetrofitApi().getOne(new OneRequest())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<OneBean>() {
                    @Override
                    public void onSuccess(OneBean oneBean) {
                        // Appends to the list the adapter already holds, so notifyDataSetChanged
                        // is enough to show it.
                        oneMessageCache.addAll(oneBean.getMessage());
                        for (int i=0;i<oneBean.getMessage().size();i++) {
                            // cateIntent uses the same leading-comma format. Wrapping each id in
                            // commas stops id 7 from matching inside 17. A missing extra becomes
                            // "null," so nothing starts checked.
                            if ((cateIntent + ",").contains("," + oneMessageCache.get(i).getCid() + ",")) {
                                oneMessageCache.get(i).setCheck(true);
                            } else {
                                oneMessageCache.get(i).setCheck(false);
                            }
                        }
                        salesAdapter.notifyDataSetChanged();
                    }
                });
    }
}
