/*
 * Gives a TextView link-style touch handling for TouchableSpan text. Pressing a span marks it as
 * pressed and selects its text, dragging off it cancels that, and lifting or cancelling clears
 * both. onTouchEvent keeps the pressed span in a field between events and asks getPressedSpan
 * which span lies under each touch point. It reports every event as handled.
 */
package com.fenvilio.shopmanager.utils;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * @类描述：处理 TouchableSpan 的按下状态与选中区域
 */
public class LinkTouchMovementMethod extends LinkMovementMethod {

    /**
     * Span found at the last ACTION_DOWN; null when the press began off any span or was dropped by
     * a move or release.
     */
    private TouchableSpan mPressedSpan;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mPressedSpan = getPressedSpan(widget, buffer, event);

            if (mPressedSpan != null) {
                mPressedSpan.setPressed(true);
                Selection.setSelection(buffer, buffer.getSpanStart(mPressedSpan), buffer.getSpanEnd(mPressedSpan));
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            TouchableSpan touchedSpan = getPressedSpan(widget, buffer, event);

            // A move that leaves the span, or reaches a different one, unpresses it and clears the
            // selection; later moves do nothing until the next down.
            if (mPressedSpan != null && touchedSpan != mPressedSpan) {
                mPressedSpan.setPressed(false);
                mPressedSpan = null;
                Selection.removeSelection(buffer);
            }
        } else {
            // Up, cancel and any other action end the gesture; the base LinkMovementMethod sees
            // the event only if a span was still pressed, so a release after dragging away never
            // reaches it.
            if (mPressedSpan != null) {
                mPressedSpan.setPressed(false);
                super.onTouchEvent(widget, buffer, event);
            }
            mPressedSpan = null;
            Selection.removeSelection(buffer);
        }
        return true;
    }

    private TouchableSpan getPressedSpan(TextView textView, Spannable spannable, MotionEvent event) {

        int x = (int) event.getX();
        int y = (int) event.getY();

        // Converts view coordinates to layout coordinates, e.g. a touch at x = 150 with 20 px left
        // padding and 40 px horizontal scroll gives 150 - 20 + 40 = 170.
        x -= textView.getTotalPaddingLeft();
        y -= textView.getTotalPaddingTop();

        x += textView.getScrollX();
        y += textView.getScrollY();

        Layout layout = textView.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        // A zero-length range also returns spans that start or end exactly at the offset; when
        // several match, the first one returned is used.
        TouchableSpan[] link = spannable.getSpans(off, off, TouchableSpan.class);
        TouchableSpan touchedSpan = null;
        if (link.length > 0) {
            touchedSpan = link[0];
        }
        return touchedSpan;
    }
}
