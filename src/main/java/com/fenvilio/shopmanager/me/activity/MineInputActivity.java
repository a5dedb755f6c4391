/*
 * Single-field text editor opened for a result. It reads the title, initial text and a numeric
 * flag from the intent extras, and on "完成" it returns the text under "input" with the flag used as
 * the result code.
 */
package com.fenvilio.shopmanager.me.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.richeditor.keyboard.KeyboardUtils;

public class MineInputActivity extends BaseActivity {

    @BindView(R.id.et)
    EditText et;

    @Override
    protected void initToobar() {
        // Extras read: "title" for the toolbar, "flag" for the result code, and "context" for the
        // starting text.
        String titleName = getIntent().getStringExtra("title");
        final String flag = getIntent().getStringExtra("flag");
        String content = getIntent().getStringExtra("context");
        if (!TextUtils.isEmpty(content))
            et.setText(content);
        setToolbarTitle(titleName, "返回");
        getRightTextView().setVisibility(View.VISIBLE);
        getRightTextView().setText("完成");
        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field makes the done button do nothing, so the screen stays open.
                if (!TextUtils.isEmpty(et.getText().toString())) {
                    Intent intent = new Intent();
                    intent.putExtra("input", et.getText().toString());
                    // The caller tells fields apart by result code, so "flag" must be an integer
                    // string or parseInt throws.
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
        return R.layout.activity_mia;
    }
}
