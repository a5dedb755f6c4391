/*
 * Dialog base that sets the given layout as its content at construction, with the given theme, and
 * cancels on outside touches.
 */
package com.fenvilio.shopmanager.view;

import android.app.Dialog;
import android.content.Context;

/**
 * 自定义Dialog基类
 */

public class BaseDialog extends Dialog {
    private int layoutRes;//布局文件

    public BaseDialog(Context context, int themeResId, int layoutRes) {
        super(context, themeResId);
        setContentView(layoutRes);
        this.layoutRes = layoutRes;
        setCanceledOnTouchOutside(true);
    }


}
