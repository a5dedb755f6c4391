/*
 * Forwards each scroll change of a NestedScrollView to one optional listener, passing only the new
 * vertical offset in pixels. The parent's own scroll handling runs first, and while no listener is
 * set, scrolling behaves exactly like the base class.
 */
package com.fenvilio.shopmanager.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

public class BackScrollView extends NestedScrollView {

   private  OnScrollListener listener;
    /**
     * Passing null stops notifications, because onScrollChanged checks for null before each call.
     */
    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }

    public BackScrollView(Context context) {
        super(context);
    }

    public BackScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BackScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (listener != null) {
            listener.onScroll(y);
        }

    }

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }
}
