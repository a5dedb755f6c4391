/*
 * Edits four stock and purchase values of a good, held as strings, and keeps them in the first
 * UpDateGoodBean4 row stored through LitePal. initView wires a listener to each row and then calls
 * initDB, which copies the stored row into the labels and fields. Tapping a row opens a numeric
 * bottom-sheet input through setParams, whose OK handler writes the text to the label and field
 * picked by its tag. clickOk, reached from the toolbar back view or the back key, writes the four
 * fields to that row or inserts a new one, marks it finished and closes the screen.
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
import com.fenvilio.shopmanager.home.bean.UpDateGoodBean4;

import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 修改库存流量
 */
public class UpDateGoodFlowActivity extends BaseActivity {
    @BindView(R.id.bottomsheet)
    BottomSheetLayout bottomsheet;
    @BindView(R.id.tv_1)
    TextView tv11;
    @BindView(R.id.tv_2)
    TextView tv22;
    @BindView(R.id.tv_3)
    TextView tv33;
    @BindView(R.id.tv_4)
    TextView tv44;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    /**
     * Defaults hold when no row is stored or initDB skips a value: empty stock, per-person limit
     * "0", limit days "0" and minimum purchase "1".
     */
    private String kc = "";   //库存
    private String xgsl = "0";   //限购数量
    private String xzts = "0";   //限制天数
    private String zdgml = "1";   //最低购买量

    @Override
    protected void initToobar() {
        setToolbarTitle("库存流量","返回");
        getReplaceBackView().setOnClickListener(view ->clickOk());
    }

    /**
     * 数据库加上已完成标识
     */
    public void clickOk() {
        // Only the first stored row is read and updated. Fields are saved as they stand, so a
        // value never edited keeps what initDB loaded or its default.
        List<UpDateGoodBean4> all = DataSupport.findAll(UpDateGoodBean4.class);
        if (all!=null&&all.size()>0){
            UpDateGoodBean4 upDateGoodBean4 = all.get(0);
            upDateGoodBean4.setI_Stock(kc);
            upDateGoodBean4.setI_CanBuyNumber(xgsl);
            upDateGoodBean4.setI_DCanDays(xzts);
            upDateGoodBean4.setI_minBuyNumber(zdgml);
            upDateGoodBean4.setOneOk(true);
            upDateGoodBean4.save();
        }else {
            new UpDateGoodBean4( kc, xgsl, xzts, zdgml,true).save();
        }
        finish();
    }

    @Override
    protected void initView() {
        // Whenever the sheet settles in its peeked state it is pushed to fully expanded, so the
        // input is never left half shown; the state is compared by its name.
        bottomsheet.addOnSheetStateChangeListener(new BottomSheetLayout.OnSheetStateChangeListener() {
            @Override
            public void onSheetStateChanged(BottomSheetLayout.State state) {
                if ("PEEKED".equals(state.toString())) {
                    bottomsheet.expandSheet();
                }
            }
        });
        ll1.setOnClickListener(view -> setParams("库存", "请输入库存 例如：999", 1, true));
        // The two limits exclude each other: the per-person limit can be edited only while the
        // minimum label reads "1", and the minimum only while the limit label reads "0". For
        // example, with the limit at "5", tapping the minimum row just shows a toast.
        ll2.setOnClickListener(view -> {if ("1".equals(tv44.getText().toString())){
            setParams("每人限购数量", "", 2, true);
        }else {
            ToastUtils.showLong("请将 最低购买数量 改为1");
        }
        });
        ll3.setOnClickListener(view -> setParams("限制天数", "", 3, true));
        ll4.setOnClickListener(view -> {
            if ("0".equals(tv22.getText().toString())){
                setParams("最低购买数量", "", 4, true);
            }else {
                ToastUtils.showLong("请将 每人限购数量 改为0");
            }
        });
        initDB();
    }

    /**
     * 数据库取值
     */
    private void initDB() {
        List<UpDateGoodBean4> all = DataSupport.findAll(UpDateGoodBean4.class);
        if (all!=null&&all.size()>0){
            UpDateGoodBean4 upDateGoodBean4 = all.get(0);

            // An empty stored stock shows the hint in the label, yet kc still takes the stored
            // value, so saving keeps it empty instead of saving the hint.
            if(TextUtils.isEmpty(upDateGoodBean4.getI_Stock())){
                tv11.setText("请输入库存 例如：999");
            }else {
                tv11.setText(upDateGoodBean4.getI_Stock());
            }
            kc=upDateGoodBean4.getI_Stock();

            tv22.setText(upDateGoodBean4.getI_CanBuyNumber());
            xgsl=upDateGoodBean4.getI_CanBuyNumber();
            // A stored "0" days or "1" minimum equals the default, so the label keeps its layout
            // text; any other value, such as "3" days, is shown and copied.
            if (!"0".equals(upDateGoodBean4.getI_DCanDays())){
                tv33.setText(upDateGoodBean4.getI_DCanDays());
                xzts=upDateGoodBean4.getI_DCanDays();
            }
            if (!"1".equals(upDateGoodBean4.getI_minBuyNumber())){
                tv44.setText(upDateGoodBean4.getI_minBuyNumber());
                zdgml=upDateGoodBean4.getI_minBuyNumber();
            }
        }
    }

    public void setParams(String text, String hiht, int tag, boolean b) {
        // Each call inflates a new input view that replaces whatever the sheet showed; the arrow
        // and cancel views hide the keyboard and close it without changing anything.
        KeyboardUtils.showSoftInput(this);
        final View sheetView = LayoutInflater.from(context).inflate(R.layout.layout_input, bottomsheet, false);
        bottomsheet.showWithSheetView(sheetView);
        ImageView iv_godown = sheetView.findViewById(R.id.iv_godown);
        iv_godown.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(this);
            bottomsheet.dismissSheet();
        });
        TextView tv1 = sheetView.findViewById(R.id.tv_1);
        tv1.setText(text);

        EditText et = sheetView.findViewById(R.id.et);
        et.setHint(hiht);
        et.requestFocus();
        if (b){
            et.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        TextView tv_cancle = sheetView.findViewById(R.id.tv_cancle);
        TextView tv_ok = sheetView.findViewById(R.id.tv_ok);
        tv_cancle.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(this);
            bottomsheet.dismissSheet();
        });

        tv_ok.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(this);
            bottomsheet.dismissSheet();
            // Blank input is ignored, so OK on an empty box only closes the sheet; tags 1 to 4
            // pick stock, per-person limit, limit days or minimum purchase.
            if (!TextUtils.isEmpty(et.getText().toString())) {
                String text1 = et.getText().toString();
                if (tag == 1) {
                    tv11.setText(text1);
                    kc =  text1;
                } else if (tag == 2) {
                    tv22.setText(text1);
                    xgsl =  text1;
                } else if (tag == 3) {
                    tv33.setText(text1);
                    xzts =  text1;
                } else if (tag == 4) {
                    tv44.setText(text1);
                    zdgml = text1;
                }
            }
        });
    }


    /**
     * 按了返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event saves and closes; repeats from a held key go to the default
        // handling, and returning true keeps the default back action from also running.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            clickOk();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agfa_layout2;
    }

    @Override
    protected void initData() {

    }


}
