/*
 * Shows the keyword purchase screen. Tapping the pay text opens the layout_pay view in the bottom
 * sheet, inflated new on each tap, with no listeners added to its contents.
 */
package com.fenvilio.shopmanager.home.activity;

import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.global.BaseActivity;

public class BuyKeyWordActivity extends BaseActivity {

    @BindView(R.id.bottomsheet)
    BottomSheetLayout bottomsheet;


    @BindView(R.id.tv_pay)
    TextView tvPay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buykeyword;
    }

    @Override
    protected void initToobar() {
        setToolbarTitle("购买关键词","返回");
    }

    @Override
    protected void initView() {
        // Passing the sheet as parent with attach false gives the view the sheet's layout params
        // and leaves attaching to showWithSheetView.
        tvPay.setOnClickListener(view -> bottomsheet.showWithSheetView(LayoutInflater.from(context).inflate(R.layout.layout_pay, bottomsheet, false)));
    }

    @Override
    protected void initData() {

    }
}
