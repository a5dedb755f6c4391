/*
 * Adapter over ComplaintBean.MessageBean entries whose convert leaves each row as inflated, so no
 * field of an entry reaches the screen.
 */
package com.fenvilio.shopmanager.me.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvilio.shopmanager.me.bean.ComplaintBean;

import java.util.List;

public class ContractAdapter extends BaseQuickAdapter<ComplaintBean.MessageBean, BaseViewHolder> {
    public ContractAdapter(int layoutResId, @Nullable List<ComplaintBean.MessageBean> data) {
        super(layoutResId, data);
    }

    /**
     * Empty bind: the list shows one unchanged row per entry.
     */
    @Override
    protected void convert(final BaseViewHolder helper, ComplaintBean.MessageBean item) {

    }
}
