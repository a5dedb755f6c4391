package com.fenvilio.shopmanager.view;

import android.content.Context;
import android.support.v7.app.AlertDialog;

/**
 * The tip shown once the new shop's details are saved; its button hands on to the caller.
 */
public class TipDialog {
    private final AlertDialog dialog;

    public TipDialog(Context context, TipInterface tipInterface) {
        dialog = new AlertDialog.Builder(context)
                .setTitle("提交成功")
                .setMessage("店铺信息已提交，请使用注册的手机号和密码登录")
                .setCancelable(false)
                .setPositiveButton("去登录", (d, which) -> tipInterface.onClickListener())
                .create();
    }

    public void show() {
        dialog.show();
    }

    public interface TipInterface {
        void onClickListener();
    }
}
