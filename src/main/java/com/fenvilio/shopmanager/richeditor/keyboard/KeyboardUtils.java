package com.fenvilio.shopmanager.richeditor.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard, and reports its height to a KeyboardHeightObserver.
 */
public class KeyboardUtils {

    /**
     * Shows the keyboard for the focused view now, and asks the window to show it when it gets
     * the focus (so it also works from onCreate, before any view has the focus).
     */
    public static void showSoftInput(Activity activity) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        activity.getWindow().setSoftInputMode((params.softInputMode
                & ~WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE)
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        View view = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Calls the observer whenever the keyboard height changes (0 when it is hidden). The height is
     * the part of the window the keyboard covers, less the smallest such part seen so far (the
     * navigation bar).
     */
    public static void observeKeyboardHeight(Activity activity, KeyboardHeightObserver observer) {
        View decorView = activity.getWindow().getDecorView();
        int[] state = {Integer.MAX_VALUE, -1}; // smallest covered part, last height reported
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            decorView.getWindowVisibleDisplayFrame(visible);
            int covered = Math.max(0, decorView.getHeight() - visible.bottom);
            state[0] = Math.min(state[0], covered);
            int height = covered - state[0];
            if (height != state[1]) {
                state[1] = height;
                observer.onKeyboardHeightChanged(height, activity.getResources().getConfiguration().orientation);
            }
        });
    }
}
