/*
 * Lists area names from QuBean.MessageBean entries. The lv_address_item_sign mark shows only for
 * entries whose show flag is true, and taps on the ll container go to the child click listener.
 */
package com.fenvilio.shopmanager.me.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.me.bean.QuBean;

import java.util.List;

public class QuAdapter extends BaseQuickAdapter<QuBean.MessageBean, BaseViewHolder> {

    public QuAdapter(int layoutResId, @Nullable List<QuBean.MessageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, QuBean.MessageBean item) {
        helper.setText(R.id.lv_address_item_name, item.getAname());
        helper.addOnClickListener(R.id.ll);
        // Visibility is written in both cases because rows are recycled, so a reused row drops the
        // mark of its earlier entry.
        if (item.isShow()) {
            helper.setVisible(R.id.lv_address_item_sign,true);
        }else {
            helper.setVisible(R.id.lv_address_item_sign,false);
        }
        helper.addOnClickListener(R.id.ll);
    }
}
