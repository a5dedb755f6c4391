/*
 * Lets the user pick a courier company from a list loaded from the server and hands the choice
 * back to the caller. initData fetches the companies and appends them to arrayList, which the
 * adapter shows above a fixed footer view. A tap puts the company's name and id in the result
 * intent and closes the screen.
 */
package com.fenvilio.shopmanager.home.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.home.adapter.ExpressAdapter;
import com.fenvilio.shopmanager.home.bean.ExpressBean;
import com.fenvilio.shopmanager.home.request.ExpressRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SelectExpressActivity extends BaseActivity {


    @BindView(R.id.rv)
    RecyclerView rv;
    ExpressAdapter expressAdapter;
    private ArrayList<ExpressBean.MessageBean> arrayList = new ArrayList<>();
    @Override
    protected int getLayoutId() {
       return R.layout.common_recyclerview_layout2;
    }

    @Override
    protected void initToobar() {
        setToolbarTitle("请选择快递公司", "返回");
    }

    @Override
    protected void initView() {
        expressAdapter = new ExpressAdapter(R.layout.adapter_item_layout,arrayList);
        View view = LayoutInflater.from(this).inflate(R.layout.adapter_fotter,null,false);
        // The footer comes after the items, so it does not shift the positions the click handler
        // uses to index arrayList.
        expressAdapter.addFooterView(view);
        expressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("kdName", arrayList.get(position).getEName());
                intent.putExtra("kdId", arrayList.get(position).getEid());
                // Result code 0 is the value of RESULT_CANCELED. SendGoodActivity checks only that
                // an intent came back, so the choice still arrives there. Pressing back returns no
                // intent, and the caller keeps its previous choice.
                setResult(0,intent);
                finish();
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(expressAdapter);
    }

    @Override
    protected void initData() {
        RetrofitManager.createRetrofitApi().express(new ExpressRequest()).compose(this.<ExpressBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ExpressBean>() {
                    @Override
                    public void onSuccess(ExpressBean expressBean) {
                       // No status check is made here, and whatever list the response carries is
                       // appended.
                       List<ExpressBean.MessageBean> message =  expressBean.getMessage();
                       arrayList.addAll(message);
                       expressAdapter.notifyDataSetChanged();
                    }
                });

    }
}
