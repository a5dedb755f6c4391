package com.fenvilio.shopmanager.me.adapter;

import android.support.annotation.Nullable;

import com.fenvilio.shopmanager.me.bean.TwoBeanBean;

import java.util.List;

/**
 * Lists the branches of the chosen bank in the same rows as BankNameAdapter.
 */
public class TwoBankNameAdapter extends BankNameAdapter {

    public TwoBankNameAdapter(int layoutResId, @Nullable List<TwoBeanBean.MessageBean> data) {
        super(layoutResId, data);
    }
}
