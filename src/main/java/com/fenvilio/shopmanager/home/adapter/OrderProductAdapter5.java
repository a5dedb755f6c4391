/*
 * Lists products from ProductBean1.CpmsgBean entries with id, name, shop price, the getIbuys
 * value, stock and picture. The on-sale button and audit display are set from the I_Show and
 * I_Audit flags. Taps on tv_show and iv_share go to the adapter's item-child click listener, while
 * a tap on tv_tip sends a review reminder for the row's product from this class.
 */
package com.fenvilio.shopmanager.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.StatusMessageBean;
import com.fenvilio.shopmanager.home.bean.ProductBean1;
import com.fenvilio.shopmanager.home.request.ReminderSuditRequest;
import com.fenvilio.shopmanager.utils.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class OrderProductAdapter5 extends BaseQuickAdapter<ProductBean1.CpmsgBean, BaseViewHolder> {
    private Context context;

    public OrderProductAdapter5(int layoutResId, @Nullable List<ProductBean1.CpmsgBean> data, Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean1.CpmsgBean item) {
        // tv_good_bh shows getPid(), the same value that the reminder request below sends.
        helper.setText(R.id.tv_good_bh,item.getPid());
        helper.setText(R.id.tv_product_name,item.getPname());
        helper.setText(R.id.tv_pshopprice,item.getShopprice());
        helper.setText(R.id.tv_pbuyprice,item.getIbuys());
        helper.setText(R.id.tv_kc,item.getIstock());
        ImageLoader.getInstance().image(context, item.getPicurl(),helper.getView(R.id.iv_product));
        helper.addOnClickListener(R.id.tv_show);
        // The listener is replaced on each bind and captures this row's item, so a recycled row
        // reminds about the product it now shows. The reply is delivered on the main thread and
        // shown as a short toast.
        helper.getView(R.id.tv_tip).setOnClickListener(v->{
            RetrofitManager.createRetrofitApi()
                    .reminderSudit(new ReminderSuditRequest(context,item.getPid()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DefaultObserver<StatusMessageBean>() {

                        @Override
                        public void onSuccess(StatusMessageBean messageBean) {
                            ToastUtils.showShort(messageBean.getMessage());
                        }
                    });
        });
        // This branch sets only tv_show, tv_audit and iv_share. Nothing in this adapter sets
        // tv_tip's visibility, so it stays as the layout declares. Flag values other than "0" or
        // "1", null included, leave these views unchanged.
        if ("0".equals(item.getI_Show())){
            helper.setText(R.id.tv_show,"上架");
            helper.setVisible(R.id.tv_audit,false);
            helper.setVisible(R.id.iv_share,false);
        }else if ("1".equals(item.getI_Show())){
            helper.setText(R.id.tv_show,"下架");
            helper.setVisible(R.id.tv_audit,true);
            // A pending audit ("0") shows 待审核 and hides the share icon. An audited product ("1")
            // shows 已审核 and the share icon.
            if ("0".equals(item.getI_Audit())){
                helper.setText(R.id.tv_audit,"待审核");
                helper.setVisible(R.id.iv_share,false);
            }else if ("1".equals(item.getI_Audit())){
                helper.setText(R.id.tv_audit,"已审核");
                helper.setVisible(R.id.iv_share,true);
            }
        }
        // iv_share is registered like tv_show, so share taps also reach the adapter's item-child
        // click listener.
        helper.addOnClickListener(R.id.iv_share);
    }
}
