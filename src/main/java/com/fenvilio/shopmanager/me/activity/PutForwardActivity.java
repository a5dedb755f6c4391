/*
 * Withdrawal screen that fills its fields from a serialized MoneyBean passed in the launching
 * intent. The amount field starts at the full balance, and the card text and balance line are
 * shown. The "all" label resets the amount to the full balance.
 */
package com.fenvilio.shopmanager.me.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.me.bean.MoneyBean;

public class PutForwardActivity extends BaseActivity{
    @BindView(R.id.tv_putforward)
    TextView tvPutforward;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_card_name)
    TextView tvCardName;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    MoneyBean moneyBean;
    @Override
    protected void initToobar() {
        setToolbarTitle("提现", "返回");
    }

    @Override
    protected void initView() {
       // The I_money bundle must be present, or getSerializable is called on null; only the bean
       // inside it may be missing.
       Bundle bundle=getIntent().getBundleExtra("I_money");
        moneyBean = (MoneyBean) bundle.getSerializable("B_money");
        if (moneyBean!=null){
            etMoney.setText(moneyBean.getMoney());
            tvCardName.setText(moneyBean.getCardmsg());
            tvYue.setText("当前账户余额"+moneyBean.getMoney()+"元，");
            // The listener is set only when a bean exists, so without one the "all" label does
            // nothing.
            tvAll.setOnClickListener(view -> etMoney.setText(moneyBean.getMoney()));
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_putforwardactivity;
    }
}
