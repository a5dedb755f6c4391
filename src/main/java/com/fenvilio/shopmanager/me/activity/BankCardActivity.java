/*
 * Loads the settlement card once per initData and branches on status: 1 fills the card views
 * through show, 9 calls showLogin, and any other value shows frame2. Only a tap on the card row
 * hands the loaded CardBean to BankTwoActivity; tv_yhk opens it with no extras.
 */
package com.fenvilio.shopmanager.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.me.bean.CardBean;
import com.fenvilio.shopmanager.me.request.CardRequest;
import com.fenvilio.shopmanager.utils.ProgressUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 结算银行卡: the shop's bound settlement card (frame) or none (frame2); the card opens
 * BankTwoActivity to change it, tv_yhk to add one.
 */
public class BankCardActivity extends BaseActivity {
    /**
     * Indexed by the bank type number, so the server's type must be "0", "1" or "2"; for example,
     * "1" shows 对公账户.
     */
    private static final String[] TYPES = {"个人账户", "对公账户", "个体户"};

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_card_type)
    TextView tvCardType;
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.tv_card_status)
    TextView tvCardStatus;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.frame2)
    FrameLayout frame2;
    @BindView(R.id.tv_yhk)
    TextView tvYhk;

    @Override
    protected void initToobar() {
        setToolbarTitle("银行卡", "返回");
    }

    @Override
    protected void initView() {
        tvYhk.setOnClickListener(v -> startActivity(new Intent(this, BankTwoActivity.class)));
    }

    @Override
    protected void initData() {
        RetrofitManager.createRetrofitApi().card(new CardRequest(this))
                .compose(ProgressUtils.applyProgressBar(this))
                .compose(this.<CardBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<CardBean>() {
                    @Override
                    public void onSuccess(CardBean card) {
                        if (card.getStatus() == 1) {
                            show(card);
                        } else if (9 == card.getStatus()) {
                            showLogin();
                        } else {
                            // Reached for every status other than 1 and 9.
                            frame2.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void show(CardBean card) {
        frame.setVisibility(View.VISIBLE);
        frame2.setVisibility(View.GONE);
        // The bank name and full name are joined with one space.
        tvBankName.setText(card.getBankName() + " " + card.getBankFullName());
        tvCardType.setText(TYPES[Integer.parseInt(card.getBankType())]);
        String number = card.getBankCardNo();
        // Masks all but the last four characters: "1234567890123456" becomes "**** **** ****
        // 3456". Math.max keeps a shorter number whole, so "12" shows as "**** **** **** 12".
        tvCardNum.setText("**** **** **** " + number.substring(Math.max(0, number.length() - 4)));
        tvCardStatus.setText("已绑定");
        // The listener captures this card, so a tap opens the editor with the values shown here.
        llAll.setOnClickListener(v -> {
            Intent intent = new Intent(this, BankTwoActivity.class);
            Bundle bundle = new Bundle();
            // The CardBean goes inside a Bundle under "CardBean_Bundle", and that Bundle goes
            // under "CardBean_Intent", so the receiver must unwrap both keys; putSerializable
            // requires CardBean to be Serializable.
            bundle.putSerializable("CardBean_Bundle", card);
            intent.putExtra("CardBean_Intent", bundle);
            startActivity(intent);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_card;
    }
}
