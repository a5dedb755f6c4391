/*
 * Edits a product's shop price, platform settlement price and two switches, keeping them in the
 * first UpDateGoodBean3 row of the local LitePal database. On start, initDB loads that row into
 * the labels and the two price fields. Tapping a price row opens a bottom-sheet input whose OK
 * button writes the typed value to a label and a field. Leaving through the toolbar back view or
 * the hardware back key runs clickOk, which writes all values to the row, or creates it, and
 * closes the activity.
 */
package com.fenvilio.shopmanager.home.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.home.bean.UpDateGoodBean3;
import com.fenvilio.shopmanager.utils.EditUtils;

import java.util.List;

import org.litepal.crud.DataSupport;

public class UpDateGoodPriceActivity extends BaseActivity {
    @BindView(R.id.bottomsheet)
    BottomSheetLayout bottomsheet;

    @BindView(R.id.tv_1)
    TextView tv11;
    @BindView(R.id.tv_2)
    TextView tv22;
    @BindView(R.id.tv_3)
    TextView tv33;
    @BindView(R.id.switch1)
    Switch switch1;
    @BindView(R.id.switch2)
    Switch switch2;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;

    private String shopPrice="";//商城价格
    private String ghPrice="";//够惠平台结算价
    @Override
    protected void initToobar() {
        setToolbarTitle("商品价格", "返回");
        getReplaceBackView().setOnClickListener(v -> clickOk());
    }
    /**
     * Only the first stored row is updated; any further rows are left as they are. proFP is always
     * written as "0" and oneOk as true, in both the update and the create branch.
     */
    public void clickOk(){
        List<UpDateGoodBean3> list = DataSupport.findAll(UpDateGoodBean3.class);
        if (list != null && list.size() > 0) {
            UpDateGoodBean3 bean = list.get(0);
            bean.setDm_ShopPrice(shopPrice);
            bean.setDm_BuyPrice(ghPrice);
            bean.setDm_proFP("0");
            bean.setI_IsBaoYou(switch1.isChecked());
            bean.setB_Recommend1(switch2.isChecked());
            bean.setOneOk(true);
            bean.save();
        }else {
            // No row yet: passes the same six values that the update branch sets, in the same
            // order.
            UpDateGoodBean3 bean  = new UpDateGoodBean3(shopPrice,ghPrice,"0", switch1.isChecked() , switch2.isChecked(),true);
            bean.save();
        }
        finish();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_agfa_layout3;
    }

    @Override
    protected void initView() {
        bottomsheet.addOnSheetStateChangeListener(new BottomSheetLayout.OnSheetStateChangeListener() {
            @Override
            public void onSheetStateChanged(BottomSheetLayout.State state) {
                // Compares the state's name as text. A sheet that stops at the peeked height is
                // expanded at once instead of staying half open.
                if ("PEEKED".equals(state.toString())) {
                    bottomsheet.expandSheet();
                }
            }
        });
        // Types 1 and 2 select which label and price field the sheet's OK button writes.
        ll1.setOnClickListener(v->{
            setParams("商城价格","请输入商城价格 例如：4566",1);
        });
        ll2.setOnClickListener(v->{
            setParams("够惠平台结算价","请输入够惠平台结算价 例如：4544",2);
        });
        initDB();
    }

    private void initDB() {
        List<UpDateGoodBean3> list = DataSupport.findAll(UpDateGoodBean3.class);
        if (list != null && list.size() > 0) {
            UpDateGoodBean3 bean = list.get(0);
            // An empty stored price shows the hint text in the label, but the field still copies
            // the stored value, so clickOk never saves the hint.
            if (TextUtils.isEmpty(bean.getDm_ShopPrice())) {
                tv11.setText("请输入商城价格 例如：4566");
            }else {
                tv11.setText(bean.getDm_ShopPrice());
            }
            shopPrice=bean.getDm_ShopPrice();
            if (TextUtils.isEmpty(bean.getDm_BuyPrice())) {
                tv22.setText("请输入够惠平台结算价 例如：4544");
            }else {
                tv22.setText(bean.getDm_BuyPrice());
            }
            ghPrice=bean.getDm_BuyPrice();
            switch1.setChecked( bean.isI_IsBaoYou() );
            switch2.setChecked( bean.isB_Recommend1() );
        }
    }

    @Override
    protected void initData() {

    }


    /**
     * Each call inflates a fresh input view into the sheet, so the click handlers below capture
     * this call's type and edit text. Types 1, 2 and 3 choose the target; any other value only
     * closes the sheet on OK.
     */
    public void setParams(String title, String hint, int type) {
        KeyboardUtils.showSoftInput(UpDateGoodPriceActivity.this);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_input, bottomsheet, false);
        bottomsheet.showWithSheetView(view);
        ImageView iv = view.findViewById(R.id.iv_godown);
        iv.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(UpDateGoodPriceActivity.this);
            bottomsheet.dismissSheet();
        });
        TextView tv_title = view.findViewById(R.id.tv_1);
        tv_title.setText(title);
        EditText et = view.findViewById(R.id.et);
        // The layout holds two edit texts; et is hidden and et2 is the one read on OK.
        et.setVisibility(View.GONE);
        EditText et2 = view.findViewById(R.id.et2);
        et2.setVisibility(View.VISIBLE);
        et2.setHint(hint);
        EditUtils.doubleSpot(et2);
        et2.requestFocus();
        TextView cancle = view.findViewById(R.id.tv_cancle);
        TextView tv_ok = view.findViewById(R.id.tv_ok);

        cancle.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(UpDateGoodPriceActivity.this);
            bottomsheet.dismissSheet();
        });
        tv_ok.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(UpDateGoodPriceActivity.this);
            // Empty input leaves the previous label and value untouched, and the sheet closes
            // either way. For example, typing 4566 after a type 1 tap sets both tv11 and shopPrice
            // to "4566".
            if (!TextUtils.isEmpty(et2.getText().toString())) {
                String mz = et2.getText().toString();
                if(type==1){
                    tv11.setText(mz);
                    shopPrice=mz;
                }else if(type==2){
                    tv22.setText(mz);
                    ghPrice=mz;
                }else if(type==3){
                    tv33.setText(mz);
                }
            }

            bottomsheet.dismissSheet();
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reacts only to the first event of a held back key, so a long press saves once. Returning
        // true stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            clickOk();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
