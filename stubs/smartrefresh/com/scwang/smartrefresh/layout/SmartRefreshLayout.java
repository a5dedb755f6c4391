/* Stand-in for SmartRefreshLayout 1.0.3/1.0.4 (com.scwang.smartrefresh.layout), not served by any registry: only the members this app calls. */
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds one content child (from the layout XML). Pulling down while the content is at its top
 * shows the header; releasing past the header's height starts a refresh (onRefresh) until
 * finishRefresh(). Pulling up while the content is at its bottom shows a spinner footer; releasing
 * past its height starts a load-more (onLoadmore) until finishLoadmore(). Pull-to-refresh needs a
 * refresh listener; load-more is on once a load-more listener is set, unless setEnableLoadmore
 * was called.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int IDLE = 0;
    private static final int PULLING_DOWN = 1;
    private static final int PULLING_UP = 2;
    private static final int REFRESHING = 3;
    private static final int LOADING = 4;
    /** Sliding back to rest after a cancelled pull or a finish call. */
    private static final int SETTLING = 5;

    private final int touchSlop;
    private final float density;
    private MaterialHeader header;
    private ProgressBar footer;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean enableLoadmore;
    private boolean loadmoreSetByCaller;
    private boolean disableContentWhenRefresh;
    private boolean headerTranslationContent = true;
    private int state = IDLE;
    /** Current pull in pixels: above 0 pulls the header down, below 0 pulls the footer up. */
    private float offset;
    private float downX;
    private float downY;
    private float dragStartY;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * Takes only a MaterialHeader here, while the library's setRefreshHeader accepts any
     * RefreshHeader implementation.
     */
    public SmartRefreshLayout setRefreshHeader(MaterialHeader newHeader) {
        if (newHeader == header) {
            return this;
        }
        if (header != null) {
            removeView(header);
        }
        header = newHeader;
        header.setVisibility(offset > 0 || state == REFRESHING ? VISIBLE : INVISIBLE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        if (!loadmoreSetByCaller) {
            enableLoadmore = listener != null;
        }
        if (footer == null) {
            // A plain ProgressBar serves as the footer here, added with the first listener; the
            // library shows a RefreshFooter view instead.
            footer = new ProgressBar(getContext());
            footer.setVisibility(INVISIBLE);
            int size = Math.round(48 * density);
            addView(footer, new LayoutParams(size, size));
        }
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        loadmoreSetByCaller = true;
        enableLoadmore = enable;
        return this;
    }

    /** When true, touches do not reach the content while a refresh runs. */
    public SmartRefreshLayout setDisableContentWhenRefresh(boolean disable) {
        disableContentWhenRefresh = disable;
        return this;
    }

    /** When false, the header slides over the content instead of pushing it down. */
    public SmartRefreshLayout setEnableHeaderTranslationContent(boolean enable) {
        headerTranslationContent = enable;
        applyOffset(offset);
        return this;
    }

    public SmartRefreshLayout finishRefresh() {
        if (state == REFRESHING) {
            settle();
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        if (state == LOADING) {
            settle();
        }
        return this;
    }

    // ---- measuring and layout ----

    /** The content is the first child that is neither the header nor the footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = content();
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        int contentWidth = 0;
        int contentHeight = 0;
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            contentWidth = content.getMeasuredWidth();
            contentHeight = content.getMeasuredHeight();
        }
        int width = resolveSize(contentWidth + horizontalPadding, widthMeasureSpec);
        int height = resolveSize(contentHeight + verticalPadding, heightMeasureSpec);
        setMeasuredDimension(width, height);
        if (header != null) {
            header.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width - horizontalPadding), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        if (footer != null) {
            measureChild(footer, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int innerWidth = r - l - getPaddingLeft() - getPaddingRight();
        View content = content();
        if (content != null) {
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        if (header != null) {
            header.layout(left, top, left + innerWidth, top + header.getMeasuredHeight());
        }
        if (footer != null) {
            int footerLeft = left + (innerWidth - footer.getMeasuredWidth()) / 2;
            int footerBottom = b - t - getPaddingBottom();
            footer.layout(footerLeft, footerBottom - footer.getMeasuredHeight(),
                    footerLeft + footer.getMeasuredWidth(), footerBottom);
        }
        applyOffset(offset);
    }

    // ---- touch handling ----

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (state == REFRESHING && disableContentWhenRefresh) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return tryStartPull(ev);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // No child took the touch; keep it so a pull can start.
                downX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state == PULLING_DOWN) {
                    applyOffset(Math.min(Math.max(0, (ev.getY() - dragStartY) / 2), maxPull()));
                } else if (state == PULLING_UP) {
                    applyOffset(Math.max(Math.min(0, (ev.getY() - dragStartY) / 2), -maxPull()));
                } else {
                    tryStartPull(ev);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return true;
        }
    }

    /** Starts a pull when the finger moved vertically past the slop and the content is at that end. */
    private boolean tryStartPull(MotionEvent ev) {
        View content = content();
        if (state != IDLE || content == null) {
            return false;
        }
        float dy = ev.getY() - downY;
        float dx = ev.getX() - downX;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) < Math.abs(dx)) {
            return false;
        }
        float x = downX - content.getLeft() - content.getTranslationX();
        float y = downY - content.getTop() - content.getTranslationY();
        if (dy > 0 && refreshListener != null && !canScroll(content, -1, x, y)) {
            state = PULLING_DOWN;
        } else if (dy < 0 && enableLoadmore && loadmoreListener != null && !canScroll(content, 1, x, y)) {
            state = PULLING_UP;
        } else {
            return false;
        }
        dragStartY = ev.getY();
        ensureHeader();
        return true;
    }

    /** Whether the view, or a descendant under (x, y) in the view's own coordinates, can scroll that way. */
    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() != VISIBLE) {
                    continue;
                }
                float childX = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float childY = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (childX >= 0 && childY >= 0 && childX < child.getWidth() && childY < child.getHeight()
                        && canScroll(child, direction, childX, childY)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void release() {
        if (state == PULLING_DOWN) {
            if (offset >= headerHeight()) {
                state = REFRESHING;
                header.setSpinning(true);
                animateTo(headerHeight(), false);
                refreshListener.onRefresh(this);
            } else {
                settle();
            }
        } else if (state == PULLING_UP) {
            if (-offset >= footerHeight()) {
                state = LOADING;
                animateTo(-footerHeight(), false);
                loadmoreListener.onLoadmore(this);
            } else {
                settle();
            }
        }
    }

    // ---- moving header, content and footer ----

    private void ensureHeader() {
        if (header == null) {
            setRefreshHeader(new MaterialHeader(getContext()));
        }
    }

    private int headerHeight() {
        return header != null && header.getHeight() > 0 ? header.getHeight() : Math.round(64 * density);
    }

    private int footerHeight() {
        return footer != null && footer.getHeight() > 0 ? footer.getHeight() : Math.round(48 * density);
    }

    private float maxPull() {
        return 2.5f * (state == PULLING_UP ? footerHeight() : headerHeight());
    }

    private void settle() {
        state = SETTLING;
        animateTo(0, true);
    }

    private void animateTo(float target, boolean idleAtEnd) {
        if (animator != null) {
            animator.cancel();
        }
        ValueAnimator move = ValueAnimator.ofFloat(offset, target);
        move.setDuration(250);
        move.addUpdateListener(a -> applyOffset((Float) a.getAnimatedValue()));
        move.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && idleAtEnd) {
                    state = IDLE;
                    if (header != null) {
                        header.setSpinning(false);
                    }
                    applyOffset(0);
                }
            }
        });
        animator = move;
        move.start();
    }

    private void applyOffset(float pull) {
        offset = pull;
        View content = content();
        if (header != null) {
            header.setVisibility(pull > 0 ? VISIBLE : INVISIBLE);
            header.setTranslationY(pull - headerHeight());
            if (state != REFRESHING) {
                header.setPull(pull / headerHeight());
            }
        }
        if (footer != null) {
            footer.setVisibility(pull < 0 ? VISIBLE : INVISIBLE);
            footer.setTranslationY(footerHeight() + pull);
        }
        if (content != null) {
            content.setTranslationY(pull > 0 && !headerTranslationContent ? 0 : pull);
        }
    }
}
