/*
 * Loads an existing product from the intent bundle into four local LitePal tables (info, spec,
 * price, stock). Each part is edited on its own screen, and everything is then uploaded as one
 * JSON update. initView seeds one row per table, and each tile opens the screen for its part.
 * onWindowFocusChanged re-reads the tables to mark each tile done or not done. clickUp validates
 * the first row of each table and asks whether to list the product, and upData posts the result.
 * The rows are the state shared between these steps and are deleted after a successful upload and
 * in onDestroy.
 */
package com.fenvilio.shopmanager.home.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.global.StatusMessageBean;
import com.fenvilio.shopmanager.home.bean.AddGoodBean1;
import com.fenvilio.shopmanager.home.bean.GoodDetailBean;
import com.fenvilio.shopmanager.home.bean.UpDateGoodBean1;
import com.fenvilio.shopmanager.home.bean.UpDateGoodBean2;
import com.fenvilio.shopmanager.home.bean.UpDateGoodBean3;
import com.fenvilio.shopmanager.home.bean.UpDateGoodBean4;
import com.fenvilio.shopmanager.login.bean.UserInfo;
import com.fenvilio.shopmanager.shop.event.ShopEvent;
import com.fenvilio.shopmanager.utils.MyDialogUtils;
import com.fenvilio.shopmanager.utils.UserInfoUtil;
import com.fenvilio.shopmanager.view.RoundedRectangleView;
import com.fenvilio.shopmanager.view.SquareLinearLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/*重新编辑*/
public class UpDateGoodActivity extends BaseActivity implements RoundedRectangleView.ScheduleListener {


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


    /**
     * Holds the most recently built back prompt so that its button handlers can dismiss it; it is
     * replaced each time the prompt is rebuilt.
     */
    AlertDialog alertDialog;
    /**
     * Product received in initView; its i_Id identifies the product in the update request, so
     * upData depends on initView having found the bundle.
     */
    GoodDetailBean goodDetailBean;
    private int num = 0;
    /**
     * Listing flag sent as i_Show; the dialog button chosen in clickUp sets it to "1" or "0" just
     * before upData runs.
     */
    private String i_Show = "0";//1上架  0下架


    @Override
    protected int getLayoutId() {
        return R.layout.activity_addproduct;
    }

