/*
 * Edits the weight, unit and packaging, group marker and rich-text HTML of a product being added,
 * holds them in four string fields, and stores them in the first AddGoodBean2 row of the LitePal
 * table. initView wires each row's click to setParams, which opens a bottom-sheet input and writes
 * the confirmed value into both the matching TextView and field. initDB then prefills from any
 * saved row. The HTML returns from RichEditorActivity through onActivityResult, and clickOk saves
 * every field and finishes when the toolbar back view or the back key is used.
 */
package com.fenvilio.shopmanager.home.activity;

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
import com.fenvilio.shopmanager.home.bean.AddGoodBean2;
import com.fenvilio.shopmanager.richeditor.RichEditorActivity;
import com.fenvilio.shopmanager.utils.EditUtils;
import com.fenvilio.shopmanager.utils.UserInfoUtil;

import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Des：商品规格
 */

public class AddGoodFormatActivity extends BaseActivity {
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
    /**
     * Current user's id, read in initToobar and put in front of group markers confirmed in
     * setParams.
     */
    String uid;
    /**
     * Start as empty strings so clickOk has values to save even when nothing was typed; initDB may
     * replace them with the saved row's values.
     */
    private String wight="";
    private String packaging="";
    private String roupgMarkers="";
    private String htmlContent="";
    /**
     * Request code that onActivityResult matches to accept HTML from the rich editor.
     */
    private static final int EDITOR=10;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_agfa_layout;
    }

    @Override
    protected void initToobar() {
        setToolbarTitle("商品规格", "返回");
        uid = UserInfoUtil.getInstance().getUserInfo(context).getUid();
        // Replaces plain back navigation, so leaving through the toolbar also saves the fields.
        getReplaceBackView().setOnClickListener(v -> clickOk());
    }

    public void clickOk() {
        //添加
        List<AddGoodBean2> addGoodBeans = DataSupport.findAll(AddGoodBean2.class);
        // An existing first row is updated in place and a new row is inserted only when the table
        // is empty, so repeated saves keep reusing one row.
        if (addGoodBeans != null && addGoodBeans.size() > 0) {
            AddGoodBean2 addGoodBean = addGoodBeans.get(0);
            addGoodBean.setNvc_Weight(wight);
            addGoodBean.setNvc_BaoZhuang(packaging);
            addGoodBean.setNvc_Group(roupgMarkers);
            addGoodBean.setHtml(htmlContent);
            addGoodBean.setOneOk(true);
            addGoodBean.save();
        } else {
            new AddGoodBean2(wight, packaging, roupgMarkers, htmlContent, true).save();
        }
        finish();
    }

    @Override
    protected void initView() {
        // A peeked sheet moves straight to expanded, matching the state by its name.
        bottomsheet.addOnSheetStateChangeListener(new BottomSheetLayout.OnSheetStateChangeListener() {
            @Override
            public void onSheetStateChanged(BottomSheetLayout.State state) {
                if ("PEEKED".equals(state.toString())) {
                    bottomsheet.expandSheet();
                }
            }
        });

        // The current HTML goes in so the editor starts from it; the edited text comes back under
        // the same HtmlContent key with request code EDITOR.
        llHtml.setOnClickListener(v -> {
            Intent intent=new Intent(AddGoodFormatActivity.this, RichEditorActivity.class);
            intent.putExtra("HtmlContent",htmlContent);
            startActivityForResult(intent,EDITOR);
        });

        //重量
        llWight.setOnClickListener(v -> {
            // The int picks the field that OK writes (1 weight, 2 packaging, 3 group marker); only
            // weight turns on the numeric input and the g/kg unit row.
            setParams("重量", "请填写重量", 1, true,true);
        });

        //包装及单位
        llUnitPackaging.setOnClickListener(v -> {
            setParams("单位及包装", "请填写单位及包装", 2, false,false);
        });

        //组标记
        llRoupgMarkers.setOnClickListener(v -> {
            setParams("组标记", "请填写组标记", 3, false,false);

        });
        //数据回显
        initDB();
    }

    /**
     * Reads the same first row that clickOk writes; an empty weight or packaging shows a hint in
     * the TextView, yet the field still takes the stored value.
     */
    private void initDB() {
        //回显拿数据
        List<AddGoodBean2> addGoodBeans = DataSupport.findAll(AddGoodBean2.class);
        if (addGoodBeans!=null && addGoodBeans.size() > 0) {
            AddGoodBean2 addGoodBean = addGoodBeans.get(0);
            //重量
            if (TextUtils.isEmpty(addGoodBean.getNvc_Weight())){
                tvWeight.setText("请输入商品重量 例如：10kg");
            }else {
                tvWeight.setText(addGoodBean.getNvc_Weight());
            }
            wight=addGoodBean.getNvc_Weight();
            //单位 包装
            if (TextUtils.isEmpty(addGoodBean.getNvc_BaoZhuang())){
                tvUnitPackaging.setText("请输入商品包装");
            }else {
                tvUnitPackaging.setText(addGoodBean.getNvc_BaoZhuang());
            }
            packaging=addGoodBean.getNvc_BaoZhuang();
            //组标记
            roupgMarkers=addGoodBean.getNvc_Group();
            // An empty stored group marker leaves the TextView's current text in place.
            if (!TextUtils.isEmpty(addGoodBean.getNvc_Group())){
                tvRoupgMarkers.setText(addGoodBean.getNvc_Group());
            }
            //html
            String html = addGoodBean.getHtml();
            // htmlContent keeps its empty default when the stored HTML is null or empty.
            if (!TextUtils.isEmpty(html)){
                htmlContent=html;
            }
        }
    }

    /**
     * s is the sheet title, s2 the hint for both inputs, i the target field, b makes et
     * number-only, and b3 swaps et for et2 along with the g/kg row.
     */
    public void setParams(String s, String s2, int i, boolean b,boolean b3) {
        KeyboardUtils.showSoftInput(this);
        //设置弹出的布局
        View sheetView = LayoutInflater.from(context).inflate(R.layout.layout_input, bottomsheet, false);
        // Each call inflates a new sheet view, so the listeners below capture this call's i, b3
        // and input views.
        bottomsheet.showWithSheetView(sheetView);
        ((ImageView) sheetView.findViewById(R.id.iv_godown)).setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(this);
            bottomsheet.dismissSheet();
        });
        LinearLayout lLUnit = sheetView.findViewById(R.id.ll_unit);
        TextView tvG = sheetView.findViewById(R.id.tv_g);
        TextView tvKG = sheetView.findViewById(R.id.tv_kg);
        TextView t1 = sheetView.findViewById(R.id.tv_1);
        t1.setText(s);
        EditText et = sheetView.findViewById(R.id.et);
        EditText et2 = sheetView.findViewById(R.id.et2);
        EditUtils.doubleSpot(et2);
        // In weight mode et is hidden and et2 takes focus; otherwise only focus changes, and et
        // receives it.
        if (b3){
            lLUnit.setVisibility(View.VISIBLE);
            et.setVisibility(View.GONE);
            et2.setVisibility(View.VISIBLE);
            et2.requestFocus();
        }else {
            et.requestFocus();
        }
        // Appends the unit to what is typed and commits at once: "5" becomes "5g" in et2, tvWeight
        // and wight, and then the sheet closes.
        tvG.setOnClickListener(v -> {
            et2.setText(et2.getText().toString() + "g");
            tvWeight.setText(et2.getText().toString());
            wight=et2.getText().toString();
            bottomsheet.dismissSheet();
        });
        tvKG.setOnClickListener(v -> {
            et2.setText(et2.getText().toString() + "kg");
            tvWeight.setText(et2.getText().toString());
            wight=et2.getText().toString();
            bottomsheet.dismissSheet();
        });

        et.setHint(s2);
        et2.setHint(s2);

        if (b) {
            et.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        TextView tv1 = sheetView.findViewById(R.id.tv_cancle);
        TextView tv2 = sheetView.findViewById(R.id.tv_ok);

        tv1.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(this);
            bottomsheet.dismissSheet();
            //销毁
        });
        // The sheet closes before the input is read; et is copied only when not empty, and a group
        // marker is stored as uid, "-", then the text, so uid 42 with "A" gives "42-A".
        tv2.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(this);
            bottomsheet.dismissSheet();
            //销毁
            if (!TextUtils.isEmpty(et.getText().toString())) {
                String value=et.getText().toString();
                if (i == 2) {
                    tvUnitPackaging.setText(value);
                    packaging=value;
                } else if (i == 3) {
                    tvRoupgMarkers.setText(uid + "-" + value);
                    roupgMarkers=uid + "-" + value;
                }
            }
            // A weight without a unit defaults to kilograms, so "12" becomes "12kg", while any
            // text that already contains "g", such as "500g", is kept as typed.
            if (i==1&&b3){
                if (!TextUtils.isEmpty(et2.getText().toString())) {
                    if ((et2.getText().toString().contains("g")||(et2.getText().toString().contains("kg")))){
                        tvWeight.setText(et2.getText().toString());
                        wight=et2.getText().toString();
                    }else {
                        tvWeight.setText(et2.getText().toString()+"kg");
                        wight=et2.getText().toString()+"kg";
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result from the editor replaces htmlContent; a cancelled edit keeps
        // the previous HTML.
        if (resultCode==RESULT_OK){
            switch (requestCode){
                case EDITOR:
                    htmlContent=data.getStringExtra("HtmlContent");
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press, with no repeat, saves through clickOk and consumes the event;
        // held-key repeats fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            clickOk();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
