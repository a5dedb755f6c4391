/*
 * Binds editable rows of goods variant data. Each row shows a letter, a colour swatch, a number,
 * three prices, stock, locked stock, two integral values, a purchase count, a weight, two type
 * labels and a delete button. Every EditText gets a focus-change listener that writes its text
 * back into the row's item when focus leaves, so the adapter's list doubles as the edit model.
 * Input only reaches the item on focus loss, and a blank field never overwrites a stored value.
 * Taps on delete reach the host through BaseQuickAdapter's child-click listener.
 */
package com.fenvilio.shopmanager.home.adapter;

import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.home.bean.NewGoodDetailBean;

import java.util.List;

public class FoolAdapter extends BaseQuickAdapter<NewGoodDetailBean.GroupMsgBean,BaseViewHolder> {
    public FoolAdapter(int layoutResId, @Nullable List<NewGoodDetailBean.GroupMsgBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewGoodDetailBean.GroupMsgBean item) {
        helper.setText(R.id.tv_letter, item.getLetter());
        // The cast requires tv_color's background to be a GradientDrawable, such as a shape
        // drawable; any other background type throws ClassCastException.
        GradientDrawable gradientDrawable = (GradientDrawable) helper.getView(R.id.tv_color).getBackground();
        gradientDrawable.setColor(item.getColor());
        helper.setText(R.id.tv_nvc_no, item.getNvc_No());
        helper.setText(R.id.et_dm_ShopPrice, item.getDm_ShopPrice());
        ((EditText) helper.getView(R.id.et_dm_ShopPrice)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // The flag is false when focus leaves the field, which is the only time the text
                // is copied into the item.
                if (!b) {
                    String s = ((EditText) helper.getView(R.id.et_dm_ShopPrice)).getText().toString();
                    // Empty text is ignored: if the user clears the price, the item keeps its old
                    // value and the field shows blank.
                    if (!TextUtils.isEmpty(s)){
                        item.setDm_ShopPrice(s);
                    }
                }
            }
        });
        helper.setText(R.id.et_dm_BuyPrice, item.getDm_BuyPrice());
        ((EditText) helper.getView(R.id.et_dm_BuyPrice)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    String s = ((EditText) helper.getView(R.id.et_dm_BuyPrice)).getText().toString();
                    if (!TextUtils.isEmpty(s)){
                        item.setDm_BuyPrice(s);
                    }
                }
            }
        });
        helper.setText(R.id.et_dm_ctxhdPrice, item.getDm_ctxhdPrice());
        ((EditText) helper.getView(R.id.et_dm_ctxhdPrice)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    String s = ((EditText) helper.getView(R.id.et_dm_ctxhdPrice)).getText().toString();
                    if (!TextUtils.isEmpty(s)){
                        item.setDm_ctxhdPrice(s);
                    }
                }
            }
        });
        // Stock uses the same write-on-blur pattern as the prices.
        helper.setText(R.id.et_kc, item.getI_Stock());
        ((EditText) helper.getView(R.id.et_kc)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    String s = ((EditText) helper.getView(R.id.et_kc)).getText().toString();
                    if (!TextUtils.isEmpty(s)){
                        item.setI_Stock(s);
                    }
                }
            }
        });
        // Locked stock is shown only when there is a value; otherwise tv_sdkc is left as it was.
        if (!TextUtils.isEmpty(item.getI_LockStock())) {
            helper.setText(R.id.tv_sdkc, item.getI_LockStock());
        }
        // The two integral fields and the purchase count below all follow the same rule: copy
        // non-empty text on focus loss.
        helper.setText(R.id.et_i_Integral, item.getI_Integral());
        ((EditText) helper.getView(R.id.et_i_Integral)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    String s = ((EditText) helper.getView(R.id.et_i_Integral)).getText().toString();
                    if (!TextUtils.isEmpty(s)){
                        item.setI_Integral(s);
                    }
                }
            }
        });
        helper.setText(R.id.et_i_CanUseIntegral, item.getI_CanUseIntegral());
        ((EditText) helper.getView(R.id.et_i_CanUseIntegral)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    String s = ((EditText) helper.getView(R.id.et_i_CanUseIntegral)).getText().toString();
                    if (!TextUtils.isEmpty(s)){
                        item.setI_CanUseIntegral(s);
                    }
                }
            }
        });
        helper.setText(R.id.et_i_Buys, item.getI_Buys());
        ((EditText) helper.getView(R.id.et_i_Buys)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    String s = ((EditText) helper.getView(R.id.et_i_Buys)).getText().toString();
                    if (!TextUtils.isEmpty(s)){
                        item.setI_Buys(s);
                    }
                }
            }
        });
        // Weight is stored as text, just like the prices, with no parsing here.
        helper.setText(R.id.et_nvc_Weight, item.getNvc_Weight());
        ((EditText) helper.getView(R.id.et_nvc_Weight)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    String s = ((EditText) helper.getView(R.id.et_nvc_Weight)).getText().toString();
                    if (!TextUtils.isEmpty(s)){
                        item.setNvc_Weight(s);
                    }
                }
            }
        });
        helper.setText(R.id.tv_type1, item.getNvc_Type1());
        helper.setText(R.id.tv_type2, item.getNvc_Type2());
        // Registers delete as a child click; the host's listener receives the row position and
        // does the removal.
        helper.addOnClickListener(R.id.tv_delete);
    }
}
