/* Stand-in for Flipboard bottomsheet-core 1.5.x (com.flipboard.bottomsheet), not served by any registry: only the members this app calls. */
package com.flipboard.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the screen content (its first child) and shows one sheet view docked at the bottom over
 * the dimmed content. showWithSheetView slides the sheet up to PEEKED (the whole sheet when it
 * fits in 2/3 of this layout's height, else that much of its top), expandSheet slides it fully
 * up (EXPANDED), dismissSheet slides it out and removes it (HIDDEN). A tap on the dimmed area
 * above the sheet dismisses it. The sheet is not dragged by the finger.
 */
public class BottomSheetLayout extends FrameLayout {

    public enum State {
        HIDDEN, PREPARING, PEEKED, EXPANDED
    }

    public interface OnSheetStateChangeListener {
        void onSheetStateChanged(State state);
    }

    private static final int DURATION = 250;

    private final List<OnSheetStateChangeListener> listeners = new ArrayList<>();
    private State state = State.HIDDEN;
    private View sheetView;
    private View dim;
    /** expandSheet() was called before the new sheet had been laid out. */
    private boolean expandWhenReady;

    public BottomSheetLayout(Context context) {
        super(context);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOnSheetStateChangeListener(OnSheetStateChangeListener listener) {
        listeners.add(listener);
    }

    /** Shows the view as the sheet, replacing any sheet already shown. Its own width and height are kept. */
    public void showWithSheetView(View sheet) {
        if (sheetView != null) {
            View old = sheetView;
            sheetView = null;
            old.animate().cancel();
            removeView(old);
        }
        sheet.animate().cancel();
        if (sheet.getParent() != null) {
            ((ViewGroup) sheet.getParent()).removeView(sheet);
        }
        sheetView = sheet;
        expandWhenReady = false;
        setState(State.PREPARING);

        if (dim == null) {
            dim = new View(getContext());
            dim.setBackgroundColor(0x66000000);
            // Takes every touch that the sheet does not; a tap above the sheet dismisses it.
            dim.setOnTouchListener((v, event) -> {
                if (event.getActionMasked() == MotionEvent.ACTION_UP && sheetView != null
                        && event.getY() < sheetView.getY()) {
                    dismissSheet();
                }
                return true;
            });
            addView(dim, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        dim.animate().cancel();
        dim.setVisibility(VISIBLE);
        dim.setAlpha(0f);
        dim.bringToFront();

        ViewGroup.LayoutParams own = sheet.getLayoutParams();
        LayoutParams lp = new LayoutParams(own != null ? own.width : LayoutParams.MATCH_PARENT,
                own != null ? own.height : LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        sheet.setVisibility(INVISIBLE);
        addView(sheet, lp);

        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                getViewTreeObserver().removeOnPreDrawListener(this);
                if (sheet == sheetView) {
                    sheet.setTranslationY(sheet.getHeight());
                    sheet.setVisibility(VISIBLE);
                    dim.animate().alpha(1f).setDuration(DURATION).start();
                    moveTo(expandWhenReady ? State.EXPANDED : State.PEEKED);
                }
                return true;
            }
        });
    }

    public void expandSheet() {
        if (sheetView == null) {
            return;
        }
        if (state == State.PREPARING) {
            expandWhenReady = true;
        } else {
            moveTo(State.EXPANDED);
        }
    }

    /** Slides the sheet out, then removes it. Does nothing when no sheet is shown. */
    public void dismissSheet() {
        View sheet = sheetView;
        if (sheet == null) {
            return;
        }
        sheetView = null;
        sheet.animate().cancel();
        sheet.animate().translationY(sheet.getHeight()).setDuration(DURATION).withEndAction(() -> {
            if (sheet != sheetView) {
                removeView(sheet);
            }
        }).start();
        dim.animate().cancel();
        dim.animate().alpha(0f).setDuration(DURATION).withEndAction(() -> {
            if (sheetView == null) {
                dim.setVisibility(GONE);
            }
        }).start();
        setState(State.HIDDEN);
    }

    private void moveTo(State target) {
        View sheet = sheetView;
        int height = sheet.getHeight();
        float y = target == State.EXPANDED ? 0 : height - Math.min(height, getHeight() * 2 / 3);
        sheet.animate().cancel();
        sheet.animate().translationY(y).setDuration(DURATION).start();
        setState(target);
    }

    private void setState(State newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        for (OnSheetStateChangeListener listener : new ArrayList<>(listeners)) {
            listener.onSheetStateChanged(newState);
        }
    }
}
