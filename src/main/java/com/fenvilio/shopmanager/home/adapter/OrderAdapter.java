/*
 * Binds each order row by putting a horizontal OrderProductAdapter list into the row's rv_product
 * view. The list given to that nested adapter is the one stored at construction.
 */
package com.fenvilio.shopmanager.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.home.bean.OrderBean;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {
    private Context                 context;
    /**
     * This is the same list passed to the superclass; convert hands it to every nested adapter.
     */
    private List<OrderBean> data;
    public OrderAdapter(int layoutResId, @Nullable List<OrderBean> data, Context context){
        super(layoutResId,data);
        this.context=context;
        this.data=data;
    }
    @Override
    protected void convert(BaseViewHolder helper, OrderBean item){
       // A new layout manager and adapter are created on every bind, replacing whatever a recycled
       // row's inner list had.
       RecyclerView rv=helper.getView(R.id.rv_product);
       // This gets the stored list rather than anything taken from item.
       OrderProductAdapter orderProductAdapter=new OrderProductAdapter(R.layout.item_product,data,context);
       LinearLayoutManager layoutManager=new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
       rv.setLayoutManager(layoutManager);
       rv.setAdapter(orderProductAdapter);
    }
}
