/*
 * Binds the font setting fragment's single RecyclerView field to a layout view on construction and
 * clears it on unbind, which throws if called a second time.
 */
package com.fenvilio.shopmanager.richeditor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilio.shopmanager.R;

public class FontSettingFragment_ViewBinding implements Unbinder {
    private FontSettingFragment target;

    @UiThread
    public FontSettingFragment_ViewBinding(FontSettingFragment target, View source) {
        this.target = target;

        // Throws if rv_container is absent from source or is not a RecyclerView, so a constructed
        // binder always has rvContainer set.
        target.rvContainer = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'rvContainer'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FontSettingFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvContainer = null;
    }
}
