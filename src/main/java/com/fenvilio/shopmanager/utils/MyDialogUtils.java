/*
 * Shows two modal dialogs with fixed texts that the back key and outside taps cannot close, so a
 * button must be chosen. Each reports that choice to the same OkCancleInterface: the positive
 * button calls onOkClick, the negative one onCancleClick.
 */
package com.fenvilio.shopmanager.utils;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

/**
 * The product screens' two questions: list the product now, and the tip after saving.
 */
public class MyDialogUtils {

    public static void showUpGoodDialog(Activity activity, OkCancleInterface listener) {
        new AlertDialog.Builder(activity)
                .setMessage("是否立即上架该商品？")
                .setCancelable(false)
                .setPositiveButton("上架", (d, which) -> listener.onOkClick())
                .setNegativeButton("暂不上架", (d, which) -> listener.onCancleClick())
                .show();
    }

    public static void showTipDialog(Activity activity, OkCancleInterface listener) {
        new AlertDialog.Builder(activity)
                .setMessage("商品已保存，平台审核通过后即可在店铺中展示")
                .setCancelable(false)
                .setPositiveButton("确定", (d, which) -> listener.onOkClick())
                .setNegativeButton("取消", (d, which) -> listener.onCancleClick())
                .show();
    }

    /**
     * Exactly one of these runs per dialog, since the dialog can be closed only by one of its two
     * buttons.
     */
    public interface OkCancleInterface {
        void onOkClick();

        void onCancleClick();
    }
}
