/*
 * Hands a list of OrderBean entries to BaseQuickAdapter, which inflates one row per entry from the
 * given layout id. Its convert override writes nothing into the row, so every row shows only what
 * the layout itself defines.
 */
package com.fenvilio.shopmanager.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvilio.shopmanager.home.bean.OrderBean;

import java.util.List;

public class OrderProductAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {
    private Context context;
    public OrderProductAdapter(int layoutResId, @Nullable List<OrderBean> data,Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
    }
}
