/*
 * Binds each ScreenBean.SjhdBean in the list to one RecyclerView row. BaseQuickAdapter calls
 * convert whenever a row is bound, and convert sets the R.id.tv view's text to the item's sname
 * and its background from the item's check flag.
 */
package com.fenvilio.shopmanager.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.home.bean.ScreenBean;

import java.util.List;

public class TagAdapter2 extends BaseQuickAdapter<ScreenBean.SjhdBean, BaseViewHolder> {

    public TagAdapter2(int layoutResId, @Nullable List<ScreenBean.SjhdBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScreenBean.SjhdBean item) {
        // Both branches set the background because rows are recycled; setting it only for checked
        // items would leave a stale red background on a reused row that now shows an unchecked
        // item.
        if(item.isCheck()){
            helper.getView(R.id.tv).setBackgroundResource(R.drawable.shape_red_rectangle);
        }else{
            helper.getView(R.id.tv).setBackgroundResource(R.drawable.shape_gray_rectangle);
        }
        helper.setText(R.id.tv,item.getSname());
    }
}
