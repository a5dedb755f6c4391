/*
 * A TabLayout whose measure pass reshapes every tab to fit its label. After the normal measure, it
 * reaches into the parent's private tab list and each tab's view to read the label text. Each tab
 * is then resized to that text's pixel width.
 */
package com.fenvilio.shopmanager.api;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class CustomView extends TabLayout {
    /**
     * Kept only to reach a class loader for the nested TabView class during onMeasure.
     */
    Context context;

    public CustomView(Context context) {
        super(context);
        this.context = context;
    }

    public CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    // Sizes each tab to the width of its text via reflection on TabLayout internals.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Assumes the first child is the horizontal strip holding one view per tab.
        LinearLayout tabs = (LinearLayout) getChildAt(0);
        try {
            Field mTabs = TabLayout.class.getDeclaredField("mTabs");
            mTabs.setAccessible(true);
            ArrayList<Tab> mTabStrip = (ArrayList<Tab>) mTabs.get(this);
            // Walks the strip's children and indexes the private tab list in parallel, so both
            // must hold the same tabs in the same order.
            for (int i = 0; i < tabs.getChildCount(); i++) {
                Tab tab = mTabStrip.get(i);
                Field mView = tab.getClass().getDeclaredField("mView");
                mView.setAccessible(true);
                Object view = mView.get(tab);
                Class c = context.getClassLoader().loadClass("android.support.design.widget.TabLayout$TabView");
                Field mTextView = c.getDeclaredField("mTextView");
                mTextView.setAccessible(true);
                TextView textViewObj = (TextView) mTextView.get(view);
                String text = textViewObj.getText().toString();
                // Measures the label in pixels with the view's own paint, so font size and
                // typeface count.
                float textWidth = textViewObj.getPaint().measureText(text);
                View tabView = tabs.getChildAt(i);
                // Padding is cleared so the width set below is the text width alone. For example,
                // a 90 px label gets a 90 px tab plus 30 px margins on each side, 150 px in all.
                tabView.setPadding(0, 0, 0, 0);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) textWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                params.leftMargin = 30;
                params.rightMargin = 30;
                tabView.setLayoutParams(params);
                tabView.invalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
