/*
 * Reads the text of a TextView or EditText as a String with leading and trailing whitespace
 * trimmed, so an all-space field yields an empty string.
 */
package com.fenvilio.shopmanager.utils;

import android.widget.EditText;
import android.widget.TextView;

/**
 * @类描述：处理输入框的文字
 */
public class StringUtil {
    public static String getTextString(TextView textView){
        return textView.getText().toString().trim();
    }

    public static String getEditString(EditText editText){
        return editText.getText().toString().trim();
    }

}
