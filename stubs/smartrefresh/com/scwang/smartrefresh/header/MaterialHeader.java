/* Stand-in for SmartRefreshHeader 1.0.3/1.0.4 (com.scwang.smartrefresh.header.MaterialHeader), not served by any registry: only the members this app calls. */
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.SystemClock;
import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * Pull-to-refresh header drawn in code: a white disc with an arc that grows with the pull and
 * spins while refreshing. SmartRefreshLayout moves it and calls setPull / setSpinning.
 */
public class MaterialHeader extends View {

    private final Paint discPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wave = new Path();
    private final RectF arcBounds = new RectF();
    private final float density;
    private int[] colors = {0xff0099cc};
    private boolean showBezierWave;
    private float pull;
    private boolean spinning;
    private long spinStart;

    public MaterialHeader(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        discPaint.setColor(Color.WHITE);
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(density);
        rimPaint.setColor(0x33000000);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(3 * density);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** When on, a filled curve in the first scheme color bulges down behind the disc while pulling. */
    public MaterialHeader setShowBezierWave(boolean show) {
        showBezierWave = show;
        invalidate();
        return this;
    }

    /** Arc colors; while spinning the arc takes the next color on each turn. */
    public MaterialHeader setColorSchemeColors(int... colors) {
        if (colors.length > 0) {
            this.colors = colors.clone();
            invalidate();
        }
        return this;
    }

    /** Pull progress, 1 = far enough to refresh. Used by SmartRefreshLayout. */
    public void setPull(float fraction) {
        pull = Math.max(0, fraction);
        invalidate();
    }

    /** Starts or stops the spinning arc. Used by SmartRefreshLayout. */
    public void setSpinning(boolean spin) {
        if (spin && !spinning) {
            spinStart = SystemClock.uptimeMillis();
        }
        spinning = spin;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(Math.round(64 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = 20 * density;
        if (showBezierWave && !spinning && pull > 0) {
            wavePaint.setColor(colors[0]);
            wavePaint.setAlpha(120);
            wave.reset();
            wave.moveTo(0, 0);
            wave.lineTo(getWidth(), 0);
            wave.lineTo(getWidth(), cy);
            wave.quadTo(cx, getHeight() + cy * Math.min(pull, 1.5f), 0, cy);
            wave.close();
            canvas.drawPath(wave, wavePaint);
        }
        canvas.drawCircle(cx, cy, radius, discPaint);
        canvas.drawCircle(cx, cy, radius, rimPaint);
        float inset = radius * 0.55f;
        arcBounds.set(cx - inset, cy - inset, cx + inset, cy + inset);
        if (spinning) {
            long elapsed = SystemClock.uptimeMillis() - spinStart;
            int turn = (int) (elapsed / 1000);
            arcPaint.setColor(colors[turn % colors.length]);
            canvas.drawArc(arcBounds, (elapsed % 1000) * 0.36f, 270, false, arcPaint);
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            arcPaint.setColor(colors[0]);
            arcPaint.setAlpha((int) (255 * Math.min(pull, 1f)));
            canvas.drawArc(arcBounds, -90 + 90 * Math.min(pull, 2f), 270 * Math.min(pull, 1f), false, arcPaint);
        }
    }
}
