/*
 * Shows OrderBean items through BaseQuickAdapter, and convert binds nothing, so every row looks
 * exactly as its layout inflates.
 */
package com.fenvilio.shopmanager.me.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvilio.shopmanager.home.bean.OrderBean;

import java.util.List;

public class BankCardAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {

    private Context context;

    public BankCardAdapter(int layoutResId, @Nullable List<OrderBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * No view is touched per item, so the row count follows the data list while the content never
     * changes.
     */
    @Override
    protected void convert(final BaseViewHolder helper, OrderBean item) {

    }
}