    @Override
    protected void initView() {

        // Without the I_Good bundle nothing is seeded, so the tiles start incomplete and
        // validation stops at the first empty table unless rows remain from before.
        Bundle bundle = getIntent().getBundleExtra("I_Good");
        if (bundle != null) {

            goodDetailBean = (GoodDetailBean) bundle.getSerializable("B_Good");

            // 商品信息
            String all_pics = goodDetailBean.getNvc_PicMain() + ";" + goodDetailBean.getNvc_Picsurl();
            JSONArray jsonArray = null;
            // Splits the extra picture list on semicolons into a JSON array of {nvc_PicType,
            // nvc_Pic} objects; for example "a.jpg;b.jpg" becomes two objects, both typed jpg.
            // With no extra pictures the array stays null and null is passed on.
            if (!TextUtils.isEmpty(goodDetailBean.getNvc_Picsurl())) {

                String[] allUrlArray = goodDetailBean.getNvc_Picsurl().split(";");

                jsonArray = new JSONArray();
                for (int i = 0; i < allUrlArray.length; i++) {
                    JSONObject picJson = new JSONObject();
                    try {
                        picJson.put("nvc_PicType", "jpg");
                        picJson.put("nvc_Pic", allUrlArray[i]);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsonArray.put(picJson);
                }
            }

            // Seeds the info row. The three category names are joined with commas, e.g.
            // "Fruit,Citrus,Orange", and all_pics is the main picture, a semicolon, then the
            // extras, e.g. "m.jpg;a.jpg;b.jpg".
            UpDateGoodBean1 bean1 = new UpDateGoodBean1(goodDetailBean.getNvc_PicMain(), "jpg", jsonArray == null ? null : jsonArray.toString(), goodDetailBean.getNvc_Name(), goodDetailBean.getNvc_GJNo(), goodDetailBean.getNvc_PageDescription(), goodDetailBean.getNvc_ChanDi(), goodDetailBean.getNvc_WenXinTiShi(), goodDetailBean.getI_Category(), goodDetailBean.getNt_Details(), true, goodDetailBean.getNvc_OneTypeName() + "," + goodDetailBean.getNvc_TwoTypeName() + "," + goodDetailBean.getNvc_ThrTypeName(), all_pics);
            // Each save inserts a new row; rows are removed only by the deleteAll calls after a
            // successful upload and in onDestroy.
            bean1.save();

            //商品规格
            UpDateGoodBean2 bean2 = new UpDateGoodBean2(goodDetailBean.getNvc_Weight(), goodDetailBean.getNvc_BaoZhuang(), goodDetailBean.getNvc_Group(), goodDetailBean.getNt_Details1(), true);
            bean2.save();

            //商品价格
            UpDateGoodBean3 bean3 = new UpDateGoodBean3(goodDetailBean.getDm_ShopPrice(), goodDetailBean.getDm_BuyPrice(), "0", "1".equals(goodDetailBean.getI_IsBaoYou()) ? true : false, "1".equals(goodDetailBean.getB_Recommend1()) ? true : false, true);
            // The free-shipping and recommend flags passed above are true only for the exact
            // string "1"; null or any other value gives false.
            bean3.save();

            // 库存流量
            UpDateGoodBean4 bean4 = new UpDateGoodBean4(goodDetailBean.getI_Stock(), goodDetailBean.getI_CanBuyNumber(), goodDetailBean.getI_DCanDays(), goodDetailBean.getI_minBuyNumber(), true);
            bean4.save();

        }

        // Each tile opens the screen for one part; this screen reflects the result through
        // onWindowFocusChanged when it regains focus.
        ll1.setOnClickListener(v -> ActivityUtils.startActivity(UpDateGoodMessageActivity.class));
        ll2.setOnClickListener(v -> ActivityUtils.startActivity(UpDateGoodFormatActivity.class));
        ll3.setOnClickListener(v -> ActivityUtils.startActivity(UpDateGoodPriceActivity.class));
        ll4.setOnClickListener(v -> ActivityUtils.startActivity(UpDateGoodFlowActivity.class));

    }

    @Override
    protected void initData() {

    }


    @Override
    public void onScheduleListener(int ysNum) {
        // The cast requires tvState's background to be a GradientDrawable; ysNum is applied
        // directly as its fill color.
        GradientDrawable gradientDrawable = (GradientDrawable) tvState.getBackground();
        gradientDrawable.setColor(ysNum);
    }

    @Override
    protected void initToobar() {

        setToolbarTitle("修改商品", "返回");
        getRightTextView().setText("完成");
        getRightTextView().setVisibility(View.VISIBLE);
        // 完成 runs the same validation and upload path as answering 是 to the back prompt.
        getRightTextView().setOnClickListener(view -> {
            clickUp();
        });

        // The toolbar back control asks whether to upload. 是 validates and uploads, while 否 closes
        // without uploading and leaves onDestroy to clear the draft rows.
        getReplaceBackView().setOnClickListener(view -> {


            AlertDialog.Builder builder = new AlertDialog.Builder(UpDateGoodActivity.this);   //先得到构造器
            builder.setMessage("是否上传编辑的内容？");
            builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    alertDialog.dismiss();
                    clickUp();
                }
            });
            builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    alertDialog.dismiss();
                    finish();
                }
            });
            alertDialog = builder.create();
            alertDialog.show();
        });
    }

    /**
     * Checks the first row of each table in the order info, spec, price, stock, and stops at the
     * first missing field with a toast naming it. Only when every check passes does it ask whether
     * to list the product. Either answer uploads, and the two differ only in i_Show.
     */
    public void clickUp() {

        List<UpDateGoodBean1> bean1List = DataSupport.findAll(UpDateGoodBean1.class);
        List<UpDateGoodBean2> bean2List = DataSupport.findAll(UpDateGoodBean2.class);
        List<UpDateGoodBean3> bean3List = DataSupport.findAll(UpDateGoodBean3.class);
        List<UpDateGoodBean4> bean4List = DataSupport.findAll(UpDateGoodBean4.class);

        if (bean1List.size() == 0) {
            ToastUtils.showLong("请填写 商品信息");
            return;
        }

        UpDateGoodBean1 bean1 = bean1List.get(0);
        // Both the main picture and the extra picture text must be non-empty; this pair is what
        // the at-least-two-pictures message refers to.
        if (TextUtils.isEmpty(bean1.getNvc_PicMain()) || TextUtils.isEmpty(bean1.getNvc_Pics())) {
            ToastUtils.showLong("[商品信息]中图片至少添加2张");
            return;
        }
        if (TextUtils.isEmpty(bean1.getNvc_Name())) {
            ToastUtils.showLong("请填写[商品信息]中的 商品名称");
            return;
        }
        if (TextUtils.isEmpty(bean1.getNvc_ChanDi())) {
            ToastUtils.showLong("请填写[商品信息]中的 产地");
            return;
        }

        if (TextUtils.isEmpty(bean1.getI_Category())) {
            ToastUtils.showLong("请选择[商品信息]中的 分类");
            return;
        }

        if (bean2List.size() == 0) {
            ToastUtils.showLong("请填写 商品规格");
            return;
        }
        UpDateGoodBean2 bean2 = bean2List.get(0);
        if (TextUtils.isEmpty(bean2.getNvc_Weight())) {
            ToastUtils.showLong("请填写[商品规格]中的 重量");
            return;
        }
        if (TextUtils.isEmpty(bean2.getNvc_BaoZhuang())) {
            ToastUtils.showLong("请填写[商品规格]中的 包装");
            return;
        }

        if (bean3List.size() == 0) {
            ToastUtils.showLong("请填写 商品价格");
            return;
        }

        UpDateGoodBean3 bean3 = bean3List.get(0);
        if (TextUtils.isEmpty(bean3.getDm_ShopPrice())) {
            ToastUtils.showLong("请填写[商品价格]中的 商城价格");
            return;
        }
        if (TextUtils.isEmpty(bean3.getDm_BuyPrice())) {
            ToastUtils.showLong("请填写[商品价格]中的 结算价");
            return;
        }


        if (bean4List.size() == 0) {
            ToastUtils.showLong("请填写 库存流量");
            return;
        }
        UpDateGoodBean4 bean4 = bean4List.get(0);
        if (TextUtils.isEmpty(bean4.getI_Stock())) {
            ToastUtils.showLong("请填写[库存流量]中的 库存");

            return;
        }

        // OK uploads the product listed ("1") and cancel uploads it unlisted ("0"); i_Show is set
        // before upData reads it.
        MyDialogUtils.showUpGoodDialog(this, new MyDialogUtils.OkCancleInterface() {
            @Override
            public void onOkClick() {

                i_Show = "1";
                upData();
            }

            @Override
            public void onCancleClick() {

                i_Show = "0";
                upData();
            }
        });
    }

    /**
     * Assumes clickUp has confirmed that each table has a row, because get(0) throws on an empty
     * table. Builds one flat JSON object from the user session, the product id and the four rows,
     * then posts it on an IO thread. The reply is handled on the main thread, with the
     * subscription tied to the activity lifecycle.
     */
    public void upData() {

        UpDateGoodBean1 bean1 = DataSupport.findAll(UpDateGoodBean1.class).get(0);
        UpDateGoodBean2 bean2 = DataSupport.findAll(UpDateGoodBean2.class).get(0);
        UpDateGoodBean3 bean3 = DataSupport.findAll(UpDateGoodBean3.class).get(0);
        UpDateGoodBean4 bean4 = DataSupport.findAll(UpDateGoodBean4.class).get(0);

        UserInfo userInfo = UserInfoUtil.getInstance().getUserInfo(UpDateGoodActivity.this);

        JSONObject jsonInfo = new JSONObject();
        RequestBody body;
        try {
            jsonInfo.put("flag", "updatepro");
            jsonInfo.put("uid", userInfo.getUid());
            jsonInfo.put("appkey", "YOUR_APP_KEY");
            jsonInfo.put("uflag", userInfo.getUflag());
            jsonInfo.put("i_Id", goodDetailBean.getI_Id());
            //添加商品参数
            jsonInfo.put("nvc_PicMain", bean1.getNvc_PicMain());
            jsonInfo.put("nvc_PicMainType", "jpg");
            // nvc_Pics is parsed back into a JSON array, so the stored text must be JSON array
            // text like the one built in initView; a parse failure lands in the catch below.
            jsonInfo.put("nvc_Pics", new JSONArray(bean1.getNvc_Pics()));
            jsonInfo.put("nvc_Name", bean1.getNvc_Name());
            jsonInfo.put("nvc_GJNo", bean1.getNvc_GJNo());
            jsonInfo.put("nvc_PageDescription", bean1.getNvc_PageDescription());
            jsonInfo.put("nvc_ChanDi", bean1.getNvc_ChanDi());
            jsonInfo.put("nvc_WenXinTiShi", bean1.getNvc_WenXinTiShi());
            jsonInfo.put("i_Category", bean1.getI_Category());
            jsonInfo.put("nt_Details", bean1.getHtml());

            jsonInfo.put("nvc_Weight", bean2.getNvc_Weight());
            jsonInfo.put("nvc_BaoZhuang", bean2.getNvc_BaoZhuang());
            jsonInfo.put("nvc_Group", bean2.getNvc_Group());
            jsonInfo.put("nt_Details1", bean2.getHtml());

            jsonInfo.put("dm_ShopPrice", bean3.getDm_ShopPrice());
            jsonInfo.put("dm_BuyPrice", bean3.getDm_BuyPrice());
            jsonInfo.put("dm_proFP", bean3.getDm_proFP());
            // These two flags are sent as JSON booleans, while i_Show is sent as the string "1" or
            // "0".
            jsonInfo.put("i_IsBaoYou", bean3.isI_IsBaoYou());
            jsonInfo.put("b_Recommend1", bean3.isB_Recommend1());

            jsonInfo.put("i_Stock", bean4.getI_Stock());
            jsonInfo.put("i_CanBuyNumber", bean4.getI_CanBuyNumber());
            jsonInfo.put("i_DCanDays", bean4.getI_DCanDays());
            jsonInfo.put("i_minBuyNumber", bean4.getI_minBuyNumber());
            jsonInfo.put("i_Show", i_Show);
            jsonInfo.put("i_CanUseIntegral", "0");
            jsonInfo.put("nvc_GongYi", "");

            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonInfo.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            body = null;
        }

        RetrofitManager.createRetrofitApi()
                .upDateGood(body)
                .compose(this.<StatusMessageBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<StatusMessageBean>() {
                    @Override
                    public void onSuccess(StatusMessageBean statusMessageBean) {

                        // Only status 1 clears the draft and closes the screen. The server message
                        // is toasted in every case, so on any other status the user stays here
                        // with the draft intact.
                        if (statusMessageBean.getStatus() == 1) {

                            DataSupport.deleteAll(UpDateGoodBean1.class);
                            DataSupport.deleteAll(UpDateGoodBean2.class);
                            DataSupport.deleteAll(UpDateGoodBean3.class);
                            DataSupport.deleteAll(UpDateGoodBean4.class);


                            num = 0;
                            // Calling this directly re-reads the now empty tables, which resets
                            // all four tile icons to wwc.
                            onWindowFocusChanged(true);


                            // Posts ShopEvent to EventBus subscribers before the screen closes.
                            EventBus.getDefault().post(new ShopEvent());
                            finish();
                        }

                        ToastUtils.showShort(statusMessageBean.getMessage());
                    }
                });
    }

    /**
     * Runs whenever the window gains focus, including on return from a part's screen. It sets each
     * tile icon to wcl when that part's required fields are filled and to wwc otherwise. The
     * fields checked are the same ones clickUp requires.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {

            List<UpDateGoodBean1> bean2List;

            try {

                // If reading the info rows throws, they are deleted and read again (now empty),
                // and a toast reports the selected picture as too large; that tile then shows wwc.
                bean2List = DataSupport.findAll(UpDateGoodBean1.class);
            } catch (Exception e) {

                DataSupport.deleteAll(UpDateGoodBean1.class);
                bean2List = DataSupport.findAll(UpDateGoodBean1.class);

                ToastUtils.showShort("选择图片过大");
            }


            if (bean2List != null && bean2List.size() > 0) {
                // Requires main picture, extra pictures, name, origin and category, matching the
                // info checks in clickUp.
                if (!TextUtils.isEmpty(bean2List.get(0).getNvc_PicMain()) && !TextUtils.isEmpty(bean2List.get(0).getNvc_Pics()) && !TextUtils.isEmpty(bean2List.get(0).getNvc_Name()) && !TextUtils.isEmpty(bean2List.get(0).getNvc_ChanDi()) && !TextUtils.isEmpty(bean2List.get(0).getI_Category())) {
                    iv1.setImageResource(R.drawable.wcl);
                } else {
                    iv1.setImageResource(R.drawable.wwc);
                }
            } else {
                iv1.setImageResource(R.drawable.wwc);
            }

            List<UpDateGoodBean2> bean3List = DataSupport.findAll(UpDateGoodBean2.class);

            if (bean3List != null && bean3List.size() > 0) {
                if (!TextUtils.isEmpty(bean3List.get(0).getNvc_Weight()) && !TextUtils.isEmpty(bean3List.get(0).getNvc_BaoZhuang())) {
                    iv2.setImageResource(R.drawable.wcl);
                } else {
                    iv2.setImageResource(R.drawable.wwc);
                }
            } else {

                iv2.setImageResource(R.drawable.wwc);
            }
            List<UpDateGoodBean3> bean4List = DataSupport.findAll(UpDateGoodBean3.class);

            if (bean4List != null && bean4List.size() > 0) {
                if (!TextUtils.isEmpty(bean4List.get(0).getDm_ShopPrice()) && !TextUtils.isEmpty(bean4List.get(0).getDm_BuyPrice())) {
                    iv3.setImageResource(R.drawable.wcl);
                } else {
                    iv3.setImageResource(R.drawable.wwc);
                }
            } else {

                iv3.setImageResource(R.drawable.wwc);
            }

            List<UpDateGoodBean4> bean5List = DataSupport.findAll(UpDateGoodBean4.class);
            if (bean5List != null && bean5List.size() > 0) {
                if (!TextUtils.isEmpty(bean5List.get(0).getI_Stock())) {
                    iv4.setImageResource(R.drawable.wcl);
                } else {
                    iv4.setImageResource(R.drawable.wwc);
                }
            } else {

                iv4.setImageResource(R.drawable.wwc);
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the initial press shows the prompt, not auto-repeats; returning true keeps the
        // default back handling from closing the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {

            AlertDialog.Builder builder = new AlertDialog.Builder(UpDateGoodActivity.this);   //先得到构造器
            builder.setMessage("是否上传编辑的内容？");
            builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    alertDialog.dismiss();
                    clickUp();
                }
            });
            builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    alertDialog.dismiss();
                    finish();
                }
            });
            alertDialog = builder.create();
            alertDialog.show();

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Clears all four draft tables whenever the screen is destroyed, including after a successful
     * upload or a 否 answer, so a later session finds no leftover rows.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        DataSupport.deleteAll(UpDateGoodBean1.class);
        DataSupport.deleteAll(UpDateGoodBean2.class);
        DataSupport.deleteAll(UpDateGoodBean3.class);
        DataSupport.deleteAll(UpDateGoodBean4.class);
    }
}
