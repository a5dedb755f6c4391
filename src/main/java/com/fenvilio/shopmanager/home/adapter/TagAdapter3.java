/*
 * Binds each ScreenBean.SpztBean to one RecyclerView row. On every bind, convert colours R.id.tv
 * red when the item is checked and gray when it is not, then writes the item's sname into that
 * view.
 */
package com.fenvilio.shopmanager.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.home.bean.ScreenBean;

import java.util.List;

public class TagAdapter3 extends BaseQuickAdapter<ScreenBean.SpztBean, BaseViewHolder> {

    public TagAdapter3(int layoutResId, @Nullable List<ScreenBean.SpztBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScreenBean.SpztBean item) {
        // The gray branch is needed as much as the red one, because a recycled row keeps whatever
        // background it had for the previous item until it is overwritten here.
        if(item.isCheck()){
            helper.getView(R.id.tv).setBackgroundResource(R.drawable.shape_red_rectangle);
        }else{
            helper.getView(R.id.tv).setBackgroundResource(R.drawable.shape_gray_rectangle);
        }
        helper.setText(R.id.tv,item.getSname());
    }
}
