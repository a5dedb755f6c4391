package com.fenvilio.shopmanager.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Input rules for amount fields.
 */
public class EditUtils {

    /**
     * Keeps at most two digits after the decimal point, and puts a 0 before a leading point. A
     * unit that a caller appends after the digits ("0.5kg") stays.
     */
    public static void doubleSpot(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                int point = text.indexOf('.');
                int end = point + 1;
                while (point > 0 && end < text.length() && Character.isDigit(text.charAt(end))) {
                    end++;
                }
                if (point == 0) {
                    s.insert(0, "0");
                } else if (point > 0 && end - point - 1 > 2) {
                    s.delete(point + 3, end);
                }
            }
        });
    }
}
