/*
 * Edits the second attribute group of a product: each row has a colour dot tinted from
 * arrayListColor by position and an editable attribute name. Every text change reaches
 * MonitorInterface with the new text and the item's stored value. The item is updated only when
 * the field loses focus, and empty text brings a toast instead. Each bind replaces the watcher
 * kept in the EditText's tag.
 */
package com.fenvilio.shopmanager.home.adapter;

import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.home.bean.NewGoodDetailBean;
import com.fenvilio.shopmanager.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/*
商品详情中  属性2  适配器
 */
public class Sku2Adapter extends BaseQuickAdapter<NewGoodDetailBean.Type2MsgBean, BaseViewHolder> {
    ArrayList<Integer> arrayListColor;
    MonitorInterface monitorInterface;

    public Sku2Adapter(int layoutResId, @Nullable List<NewGoodDetailBean.Type2MsgBean> data,
                       ArrayList<Integer> arrayListColor, MonitorInterface monitorInterface) {
        super(layoutResId, data);
        this.arrayListColor = arrayListColor;
        this.monitorInterface = monitorInterface;

    }

    @Override
    protected void convert(final BaseViewHolder helper, NewGoodDetailBean.Type2MsgBean item) {
        EditText etType2 = (EditText) helper.getView(R.id.et_type2);
        // The old watcher is removed before setText, so filling in this row's text does not report
        // to the previous row's item. The new watcher is added only after that.
        Object oldWatcher = etType2.getTag(R.id.et_type2);
        if (oldWatcher instanceof TextWatcher) {
            etType2.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        helper.setText(R.id.et_type2, item.getNvc_Type2());
        // mutate() gives this view its own drawable state, so tinting one dot does not recolour
        // others that share the background resource. The background must be a GradientDrawable,
        // and arrayListColor needs an entry for every adapter position: three rows need indices 0
        // to 2.
        GradientDrawable drawable = (GradientDrawable) helper.getView(R.id.tv_round).getBackground().mutate();
        drawable.setColor(arrayListColor.get(helper.getAdapterPosition()));
        ((EditText) helper.getView(R.id.et_type2)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the field empty shows "内容不能为空" (content must not be empty) and keeps the
                // item's previous name.
                if (!hasFocus) {
                    String s = ((EditText) helper.getView(R.id.et_type2)).getText().toString();
                    if (TextUtils.isEmpty(s)) {
                        ToastUtils.show("内容不能为空");
                    } else {
                        item.setNvc_Type2(s);
                    }
                }
            }
        });
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The old-text argument is the value last saved on focus loss.
                monitorInterface.getChange(s + "", item.getNvc_Type2());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        etType2.addTextChangedListener(textWatcher);
        etType2.setTag(R.id.et_type2, textWatcher);
    }

    public interface MonitorInterface {
        void getChange(String newText, String oldText);
    }

}
