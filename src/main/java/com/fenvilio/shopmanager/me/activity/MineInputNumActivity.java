/*
 * Number-style input screen that works like the plain input screen. The "flag" extra can switch
 * the keyboard type, and a "万元" suffix is stripped from the starting text. The entered text is
 * returned under "input" with the flag as the result code.
 */
package com.fenvilio.shopmanager.me.activity;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.richeditor.keyboard.KeyboardUtils;

public class MineInputNumActivity extends BaseActivity {

    @BindView(R.id.et)
    EditText et;

    @Override
    protected void initToobar() {
        String titleName = getIntent().getStringExtra("title");
        final String flag = getIntent().getStringExtra("flag");
        // Flags "11" and "21" switch to an email-address keyboard and "17" to plain text. Any
        // other flag keeps the field's existing input type.
        if ("11".equals(flag) || "21".equals(flag))
            et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        if ("17".equals(flag))
            et.setInputType(InputType.TYPE_CLASS_TEXT);
        String content = getIntent().getStringExtra("context");
        // Removes the unit so only the number is edited. Example: "50万元" shows as "50". A null
        // "context" extra is skipped.
        if (content != null && content.contains("万元"))
            content = content.replace("万元", "");

        if (!TextUtils.isEmpty(content))
            et.setText(content);

        setToolbarTitle(titleName, "返回");
        getRightTextView().setVisibility(View.VISIBLE);
        getRightTextView().setText("完成");
        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(et.getText().toString())) {
                    Intent intent = new Intent();
                    intent.putExtra("input", et.getText().toString());
                    // Same contract as the plain input screen: "flag" must parse as an integer,
                    // and empty input never returns.
                    setResult(Integer.parseInt(flag), intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void initView() {
        KeyboardUtils.showSoftInput(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mia2;
    }
}
