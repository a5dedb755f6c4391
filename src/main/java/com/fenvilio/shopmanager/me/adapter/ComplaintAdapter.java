/*
 * Lists ComplaintBean.MessageBean entries, showing each entry's tsphone in tv_1 and its tscity in
 * tv_2.
 */
package com.fenvilio.shopmanager.me.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.me.bean.ComplaintBean;

import java.util.List;

public class ComplaintAdapter extends BaseQuickAdapter<ComplaintBean.MessageBean, BaseViewHolder> {
    public ComplaintAdapter(int layoutResId, @Nullable List<ComplaintBean.MessageBean> data, Context context) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ComplaintBean.MessageBean item) {
        // setText returns the holder, so the calls chain. Both texts are written on every bind, so
        // a recycled row never keeps the previous entry's values.
        helper.setText(R.id.tv_1, item.getTsphone())
        .setText(R.id.tv_2, item.getTscity());
    }
}
