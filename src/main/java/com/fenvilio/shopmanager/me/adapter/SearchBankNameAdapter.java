/*
 * Lists search results of bank names from SearchBankBean.MessageBean entries. lv_address_item_sign
 * is visible only where the show flag is true, and taps on the ll container are reported to the
 * child click listener.
 */
package com.fenvilio.shopmanager.me.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.me.bean.SearchBankBean;

import java.util.List;

public class SearchBankNameAdapter extends BaseQuickAdapter<SearchBankBean.MessageBean, BaseViewHolder> {

    public SearchBankNameAdapter(int layoutResId, @Nullable List<SearchBankBean.MessageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, SearchBankBean.MessageBean item) {
        helper.setText(R.id.lv_address_item_name,item.getBname());
        helper.addOnClickListener(R.id.ll);
        // Both branches matter because rows are reused. Setting only the true case would leave a
        // previous result's mark visible.
        if (item.isShow()) {
            helper.setVisible(R.id.lv_address_item_sign,true);
        }else {
            helper.setVisible(R.id.lv_address_item_sign,false);
        }
        helper.addOnClickListener(R.id.ll);
    }
}
