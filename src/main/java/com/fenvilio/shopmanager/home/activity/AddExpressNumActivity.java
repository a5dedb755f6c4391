/*
 * Lets the user type or scan an express tracking number and returns it to the caller. The scan
 * icon opens ScanQRCodeActiviity for a result and copies the returned "code" into the field. The
 * toolbar's "完成" text hands the field's contents back under the "code" extra with result code 10,
 * then closes the screen.
 */
package com.fenvilio.shopmanager.home.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.global.BaseActivity;

/**
 * 添加快递单号
 */

public class AddExpressNumActivity extends BaseActivity {

    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.iv_sc)
    ImageView ivSc;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aena;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initToobar() {
        setToolbarTitle("添加快递单号","返回");
        getRightTextView().setVisibility(View.VISIBLE);
        getRightTextView().setText("完成");
        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field sets no result, so the caller gets the default canceled result
                // while the screen still closes.
                if (!TextUtils.isEmpty(etNum.getText().toString())){
                    Intent intent = new Intent();
                    intent.putExtra("code",etNum.getText().toString());
                    setResult(10,intent);
                }
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        ivSc.setOnClickListener(view -> {
            Intent intent = new Intent(this, ScanQRCodeActiviity.class);
            startActivityForResult(intent, 10);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code 10 is checked and the result code is ignored, so any returned
        // intent with a non-empty "code" fills the field. A null intent or an empty code leaves
        // the current text.
        if (requestCode == 10) {
            if (data != null) {
                String code = data.getStringExtra("code");
                if (!TextUtils.isEmpty(code)) {
                    etNum.setText(code);
                }
            }
        }
    }

}
