/*
 * FrameLayout that measures itself with a height of half its width, which gives its children a 2:1
 * frame regardless of the requested height.
 */
package com.fenvilio.shopmanager.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ProportionFrameLayout extends FrameLayout {
    public ProportionFrameLayout(@NonNull Context context) {
        super(context);
    }

    public ProportionFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ProportionFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer division drops the remainder, so a width of 721 gives a height of 360; the
        // height takes the width spec's mode, so an AT_MOST width makes the height at most half of
        // it.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(widthMeasureSpec) / 2, MeasureSpec.getMode(widthMeasureSpec)));
    }
}
