/*
 * List adapter for OrderBean items whose convert is empty, so rows display their layout unchanged.
 */
package com.fenvilio.shopmanager.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvilio.shopmanager.home.bean.OrderBean;

import java.util.List;

public class KeyWordAdapter extends BaseQuickAdapter<OrderBean,BaseViewHolder> {
    public KeyWordAdapter(int layoutResId, @Nullable List<OrderBean> data) {
        super(layoutResId, data);
    }

    /**
     * Nothing is bound, so each row ignores its item.
     */
    @Override
    protected void convert(BaseViewHolder holder, OrderBean item) {

    }
}
