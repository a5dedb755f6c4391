/*
 * Fills one row per express entry with that entry's name, using the layout passed to the
 * constructor.
 */
package com.fenvilio.shopmanager.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.home.bean.ExpressBean;

import java.util.List;

public class ExpressAdapter extends BaseQuickAdapter<ExpressBean.MessageBean,BaseViewHolder> {
    public ExpressAdapter(int layoutResId, @Nullable List<ExpressBean.MessageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ExpressBean.MessageBean item) {
        // The layout must contain a tv_express text view; this is the only view written.
        holder.setText(R.id.tv_express, item.getEName());
    }
}
