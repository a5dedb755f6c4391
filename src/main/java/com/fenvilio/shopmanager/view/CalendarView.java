/*
 * Year, month and day picker made of three SpinnerView columns in a row between two thin divider
 * lines, styled from CalendarViewStyle attributes. Changing the year or month rebuilds the day
 * column for that month's length and steps the selected day down into range. Any column change
 * reports the full date to OnDateSelectedListener. setDate positions all three columns from a
 * dash-separated string. Only the AttributeSet constructor runs init, so the other constructors
 * leave the view without children.
 */
package com.fenvilio.shopmanager.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fenvilio.shopmanager.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarView extends LinearLayout{

    private SpinnerView mYearSpinnerView;
    private SpinnerView mMonthSpinnerView;
    private SpinnerView mDaySpinnerView;
    private LinearLayout mLlDate;
    /**
     * Read once in initStyle and copied into each column by setStyle; mSelectedLineColor also
     * colors the two divider lines.
     */
    private int mSelectedLineColor;
    private int mSelectedTextColor;
    private int mTextColor;
    private int mTextSize;

    /**
     * Current selection as numbers; they stay 0 until setDate or a column selection sets them.
     * Month and day are zero-padded to two digits whenever they are turned back into labels.
     */
    private int mSelectYear;
    private int mSelectMonth;
    private int mSelectDay;
    /**
     * Called without a null check by every column listener, so it must be set before the user can
     * change a column.
     */
    private OnDateSelectedListener mOnDateSelectedListener;


    /**
     * Creates no children; only the two-argument constructor calls init.
     */
    public CalendarView(Context context) {
        super(context);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr,
                        int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener onDateSelectedListener) {
        mOnDateSelectedListener = onDateSelectedListener;
    }

    private void init(Context context, AttributeSet attrs) {
        //布局方向
        setOrientation(LinearLayout.VERTICAL);
        // Must run before the dividers are built, because they take mSelectedLineColor.
        initStyle(context, attrs);

        //上边线
        View viewTop = new View(context);
        // Full-width divider one pixel high.
        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        viewTop.setLayoutParams(params);
        viewTop.setBackgroundColor(mSelectedLineColor);
        this.addView(viewTop);

        LinearLayout.LayoutParams datelayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // Holds the three columns side by side, in the order addViewData is called.
        mLlDate = new LinearLayout(context);
        mLlDate.setOrientation(LinearLayout.HORIZONTAL);
        mLlDate.setLayoutParams(datelayoutParams);
        this.addView(mLlDate);

        //底部边线
        View viewBot = new View(context);
        LinearLayout.LayoutParams bottonParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        viewBot.setLayoutParams(bottonParams);
        viewBot.setBackgroundColor(mSelectedLineColor);
        this.addView(viewBot);

        //日期
        LinearLayout.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                800);
        // All three columns share the params above: content width and a fixed height of 800
        // pixels. Years run from 1970 to 2034 and months from 01 to 12.
        mYearSpinnerView = new SpinnerView(context);
        addViewData(mYearSpinnerView, layoutParams, getYearList(), "年");

        mMonthSpinnerView = new SpinnerView(context);
        addViewData(mMonthSpinnerView, layoutParams, getMonthList(), "月");

        mDaySpinnerView = new SpinnerView(context);
        // The day column starts empty and is filled by setDayAllDataAndCurrentData once setDate
        // runs or a year or month is picked.
        addViewData(mDaySpinnerView, layoutParams, new ArrayList<String>(), "日");

        // Listeners go on only after all three columns exist, since the year and month listeners
        // touch the day column.
        setListener();
    }

    private void initStyle(Context context, AttributeSet attrs) {
        // Values are read by index into the CalendarViewStyle array, so 0 to 3 must follow that
        // styleable's attribute order: divider color, selected text color, text color and text
        // size, which defaults to 50 px.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CalendarViewStyle);
        mTextColor = array.getColor(2, Color.parseColor("#999999"));
        mSelectedTextColor = array.getColor(1, Color.parseColor("#000000"));
        mSelectedLineColor = array.getColor(0, Color.parseColor("#D6D6D6"));
        mTextSize = array.getDimensionPixelSize(3, 50);
        array.recycle();
    }

    private void setStyle(SpinnerView spinnerView) {
        spinnerView.setTextColor(mTextColor);
        spinnerView.setTextSize(mTextSize);
        spinnerView.setSelectedTextColor(mSelectedTextColor);
        spinnerView.setSelectLineColor(mSelectedLineColor);
        // Forces a redraw so the new colors and size show.
        spinnerView.invalidate();
    }

    /**
     * Adds the column to the row before filling it, and sets the unit label alongside the data
     * list.
     */
    private void addViewData(SpinnerView spinnerView, LinearLayout.LayoutParams layoutParams, List<String> list, String unit) {
        spinnerView.setLayoutParams(layoutParams);
        mLlDate.addView(spinnerView);
        spinnerView.setAllDataList(list);
        spinnerView.setUnit(unit);
        setStyle(spinnerView);
    }

    private void setListener() {
        //设置数据选择监听
        mYearSpinnerView.setOnDataSelectedListener(new SpinnerView.OnDataSelectedListener() {
            @Override
            public void onSelected(int data) {
                mSelectYear = data;
                // The year can change February's length, for example 29 days in 2024 and 28 in
                // 2023, so the day column is rebuilt before the date is reported.
                setDayAllDataAndCurrentData();
                mOnDateSelectedListener.onDateSelected(mSelectYear, mSelectMonth, mSelectDay);
            }
        });

        mMonthSpinnerView.setOnDataSelectedListener(new SpinnerView.OnDataSelectedListener() {
            @Override
            public void onSelected(int data) {
                mSelectMonth = data;
                // Switching from a 31-day month to a 30-day one steps day 31 down to 30 before the
                // listener sees it.
                setDayAllDataAndCurrentData();
                mOnDateSelectedListener.onDateSelected(mSelectYear, mSelectMonth, mSelectDay);
            }
        });

        mDaySpinnerView.setOnDataSelectedListener(new SpinnerView.OnDataSelectedListener() {
            @Override
            public void onSelected(int data) {
                mSelectDay = data;
                // A day change leaves the other columns alone and reports directly.
                mOnDateSelectedListener.onDateSelected(mSelectYear, mSelectMonth, mSelectDay);
            }
        });
    }

    /**
     * Splits on '-': one part sets only the day, two set year and month, three set all, and any
     * other count changes nothing before the columns are repositioned. For "2024-02-30" the year
     * column goes to "2024年", the month to "02月", and the day is stepped down to 29. A non-numeric
     * part makes Integer.valueOf throw NumberFormatException.
     */
    public void setDate(String date) {
        String[] split = date.split("-");
        switch (split.length) {
            case 1:
                mSelectDay = Integer.valueOf(split[0]);
                break;
            case 2:
                mSelectYear = Integer.valueOf(split[0]);
                mSelectMonth = Integer.valueOf(split[1]);
                break;
            case 3:
                mSelectYear = Integer.valueOf(split[0]);
                mSelectMonth = Integer.valueOf(split[1]);
                mSelectDay = Integer.valueOf(split[2]);
                break;
            default:
                break;
        }

        mYearSpinnerView.setCurrentData(mSelectYear + "年");
        // Zero-padding matches the month labels, so 3 becomes "03月".
        String monthStr = mSelectMonth > 9 ? mSelectMonth + "" : "0" + mSelectMonth;
        mMonthSpinnerView.setCurrentData(monthStr + "月");
        setDayAllDataAndCurrentData();
    }

    private void setDayAllDataAndCurrentData() {
        String monthStr = mSelectMonth > 9 ? mSelectMonth + "" : "0" + mSelectMonth;
        // getDayList expects "yyyy-MM", for example "2024-02".
        List<String> list = getDayList(mSelectYear + "-" + monthStr);
        mDaySpinnerView.setAllDataList(list);
        // Clamping must happen before the day label is built, or setCurrentData would be given a
        // label missing from the new list.
        checkDayIsExist(list);
        String dayStr = mSelectDay > 9 ? mSelectDay + "" : "0" + mSelectDay;
        mDaySpinnerView.setCurrentData(dayStr + "日");
    }

    /**
     * Steps the day down until it exists in the list, e.g. 31 against a 30-day month becomes 30.
     * A day below 1 starts at 1; otherwise it only moves downward.
     */
    private void checkDayIsExist(List<String> list) {
        if (mSelectDay < 1) {
            mSelectDay = 1;
        }
        String dayStr = mSelectDay > 9 ? mSelectDay + "" : "0" + mSelectDay;
        dayStr = dayStr + "日";
        // Each call lowers the day by one, so day 31 against February 2023 recurses three times
        // before 28 matches.
        if (!list.contains(dayStr)) {
            mSelectDay--;
            checkDayIsExist(list);
        }
    }

    //区间大小就1970-2034,根据需求自己改
    private List<String> getYearList() {
        List<String> yearList = new ArrayList<>();
        // Labels carry the unit so that setDate's mSelectYear + "年" finds its entry.
        for (int i = 1970; i < 2035; i++)
            yearList.add(i + "年");
        return yearList;
    }

    private List<String> getMonthList() {
        List<String> monthList = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            // Padded to two digits so these labels match the ones setDate and
            // setDayAllDataAndCurrentData build.
            String month = i > 9 ? i + "" : "0" + i;
            monthList.add(month + "月");
        }
        return monthList;
    }

    private List<String> getDayList(String yearMonth) {
        // Parsing "yyyy-MM" gives the first day of that month, and getActualMaximum returns its
        // length, so "2024-02" yields 29 labels from "01日" to "29日".
        Calendar calendar = Calendar.getInstance();
        Date date = getDate(yearMonth, "yyyy-MM");
        calendar.setTime(date);
        int day = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<String> dayList = new ArrayList<>();
        for (int i = 1; i <= day; i++) {
            String dayStr = i > 9 ? i + "" : "0" + i;
            dayList.add(dayStr + "日");
        }
        return dayList;
    }

    /**
     * Returns null when parsing fails, after printing the stack trace.
     */
    private Date getDate(String date, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date date_result = null;
        try {
            date_result = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date_result;
    }

    /**
     * Receives the three current numbers after any column change; the day has already been clamped
     * when the year or month changed.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(int year, int month, int day);
    }
}
