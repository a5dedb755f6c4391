/* Stand-in for Banner 1.4.x (com.youth.banner), not served by any registry: only the members this app calls. */
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/** Page transformer classes for Banner.setBannerAnimation. */
public class Transformer {

    /** The plain ViewPager slide. */
    public static final Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    /** Leaves pages where the pager's own scrolling puts them. */
    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }
}
