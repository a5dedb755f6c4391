/*
 * Fills a BaseQuickAdapter list of shop-opening agents from ServiceListBean.MessageBean items; the
 * row layout id and the data list come from the caller.
 */
package com.fenvilio.shopmanager.login.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.login.bean.ServiceListBean;
import com.fenvilio.shopmanager.utils.CircleTransform;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * One row per shop-opening agent: avatar, name and phone.
 */
public class ContactCustomerAdapter extends BaseQuickAdapter<ServiceListBean.MessageBean, BaseViewHolder> {
    /**
     * Picasso and CircleTransform both need this context inside convert.
     */
    private Context context;

    public ContactCustomerAdapter(int layoutResId, @Nullable List<ServiceListBean.MessageBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceListBean.MessageBean item) {
        // Each call rebinds a recycled holder, so both texts are set every time to overwrite the
        // previous row's values.
        helper.setText(R.id.tv_name, item.getsName());
        helper.setText(R.id.tv_phone, item.getsPhone());
        // Every row loads the same bundled drawable rather than a picture for each agent, and
        // CircleTransform crops it to a circle.
        Picasso.with(context)
                .load(R.drawable.icon_ghsj_kf)
                .transform(new CircleTransform(context))
                .into((ImageView) helper.getView(R.id.iv_tx));
    }
}
