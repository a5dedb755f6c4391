/*
 * Shows one picture per string item. Each string is passed as the image source to ImageLoader,
 * which draws it into iv_product with the stored Context. The constructor takes an ArrayList,
 * which BaseQuickAdapter holds as its data.
 */
package com.fenvilio.shopmanager.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.utils.ImageLoader;

import java.util.ArrayList;

public class OrderProductAdapter6 extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public OrderProductAdapter6(int layoutResId, @Nullable ArrayList<String> data, Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageLoader.getInstance().image(context, item,helper.getView(R.id.iv_product));

    }
}
