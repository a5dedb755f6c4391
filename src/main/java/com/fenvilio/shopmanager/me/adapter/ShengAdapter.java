/*
 * Lists province names from ShengBean.MessageBean entries. The lv_address_item_sign mark shows on
 * entries whose show flag is true, and taps on the ll container reach the child click listener.
 */
package com.fenvilio.shopmanager.me.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.me.bean.ShengBean;

import java.util.List;

public class ShengAdapter extends BaseQuickAdapter<ShengBean.MessageBean, BaseViewHolder> {

    public ShengAdapter(int layoutResId, @Nullable List<ShengBean.MessageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ShengBean.MessageBean item) {
        helper.setText(R.id.lv_address_item_name, item.getPname());
        helper.addOnClickListener(R.id.ll);
        // Visibility is reset in both branches on each bind, so a recycled row never keeps an
        // earlier entry's mark.
        if (item.isShow()) {
            helper.setVisible(R.id.lv_address_item_sign,true);
        }else {
            helper.setVisible(R.id.lv_address_item_sign,false);
        }
        helper.addOnClickListener(R.id.ll);
    }
}
