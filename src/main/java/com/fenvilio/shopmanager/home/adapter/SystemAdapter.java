/*
 * Fills four text columns per log entry from SystemMsgBean.BlogBean, putting getLpindao, getLjilu,
 * getLip and getLtime into tv_1 through tv_4 in that order. The Context parameter is accepted but
 * not stored.
 */
package com.fenvilio.shopmanager.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.home.bean.SystemMsgBean;

import java.util.List;

public class SystemAdapter extends BaseQuickAdapter<SystemMsgBean.BlogBean, BaseViewHolder> {

    public SystemAdapter(int layoutResId, @Nullable List<SystemMsgBean.BlogBean> data, Context context) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMsgBean.BlogBean item) {
        helper.setText(R.id.tv_1,item.getLpindao());
        helper.setText(R.id.tv_2,item.getLjilu());
        helper.setText(R.id.tv_3,item.getLip());
        helper.setText(R.id.tv_4,item.getLtime());
    }
}
