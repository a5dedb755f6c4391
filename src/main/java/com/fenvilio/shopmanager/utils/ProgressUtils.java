package com.fenvilio.shopmanager.utils;

import android.app.Activity;
import android.app.ProgressDialog;

import io.reactivex.ObservableTransformer;

/**
 * Shows a progress dialog while a request runs. The callers subscribe on an io thread, so the
 * dialog is shown and dismissed through the main thread.
 */
public class ProgressUtils {

    public static <T> ObservableTransformer<T, T> applyProgressBar(Activity activity) {
        return upstream -> {
            ProgressDialog dialog = new ProgressDialog(activity);
            dialog.setMessage("加载中...");
            return upstream
                    .doOnSubscribe(d -> activity.runOnUiThread(dialog::show))
                    .doFinally(() -> activity.runOnUiThread(() -> {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            dialog.dismiss();
                        }
                    }));
        };
    }
}
