/*
 * Adapter for the category list: each row shows only the item's tname in tv_type, and it renders
 * the same list object passed to its constructor.
 */
package com.fenvilio.shopmanager.shop.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.shop.bean.TypeBean;

import java.util.List;

public class GoodTypeAdapter extends BaseQuickAdapter<TypeBean.MessageBean, BaseViewHolder> {
    public GoodTypeAdapter(int layoutResId, @Nullable List<TypeBean.MessageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeBean.MessageBean item) {
        helper.setText(R.id.tv_type,item.getTname());
    }
}
