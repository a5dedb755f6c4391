/*
 * Each scroll change goes to at most one listener and passes only the new vertical offset, after
 * the ScrollView's own handling has run. Setting a listener replaces the previous one.
 */
package com.fenvilio.shopmanager.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its vertical scroll position.
 */
public class MyScrollView extends ScrollView {
    private OnScrollListener listener;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // With no listener set, scroll changes are ignored.
        if (listener != null) {
            listener.onScroll(y);
        }
    }

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }
}
