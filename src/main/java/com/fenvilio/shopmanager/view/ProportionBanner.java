/*
 * Banner whose measured height is forced to half its width, so it keeps a 2:1 shape whatever
 * height the layout asks for.
 */
package com.fenvilio.shopmanager.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.youth.banner.Banner;

public class ProportionBanner extends Banner {
    public ProportionBanner(Context context) {
        super(context);
    }

    public ProportionBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProportionBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec reuses the width's mode; for example, an exact width of 1080 gives an
        // exact height of 540, and the incoming height spec is ignored.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(
                View.MeasureSpec.getSize(widthMeasureSpec) / 2, View.MeasureSpec.getMode(widthMeasureSpec)));
    }
}
