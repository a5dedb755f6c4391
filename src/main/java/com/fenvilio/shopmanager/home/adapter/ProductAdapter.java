/*
 * Hands a list of OrderBean entries to BaseQuickAdapter, which inflates one row per entry from the
 * given layout id, and convert writes nothing into the row. The constructor also keeps the passed
 * list and Context in its own fields.
 */
package com.fenvilio.shopmanager.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvilio.shopmanager.home.bean.OrderBean;

import java.util.List;

public class ProductAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {
    private List<OrderBean> data;
    private Context context;
    public ProductAdapter(int layoutResId, @Nullable List<OrderBean> data,Context context) {
        super(layoutResId, data);
        this.data=data;
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
    }
}
