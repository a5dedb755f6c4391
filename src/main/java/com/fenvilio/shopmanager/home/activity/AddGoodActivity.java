/*
 * Acts as the hub of a four-section "add product" form. Each section is kept as the first LitePal
 * row of AddGoodBean1 to AddGoodBean4 and is edited in its own screen, opened from one of four
 * tiles. Whenever the window regains focus, each tile's icon switches between wcl and wwc
 * depending on whether that section's required fields are filled. The toolbar's right button
 * re-checks the same fields and stops at the first gap with a toast. Otherwise a dialog asks
 * whether to show the product, ok() posts one JSON request built from the four rows and the
 * logged-in user, and on status 1 the drafts are deleted and the goods list opens.
 */
package com.fenvilio.shopmanager.home.activity;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.global.StatusMessageBean;
import com.fenvilio.shopmanager.home.bean.AddGoodBean1;
import com.fenvilio.shopmanager.home.bean.AddGoodBean2;
import com.fenvilio.shopmanager.home.bean.AddGoodBean3;
import com.fenvilio.shopmanager.home.bean.AddGoodBean4;
import com.fenvilio.shopmanager.login.bean.UserInfo;
import com.fenvilio.shopmanager.utils.MyDialogUtils;
import com.fenvilio.shopmanager.utils.ProgressUtils;
import com.fenvilio.shopmanager.utils.UserInfoUtil;
import com.fenvilio.shopmanager.view.RoundedRectangleView;
import com.fenvilio.shopmanager.view.SquareLinearLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * 添加商品入口界面
 */
public class AddGoodActivity extends BaseActivity implements RoundedRectangleView.ScheduleListener {

