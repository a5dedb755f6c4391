/* Stand-in for Banner 1.4.x (com.youth.banner), not served by any registry: only the members this app calls. */
package com.youth.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel. start() builds a ViewPager with one ImageView per image (filled by the
 * ImageLoader) and, with autoplay on, moves to the next page every delay, wrapping to the first.
 * A touch pauses autoplay until the finger lifts. Banner style 0 shows no indicator, other styles
 * show a row of dots (when there is more than one image) placed by the indicator gravity:
 * 5 left, 6 center, 7 right.
 */
public class Banner extends FrameLayout {

    private static final int STYLE_NO_INDICATOR = 0;
    private static final int GRAVITY_LEFT = 5;
    private static final int GRAVITY_RIGHT = 7;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable showNext = this::showNextPage;
    private final float density;
    private ImageLoader imageLoader;
    private List<?> images = new ArrayList<>();
    private Class<? extends ViewPager.PageTransformer> animation;
    private int delayTime = 2000;
    private boolean autoPlay = true;
    private int bannerStyle = 1;
    private int indicatorGravity = 6;
    private ViewPager pager;
    private LinearLayout dots;
    private int pageCount;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> images) {
        this.images = images != null ? images : new ArrayList<>();
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        animation = transformer;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setIndicatorGravity(int gravity) {
        indicatorGravity = gravity;
        return this;
    }

    /** (Re)builds the pages from the current images and starts autoplay. */
    public Banner start() {
        handler.removeCallbacks(showNext);
        removeAllViews();
        Context context = getContext();
        List<ImageView> pages = new ArrayList<>();
        for (Object path : images) {
            ImageView page = new ImageView(context);
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (imageLoader != null) {
                imageLoader.displayImage(context, path, page);
            }
            pages.add(page);
        }
        pageCount = pages.size();
        pager = new ViewPager(context);
        // This stub has one page per image and no extra pages, so 3 images give getCount() 3.
        // Banner 1.4 adds a copy at each end for its endless loop.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        if (animation != null) {
            try {
                pager.setPageTransformer(true, animation.newInstance());
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalArgumentException("Cannot create page transformer " + animation.getName(), e);
            }
        }
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = null;
        // Every style other than 0 draws dots here. In Banner 1.4, style 2 shows a number
        // indicator and the title styles add title text, which this stub never draws.
        if (bannerStyle != STYLE_NO_INDICATOR && pageCount > 1) {
            addDots();
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
        scheduleNext();
        return this;
    }

    private void addDots() {
        dots = new LinearLayout(getContext());
        int size = Math.round(8 * density);
        int gap = Math.round(3 * density);
        for (int i = 0; i < pageCount; i++) {
            View dot = new View(getContext());
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(0xffffffff);
            dot.setBackground(circle);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(gap, 0, gap, 0);
            dots.addView(dot, lp);
        }
        int horizontal = indicatorGravity == GRAVITY_LEFT ? Gravity.LEFT
                : indicatorGravity == GRAVITY_RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | horizontal);
        int margin = Math.round(10 * density);
        lp.setMargins(margin, 0, margin, margin);
        addView(dots, lp);
        selectDot(0);
    }

    private void selectDot(int position) {
        if (dots == null) {
            return;
        }
        for (int i = 0; i < dots.getChildCount(); i++) {
            dots.getChildAt(i).setAlpha(i == position ? 1f : 0.4f);
        }
    }

    private void scheduleNext() {
        handler.removeCallbacks(showNext);
        if (autoPlay && pageCount > 1 && pager != null) {
            handler.postDelayed(showNext, delayTime);
        }
    }

    private void showNextPage() {
        pager.setCurrentItem((pager.getCurrentItem() + 1) % pageCount, true);
        scheduleNext();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(showNext);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            scheduleNext();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleNext();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(showNext);
        super.onDetachedFromWindow();
    }
}
