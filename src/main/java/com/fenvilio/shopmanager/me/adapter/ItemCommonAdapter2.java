/*
 * Selectable list of VipBean.MessageBean entries. Each row shows the entry's pname and a checked
 * or unchecked icon chosen by isSelect. Taps on that icon go to the adapter's child click
 * listener.
 */
package com.fenvilio.shopmanager.me.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.home.bean.VipBean;

import java.util.List;

public class ItemCommonAdapter2 extends BaseQuickAdapter<VipBean.MessageBean, BaseViewHolder> {

    private Context context;

    public ItemCommonAdapter2(int layoutResId, @Nullable List<VipBean.MessageBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, VipBean.MessageBean item) {
        helper.setText(R.id.tv_name,item.getPname());
        // The icon is set in both branches so a recycled row cannot keep the previous entry's
        // check state. To change the selection, flip the entry's flag and rebind the row.
        if(item.isSelect()){
            ((ImageView) helper.getView(R.id.iv_item)).setImageResource(R.drawable.dui);
        }else {
            ((ImageView) helper.getView(R.id.iv_item)).setImageResource(R.drawable.dui_wxz);
        }
        helper.addOnClickListener(R.id.iv_item);
    }
}
