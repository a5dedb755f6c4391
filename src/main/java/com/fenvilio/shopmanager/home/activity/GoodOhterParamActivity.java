/*
 * Lets the user review and edit a list of NewGoodDetailBean.GroupMsgBean entries received in the
 * "Group" intent extra, then hands a filled-in copy back to the caller as "GroupMsgArray" with
 * RESULT_OK. The entries show in a horizontal RecyclerView, where each can be deleted, and a batch
 * panel slides up from the bottom to write the same values into every entry at once. The toolbar's
 * right "确定" text and both back paths check that every entry has a shop price and a buy price
 * before returning. The confirm button refuses with a toast when a price is missing, while the
 * back paths go through clickOk, which offers to leave without saving instead.
 */
package com.fenvilio.shopmanager.home.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.home.adapter.FoolAdapter;
import com.fenvilio.shopmanager.home.bean.NewGoodDetailBean;
import com.fenvilio.shopmanager.utils.FoucsLinearLayoutManager;

import java.util.ArrayList;

public class GoodOhterParamActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_batchadd)
    TextView tvBatchadd;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.et_1)
    EditText et1;
    @BindView(R.id.et_2)
    EditText et2;
    @BindView(R.id.et_3)
    EditText et3;
    @BindView(R.id.et_4)
    EditText et4;
    @BindView(R.id.et_5)
    EditText et5;
    @BindView(R.id.et_6)
    EditText et6;
    @BindView(R.id.et_7)
    EditText et7;
    @BindView(R.id.et_8)
    EditText et8;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.layout_batchadd)
    LinearLayout layoutBatchadd;
    /**
     * Working list read from the intent; the adapter is built on it, and deletes and batch edits
     * change it in place.
     */
    ArrayList<NewGoodDetailBean.GroupMsgBean> arrayList = new ArrayList<>();
    FoolAdapter foolAdapter;
    /**
     * Cleared and refilled with new, defaulted copies on each successful confirm; this is the list
     * put into the result intent.
     */
    ArrayList<NewGoodDetailBean.GroupMsgBean> successArrayList = new ArrayList<>();
    /**
     * Kept in a field so the dialog's own button listeners can dismiss it.
     */
    AlertDialog alertDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gopa_layout;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initToobar() {
        setToolbarTitle("商品其它参数", "返回");
        // The toolbar back view goes through the same save-or-ask path as the hardware back key
        // instead of leaving at once.
        getReplaceBackView().setOnClickListener((View v) -> {
            clickOk();

        });
        getRightTextView().setVisibility(View.VISIBLE);
        getRightTextView().setText("确定");
        getRightTextView().setOnClickListener((View v) -> {
            // Moving focus to the container takes it off any item field still being edited before
            // the values are read.
            llAll.requestFocus();
            successArrayList.clear();
            // Stops at the first entry lacking a shop or buy price without setting a result, so
            // the screen stays open. Entries that pass are copied rather than returned as they
            // are, with empty optional fields filled in.
            for (int i = 0; i < arrayList.size(); i++) {
                String dm_ShopPrice = arrayList.get(i).getDm_ShopPrice();
                String dm_BuyPrice = arrayList.get(i).getDm_BuyPrice();
                if (TextUtils.isEmpty(dm_ShopPrice) || TextUtils.isEmpty(dm_BuyPrice)) {
                    ToastUtils.showShort("请完善所有商品的必填项");
                    return;
                } else {
                    NewGoodDetailBean.GroupMsgBean data = arrayList.get(i);
                    NewGoodDetailBean.GroupMsgBean msgBean = new NewGoodDetailBean.GroupMsgBean();
                    // An empty item number becomes "" and an empty weight becomes "". Empty
                    // special price, stock, locked stock, integral, usable integral and buys
                    // become "0", while the type fields and the two required prices are copied
                    // unchanged. For example, an entry with only prices "10" and "8" comes back
                    // with stock "0" and weight "".
                    if (TextUtils.isEmpty(data.getNvc_No())) {
                        msgBean.setNvc_No("");
                    } else {
                        msgBean.setNvc_No(data.getNvc_No());
                    }
                    msgBean.setNvc_Type1(data.getNvc_Type1());
                    msgBean.setNvc_Type2(data.getNvc_Type2());
                    msgBean.setDm_ShopPrice(data.getDm_ShopPrice());
                    msgBean.setDm_BuyPrice(data.getDm_BuyPrice());
                    if (TextUtils.isEmpty(data.getDm_ctxhdPrice())) {
                        msgBean.setDm_ctxhdPrice("0");
                    } else {
                        msgBean.setDm_ctxhdPrice(data.getDm_ctxhdPrice());
                    }
                    if (TextUtils.isEmpty(data.getI_Stock())) {
                        msgBean.setI_Stock("0");
                    } else {
                        msgBean.setI_Stock(data.getI_Stock());
                    }

                    if (TextUtils.isEmpty(data.getI_LockStock())) {
                        msgBean.setI_LockStock("0");
                    } else {
                        msgBean.setI_LockStock(data.getI_LockStock());
                    }
                    if (TextUtils.isEmpty(data.getI_Integral())) {
                        msgBean.setI_Integral("0");
                    } else {
                        msgBean.setI_Integral(data.getI_Integral());
                    }

                    if (TextUtils.isEmpty(data.getI_CanUseIntegral())) {
                        msgBean.setI_CanUseIntegral("0");
                    } else {
                        msgBean.setI_CanUseIntegral(data.getI_CanUseIntegral());
                    }

                    if (TextUtils.isEmpty(data.getI_Buys())) {
                        msgBean.setI_Buys("0");
                    } else {
                        msgBean.setI_Buys(data.getI_Buys());
                    }
                    if (TextUtils.isEmpty(data.getNvc_Weight())) {
                        msgBean.setNvc_Weight("");
                    } else {
                        msgBean.setNvc_Weight(data.getNvc_Weight());
                    }

                    successArrayList.add(msgBean);
                }
            }
            Intent data = new Intent();
            data.putExtra("GroupMsgArray", successArrayList);
            setResult(RESULT_OK, data);
            finish();
        });
    }

    /**
     * Shared exit path for the toolbar back view and the back key. It first scans all entries; if
     * every one has both prices it builds the same defaulted copies as the confirm button and
     * finishes with RESULT_OK, otherwise it asks whether to leave. With an empty list the scan
     * passes and an empty list is returned.
     */
    public void clickOk() {
        llAll.requestFocus();
        boolean isAdd = true;
        for (int i = 0; i < arrayList.size(); i++) {
            String dm_ShopPrice = arrayList.get(i).getDm_ShopPrice();
            String dm_BuyPrice = arrayList.get(i).getDm_BuyPrice();
            if (TextUtils.isEmpty(dm_ShopPrice) || TextUtils.isEmpty(dm_BuyPrice)) {
                isAdd = false;
            }
        }

        if (isAdd) {
            successArrayList.clear();
            for (int i = 0; i < arrayList.size(); i++) {
                String dm_ShopPrice = arrayList.get(i).getDm_ShopPrice();
                String dm_BuyPrice = arrayList.get(i).getDm_BuyPrice();
                if (TextUtils.isEmpty(dm_ShopPrice) || TextUtils.isEmpty(dm_BuyPrice)) {
                    ToastUtils.showShort("请完善所有商品的必填项");
                    return;
                } else {
                    NewGoodDetailBean.GroupMsgBean data = arrayList.get(i);
                    NewGoodDetailBean.GroupMsgBean msgBean = new NewGoodDetailBean.GroupMsgBean();
                    if (TextUtils.isEmpty(data.getNvc_No())) {
                        msgBean.setNvc_No("");
                    } else {
                        msgBean.setNvc_No(data.getNvc_No());
                    }
                    msgBean.setNvc_Type1(data.getNvc_Type1());
                    msgBean.setNvc_Type2(data.getNvc_Type2());
                    msgBean.setDm_ShopPrice(data.getDm_ShopPrice());
                    msgBean.setDm_BuyPrice(data.getDm_BuyPrice());
                    if (TextUtils.isEmpty(data.getDm_ctxhdPrice())) {
                        msgBean.setDm_ctxhdPrice("0");
                    } else {
                        msgBean.setDm_ctxhdPrice(data.getDm_ctxhdPrice());
                    }
                    if (TextUtils.isEmpty(data.getI_Stock())) {
                        msgBean.setI_Stock("0");
                    } else {
                        msgBean.setI_Stock(data.getI_Stock());
                    }

                    if (TextUtils.isEmpty(data.getI_LockStock())) {
                        msgBean.setI_LockStock("0");
                    } else {
                        msgBean.setI_LockStock(data.getI_LockStock());
                    }
                    if (TextUtils.isEmpty(data.getI_Integral())) {
                        msgBean.setI_Integral("0");
                    } else {
                        msgBean.setI_Integral(data.getI_Integral());
                    }

                    if (TextUtils.isEmpty(data.getI_CanUseIntegral())) {
                        msgBean.setI_CanUseIntegral("0");
                    } else {
                        msgBean.setI_CanUseIntegral(data.getI_CanUseIntegral());
                    }

                    if (TextUtils.isEmpty(data.getI_Buys())) {
                        msgBean.setI_Buys("0");
                    } else {
                        msgBean.setI_Buys(data.getI_Buys());
                    }
                    // Here the weight is copied as it is, so an empty weight is passed through
                    // unchanged.
                    msgBean.setNvc_Weight(data.getNvc_Weight());

                    successArrayList.add(msgBean);
                }
            }
            Intent data = new Intent();
            data.putExtra("GroupMsgArray", successArrayList);
            setResult(RESULT_OK, data);
            finish();
        } else {
            // "是" finishes without setting a result, so the caller gets RESULT_CANCELED and none
            // of the edits. "否" only closes the dialog and keeps the screen open.
            AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
            normalDialog.setMessage("您还有未填写完成的数据，退出将不保存，是否退出？");
            normalDialog.setPositiveButton("是",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog.dismiss();
                            finish();
                        }
                    });
            normalDialog.setNegativeButton("否",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog.dismiss();
                        }
                    });
            // 显示
            alertDialog = normalDialog.create();

            alertDialog.show();
        }
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // The caller must put an ArrayList under "Group"; a missing extra gives null, and addAll
        // then throws.
        ArrayList<NewGoodDetailBean.GroupMsgBean> group = (ArrayList<NewGoodDetailBean.GroupMsgBean>) intent.getSerializableExtra("Group");
        arrayList.addAll(group);
        FoucsLinearLayoutManager linearLayoutManager = new FoucsLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(linearLayoutManager);
        foolAdapter = new FoolAdapter(R.layout.item_goodother_layout, arrayList);
        // Only the delete control is handled: the entry at that position leaves the shared list,
        // and the whole list is redrawn.
        foolAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_delete:
                        arrayList.remove(position);
                        foolAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        rv.setAdapter(foolAdapter);

        tvBatchadd.setOnClickListener((View v) -> {

            // Focus leaves the item fields before the batch panel opens.
            llAll.requestFocus();
            startAnimition();
        });
        ivClose.setOnClickListener((View v) -> {

            exitAnimition();
        });
        // Each filled batch field is applied to every entry, and an entry's value is left alone
        // where the batch field is empty. The weight is the exception: it is cleared on every
        // entry when its batch field is empty. For example, with only et1 set to "12", every entry
        // gets shop price "12" and weight "". Locked stock has no batch field.
        tvOk.setOnClickListener((View v) -> {
            for (int i = 0; i < arrayList.size(); i++) {
                if (!TextUtils.isEmpty(et1.getText().toString())) {
                    arrayList.get(i).setDm_ShopPrice(et1.getText().toString());
                }
                if (!TextUtils.isEmpty(et2.getText().toString())) {
                    arrayList.get(i).setDm_BuyPrice(et2.getText().toString());
                }
                if (!TextUtils.isEmpty(et3.getText().toString())) {
                    arrayList.get(i).setDm_ctxhdPrice(et3.getText().toString());
                }
                if (!TextUtils.isEmpty(et4.getText().toString())) {
                    arrayList.get(i).setI_Stock(et4.getText().toString());
                }
                if (!TextUtils.isEmpty(et5.getText().toString())) {
                    arrayList.get(i).setI_Integral(et5.getText().toString());
                }
                if (!TextUtils.isEmpty(et6.getText().toString())) {
                    arrayList.get(i).setI_CanUseIntegral(et6.getText().toString());
                }
                if (!TextUtils.isEmpty(et7.getText().toString())) {
                    arrayList.get(i).setI_Buys(et7.getText().toString());
                }
                if (!TextUtils.isEmpty(et8.getText().toString())) {
                    arrayList.get(i).setNvc_Weight(et8.getText().toString());
                }else {
                    arrayList.get(i).setNvc_Weight("");
                }
            }

            // Redraws the list so the items show the batch values, then slides the panel away.
            foolAdapter.notifyDataSetChanged();
            exitAnimition();
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press is handled here and consumed; held-key repeats fall through to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            clickOk();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Moves the batch panel from its resting place down by one screen height over 400 ms. It is
     * hidden only when the animation ends, so it stays visible while it moves.
     */
    public void exitAnimition() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(layoutBatchadd, "translationY", 0, ScreenUtils.getScreenHeight());
        animator.setDuration(400);
        animator.start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                layoutBatchadd.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * The panel is made visible first so that its slide up from one screen height below to its
     * resting place can be seen.
     */
    public void startAnimition() {
        layoutBatchadd.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(layoutBatchadd, "translationY", ScreenUtils.getScreenHeight(), 0);
        animator.setDuration(400);
        animator.start();
    }
}
