/*
 * Edits the first attribute group of a product: each row shows a letter label taken from its
 * position, an editable attribute name and a picture slot. Every text change is reported through
 * MonitorInterface as the new text together with the value still stored on the item. The item
 * itself is updated only when the field loses focus holding non-empty text. Picture taps go to the
 * adapter's item-child click listener. Each bind swaps out the TextWatcher kept in the EditText's
 * tag, so a recycled field carries only one watcher.
 */
package com.fenvilio.shopmanager.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.home.bean.NewGoodDetailBean;
import com.fenvilio.shopmanager.utils.ImageLoader;

import java.util.List;

/*
商品详情中  属性1 适配器
 */
public class Sku1Adapter extends BaseQuickAdapter<NewGoodDetailBean.Type1MsgBean, BaseViewHolder> {
    Context context;
    List<NewGoodDetailBean.Type1MsgBean> data;
    MonitorInterface monitorInterface;

    public Sku1Adapter(int layoutResId, @Nullable List<NewGoodDetailBean.Type1MsgBean> data
            , Context context, MonitorInterface monitorInterface) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
        this.monitorInterface = monitorInterface;
    }

    @Override
    protected void convert(final BaseViewHolder helper, NewGoodDetailBean.Type1MsgBean item) {
        // Position 0 gives 'a' and position 2 gives 'c'. From position 26 the char runs past 'z',
        // so 26 gives '{'.
        String letter = Character.toString((char) (helper.getAdapterPosition() + 97));//根据前面先显示 a 所以从97开始  也就是 a
        item.setLetter(letter);
        // The watcher from an earlier bind of this view is removed before setText. Otherwise,
        // setting this row's text would call the old watcher, which reports against the previous
        // row's item. The new watcher is attached only after setText, so binding itself fires no
        // getChange.
        Object oldWatcher = helper.getView(R.id.et_type).getTag(R.id.et_type);
        if (oldWatcher instanceof TextWatcher) {
            ((EditText) helper.getView(R.id.et_type)).removeTextChangedListener((TextWatcher) oldWatcher);
        }
        helper.setText(R.id.et_type, item.getNvc_Type1());
        helper.setText(R.id.tv_index, letter);//从a开始
        ((EditText) helper.getView(R.id.et_type)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Empty text is ignored here, so clearing the field and leaving it keeps the
                // item's earlier name.
                if (!hasFocus) {
                    String s = ((EditText) helper.getView(R.id.et_type)).getText().toString();
                    if (!TextUtils.isEmpty(s)) {
                        item.setNvc_Type1(s);
                    }
                }
            }
        });
        // The picture loads only when a URL exists. Rows without one show the add-picture image again.
        if (!TextUtils.isEmpty(item.getNvc_Type1Pic())) {
            ImageLoader.getInstance().imageUrlRadius(context, item.getNvc_Type1Pic(), helper.getView(R.id.iv_pic), 3.0, false, false, false, false);
        } else {
            ((ImageView) helper.getView(R.id.iv_pic)).setImageResource(R.drawable.add_zp);
        }
        helper.addOnClickListener(R.id.iv_pic);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The second argument is the name last saved on focus loss, not the text before
                // this keystroke.
                monitorInterface.getChange(s + "", item.getNvc_Type1());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((EditText) helper.getView(R.id.et_type)).addTextChangedListener(watcher);
        // The tag keyed by R.id.et_type is where the next bind finds this watcher to remove.
        helper.getView(R.id.et_type).setTag(R.id.et_type, watcher);
    }

    public interface MonitorInterface {
        void getChange(String newText, String oldText);
    }
}
