/*
 * Draws a bar that grows 5 pixels per frame toward endProgress, redrawing every 20 ms, while its
 * fill fades from startColor to endColor; in its other mode it draws a fixed yellow dot.
 * setParameter chooses the mode, stage and range and starts the animation. Each color it works out
 * is passed to the hosting Context, which must implement ScheduleListener, or the constructors
 * throw ClassCastException.
 */
package com.fenvilio.shopmanager.view;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 圆角矩形动画
 */

public class RoundedRectangleView extends View {

    ArgbEvaluator argbEvaluator = new ArgbEvaluator();

    private boolean isInvalidate = false;//true:绘制圆角矩形，false:绘制圆点

    private int startProgress = 0; //圆角矩形起始位置
    private int endProgress = 20;  //圆角矩形结束位置

    private int startColor; //过渡色的起始颜色
    private int endColor;  //过渡色的结束颜色

    private int stage = 1 ;//过渡色阶段

    Paint p = new Paint();

    public RoundedRectangleView(Context context) {
        super(context);
        this.scheduleListener = (ScheduleListener) context;
    }

    public RoundedRectangleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.scheduleListener = (ScheduleListener) context;
    }

    public RoundedRectangleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.scheduleListener = (ScheduleListener) context;
    }

    private ScheduleListener scheduleListener;

    public interface ScheduleListener{
        void onScheduleListener(int i);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Advances before drawing, so the first frame after setParameter is already 5 pixels past
        // start.
        startProgress += 5;
        p.setStyle(Paint.Style.FILL);
        p.setAntiAlias(true);
        if (isInvalidate) {
            // Stages outside 0 to 3 draw nothing in bar mode, but the frame loop keeps running.
            if(stage == 0 || stage == 1 || stage == 2 || stage == 3) {
                /**
                 * 动态获得当前的进度值
                 */
                BigDecimal valueBD = BigDecimal.valueOf(startProgress - getRight() / 4 * stage);
                // Fraction is (startProgress - offset) / (endProgress - offset) with offset =
                // getRight() / 4 * stage in integer math; for example, getRight() 400, stage 1,
                // end 200 and progress 105 give 5 / 100 = 0.05. endProgress must differ from the
                // offset, or the divide throws ArithmeticException.
                BigDecimal totalBD = new BigDecimal(endProgress - getRight() / 4 * stage);

                /**
                 * 两数相除，保留8位小数
                 */
                BigDecimal resultBD = valueBD.divide(totalBD, 8, RoundingMode.HALF_UP);

                /**
                 * 获取 color
                 */
                int tempColor = (int) argbEvaluator.evaluate(resultBD.floatValue(), startColor, endColor);
                scheduleListener.onScheduleListener(tempColor);

                p.setColor(tempColor);
                // Bar width equals startProgress, with a fixed height of 40 and a corner radius of
                // 60.
                canvas.drawRoundRect(new RectF(0, 0, startProgress, 40), 60, 60, p);
            }
        } else {
            p.setColor(Color.parseColor("#FFE15F"));
            canvas.drawCircle(20,20,  20,p);
        }
        // Stops scheduling frames once startProgress reaches endProgress; for example, start 0 and
        // end 20 give four frames, at widths 5, 10, 15 and 20.
        if (startProgress < endProgress) {
            postInvalidateDelayed(20);
        }
    }

    /**
     * index becomes the stage used in the offset, and invalidate restarts the frame loop from the
     * new start.
     */
    public void setParameter(boolean isInvalidate, int index, int start, int end, int startColor, int endColor){
        this.isInvalidate = isInvalidate;

        this.stage = index;

        this.startProgress = start;
        this.endProgress = end;

        this.startColor = startColor;
        this.endColor = endColor;
        invalidate();
    }
}
