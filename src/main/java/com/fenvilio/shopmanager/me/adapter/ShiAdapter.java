/*
 * Lists city names from ShiBean.MessageBean entries. The sign view is visible only for entries
 * flagged by isShow, and taps on the ll row go to the child click listener.
 */
package com.fenvilio.shopmanager.me.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.me.bean.ShiBean;

import java.util.List;

public class ShiAdapter extends BaseQuickAdapter<ShiBean.MessageBean, BaseViewHolder> {

    public ShiAdapter(int layoutResId, @Nullable List<ShiBean.MessageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ShiBean.MessageBean item) {
        helper.setText(R.id.lv_address_item_name, item.getCname());
        helper.addOnClickListener(R.id.ll);
        // Both branches are needed because rows are recycled. Without the false case, a reused row
        // would keep a stale mark.
        if (item.isShow()) {
            helper.setVisible(R.id.lv_address_item_sign,true);
        }else {
            helper.setVisible(R.id.lv_address_item_sign,false);
        }
        helper.addOnClickListener(R.id.ll);
    }
}
