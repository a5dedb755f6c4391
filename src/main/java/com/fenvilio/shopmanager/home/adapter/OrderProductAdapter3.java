/*
 * Lists the shop's products with number, name, two prices, stock and picture, and sets each row's
 * actions from two string flags, PShow and PAudit. Taps on tv_show and iv_share are passed to the
 * adapter's item-child click listener, so the screen that owns the adapter decides what they do. A
 * tap on tv_tip is handled here by sending a review reminder for that product. The Context feeds
 * both ImageLoader and the reminder request.
 */
package com.fenvilio.shopmanager.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.StatusMessageBean;
import com.fenvilio.shopmanager.home.bean.ProductBean;
import com.fenvilio.shopmanager.home.request.ReminderSuditRequest;
import com.fenvilio.shopmanager.utils.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class OrderProductAdapter3 extends BaseQuickAdapter<ProductBean.ProsBean, BaseViewHolder> {
    private Context context;

    public OrderProductAdapter3(int layoutResId, @Nullable List<ProductBean.ProsBean> data, Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean.ProsBean item) {
        helper.setText(R.id.tv_good_bh,item.getPNum());
        helper.setText(R.id.tv_product_name,item.getPName());
        helper.setText(R.id.tv_pshopprice,item.getPShopPrice());
        helper.setText(R.id.tv_pbuyprice,item.getPBuyPrice());
        helper.setText(R.id.tv_kc,item.getPStock());
        // The click listener is replaced on every bind, and the lambda captures this row's item,
        // so a recycled view sends the id of the product it now shows. The request runs on an io
        // thread and its reply arrives on the main thread, where this observer shows the returned
        // message as a short toast.
        helper.getView(R.id.tv_tip).setOnClickListener(v->{
            RetrofitManager.createRetrofitApi()
                    .reminderSudit(new ReminderSuditRequest(context,item.getPId()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DefaultObserver<StatusMessageBean>() {

                        @Override
                        public void onSuccess(StatusMessageBean messageBean) {
                            ToastUtils.showShort(messageBean.getMessage());
                        }
                    });
        });
        ImageLoader.getInstance().image(context, item.getPicurl(),helper.getView(R.id.iv_product));
        // Registering tv_show with BaseQuickAdapter routes its clicks to the
        // OnItemChildClickListener set on this adapter instead of handling them in this class.
        helper.addOnClickListener(R.id.tv_show);
        // PShow "0" labels the button "上架" (put on sale) and hides the audit text, the share icon
        // and tv_tip. PShow "1" labels it "下架" (take off sale) and shows the audit text. Any other
        // value, null included, changes none of these views, because equals is called on the
        // literal.
        if ("0".equals(item.getPShow())){
            helper.setText(R.id.tv_show,"上架");
            helper.setVisible(R.id.tv_audit,false);
            helper.setVisible(R.id.iv_share,false);
            helper.getView(R.id.tv_tip).setVisibility(View.GONE);
        }else if ("1".equals(item.getPShow())){
            helper.setText(R.id.tv_show,"下架");
            helper.setVisible(R.id.tv_audit,true);
            // Only a pending audit ("0", shown as 待审核) makes tv_tip visible, so a reminder can be
            // sent only for a product awaiting review. An audited product ("1", 已审核) shows the
            // share icon instead.
            if ("0".equals(item.getPAudit())){
                helper.setText(R.id.tv_audit,"待审核");
                helper.setVisible(R.id.iv_share,false);
                helper.getView(R.id.tv_tip).setVisibility(View.VISIBLE);
            }else if ("1".equals(item.getPAudit())){
                helper.setVisible(R.id.iv_share,true);
                helper.setText(R.id.tv_audit,"已审核");
                helper.getView(R.id.tv_tip).setVisibility(View.GONE);
            }
        }
        helper.addOnClickListener(R.id.iv_share);
    }
}
