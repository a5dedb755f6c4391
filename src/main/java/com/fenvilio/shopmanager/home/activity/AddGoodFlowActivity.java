/*
 * Edits the stock and purchase-limit section of the product form. Four rows each open a
 * bottom-sheet input whose OK button writes the typed text into one label and one of four string
 * fields. initDB copies the first stored AddGoodBean4 row into those fields and labels. Leaving
 * through the toolbar back view or the back key calls clickOk, which saves the fields into that
 * row, or into a new row if there is none.
 */
package com.fenvilio.shopmanager.home.activity;

import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.home.bean.AddGoodBean4;

import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 库存流量
 *
 */
public class AddGoodFlowActivity extends BaseActivity {

    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.tv_1)
    TextView tv11;  // ↓ 库存
    @BindView(R.id.tv_2)
    TextView tv22;  // ↓ 每人限购数量
    @BindView(R.id.tv_3)
    TextView tv33;  // ↓ 限制天数
    @BindView(R.id.tv_4)
    TextView tv44;  // ↓ 最低购买数量
    @BindView(R.id.bottomsheet)
    BottomSheetLayout bottomsheet;

    /**
     * Working values for stock, per-person limit, limit days and minimum purchase, in that order.
     * They start at "", "0", "0" and "1" and are changed only by initDB and the sheet's OK button.
     */
    private String kc = "";
    private String xgsl = "0";
    private String xzts = "0";
    private String zdgml = "1";

    @Override
    protected void initToobar() {
        setToolbarTitle("库存流量", "返回");
        getReplaceBackView().setOnClickListener((view)->{
            clickOk();
        });
    }

    /**
     * Updates the first existing row, otherwise inserts a new one, and sets oneOk to true in both
     * cases. An empty stock is saved as it is, so AddGoodActivity will still show that tile as not
     * done.
     */
    public void clickOk() {
        List<AddGoodBean4> addGoodBean4List = DataSupport.findAll(AddGoodBean4.class);
        if(addGoodBean4List!=null && addGoodBean4List.size() > 0) {
            AddGoodBean4 addGoodBean4 = addGoodBean4List.get(0);
            addGoodBean4.setI_Stock(kc);
            addGoodBean4.setI_CanBuyNumber(xgsl);
            addGoodBean4.setI_DCanDays(xzts);
            addGoodBean4.setI_minBuyNumber(zdgml);
            addGoodBean4.setOneOk(true);
            addGoodBean4.save();
        }else
            new AddGoodBean4(kc, xgsl, xzts, zdgml, true).save();
        finish();
    }

    @Override
    protected void initView() {
        // A peeked sheet is expanded at once so the input box is not half hidden.
        bottomsheet.addOnSheetStateChangeListener(new BottomSheetLayout.OnSheetStateChangeListener() {
            @Override
            public void onSheetStateChanged(BottomSheetLayout.State state) {
                // The state is matched by its name, so a sheet that stops halfway is pushed to
                // full height.
                if("PEEKED".equals(state.toString())) {
                    bottomsheet.expandSheet();
                }
            }
        });
        ll1.setOnClickListener((view)->{
            setParams("库存", "请输入库存 例如：999", 1, true);
        });
        ll2.setOnClickListener((view)->{
            // The two limits exclude each other: the per-person limit opens only while the minimum
            // label reads "1", and the minimum opens only while the limit label reads "0". The
            // checks read the labels, not the fields.
            if("1".equals(tv44.getText().toString()))
                setParams("每人限购数量","", 2, true);
            else
                ToastUtils.showLong("请将 最低购买数量 改为1");
        });
        ll3.setOnClickListener((view)->{
            setParams("限制天数","", 3, true);
        });
        ll4.setOnClickListener((view)->{
            if("0".equals(tv22.getText().toString()))
                setParams("最低购买数量","", 4, true);
            else
                ToastUtils.showLong("请将 每人限购数量 改为0");
        });

        initDB();
    }

    /**
     * An empty stored stock shows the hint text in the label while kc still takes the stored
     * value. Days and minimum are copied only when they differ from the defaults "0" and "1". For
     * example, a stored I_DCanDays of "0" leaves tv33 as the layout set it and keeps xzts at "0".
     */
    private void initDB() {
        List<AddGoodBean4> addGoodBean4List = DataSupport.findAll(AddGoodBean4.class);
        if(addGoodBean4List!=null && addGoodBean4List.size()>0) {
            AddGoodBean4 addGoodBean4 = addGoodBean4List.get(0);
            if(TextUtils.isEmpty(addGoodBean4.getI_Stock()))
                tv11.setText("请输入库存 例如：999");
            else
                tv11.setText(addGoodBean4.getI_Stock());
            kc = addGoodBean4.getI_Stock();

            // The per-person limit is copied without a default check, so the label always shows
            // the stored value, and the check on row 4 depends on it.
            tv22.setText(addGoodBean4.getI_CanBuyNumber());
            xgsl = addGoodBean4.getI_CanBuyNumber();

            if(!"0".equals(addGoodBean4.getI_DCanDays())) {
                tv33.setText(addGoodBean4.getI_DCanDays());
                xzts = addGoodBean4.getI_DCanDays();
            }

            if(!"1".equals(addGoodBean4.getI_minBuyNumber())) {
                tv44.setText(addGoodBean4.getI_minBuyNumber());
                zdgml = addGoodBean4.getI_minBuyNumber();
            }


        }
    }

    /**
     * 显示输入 布局
     * @param title 标题
     * @param hint 输入框提示
     * @param type 要填写的项 (1-4)
     * @param isNumber 是否只允许输入数字
     */
    public void setParams(String title, String hint, int type, boolean isNumber) {
        // Each call inflates a new input sheet. Type 1 to 4 selects which label and field OK
        // writes; no other value changes anything.
        KeyboardUtils.showSoftInput(this);
        View bottomSheet = LayoutInflater.from(context).inflate(
                R.layout.layout_input, bottomsheet, false);
        bottomsheet.showWithSheetView(bottomSheet);
        ImageView iv_godown = (ImageView) bottomSheet.findViewById(R.id.iv_godown);
        iv_godown.setOnClickListener((view)->{
            KeyboardUtils.hideSoftInput(this);
            bottomsheet.dismissSheet();
        });
        TextView tv_title = (TextView) bottomSheet.findViewById(R.id.tv_1);
        tv_title.setText(title);
        EditText et = bottomSheet.findViewById(R.id.et);
        et.setHint(hint);
        et.requestFocus();
        // Every caller shown passes true, so all four inputs accept digits only.
        if(isNumber)
            et.setInputType(InputType.TYPE_CLASS_NUMBER);
        TextView tv_cancle = bottomSheet.findViewById(R.id.tv_cancle);
        TextView tv_ok = bottomSheet.findViewById(R.id.tv_ok);
        tv_cancle.setOnClickListener((view)->{
            KeyboardUtils.hideSoftInput(this);
            bottomsheet.dismissSheet();
        });
        tv_ok.setOnClickListener((view)->{
            KeyboardUtils.hideSoftInput(this);
            bottomsheet.dismissSheet();
            // Empty input is ignored, so the earlier value and label stay unchanged.
            if(!TextUtils.isEmpty(et.getText().toString())) {
                String content = et.getText().toString();
                if(type == 1) {
                    tv11.setText(content);
                    kc = content;
                }else if(type == 2) {
                    tv22.setText(content);
                    xgsl = content;
                }else if(type == 3) {
                    tv33.setText(content);
                    xzts = content;
                }else if(type == 4) {
                    tv44.setText(content);
                    zdgml = content;
                }
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Saves when back is first pressed, ignoring auto-repeat events, and returns true so the
        // default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            clickOk();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agfa_layout2;
    }
}
