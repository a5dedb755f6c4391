/*
 * Fills five text columns per SystemMsgBean.BlogBean. getBname goes into tv_1, and getLpindao,
 * getLjilu, getLip and getLtime move along to tv_2 through tv_5, one column more than
 * SystemAdapter. The Context parameter is accepted but not stored.
 */
package com.fenvilio.shopmanager.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.home.bean.SystemMsgBean;

import java.util.List;

public class SystemAdapter2 extends BaseQuickAdapter<SystemMsgBean.BlogBean, BaseViewHolder> {

    public SystemAdapter2(int layoutResId, @Nullable List<SystemMsgBean.BlogBean> data, Context context) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMsgBean.BlogBean item) {
        helper.setText(R.id.tv_1,item.getBname());
        helper.setText(R.id.tv_2,item.getLpindao());
        helper.setText(R.id.tv_3,item.getLjilu());
        helper.setText(R.id.tv_4,item.getLip());
        helper.setText(R.id.tv_5,item.getLtime());
    }
}
