/*
 * Edits a good's specification, namely weight, unit and packaging, group marker and rich-text
 * HTML, held as strings and kept in the first stored UpDateGoodBean2 row. initView wires the rows
 * and calls initDB to load that row; the three text rows open a bottom-sheet input through
 * setParams, while the HTML row starts RichEditorActivity and onActivityResult takes back the
 * edited HTML. Weight is entered with a g or kg unit, and the group marker is prefixed with the
 * user id read in initToobar. clickOk, from the toolbar back view or the back key, saves all four
 * values with the finished flag and closes the screen.
 */
package com.fenvilio.shopmanager.home.activity;

import android.app.Activity;
import android.content.Intent;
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
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.home.bean.UpDateGoodBean2;
import com.fenvilio.shopmanager.richeditor.RichEditorActivity;
import com.fenvilio.shopmanager.utils.EditUtils;
import com.fenvilio.shopmanager.utils.UserInfoUtil;

import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 修改商品规格
 */
public class UpDateGoodFormatActivity extends BaseActivity {
    @BindView(R.id.bottomsheet)
    BottomSheetLayout bottomsheet;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_unit_packaging)
    TextView tvUnitPackaging;
    @BindView(R.id.tv_roupg_markers)
    TextView tvRoupgMarkers;
    @BindView(R.id.ll_wight)
    LinearLayout llWight;
    @BindView(R.id.ll_unit_packaging)
    LinearLayout llUnitPackaging;
    @BindView(R.id.ll_roupg_markers)
    LinearLayout llRoupgMarkers;
    @BindView(R.id.ll_html)
    LinearLayout llHtml;
    String uid;
    private String wight = "";   //重量
    private String packaging = "";   //单位及包装
    private String roupgMarkers = "";   //组标记
    private String htmlContent = "";  //图文编辑
    /**
     * Request code for the rich editor; onActivityResult accepts HTML only for this code.
     */
    private static final int EDITOR = 10;   //图文编辑

    @Override
    protected void initToobar() {
        setToolbarTitle("商品规格", "返回");
        // The user id is kept because the group-marker OK handler joins it to the typed text.
        uid = UserInfoUtil.getInstance().getUserInfo(context).getUid();
        getReplaceBackView().setOnClickListener(view -> clickOk());
    }

    /**
     * 数据库加上已完成标识
     */
    public void clickOk() {
        // An existing row gets weight, packaging, group marker and HTML.
        List<UpDateGoodBean2> all = DataSupport.findAll(UpDateGoodBean2.class);
        if (all != null && all.size() > 0) {
            UpDateGoodBean2 upDateGoodBean2 = all.get(0);
            upDateGoodBean2.setNvc_Weight(wight);
            upDateGoodBean2.setNvc_BaoZhuang(packaging);
            upDateGoodBean2.setNvc_Group(roupgMarkers);
            upDateGoodBean2.setHtml(htmlContent);
            upDateGoodBean2.setOneOk(true);
            upDateGoodBean2.save();
        } else {
            // With no stored row, a new one is created holding the four values and the finished
            // flag set to true.
            new UpDateGoodBean2(wight, packaging, roupgMarkers, htmlContent, true).save();
        }
        finish();
    }

    @Override
    protected void initView() {
        // A peeked sheet is pushed to fully expanded so the input is never left half shown.
        bottomsheet.addOnSheetStateChangeListener(new BottomSheetLayout.OnSheetStateChangeListener() {
            @Override
            public void onSheetStateChanged(BottomSheetLayout.State state) {
                if ("PEEKED".equals(state.toString())) {
                    bottomsheet.expandSheet();
                }
            }
        });
        // The current HTML goes to the editor under the key "HtmlContent", the same key
        // onActivityResult reads back.
        llHtml.setOnClickListener(view -> {
            Intent it = new Intent(UpDateGoodFormatActivity.this, RichEditorActivity.class);
            it.putExtra("HtmlContent", htmlContent);
            startActivityForResult(it, EDITOR);
        });
        llWight.setOnClickListener(view -> {
            // Only the weight row passes Weight as true, which swaps the plain box for the unit
            // box with its g and kg buttons.
            setParams("重量", "请填写重量", 1, true, true);
        });
        llUnitPackaging.setOnClickListener(view -> setParams("单位及包装", "请填写单位及包装", 2, false, false));
        llRoupgMarkers.setOnClickListener(view -> setParams("组标记", "请填写组标记", 3, false, false));
        initDB();
    }




    /**
     * 数据库取值
     */
    private void initDB() {
        List<UpDateGoodBean2> all = DataSupport.findAll(UpDateGoodBean2.class);
        if (all != null && all.size() > 0) {
            UpDateGoodBean2 upDateGoodBean2 = all.get(0);

            if (TextUtils.isEmpty(upDateGoodBean2.getNvc_Weight())) {
                tvWeight.setText("请输入商品重量 例如：10kg");
            } else {
                tvWeight.setText(upDateGoodBean2.getNvc_Weight());
            }
            // Weight and packaging show a hint when empty, but the fields take the stored value as
            // is, so an empty value stays empty on save.
            wight = upDateGoodBean2.getNvc_Weight();

            if (TextUtils.isEmpty(upDateGoodBean2.getNvc_BaoZhuang())) {
                tvUnitPackaging.setText("请输入商品包装");
            } else {
                tvUnitPackaging.setText(upDateGoodBean2.getNvc_BaoZhuang());
            }
            packaging = upDateGoodBean2.getNvc_BaoZhuang();

            // An empty group marker leaves the label's layout text, and html replaces the empty
            // default only when it is non-empty.
            roupgMarkers = upDateGoodBean2.getNvc_Group();
            if (!TextUtils.isEmpty(upDateGoodBean2.getNvc_Group())) {
                tvRoupgMarkers.setText(upDateGoodBean2.getNvc_Group());
            }

            String html = upDateGoodBean2.getHtml();
            if (!TextUtils.isEmpty(html)) {
                htmlContent = html;
            }
        }
    }


    public void setParams(String text, String hiht, int tag, boolean b, boolean Weight) {

        KeyboardUtils.showSoftInput(this);
        final View sheetView = LayoutInflater.from(context).inflate(R.layout.layout_input, bottomsheet, false);
        bottomsheet.showWithSheetView(sheetView);
        ImageView iv_godown = sheetView.findViewById(R.id.iv_godown);
        iv_godown.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(this);
            bottomsheet.dismissSheet();
        });
        //重量规格时
        LinearLayout ll_unit = sheetView.findViewById(R.id.ll_unit);
        TextView tv_g = sheetView.findViewById(R.id.tv_g);
        TextView tv_kg = sheetView.findViewById(R.id.tv_kg);

        TextView tv1 = sheetView.findViewById(R.id.tv_1);
        tv1.setText(text);

        EditText et = sheetView.findViewById(R.id.et);
        EditText et2 = sheetView.findViewById(R.id.et2);
        EditUtils.doubleSpot(et2);
        if (Weight) {  //选择是否重量设置
            ll_unit.setVisibility(View.VISIBLE);
            et.setVisibility(View.GONE);
            et2.setVisibility(View.VISIBLE);
            et2.requestFocus();

        } else {
            et.requestFocus();
        }
        // Tapping g or kg appends that unit to the typed weight, shows and stores it at once and
        // closes the sheet; for example "2.5" becomes "2.5g".
        tv_g.setOnClickListener(v -> {
            et2.setText(et2.getText().toString() + "g");
            tvWeight.setText(et2.getText().toString());
            wight =et2.getText().toString();
            bottomsheet.dismissSheet();
        });
        tv_kg.setOnClickListener(v -> {
            et2.setText(et2.getText().toString() + "kg");
            tvWeight.setText(et2.getText().toString());
            wight= et2.getText().toString();
            bottomsheet.dismissSheet();
        });

        et.setHint(hiht);
        et2.setHint(hiht);
        if (b) {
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
            // The plain box feeds tag 2, packaging, and tag 3, group marker; a typed "A1" is
            // stored as the user id followed by "-A1". Blank input changes nothing.
            if (!TextUtils.isEmpty(et.getText().toString())) {
                String text1 = et.getText().toString();
                if (tag == 2) {
                    tvUnitPackaging.setText(text1);
                    packaging = text1;
                } else if (tag == 3) {
                    tvRoupgMarkers.setText(uid+"-"+text1);
                    roupgMarkers = uid+"-"+text1;
                }
            }
            // The weight box is read on its own because the plain box is hidden in weight mode.
            // Text containing "g", and so also any "kg", is kept as typed; a bare number gets
            // "kg", so "3" is saved as "3kg".
            if(tag==1&&Weight&&!TextUtils.isEmpty(et2.getText().toString())){
                if(et2.getText().toString().contains("g")||et2.getText().toString().contains("kg")){
                    tvWeight.setText(et2.getText().toString());
                    wight=et2.getText().toString();
                }else {
                    tvWeight.setText(et2.getText().toString()+"kg");
                    wight=et2.getText().toString()+"kg";
                }
            }
        });


    }


    /**
     * 图文编辑
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK reply to the EDITOR request replaces htmlContent; a cancelled editor
        // keeps the previous HTML, and the superclass still sees every result.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case EDITOR:
                        htmlContent = data.getStringExtra("HtmlContent");
                        break;
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 按了返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event saves; held-key repeats fall to the default handling, and
        // returning true stops the default back action.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            clickOk();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_agfa_layout;
    }

    @Override
    protected void initData() {

    }


}
