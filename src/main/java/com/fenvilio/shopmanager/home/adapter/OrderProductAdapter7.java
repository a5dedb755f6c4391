/*
 * Binds OrderDetailBean.ProMsgBean entries the same way OrderProductAdapter2 does: picture, name,
 * count prefixed with "x", and two optional attribute texts behind tv_view.
 */
package com.fenvilio.shopmanager.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.home.bean.OrderDetailBean;
import com.fenvilio.shopmanager.utils.ImageLoader;

import java.util.List;

public class OrderProductAdapter7 extends BaseQuickAdapter<OrderDetailBean.ProMsgBean, BaseViewHolder> {
    private Context context;
    public OrderProductAdapter7(int layoutResId,@Nullable List<OrderDetailBean.ProMsgBean> data,Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.ProMsgBean item) {
        ImageLoader.getInstance().image(context, item.getProPic(),helper.getView(R.id.iv_product));
        helper.setText(R.id.tv_name,item.getProName());
        // Concatenation turns a count of 5 into "x5".
        helper.setText(R.id.tv_num,"x"+item.getProCount());
        // An attribute is set only when non-empty, and either one turns tv_view visible. tv_view
        // is hidden and both attributes cleared first.
        helper.setText(R.id.tv_protype1,"");
        helper.setText(R.id.tv_protype2,"");
        helper.getView(R.id.tv_view).setVisibility(View.GONE);
        // TextUtils.isEmpty counts both null and "" as missing, so neither fills tv_protype1 nor
        // shows tv_view.
        if (!TextUtils.isEmpty(item.getNvc_ProType1())){
            helper.setText(R.id.tv_protype1,item.getNvc_ProType1());
            helper.setVisible(R.id.tv_view,true);
        }
        // If only the second attribute exists, tv_view still appears with tv_protype1 left blank.
        // If both exist, the second setVisible changes nothing.
        if (!TextUtils.isEmpty(item.getNvc_ProType2())){
            helper.setText(R.id.tv_protype2,item.getNvc_ProType2());
            helper.setVisible(R.id.tv_view,true);
        }
    }
}
