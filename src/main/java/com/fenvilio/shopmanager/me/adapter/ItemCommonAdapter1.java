/*
 * Binds OrderBean items through BaseQuickAdapter with an empty convert, so each row keeps its
 * inflated layout whatever the item holds.
 */
package com.fenvilio.shopmanager.me.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvilio.shopmanager.home.bean.OrderBean;

import java.util.List;

public class ItemCommonAdapter1 extends BaseQuickAdapter<OrderBean, BaseViewHolder> {

    private Context context;

    public ItemCommonAdapter1(int layoutResId, @Nullable List<OrderBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Nothing from the item is written, so every row looks the same.
     */
    @Override
    protected void convert(final BaseViewHolder helper, OrderBean item) {

    }
}
