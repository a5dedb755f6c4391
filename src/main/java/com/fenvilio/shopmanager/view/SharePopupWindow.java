package com.fenvilio.shopmanager.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * The shop's share and customer-service menu under the share icon; the caller sets its content
 * (store_popuwindow) and handles the rows. It sizes itself to that content.
 */
public class SharePopupWindow extends PopupWindow {

    public SharePopupWindow(Context context, int width, int height) {
        super(context);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background lets the outside touch close the menu.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}
