/*
 * Renders each shop good as a card with its picture, name and price, and exposes tv_edit and iv_fx
 * as clickable children. Picasso uses the Context given at construction to load the pictures.
 */
package com.fenvilio.shopmanager.shop.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.shop.bean.ShopGoodBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyShopAdapter extends BaseQuickAdapter<ShopGoodBean.MessageBean, BaseViewHolder> {

    private Context context;

    public MyShopAdapter(int layoutResId, @Nullable List<ShopGoodBean.MessageBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopGoodBean.MessageBean item) {
        // iv_no_image is shown while the picture loads and again if loading fails.
        Picasso.with(context)
                .load(item.getPicurl())
                .error(R.drawable.iv_no_image)
                .placeholder(R.drawable.iv_no_image)
                .into(((ImageView) helper.getView(R.id.item_iv_product)));
        helper.setText(R.id.item_tv_name, item.getPname());
        // The price is prefixed with the yuan sign; for example, a shopprice of 12.5 displays as
        // ¥12.5.
        helper.setText(R.id.item_tv_price, "¥" + item.getShopprice());
        // Visibility is set in both branches because rows are recycled, so a row reused for
        // another item must not keep the previous item's edit state.
        if (item.isEditVisable()) {
            helper.setVisible(R.id.tv_edit, true);
        } else {
            helper.setVisible(R.id.tv_edit, false);
        }
        // Taps on these children go to the adapter's item-child-click listener, not the item click
        // listener that SelectProductUrlActivity sets.
        helper.addOnClickListener(R.id.tv_edit);
        helper.addOnClickListener(R.id.iv_fx);
    }
}