    @BindView(R.id.ll_1)
    SquareLinearLayout ll1;
    @BindView(R.id.ll_2)
    SquareLinearLayout ll2;
    @BindView(R.id.ll_3)
    SquareLinearLayout ll3;
    @BindView(R.id.ll_4)
    SquareLinearLayout ll4;
    @BindView(R.id.rrv)
    RoundedRectangleView rrv;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.iv_4)
    ImageView iv4;

    private int num = 0;
    /**
     * Value sent as the i_Show field. The dialog's OK callback sets it to "1" and its cancel
     * callback sets it to "0", each just before calling ok(), so both choices submit the product.
     */
    private String i_Show = "0";

    @Override
    protected void initToobar() {
        setToolbarTitle("添加商品", "返回");
        getRightTextView().setText("完成");
        getRightTextView().setVisibility(View.VISIBLE);
        // Checks run in tile order and each failure returns after one toast, so the user hears
        // only about the first missing item. For example, a filled section 1 and an empty
        // AddGoodBean2 table gives only the "fill in product spec" toast.
        getRightTextView().setOnClickListener((view)->{
            // 商品信息
            List<AddGoodBean1> list_db = DataSupport.findAll(AddGoodBean1.class);
            if(list_db.size() == 0) {
                ToastUtils.showLong("请填写 商品信息");
                return;
            }
            AddGoodBean1 addGoodBean1 = list_db.get(0);
            // The main picture and the extra-pictures text must both be non-empty, which is what
            // the toast calls at least two pictures.
            if(TextUtils.isEmpty(addGoodBean1.getNvc_PicMain())
                    || TextUtils.isEmpty(addGoodBean1.getNvc_Pics())) {
                ToastUtils.showLong("[商品信息]中图片至少添加2张");
                return;
            }
            if(TextUtils.isEmpty(addGoodBean1.getNvc_Name())) {
                ToastUtils.showLong("请填写[商品信息]中的 商品名称");
                return;
            }
            if(TextUtils.isEmpty(addGoodBean1.getNvc_ChanDi())) {
                ToastUtils.showLong("请填写[商品信息]中的 产地");
                return;
            }
            if(TextUtils.isEmpty(addGoodBean1.getI_Category())) {
                ToastUtils.showLong("请选择[商品信息]中的 分类");
                return;
            }
            // 商品规格
            List<AddGoodBean2> list_db2 = DataSupport.findAll(AddGoodBean2.class);
            if(list_db2.size() == 0) {
                ToastUtils.showLong("请填写 商品规格");
                return;
            }
            AddGoodBean2 addGoodBean2 = list_db2.get(0);
            if(TextUtils.isEmpty(addGoodBean2.getNvc_Weight())) {
                ToastUtils.showLong("请填写[商品规格]中的 重量");
                return;
            }
            if(TextUtils.isEmpty(addGoodBean2.getNvc_BaoZhuang())) {
                ToastUtils.showLong("请填写[商品规格]中的 包装");
                return;
            }
            // 商品价格
            List<AddGoodBean3> list_db3 = DataSupport.findAll(AddGoodBean3.class);
            if(list_db3.size() == 0) {
                ToastUtils.showLong("请填写 商品价格");
                return;
            }
            AddGoodBean3 addGoodBean3 = list_db3.get(0);
            if(TextUtils.isEmpty(addGoodBean3.getDm_ShopPrice())) {
                ToastUtils.showLong("请填写[商品价格]中的 商城价格");
                return;
            }
            if(TextUtils.isEmpty(addGoodBean3.getDm_BuyPrice())) {
                ToastUtils.showLong("请填写[商品价格]中的 结算价");
                return;
            }
            // 库存流量
            List<AddGoodBean4> list_db4 = DataSupport.findAll(AddGoodBean4.class);
            if(list_db4.size() == 0) {
                ToastUtils.showLong("请填写 库存流量");
                return;
            }
            AddGoodBean4 addGoodBean4 = list_db4.get(0);
            if(TextUtils.isEmpty(addGoodBean4.getI_Stock())) {
                ToastUtils.showLong("请填写[库存流量]中的 库存");
                return;
            }
            // Reached only after all four tables have a first row with every required field set,
            // which ok() depends on.
            MyDialogUtils.showUpGoodDialog(this, new MyDialogUtils.OkCancleInterface() {
                @Override
                public void onOkClick() {
                    i_Show = "1";
                    ok();
                }

                @Override
                public void onCancleClick() {
                    i_Show = "0";
                    ok();
                }
            });
        });
    }

    /**
     * Reads index 0 of each table without size checks, relying on the toolbar handler having just
     * confirmed that each table holds a row. The user comes from UserInfoUtil and supplies uid and
     * uflag.
     */
    public void ok() {
        AddGoodBean1 addGoodBean1 = DataSupport.findAll(AddGoodBean1.class).get(0);
        AddGoodBean2 addGoodBean2 = DataSupport.findAll(AddGoodBean2.class).get(0);
        AddGoodBean3 addGoodBean3 = DataSupport.findAll(AddGoodBean3.class).get(0);
        AddGoodBean4 addGoodBean4 = DataSupport.findAll(AddGoodBean4.class).get(0);
        UserInfo userInfo = UserInfoUtil.getInstance().getUserInfo(this);

        RequestBody body = null;
        JSONObject jsonObject = new JSONObject();
        try {
            // 商品信息
            jsonObject.put("flag", "addpro");
            jsonObject.put("uid", userInfo.getUid());
            jsonObject.put("appkey", "YOUR_APP_KEY");
            jsonObject.put("uflag", userInfo.getUflag());
            jsonObject.put("nvc_PicMain", addGoodBean1.getNvc_PicMain());
            jsonObject.put("nvc_PicMainType", "jpg");
            // The pictures field holds JSON array text and is parsed here, so the request carries
            // a real array rather than a string; text that does not parse ends in the catch block
            // below.
            jsonObject.put("nvc_Pics", new JSONArray(addGoodBean1.getNvc_Pics()));
            jsonObject.put("nvc_Name", addGoodBean1.getNvc_Name());
            jsonObject.put("nvc_GJNo", addGoodBean1.getNvc_GJNo());
            jsonObject.put("nvc_PageDescription", addGoodBean1.getNvc_PageDescription());
            // A non-empty "CHANDI" preference overrides the origin saved in the row and is then
            // reset to "", so it is used for one submission only.
            if(!TextUtils.isEmpty(SPUtils.getInstance().getString("CHANDI"))){
                jsonObject.put("nvc_ChanDi", SPUtils.getInstance().getString("CHANDI"));
                SPUtils.getInstance().put("CHANDI", "");
            }else
                jsonObject.put("nvc_ChanDi", addGoodBean1.getNvc_ChanDi());
            jsonObject.put("nvc_WenXinTiShi", addGoodBean1.getNvc_WenXinTiShi());
            jsonObject.put("i_Category", addGoodBean1.getI_Category());
            jsonObject.put("nt_Details", addGoodBean1.getHtml());
            // 商品规格
            jsonObject.put("nvc_Weight", addGoodBean2.getNvc_Weight());
            jsonObject.put("nvc_BaoZhuang", addGoodBean2.getNvc_BaoZhuang());
            jsonObject.put("nvc_Group", addGoodBean2.getNvc_Group());
            jsonObject.put("nt_Details1", addGoodBean2.getHtml());
            // 商品价格
            jsonObject.put("dm_ShopPrice", addGoodBean3.getDm_ShopPrice());
            jsonObject.put("dm_BuyPrice", addGoodBean3.getDm_BuyPrice());
            jsonObject.put("dm_proFP", addGoodBean3.getDm_proFP());
            // These two values come from boolean getters, so they go into the JSON as true or
            // false, not as strings.
            jsonObject.put("i_IsBaoYou", addGoodBean3.isI_IsBaoYou());
            jsonObject.put("b_Recommend1", addGoodBean3.isB_Recommend1());
            // 库存流量
            jsonObject.put("i_Stock", addGoodBean4.getI_Stock());
            jsonObject.put("i_CanBuyNumber", addGoodBean4.getI_CanBuyNumber());
            jsonObject.put("i_DCanDays", addGoodBean4.getI_DCanDays());
            jsonObject.put("i_minBuyNumber", addGoodBean4.getI_minBuyNumber());
            jsonObject.put("i_Show", i_Show);
            // 默认
            jsonObject.put("i_CanUseIntegral", "0");
            jsonObject.put("nvc_GongYi","");

            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The request shows a progress bar and is tied to the activity lifecycle. The network call
        // runs on the io scheduler and the result is delivered on the main thread, so the UI calls
        // in onSuccess are allowed.
        RetrofitManager.createRetrofitApi().addGood(body)
                .compose(ProgressUtils.applyProgressBar(this))
                .compose(this.<StatusMessageBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<StatusMessageBean>() {
                    @Override
                    public void onSuccess(StatusMessageBean bean) {
                        // Only status 1 clears the drafts and leaves the screen; the server
                        // message is shown as a toast in every case.
                        if(bean.getStatus() == 1) {
                            // Wiping all four tables means the next product starts from empty
                            // sections and every tile shows wwc again.
                            DataSupport.deleteAll(AddGoodBean1.class);
                            DataSupport.deleteAll(AddGoodBean2.class);
                            DataSupport.deleteAll(AddGoodBean3.class);
                            DataSupport.deleteAll(AddGoodBean4.class);
                            finish();
                            ActivityUtils.startActivity(GoodListActivity.class);
                        }
                        ToastUtils.showShort(bean.getMessage());

                    }
                });
    }

    /**
     * Runs each time the window gains focus, including on return from a section screen, so the
     * icons reflect whatever that screen just saved.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(hasFocus) {
            List<AddGoodBean1> addGoodBean1List = null;
            // If reading AddGoodBean1 throws, the table is emptied and read again, which gives an
            // empty list and the wwc icon, and a toast says the chosen picture is too large.
            try {
                addGoodBean1List = DataSupport.findAll(AddGoodBean1.class);
            }catch (Exception e) {
                e.toString();
                DataSupport.deleteAll(AddGoodBean1.class);
                addGoodBean1List = DataSupport.findAll(AddGoodBean1.class);
                ToastUtils.showShort("选择图片过大");
            }
            if(addGoodBean1List!=null && addGoodBean1List.size() >0) {
                // These are the same five fields the toolbar handler requires, so a wcl icon here
                // means that section will pass submission.
                if(!TextUtils.isEmpty(addGoodBean1List.get(0).getNvc_PicMain())
                        && !TextUtils.isEmpty(addGoodBean1List.get(0).getNvc_Pics())
                        && !TextUtils.isEmpty(addGoodBean1List.get(0).getNvc_Name())
                        && !TextUtils.isEmpty(addGoodBean1List.get(0).getNvc_ChanDi())
                        && !TextUtils.isEmpty(addGoodBean1List.get(0).getI_Category())) {
                    iv1.setImageResource(R.drawable.wcl);

                } else {
                    iv1.setImageResource(R.drawable.wwc);
                }

            }else {
                // The not-done icon is set when no row exists or a required field is missing.
                iv1.setImageResource(R.drawable.wwc);
            }
            // Each of the remaining sections follows the same pattern: no row or any required
            // field empty gives wwc.
            List<AddGoodBean2> addGoodBean2List = DataSupport.findAll(AddGoodBean2.class);
            if(addGoodBean2List!=null && addGoodBean2List.size() >0) {
                if(!TextUtils.isEmpty(addGoodBean2List.get(0).getNvc_Weight())
                        && !TextUtils.isEmpty(addGoodBean2List.get(0).getNvc_BaoZhuang())) {
                    iv2.setImageResource(R.drawable.wcl);
                } else {
                    iv2.setImageResource(R.drawable.wwc);
                }

            }else {
                iv2.setImageResource(R.drawable.wwc);
            }
            List<AddGoodBean3> addGoodBean3List = DataSupport.findAll(AddGoodBean3.class);
            if(addGoodBean3List!=null && addGoodBean3List.size() >0) {
                if(!TextUtils.isEmpty(addGoodBean3List.get(0).getDm_ShopPrice())
                        && !TextUtils.isEmpty(addGoodBean3List.get(0).getDm_BuyPrice())) {
                    iv3.setImageResource(R.drawable.wcl);
                } else {
                    iv3.setImageResource(R.drawable.wwc);
                }

            }else {
                iv3.setImageResource(R.drawable.wwc);
            }
            List<AddGoodBean4> addGoodBean4List = DataSupport.findAll(AddGoodBean4.class);
            if(addGoodBean4List!=null && addGoodBean4List.size() >0) {
                if(!TextUtils.isEmpty(addGoodBean4List.get(0).getI_Stock())) {
                    iv4.setImageResource(R.drawable.wcl);
                } else {
                    iv4.setImageResource(R.drawable.wwc);
                }
            }else {
                iv4.setImageResource(R.drawable.wwc);
            }

        }

    }

    @Override
    protected void initView() {
        // Each tile opens the editor for its section, and that editor stores its values in the
        // matching bean table.
        ll1.setOnClickListener(((View) -> ActivityUtils.startActivity(AddGoodMessageActivity.class)));
        ll2.setOnClickListener(((View) -> ActivityUtils.startActivity(AddGoodFormatActivity.class)));
        ll3.setOnClickListener(((View) -> ActivityUtils.startActivity(AddGoodPriceActivity.class)));
        ll4.setOnClickListener(((View) -> ActivityUtils.startActivity(AddGoodFlowActivity.class)));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addproduct;
    }

    /**
     * Called by RoundedRectangleView with a colour. The background of tvState must be a
     * GradientDrawable or the cast fails.
     */
    @Override
    public void onScheduleListener(int currentMonthColor) {
        ((GradientDrawable)tvState.getBackground()).setColor(currentMonthColor);
    }
}
