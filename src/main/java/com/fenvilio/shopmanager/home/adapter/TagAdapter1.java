/*
 * Draws each filter category as a tag showing getTname, with a red background when isCheck() is
 * true and a gray one otherwise. The background is set in both branches on every bind, so a
 * recycled tag never keeps the previous item's highlight. The adapter only reads the check flag
 * and never changes it.
 */
package com.fenvilio.shopmanager.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.home.bean.ScreenBean;

import java.util.List;

/*
筛选大分类  adapter
 */
public class TagAdapter1 extends BaseQuickAdapter<ScreenBean.SxzdBean, BaseViewHolder> {

    public TagAdapter1(int layoutResId, @Nullable List<ScreenBean.SxzdBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScreenBean.SxzdBean item) {
        if (item.isCheck()) {
            helper.getView(R.id.tv).setBackgroundResource(R.drawable.shape_red_rectangle);
        } else {
            helper.getView(R.id.tv).setBackgroundResource(R.drawable.shape_gray_rectangle);
        }
        helper.setText(R.id.tv, item.getTname());
    }
}
