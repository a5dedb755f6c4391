/*
 * Makes an image button that can be dragged inside its parent and, when released, glides to
 * whichever side the finger is nearer, resting 13dp from that edge. isDrag records whether the
 * current gesture moved, and isNotDrag also requires the view to sit exactly at a rest position.
 * Only then do events reach the normal button handling, so taps on a moving or unsnapped view are
 * swallowed.
 */
package com.fenvilio.shopmanager.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageButton;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.blankj.utilcode.util.ConvertUtils;

public class DragFloatImageView extends AppCompatImageButton {
    private boolean isDrag;
    private int lastX;
    private int lastY;
    private int parentWidth;
    private int parentHeight;

    public DragFloatImageView(Context context) {
        super(context);
    }

    public DragFloatImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DragFloatImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                isDrag = false;
                // Stops the parent from intercepting the following moves, so a scrolling container
                // cannot take the gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = rawX;
                lastY = rawY;
                if (getParent() != null) {
                    ViewGroup parent = (ViewGroup) getParent();
                    // Parent size is captured on each press; until it is known, the moves below do
                    // nothing.
                    parentHeight = parent.getHeight();
                    parentWidth = parent.getWidth();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (parentHeight <= 0 || parentWidth == 0) {
                    isDrag = false;
                    break;
                }
                isDrag = true;
                int dx = rawX - lastX;
                int dy = rawY - lastY;
                int distance = (int) Math.sqrt(dx * dx + dy * dy);//移动距离
                // lastX and lastY are not updated on this path, so small moves add up: a first
                // move of 2px gives distance 2 and is ignored, and a second 2px move then gives dx
                // 4 and counts as a drag.
                if (distance < 3) {//移动距离过小，不算拖拽
                    isDrag = false;
                    break;
                }
                float x = getX() + dx;
                float y = getY() + dy;
                //检测是否到达边缘 左上右下
                x = x < 0 ? 0 : x > parentWidth - getWidth() ? parentWidth - getWidth() : x;
                if (y < 0) {
                    y = 0;
                } else if (y + getHeight() > parentHeight) {
                    y = parentHeight - getHeight();
                }
                setX(x);
                setY(y);
                lastX = rawX;
                lastY = rawY;
                break;
            case MotionEvent.ACTION_UP:
                // Runs after any drag and also on a plain tap when the view is not at a rest
                // position, so such a tap snaps it instead of clicking.
                if (!isNotDrag()) {
                    setPressed(false);
                    // The side is chosen from the finger's screen x against half the parent width:
                    // with a 1080px parent, rawX 540 goes right and 539 goes left.
                    if (rawX >= parentWidth / 2) {
                        ObjectAnimator oa = ObjectAnimator.ofFloat(this, "x", getX(), parentWidth - getWidth() - ConvertUtils.dp2px(13));
                        oa.setInterpolator(new DecelerateInterpolator());
                        oa.setDuration(500);
                        oa.start();
                    } else {
                        //靠边（左）
                        ObjectAnimator oa = ObjectAnimator.ofFloat(this, "x", getX(), ConvertUtils.dp2px(13));
                        oa.setInterpolator(new DecelerateInterpolator());
                        oa.setDuration(500);
                        oa.start();
                    }
                }
                break;
        }
        return isNotDrag() ? super.onTouchEvent(event) : true;//如果是拖拽则消耗事件，否则正常传递即可。
    }

    /** 未拖拽且已贴边停止*/
    private boolean isNotDrag() {
        // Exact float comparison with the two animation end values; during the 500ms animation
        // neither matches, so events are consumed then.
        return !isDrag && (getX() == ConvertUtils.dp2px(13) || getX() == parentWidth - getWidth() - ConvertUtils.dp2px(13));
    }
}
