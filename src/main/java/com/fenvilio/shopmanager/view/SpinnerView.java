/*
 * The caller sets the entries, the selected index and the styling. Measuring, drawing and touch
 * handling all take the row height from the text size, as twice that size. Drawing puts the
 * selected entry at the vertical middle and the other entries one row apart from it. Touch moves
 * the selected index, and release passes the selected text, with the unit removed, to the listener
 * as an int. Apart from the list and current-data setters, the setters do not redraw or
 * re-measure. Their values take effect at the next measure or draw.
 */
package com.fenvilio.shopmanager.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * One column of CalendarView: a list of entries such as "2024年" with the selected one in the
 * middle between two lines; dragging up or down moves the selection one entry per row height,
 * and releasing reports the selected entry's number.
 */
public class SpinnerView extends View {

    private List<String> mDataList = new ArrayList<>();
    private int mSelected;
    private String mUnit = "";
    private int mTextColor;
    private int mSelectedTextColor;
    private int mSelectLineColor;
    private float mTextSize;
    private float mDownY;
    private OnDataSelectedListener mOnDataSelectedListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SpinnerView(Context context) {
        super(context);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAllDataList(List<String> list) {
        mDataList = list;
        // This keeps the old index when it still fits and otherwise clamps it to the last entry.
        // For example, an old index of 7 with a new list of 5 entries gives 4. An empty list gives
        // 0, and the drawing loop bound and the isEmpty checks guard that case.
        mSelected = Math.min(mSelected, Math.max(0, list.size() - 1));
        invalidate();
    }

    /** Selects the entry equal to data, if the list has it; nothing is reported. */
    public void setCurrentData(String data) {
        // Because the lookup uses indexOf, a list with duplicate entries selects the first match.
        if (mDataList.contains(data)) {
            mSelected = mDataList.indexOf(data);
            invalidate();
        }
    }

    public void setUnit(String unit) {
        mUnit = unit;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public void setSelectedTextColor(int color) {
        mSelectedTextColor = color;
    }

    public void setSelectLineColor(int color) {
        mSelectLineColor = color;
    }

    public void setTextSize(float size) {
        mTextSize = size;
    }

    public void setOnDataSelectedListener(OnDataSelectedListener listener) {
        mOnDataSelectedListener = listener;
    }

    /**
     * With a text size of 30 px, each row is 60 px tall.
     */
    private float rowHeight() {
        return mTextSize * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mPaint.setTextSize(mTextSize);
        // The width is the text width of four digits plus the unit, plus one text size of padding
        // on each side. The height is five rows, which shows the selected row and two rows above
        // and below it (300 px at a text size of 30).
        int width = (int) (mPaint.measureText("0000" + mUnit) + mTextSize * 2);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) (rowHeight() * 5), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float middle = getHeight() / 2f;
        mPaint.setTextSize(mTextSize);
        for (int i = 0; i < mDataList.size(); i++) {
            // Row i sits (i - mSelected) rows from the middle. For example, with mSelected 3,
            // entry 1 is drawn two rows above the middle.
            float y = middle + (i - mSelected) * rowHeight();
            // Only rows that fall within one row height of the view's edges are drawn.
            if (y > -rowHeight() && y < getHeight() + rowHeight()) {
                mPaint.setColor(i == mSelected ? mSelectedTextColor : mTextColor);
                // The baseline is lowered by a third of the text size, so the glyphs look centred
                // on y rather than sitting above it.
                canvas.drawText(mDataList.get(i), getWidth() / 2f, y + mTextSize / 3, mPaint);
            }
        }
        mPaint.setColor(mSelectLineColor);
        // These two lines, half a row above and half a row below the middle, frame the selected
        // row.
        canvas.drawLine(0, middle - rowHeight() / 2, getWidth(), middle - rowHeight() / 2, mPaint);
        canvas.drawLine(0, middle + rowHeight() / 2, getWidth(), middle + rowHeight() / 2, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The cast truncates toward zero. With a row height of 60, a drag up of 130 px
                // gives 2 steps and a drag down of 50 px gives 0. Dragging up moves the selection
                // to later entries.
                int steps = (int) ((mDownY - event.getY()) / rowHeight());
                if (steps != 0 && !mDataList.isEmpty()) {
                    mSelected = Math.max(0, Math.min(mDataList.size() - 1, mSelected + steps));
                    // The reference point moves by the whole steps taken, so a leftover 10 px
                    // counts toward the next step and is not lost or counted twice.
                    mDownY -= steps * rowHeight();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mOnDataSelectedListener != null && !mDataList.isEmpty()) {
                    // The unit is removed and the rest is parsed: "2024年" with the unit "年" gives
                    // 2024. Any text that is not a plain integer after the unit is removed throws
                    // NumberFormatException here.
                    mOnDataSelectedListener.onSelected(Integer.parseInt(mDataList.get(mSelected).replace(mUnit, "")));
                }
                return true;
            // Other actions, such as ACTION_CANCEL, get View's default handling.
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnDataSelectedListener {
        void onSelected(int data);
    }
}
