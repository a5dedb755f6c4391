/*
 * Lists service staff by name, each with a switch showing whether they are on. The switch is
 * checked for any status other than "0". Taps on the switch are forwarded as child clicks so the
 * host can change that status.
 */
package com.fenvilio.shopmanager.home.adapter;

import android.support.annotation.Nullable;
import android.widget.Switch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.home.bean.KeFuBean;

import java.util.List;

public class KeFuAdapter extends BaseQuickAdapter<KeFuBean.BserviceBean,BaseViewHolder> {
    public KeFuAdapter(int layoutResId, @Nullable List<KeFuBean.BserviceBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, KeFuBean.BserviceBean item) {
        holder.setText(R.id.tv_name, item.getNvc_Name());
        Switch s=holder.getView(R.id.switch1);
        // The switch is on unless the status is exactly "0", so "1" or "2" both show as on; a null
        // status throws.
        s.setChecked(!item.getI_Status().equals("0"));
        // The tap reaches the host through BaseQuickAdapter's child-click listener along with the
        // row position.
        holder.addOnClickListener(R.id.switch1);
    }
}
