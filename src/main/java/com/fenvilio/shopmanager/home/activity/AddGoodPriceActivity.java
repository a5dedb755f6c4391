/*
 * Lets the user edit a product's price settings and keeps them in the first AddGoodBean3 row that
 * LitePal's DataSupport returns. initView connects the sheet and the two price rows, then initDB
 * copies any saved row into the labels, the price fields and the two switches. Tapping a row calls
 * setParams, which opens a bottom-sheet input; confirming it writes the typed text to the matching
 * label and field. Leaving by the toolbar back view or the hardware back key goes through clickOk,
 * which writes everything back and closes the screen.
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
import com.fenvilio.shopmanager.home.bean.AddGoodBean3;
import com.fenvilio.shopmanager.utils.EditUtils;

import java.util.List;

import org.litepal.crud.DataSupport;

public class AddGoodPriceActivity extends BaseActivity {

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

    /**
     * These hold the current price texts. They start empty, so clickOk saves empty strings for any
     * price the user never loads or enters.
     */
    private String shopPrice = "";
    private String ghPrice = "";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_agfa_layout3;
    }

    @Override
    protected void initToobar() {
        setToolbarTitle("商品价格", "返回");
        // The back view saves before it closes, so leaving this way keeps the edits just as the
        // back key does.
        getReplaceBackView().setOnClickListener(view -> clickOk());
    }

    /**
     * Only the first row from findAll is updated, so the table acts as a single draft. With no
     * rows, a new bean is built from the same values in the same order. Either way the completion
     * flag is set true before saving.
     */
    public void clickOk() {
        List<AddGoodBean3> addGoodBean2List = DataSupport.findAll(AddGoodBean3.class);
        if (addGoodBean2List != null && addGoodBean2List.size() > 0) {
            AddGoodBean3 addGoodBean3 = addGoodBean2List.get(0);
            addGoodBean3.setDm_ShopPrice(shopPrice);//商城价格
            addGoodBean3.setDm_BuyPrice(ghPrice);//够惠平台结算价
            addGoodBean3.setDm_proFP("0");//分润
            addGoodBean3.setI_IsBaoYou(switch1.isChecked());//是否包邮
            addGoodBean3.setB_Recommend1(switch2.isChecked());//推荐到首页
            addGoodBean3.setOneOk(true);
            addGoodBean3.save();
        } else {
            AddGoodBean3 addGoodBean3 = new AddGoodBean3(shopPrice//商城价格
                    , ghPrice//够惠平台结算价
                    , "0"//分润
                    , switch1.isChecked()//是否包邮
                    , switch2.isChecked()//推荐到首页
                    , true);
            addGoodBean3.save();
        }
        finish();
    }

    @Override
    protected void initView() {
        // When the sheet stops at its partial peeked height, it is pushed to fully expanded so the
        // input sheet shows whole. The state is matched by its string name.
        bottomsheet.addOnSheetStateChangeListener(new BottomSheetLayout.OnSheetStateChangeListener() {
            @Override
            public void onSheetStateChanged(BottomSheetLayout.State state) {
                if ("PEEKED".equals(state.toString())) {
                    bottomsheet.expandSheet();
                }
            }
        });
        // Both rows open the same sheet. The type number, 1 or 2, tells the OK handler which label
        // and field to update.
        ll1.setOnClickListener(view -> setParams("商城价格", "请输入商城价格 例如：4566", 1));
        ll2.setOnClickListener(view -> setParams("够惠平台结算价", "请输入够惠平台结算价 例如：4544", 2));

        initDB();
    }

    /**
     * With no stored row nothing changes, and both prices stay empty. An empty stored price puts
     * the hint text in the label, but the field still takes the stored value.
     */
    private void initDB() {
        List<AddGoodBean3> addGoodBean2List = DataSupport.findAll(AddGoodBean3.class);
        if (addGoodBean2List != null && addGoodBean2List.size() > 0) {
            AddGoodBean3 addGoodBean3 = addGoodBean2List.get(0);
            if (TextUtils.isEmpty(addGoodBean3.getDm_ShopPrice())) {
                tv11.setText("请输入商城价格 例如：4566");
            } else {
                tv11.setText(addGoodBean3.getDm_ShopPrice());
            }
            shopPrice = addGoodBean3.getDm_ShopPrice();

            if (TextUtils.isEmpty(addGoodBean3.getDm_BuyPrice())) {
                tv22.setText("请输入够惠平台结算价 例如：4544");
            } else {
                tv22.setText(addGoodBean3.getDm_BuyPrice());
            }
            ghPrice = addGoodBean3.getDm_BuyPrice();


            switch1.setChecked(addGoodBean3.isI_IsBaoYou());//是否包邮
            switch2.setChecked(addGoodBean3.isB_Recommend1());//推荐到首页

        }
    }

    /**
     * Each call inflates a new sheet, shows the keyboard and hides et in favour of et2, which gets
     * the hint and the EditUtils.doubleSpot filter. The close icon and cancel only dismiss. OK
     * ignores blank input. Otherwise type 1 sets tv11 and shopPrice, type 2 sets tv22 and ghPrice,
     * and type 3 sets only the tv33 label. For example, typing 4566 from the first row makes
     * shopPrice "4566".
     */
    public void setParams(String t, String hint, int type) {
        KeyboardUtils.showSoftInput(this);
        View view1_bottomsheet = LayoutInflater.from(context).inflate(R.layout.layout_input, bottomsheet, false);
        bottomsheet.showWithSheetView(view1_bottomsheet);
        ImageView iv_godown = view1_bottomsheet.findViewById(R.id.iv_godown);
        iv_godown.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(this);
            bottomsheet.dismissSheet();
        });
        TextView tv_1 = view1_bottomsheet.findViewById(R.id.tv_1);
        tv_1.setText(t);
        EditText editText = view1_bottomsheet.findViewById(R.id.et);
        editText.setVisibility(View.GONE);
        EditText editText_2 = view1_bottomsheet.findViewById(R.id.et2);
        editText_2.setVisibility(View.VISIBLE);
        editText_2.setHint(hint);
        EditUtils.doubleSpot(editText_2);
        editText_2.requestFocus();
        TextView tv_cancle = view1_bottomsheet.findViewById(R.id.tv_cancle);
        TextView tv_ok = view1_bottomsheet.findViewById(R.id.tv_ok);
        tv_cancle.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(this);
            bottomsheet.dismissSheet();
        });
        tv_ok.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(this);
            if (!TextUtils.isEmpty(editText_2.getText().toString())) {
                String s = editText_2.getText().toString();
                if (type == 1) {
                    tv11.setText(s);
                    shopPrice = s;
                } else if (type == 2) {
                    tv22.setText(s);
                    ghPrice = s;
                } else if (type == 3) {
                    tv33.setText(s);
                }
            }
            bottomsheet.dismissSheet();
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event, with repeat count 0, is consumed and saved, so holding the
        // key saves once. Other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            clickOk();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
