/*
 * Lists OneBean.MessageBean entries by cname and shows the ll_dian marker only for entries whose
 * check flag is set. No child click listener is registered here.
 */
package com.fenvilio.shopmanager.me.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.login.bean.OneBean;

import java.util.List;

public class SalesAdapter extends BaseQuickAdapter<OneBean.MessageBean, BaseViewHolder> {

    private Context context;

    public SalesAdapter(int layoutResId, @Nullable List<OneBean.MessageBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, OneBean.MessageBean item) {
        helper.setText(R.id.tv_name, item.getCname());
        // Writing visibility in both branches keeps a recycled row from showing a marker left over
        // from an earlier entry.
        if (item.isCheck()) {
            helper.setVisible(R.id.ll_dian, true);
        }else {
            helper.setVisible(R.id.ll_dian, false);
        }
    }
}
