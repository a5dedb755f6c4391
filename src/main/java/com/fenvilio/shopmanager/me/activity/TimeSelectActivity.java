/*
 * Lets the user pick a start date and an end date on a calendar and returns both to the caller.
 * selectOne decides which of the two labels a calendar tap fills. Tapping a label switches the
 * target and turns that label green, and the clear button resets both labels to their
 * placeholders. The toolbar's right button checks that both dates are set and correctly ordered.
 * It then returns them as yyyy-MM-dd strings under startTime and endTime with result code 100.
 */
package com.fenvilio.shopmanager.me.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.view.CalendarView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeSelectActivity extends BaseActivity{

    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.time1)
    TextView time1;
    @BindView(R.id.time2)
    TextView time2;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    /**
     * true means the next calendar tap writes time1; false means it writes time2.
     */
    private boolean selectOne=true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tsa_layout;
    }

    @Override
    protected void initToobar() {
        setToolbarTitle("时间选择","");
        getRightTextView().setText("完成");
        getRightTextView().setVisibility(View.VISIBLE);
        getRightTextView().setOnClickListener((View v) -> {
            // The placeholder text is the "not chosen" marker, so these strings must match exactly
            // what the clear button sets.
            if ("开始时间".equals(time1.getText().toString())) {
                ToastUtils.showShort("请选择开始时间!");
                return;
            }
            if ("结束时间".equals(time2.getText().toString())) {
                ToastUtils.showShort("请选择结束时间!");
                return;
            }
            // The start is read at 00:00:00 and the end at 23:59:59, so choosing the same day for
            // both passes this check.
            if (TimeUtils.string2Millis(time1.getText().toString()+" 00:00:00")>TimeUtils.string2Millis(time2.getText().toString()+" 23:59:59")){
                ToastUtils.showShort("开始时间不能大于结束时间!");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("startTime",time1.getText().toString());
            intent.putExtra("endTime",time2.getText().toString());
            // The caller must check for result code 100, not RESULT_OK.
            setResult(100,intent);
            finish();
        });
    }

    @Override
    protected void initView() {
        Date date = TimeUtils.getNowDate();
        // Today's date, formatted as yyyy-MM-dd, becomes the calendar's initial date.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dateStr = simpleDateFormat.format(date);

        calendarView.setDate(dateStr);

        calendarView.setOnDateSelectedListener(new CalendarView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int year, int month, int day) {
                if(selectOne){
                    // Zero-pads month and day to two digits (3 and 7 become "03" and "07"), giving
                    // the same yyyy-MM-dd shape that the submit check parses.
                    String monthStr=month<10?"0"+month:month+"";
                    String dayStr=day<10?"0"+day:day+"";
                    time1.setText(year+"-"+monthStr+"-"+dayStr);
                }else {
                    String monthStr=month<10?"0"+month:month+"";
                    String dayStr=day<10?"0"+day:day+"";
                    time2.setText(year+"-"+monthStr+"-"+dayStr);
                }

            }
        });
        // Makes time1 the target of the next calendar tap and highlights it.
        time1.setOnClickListener((View v) -> {
            selectOne=true;
            time1.setTextColor(getResources().getColor(R.color.green));
            time2.setTextColor(getResources().getColor(R.color.gray3));
        });
        time2.setOnClickListener((View v) -> {
            selectOne=false;
            time1.setTextColor(getResources().getColor(R.color.gray3));
            time2.setTextColor(getResources().getColor(R.color.green));
        });
        // Resets both labels to their placeholders and makes the start date the target again.
        tvClear.setOnClickListener((View v) -> {
            time1.setText("开始时间");
            time2.setText("结束时间");
            selectOne=true;
            time1.setTextColor(getResources().getColor(R.color.green));
            time2.setTextColor(getResources().getColor(R.color.gray3));
        });
    }

    @Override
    protected void initData() {
    }

}
