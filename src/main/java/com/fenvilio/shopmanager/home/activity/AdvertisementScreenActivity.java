/*
 * Shows a fixed set of six category labels in a four-column grid of item_state cells. Tapping any
 * label just closes the screen, and no choice or result is passed back.
 */
package com.fenvilio.shopmanager.home.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.home.adapter.ItemAdapter;

import java.util.ArrayList;

public class AdvertisementScreenActivity extends BaseActivity {


    @BindView(R.id.rv)
    RecyclerView rv;

    private ItemAdapter itemAdapter;
    private ArrayList<String> stringArrayList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_asa;
    }

    @Override
    protected void initToobar() {
        setToolbarTitle("广告筛选", "返回");
    }

    @Override
    protected void initView() {
        // The list order is the grid order, filled left to right and row by row.
        stringArrayList.add("茶叶");
        stringArrayList.add("茶具");
        stringArrayList.add("茶食品");
        stringArrayList.add("其它");
        stringArrayList.add("土特产");
        stringArrayList.add("酒店");
        itemAdapter = new ItemAdapter(R.layout.item_state, stringArrayList, this);
        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                finish();
            }
        });
        // With four columns, the six labels fill one full row of four and a second row of two.
        rv.setLayoutManager(new GridLayoutManager(this, 4));
        rv.setAdapter(itemAdapter);
    }

    @Override
    protected void initData() {

    }
}
