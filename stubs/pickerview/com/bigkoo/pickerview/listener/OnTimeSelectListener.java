/* Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview.listener), not served by any registry: only the members this app calls. */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** v is always null in this stand-in (the pickers are system dialogs). */
    void onTimeSelect(Date date, View v);
}
