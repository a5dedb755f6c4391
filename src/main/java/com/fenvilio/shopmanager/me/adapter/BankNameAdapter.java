/*
 * Lists bank names from BankBean.MessageBean entries with a selection mark. lv_address_item_sign
 * is visible only on entries whose show flag is true, and taps on the ll container go to the
 * adapter's child click listener.
 */
package com.fenvilio.shopmanager.me.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.me.bean.BankBean;

import java.util.List;

public class BankNameAdapter extends BaseQuickAdapter<BankBean.MessageBean, BaseViewHolder> {

    public BankNameAdapter(int layoutResId, @Nullable List<BankBean.MessageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, BankBean.MessageBean item) {
        helper.setText(R.id.lv_address_item_name, item.getBname());
        helper.addOnClickListener(R.id.ll);
        // Both branches set visibility because rows are recycled. Setting only the true case would
        // leave a stale mark on a reused row.
        if (item.isShow()) {
            helper.setVisible(R.id.lv_address_item_sign,true);
        }else {
            helper.setVisible(R.id.lv_address_item_sign,false);
        }
        helper.addOnClickListener(R.id.ll);
    }
}
