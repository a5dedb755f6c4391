/*
 * Offers two ways to bind a bank card: tapping the first row opens KuaiQianActivity and the second
 * opens YiBaoActivity. initView reads an optional serialized CardBean from the launching intent.
 * If one is present, it is forwarded to the chosen screen under the same bundle and key names it
 * arrived with.
 */
package com.fenvilio.shopmanager.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.me.bean.CardBean;

public class BankTwoActivity extends BaseActivity {

    /**
     * Stays null when the activity was started without a "CardBean_Intent" bundle or when that
     * bundle lacks "CardBean_Bundle".
     */
    CardBean cardBean;

    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bta;
    }

    @Override
    protected void initToobar() {
        setToolbarTitle("绑定银行卡", "返回");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        Intent intent = getIntent();

        if (intent != null) {
            Bundle b = intent.getBundleExtra("CardBean_Intent");

            if (b != null) {
                cardBean = (CardBean) b.getSerializable("CardBean_Bundle");
            }
        }

        // The card is re-wrapped with the same keys it was read from, so the next screen can read
        // it the same way; with no card, the bare intent goes through ActivityUtils.
        ll1.setOnClickListener(v -> {
            Intent intent1 = new Intent(BankTwoActivity.this, KuaiQianActivity.class);
            if (cardBean != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("CardBean_Bundle", cardBean);
                intent1.putExtra("CardBean_Intent", bundle);
                startActivity(intent1);
            } else {
                ActivityUtils.startActivity(intent1);
            }
        });

        // Same hand-off as the first row, aimed at YiBaoActivity.
        ll2.setOnClickListener(v -> {
            Intent intent1 = new Intent(BankTwoActivity.this, YiBaoActivity.class);
            if (cardBean != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("CardBean_Bundle", cardBean);
                intent1.putExtra("CardBean_Intent", bundle);
                startActivity(intent1);
            } else {
                ActivityUtils.startActivity(intent1);
            }
        });
    }
}
