/* Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview.view), not served by any registry: only the members this app calls. */
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.text.format.DateFormat;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Date/time picker built on the system dialogs: a DatePickerDialog when the type asks for year,
 * month or day, then a TimePickerDialog when it asks for hours or minutes. Both start at the
 * current time; fields not asked for keep the current time's value, seconds are set to 0 when
 * the time is picked. The listener gets the result once every dialog is confirmed.
 */
public class TimePickerView {

    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type) {
        this.context = context;
        this.listener = listener;
        this.type = type;
    }

    public void show() {
        Calendar picked = Calendar.getInstance();
        if (asks(0) || asks(1) || asks(2)) {
            new DatePickerDialog(context, (view, year, month, day) -> {
                picked.set(year, month, day);
                if (asks(3) || asks(4)) {
                    pickTime(picked);
                } else {
                    listener.onTimeSelect(picked.getTime(), null);
                }
            }, picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH)).show();
        } else {
            pickTime(picked);
        }
    }

    private void pickTime(Calendar picked) {
        new TimePickerDialog(context, (view, hour, minute) -> {
            picked.set(Calendar.HOUR_OF_DAY, hour);
            picked.set(Calendar.MINUTE, minute);
            picked.set(Calendar.SECOND, 0);
            picked.set(Calendar.MILLISECOND, 0);
            listener.onTimeSelect(picked.getTime(), null);
        }, picked.get(Calendar.HOUR_OF_DAY), picked.get(Calendar.MINUTE), DateFormat.is24HourFormat(context)).show();
    }

    private boolean asks(int field) {
        return field < type.length && type[field];
    }
}
