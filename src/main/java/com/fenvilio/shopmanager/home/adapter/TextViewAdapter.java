/*
 * Binds each OneBean.MessageBean to one RecyclerView row. BaseQuickAdapter calls convert per bound
 * row, which writes the item's cname into R.id.tv and picks the shape_type or shape_type2
 * background from the item's check flag.
 */
package com.fenvilio.shopmanager.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.login.bean.OneBean;

import java.util.List;

public class TextViewAdapter extends BaseQuickAdapter<OneBean.MessageBean, BaseViewHolder> {
    private Context context;

    public TextViewAdapter(int layoutResId, @Nullable List<OneBean.MessageBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OneBean.MessageBean item) {
        helper.setText(R.id.tv, item.getCname());
        // Both branches assign a background, so a recycled row that showed a checked item is reset
        // when it is rebound to an unchecked one; toggling isCheck only shows after the row is
        // rebound.
        if (item.isCheck()) {
            helper.getView(R.id.tv).setBackgroundResource(R.drawable.shape_type);
        }else {
            helper.getView(R.id.tv).setBackgroundResource(R.drawable.shape_type2);
        }
    }
}
