/*
 * Shows each string from the list as the text of a row's tv_state view.
 */
package com.fenvilio.shopmanager.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvilio.shopmanager.R;

import java.util.List;

public class ItemAdapter extends BaseQuickAdapter<String,BaseViewHolder>{
    /**
     * Kept from the constructor; convert only needs the holder and the string.
     */
    private Context context;
    public ItemAdapter(int layoutResId, @Nullable List<String> data,Context context) {
        super(layoutResId, data);
        this.context=context;
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
       // The layout passed in must contain a tv_state text view.
       helper.setText(R.id.tv_state,item);
    }
}
