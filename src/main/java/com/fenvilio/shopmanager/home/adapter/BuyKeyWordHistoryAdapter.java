/*
 * List adapter for OrderBean items whose convert binds nothing, so every row shows its layout
 * exactly as inflated.
 */
package com.fenvilio.shopmanager.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvilio.shopmanager.home.bean.OrderBean;

import java.util.List;

public class BuyKeyWordHistoryAdapter extends BaseQuickAdapter<OrderBean,BaseViewHolder> {
    public BuyKeyWordHistoryAdapter(int layoutResId, @Nullable List<OrderBean> data) {
        super(layoutResId, data);
    }

    /**
     * Left empty, so the item's data never reaches the row views.
     */
    @Override
    protected void convert(BaseViewHolder holder, OrderBean item) {

    }
}
