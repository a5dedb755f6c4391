/*
 * Binds the activity's ten view fields to the views with matching ids and clears them again. The
 * one-argument constructor searches the activity's decor view, while the two-argument one searches
 * the given root. unbind can run only once: it nulls the stored target before clearing the fields,
 * so a second call finds no target and throws IllegalStateException.
 */
package com.fenvilio.shopmanager.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilio.shopmanager.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderManagemenrActivity_ViewBinding implements Unbinder {
    private OrderManagemenrActivity target;

    @UiThread
    public OrderManagemenrActivity_ViewBinding(OrderManagemenrActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderManagemenrActivity_ViewBinding(OrderManagemenrActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the source or the view has
        // another type, and it names the field in the message.
        target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", RadioButton.class);
        target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb2'", RadioButton.class);
        target.rgTop = Utils.findRequiredViewAsType(source, R.id.rg_top, "field 'rgTop'", RadioGroup.class);
        target.rb11 = Utils.findRequiredViewAsType(source, R.id.rb_11, "field 'rb11'", RadioButton.class);
        target.rb22 = Utils.findRequiredViewAsType(source, R.id.rb_22, "field 'rb22'", RadioButton.class);
        target.rgBottom = Utils.findRequiredViewAsType(source, R.id.rg_bottom, "field 'rgBottom'", RadioGroup.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back1, "field 'llBack'", LinearLayout.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderManagemenrActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the views, so none of them can be
        // used after unbinding.
        target.rb1 = null;
        target.rb2 = null;
        target.rgTop = null;
        target.rb11 = null;
        target.rb22 = null;
        target.rgBottom = null;
        target.rv = null;
        target.llBack = null;
        target.ivSearch = null;
        target.refreshLayout = null;
    }
}
