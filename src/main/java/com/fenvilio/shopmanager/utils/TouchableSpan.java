/*
 * The span keeps three colours fixed at construction and a pressed flag that the caller sets. Each
 * redraw picks the text colour and the background colour from that flag and removes the underline.
 */
package com.fenvilio.shopmanager.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A clickable span with its own text colours for the normal and pressed states.
 */
public abstract class TouchableSpan extends ClickableSpan {
    private boolean mIsPressed;
    private int mNormalTextColor;
    private int mPressedTextColor;
    private int mPressedBackgroundColor;

    public TouchableSpan(int normalTextColor, int pressedTextColor, int pressedBackgroundColor) {
        mNormalTextColor = normalTextColor;
        mPressedTextColor = pressedTextColor;
        mPressedBackgroundColor = pressedBackgroundColor;
    }

    /**
     * This takes effect on the next redraw; the span invalidates nothing itself.
     */
    public void setPressed(boolean isSelected) {
        mIsPressed = isSelected;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(mIsPressed ? mPressedTextColor : mNormalTextColor);
        // A background of 0 is fully transparent, so an unpressed span shows no background.
        ds.bgColor = mIsPressed ? mPressedBackgroundColor : 0;
        ds.setUnderlineText(false);
    }
}
