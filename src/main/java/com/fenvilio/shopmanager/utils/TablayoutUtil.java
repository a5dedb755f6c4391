/*
 * Makes each tab of a support-library TabLayout as wide as its label, with a fixed margin on each
 * side. The work is posted to the TabLayout so it runs later on the UI thread, once the view can
 * have been laid out. It reaches each tab's label through reflection on a private field named
 * mTextView.
 */
package com.fenvilio.shopmanager.utils;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Field;

public class TablayoutUtil {

  public static void setTabWidth(final TabLayout tabLayout, final int padding) {
    tabLayout.post(new Runnable() {
      @Override
      public void run() {

        try {
          // Takes the TabLayout's first child as the tab strip holding one view per tab.
          LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

          for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            View tabView = mTabStrip.getChildAt(i);

            //拿到tabView的mTextView属性
            Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
            mTextViewField.setAccessible(true);

            TextView mTextView = (TextView) mTextViewField.get(tabView);

            tabView.setPadding(0, 0, 0, 0);

            //字的宽度
            int width = mTextView.getWidth();
            // A label that is not laid out yet reports width 0; measure(0, 0) passes UNSPECIFIED
            // specs, so it reports its natural width instead.
            if (width == 0) {
              mTextView.measure(0, 0);
              width = mTextView.getMeasuredWidth();
            }

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
            // E.g. an 80 px label with padding 20 gives a tab 80 px wide plus 20 px on each side,
            // 120 px in all.
            params.width = width;
            params.leftMargin = padding;
            params.rightMargin = padding;
            tabView.setLayoutParams(params);

            tabView.invalidate();
          }

        } catch (NoSuchFieldException e) {
          // A missing field or denied access ends the loop, so the remaining tabs keep their old
          // size.
          e.printStackTrace();
        } catch (IllegalAccessException e) {
          e.printStackTrace();
        }
      }
    });
  }
}
