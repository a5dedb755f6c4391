/*
 * Pages a ViewPager through a fixed list of prebuilt views, using each view as its own page key:
 * it is added to the container when the page is instantiated and removed when the page is
 * destroyed.
 */
package com.fenvilio.shopmanager.shop.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewPagerAdatper extends PagerAdapter {
    private List<View> mViewList;

    public ViewPagerAdatper(List<View> views) {
        mViewList = views;
    }

    @Override
    public int getCount() {
        return mViewList.size();
    }


    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Comparing identities works because instantiateItem returns the list's view itself as the
        // key.
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mViewList.get(position));
        return mViewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position,
                            Object object) {
        container.removeView(mViewList.get(position));
    }

}
