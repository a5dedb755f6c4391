/*
 * Collects a merchant's bank settlement details for one of three account types (personal,
 * corporate, individual business), checks them and sends them through the yiBao API call. initView
 * ties the radio group to the field groups shown for each type and to the bankType field, attaches
 * the card-number formatters, prefills the form from a CardBean passed in the intent, and wires
 * the address, bank and image pickers. Each image tap starts the photo picker with its own request
 * code; onActivityResult turns that code into a bitmapArray slot, and displayImage stores the
 * compressed file path there. The toolbar's submit button reads bankType, runs that type's checks
 * in order, and sends the form values plus the stored images passed through
 * BitmapBase64Util.encodeBase64File2, opening BankCardActivity when the server answers with status
 * 1.
 */
package com.fenvilio.shopmanager.me.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.global.StatusMessageBean;
import com.fenvilio.shopmanager.me.bean.CardBean;
import com.fenvilio.shopmanager.me.request.YiBaoRequest;
import com.fenvilio.shopmanager.utils.BitmapBase64Util;
import com.fenvilio.shopmanager.utils.ImageLoader;
import com.fenvilio.shopmanager.utils.ProgressUtils;
import com.fenvilio.shopmanager.utils.StringUtil;
import com.fenvilio.shopmanager.utils.ToastUtils;
import com.fenvilio.shopmanager.view.BankDialog;
import com.fenvilio.shopmanager.view.ChangeAddressDialog;
import com.fenvilio.shopmanager.view.SquareImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

@RuntimePermissions
public class YiBaoActivity extends BaseActivity {

    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.rb_3)
    RadioButton rb3;
    /**
     * ll1 is shown for account types 0 and 2 and hidden for type 1, while ll2 is shown only for
     * type 1, so each submit branch reads the fields of the group that is visible for its type.
     */
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_adress)
    LinearLayout ivAdress;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.ll_bank)
    LinearLayout ivBank;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.et_bank_name)
    EditText etBankName;

    @BindView(R.id.ll_yingyezhizhao)
    LinearLayout llYingyezhizhao;
    @BindView(R.id.et_yyzzNo_1)
    EditText etYyzzNo1;
    /**
     * ll11 is shown only for type 0 and ll12 only for type 2; llYingyezhizhao is shown for type 2
     * and hidden for type 0.
     */
    @BindView(R.id.ll_1_1)
    LinearLayout ll11;
    @BindView(R.id.ll_1_2)
    LinearLayout ll12;
    @BindView(R.id.et_yyzzNo_2)
    EditText etYyzzNo2;
    @BindView(R.id.et_farenname)
    EditText etFarenname;

    @BindView(R.id.et_useame)
    EditText etUseName;
    @BindView(R.id.et_idcard)
    EditText etIdcard;

    /**
     * Fields ending in 0 are read by the type 0 and type 2 branches, fields ending in 1 by the
     * type 1 branch; the two card-number fields each carry their own formatter that groups digits
     * in fours.
     */
    @BindView(R.id.et_bankcardno_0)
    EditText etBankcardno0;
    @BindView(R.id.et_bankcardno_1)
    EditText etBankcardno1;
    @BindView(R.id.et_contactsphone0)
    EditText etContactsphone0;
    @BindView(R.id.et_contactsphone1)
    EditText etContactsphone1;
    @BindView(R.id.et_addressdetail0)
    EditText etAddressdetail0;
    @BindView(R.id.et_addressdetail1)
    EditText etAddressdetail1;
    @BindView(R.id.et_yhkhxkzbh)
    EditText etYhkhxkzbh;

    /**
     * Each image view below starts the picker with its own request code, and the picked image
     * lands in a fixed bitmapArray slot: ivLeft1 to ivLeft4 fill slots 0 to 3 (type 0), ivRight1
     * to ivRight4 fill 4 to 7 and ivRight5 fills 13 (type 1), getIvLeft5 fills 8, and ivCenter1 to
     * ivCenter4 fill 9 to 12 (type 2).
     */
    @BindView(R.id.iv_left1)
    SquareImageView ivLeft1;
    @BindView(R.id.iv_left2)
    SquareImageView ivLeft2;
    @BindView(R.id.iv_left3)
    SquareImageView ivLeft3;
    @BindView(R.id.iv_left4)
    SquareImageView ivLeft4;
    @BindView(R.id.iv_right1)
    SquareImageView ivRight1;
    @BindView(R.id.iv_right2)
    SquareImageView ivRight2;
    @BindView(R.id.iv_right3)
    SquareImageView ivRight3;
    @BindView(R.id.iv_right4)
    SquareImageView ivRight4;
    @BindView(R.id.iv_right5)
    SquareImageView ivRight5;
    @BindView(R.id.iv_left5)
    ImageView getIvLeft5;
    @BindView(R.id.iv_center1)
    SquareImageView ivCenter1;
    @BindView(R.id.iv_center2)
    SquareImageView ivCenter2;
    @BindView(R.id.iv_center3)
    SquareImageView ivCenter3;
    @BindView(R.id.iv_center4)
    SquareImageView ivCenter4;

    /**
     * dialog1 is built on the first address tap and reused after that; dialog2 is rebuilt on every
     * bank tap because it is constructed with the province and city ids current at that moment.
     */
    private ChangeAddressDialog dialog1;
    private BankDialog dialog2;
    /**
     * Province, city and district ids set by the address dialog or copied from the CardBean; they
     * go into the request as the third to fifth arguments and gate the bank dialog.
     */
    private String selectShengId;
    private String selectCityId;
    private String selectQuId;
    /**
     * Head-office and branch bank names from the bank dialog or the CardBean; an address change
     * resets both to empty strings.
     */
    private String selectBankName;
    private String selectFullBankName;
    /**
     * Slot index equals request code divided by 10 minus 1, so ivCenter4's code 130 gives slot 12;
     * a slot stays null until a picked image has been compressed, and null slots are sent as empty
     * strings.
     */
    private String[] bitmapArray = new String[14];//存放图片的地址
    /**
     * Starts at 0, so the personal checks run until the radio group reports another choice; the
     * radio listener is the code that changes it during use.
     */
    private int bankType = 0;//账号类型 （1：对公 0：对私 2：个体户）

    /**
     * Request codes are the multiples of 10 from 10 to 140, one per image view, which keeps the
     * code-to-slot arithmetic of bitmapArray exact.
     */
    private static final int ONE_CODE = 10;
    private static final int TWO_CODE = 20;
    private static final int THREE_CODE = 30;
    private static final int FOUR_CODE = 40;
    private static final int FIVE_CODE = 50;
    private static final int SIX_CODE = 60;
    private static final int SEVEV_CODE = 70;
    private static final int EIGHT_CODE = 80;
    private static final int NIHHT_CODE = 90;
    private static final int TEN_CODE = 100;
    private static final int ELEVEN_CODE = 110;
    private static final int TWELVE_CODE = 120;
    private static final int THIRTEEN_CODE = 130;
    private static final int FOURTEEN_CODE = 140;

    /**
     * Non-null only when the screen was opened with an existing card in the intent; while set, the
     * submit checks no longer require newly picked images.
     */
    private CardBean cardBean;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_yba;
    }

    @Override
    protected void initToobar() {
        // The right-hand toolbar text becomes the submit button; its click handler holds all
        // validation and the network call.
        setToolbarTitle("填写信息", "返回");
        getRightTextView().setVisibility(View.VISIBLE);
        getRightTextView().setText("提交");
        // Dispatches on bankType; a value other than 0, 1 or 2 makes the click do nothing.
        getRightTextView().setOnClickListener(
                v -> {
                    //个人
                    if (bankType == 0) {
                        // The checks form a single else-if chain, so only the first failing rule
                        // shows its toast and nothing is sent until every rule passes.
                        if (TextUtils.isEmpty(tvAdress.getText().toString())) {
                            ToastUtils.show("开户银行所在地不能为空");
                        } else if (TextUtils.isEmpty(tvBank.getText().toString())) {
                            ToastUtils.show("开户银行不能为空");
                        } else if (TextUtils.isEmpty(etUseName.getText().toString())) {
                            ToastUtils.show("开户人姓名不能为空");
                        } else if (!(RegexUtils.isIDCard15(StringUtil.getEditString(etIdcard)) || RegexUtils.isIDCard18(StringUtil.getEditString(etIdcard)))) {
                            ToastUtils.show("请填写正确的身份证号");
                        } else if (TextUtils.isEmpty(etBankcardno0.getText().toString())) {
                            ToastUtils.show("收款账户不能为空");
                        } else if (!RegexUtils.isMobileSimple(etContactsphone0.getText().toString())) {
                            ToastUtils.show("请填写正确的手机号");
                        } else if (TextUtils.isEmpty(etAddressdetail0.getText().toString())) {
                            ToastUtils.show("商户所在地址不能为空");
                        } else if (cardBean == null && (bitmapArray[0] == null || bitmapArray[1] == null || bitmapArray[2] == null || bitmapArray[3] == null)) {
                            ToastUtils.show("请选择对应的四张彩色图片");
                        } else {
                            // Removes the spaces the formatter inserted, so "6222 0212 3456 7" is
                            // sent as "6222021234567".
                            String bankCardNo0 = etBankcardno0.getText().toString().replace(" ", "");
                            // YiBaoRequest takes its values by position, counting the activity as
                            // the first argument: here the holder name sits in slot 8, the card
                            // number in slot 10, the phone in slot 12, images 0 to 3 in slots 17
                            // to 20, the ID number in slot 21 and the address in slot 22. The
                            // encode calls run while the arguments are evaluated, before the
                            // Observable exists, so subscribeOn(Schedulers.io()) moves only the
                            // network call off the click thread.
                            RetrofitManager.createRetrofitApi().yiBao(
                                    new YiBaoRequest(this,
                                            bankType + "",
                                            selectShengId,//省
                                            selectCityId,//市
                                            selectQuId,//区
                                            selectBankName,//总行
                                            selectFullBankName,//分行
                                            StringUtil.getEditString(etUseName),
                                            "",
                                            bankCardNo0,
                                            "",
                                            StringUtil.getEditString(etContactsphone0),
                                            "",
                                            "",
                                            "",
                                            "",
                                            bitmapArray[0] == null ? "" : BitmapBase64Util.encodeBase64File2(bitmapArray[0]),
                                            bitmapArray[1] == null ? "" : BitmapBase64Util.encodeBase64File2(bitmapArray[1]),
                                            bitmapArray[2] == null ? "" : BitmapBase64Util.encodeBase64File2(bitmapArray[2]),
                                            bitmapArray[3] == null ? "" : BitmapBase64Util.encodeBase64File2(bitmapArray[3]),
                                            StringUtil.getEditString(etIdcard),
                                            StringUtil.getEditString(etAddressdetail0),
                                            ""
                                    ))
                                    .compose(ProgressUtils.applyProgressBar(this))
                                    .compose(bindToLifecycle())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new DefaultObserver<StatusMessageBean>() {
                                        @Override
                                        public void onSuccess(StatusMessageBean statusMessageBean) {
                                            // The server message is shown whatever the status;
                                            // only status 1 opens BankCardActivity, and this
                                            // activity is not finished here.
                                            ToastUtils.show(statusMessageBean.getMessage());
                                            if (statusMessageBean.getStatus() == 1) {
                                                ActivityUtils.startActivity(BankCardActivity.class);
                                            }
                                        }
                                    });
                        }
                    }

                    //对公
                    else if (1 == bankType) {
                        // Corporate checks replace the holder name and ID number with the legal
                        // person's name, the company name, the business licence number and the
                        // account permit number, read from the type 1 field group.
                        if (TextUtils.isEmpty(tvAdress.getText().toString())) {
                            ToastUtils.show("开户银行所在地不能为空");
                        } else if (TextUtils.isEmpty(tvBank.getText().toString())) {
                            ToastUtils.show("开户银行不能为空");
                        } else if (TextUtils.isEmpty(etFarenname.getText().toString())) {
                            ToastUtils.show("法人姓名不能为空");
                        } else if (TextUtils.isEmpty(etBankName.getText().toString())) {
                            ToastUtils.show("开户单位名称不能为空");
                        } else if (TextUtils.isEmpty(etBankcardno1.getText().toString())) {
                            ToastUtils.show("对公账号不能为空");
                        } else if (TextUtils.isEmpty(etYyzzNo2.getText().toString())) {
                            ToastUtils.show("营业执照号码不能为空");
                        } else if (TextUtils.isEmpty(etYhkhxkzbh.getText().toString())) {
                            ToastUtils.show("银行开户许可证编号不能为空");
                        } else if (!RegexUtils.isMobileSimple(etContactsphone1.getText().toString())) {
                            ToastUtils.show("请填写正确的手机号");
                        } else if (TextUtils.isEmpty(etAddressdetail1.getText().toString())) {
                            ToastUtils.show("单位所在不能为空");
                        } else if (cardBean == null && (bitmapArray[4] == null || bitmapArray[5] == null || bitmapArray[6] == null || bitmapArray[7] == null || bitmapArray[13] == null)) {
                            ToastUtils.show("请选择对应的图片");
                        } else {
                            String bankCardNo1 = etBankcardno1.getText().toString().replace(" ", "");
                            // Corporate slot mapping: company name in 8, legal person name in 9,
                            // licence number in 11, slot 4 in 13, slot 7 in 14, slot 13 in 15,
                            // slots 5 and 6 in 17 and 18, and the permit number in 23. Slots 17
                            // and 18 receive the views the prefill fills with the ID front and
                            // back images, matching the personal branch.
                            RetrofitManager.createRetrofitApi().yiBao(
                                    new YiBaoRequest(this
                                            , bankType + ""
                                            , selectShengId//省
                                            , selectCityId//市
                                            , selectQuId//区
                                            , selectBankName//总行
                                            , selectFullBankName//分行
                                            , StringUtil.getEditString(etBankName)
                                            , StringUtil.getEditString(etFarenname)
                                            , bankCardNo1
                                            , StringUtil.getEditString(etYyzzNo2)
                                            , StringUtil.getEditString(etContactsphone1)
                                            , bitmapArray[4] == null ? "" : BitmapBase64Util.encodeBase64File2(bitmapArray[4])
                                            , bitmapArray[7] == null ? "" : BitmapBase64Util.encodeBase64File2(bitmapArray[7])
                                            , (bitmapArray[13] == null ? "" : BitmapBase64Util.encodeBase64File2(bitmapArray[13]))
                                            , ""
                                            , (bitmapArray[5] == null ? "" : BitmapBase64Util.encodeBase64File2(bitmapArray[5]))
                                            , (bitmapArray[6] == null ? "" : BitmapBase64Util.encodeBase64File2(bitmapArray[6]))
                                            , ""
                                            , ""
                                            , ""
                                            , StringUtil.getEditString(etAddressdetail1)
                                            , StringUtil.getEditString(etYhkhxkzbh)
                                    )
                            )
                                    .compose(ProgressUtils.applyProgressBar(this))
                                    .compose(bindToLifecycle())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new DefaultObserver<StatusMessageBean>() {
                                        // Same success handling as the personal branch: message
                                        // toast, then BankCardActivity on status 1.
                                        @Override
                                        public void onSuccess(StatusMessageBean statusMessageBean) {
                                            ToastUtils.show(statusMessageBean.getMessage());
                                            if (statusMessageBean.getStatus() == 1) {
                                                ActivityUtils.startActivity(BankCardActivity.class);
                                            }
                                        }
                                    });
                        }
                    }
                    //个体户
                    else if (2 == bankType) {
                        // Individual business runs the personal checks in the same order and then
                        // also requires the licence number from etYyzzNo1.
                        if (TextUtils.isEmpty(tvAdress.getText().toString())) {
                            ToastUtils.show("开户银行所在地不能为空");
                        } else if (TextUtils.isEmpty(tvBank.getText().toString())) {
                            ToastUtils.show("开户银行不能为空");
                        } else if (TextUtils.isEmpty(etUseName.getText().toString())) {
                            ToastUtils.show("开户人姓名不能为空");
                        } else if (!(RegexUtils.isIDCard15(StringUtil.getEditString(etIdcard)) || RegexUtils.isIDCard18(StringUtil.getEditString(etIdcard)))) {
                            ToastUtils.show("请填写正确的身份证号");
                        } else if (TextUtils.isEmpty(etBankcardno0.getText().toString())) {
                            ToastUtils.show("收款账户不能为空");
                        } else if (!RegexUtils.isMobileSimple(etContactsphone0.getText().toString())) {
                            ToastUtils.show("请填写正确的手机号");
                        } else if (TextUtils.isEmpty(etAddressdetail0.getText().toString())) {
                            ToastUtils.show("商户所在地址不能为空");
                        } else if (TextUtils.isEmpty(etYyzzNo1.getText().toString())) {
                            ToastUtils.show("营业执照不能为空");
                        } else if (cardBean == null && (bitmapArray[9] == null || bitmapArray[10] == null || bitmapArray[11] == null || bitmapArray[12] == null)) {
                            ToastUtils.show("请选择对应的四张彩色图片");
                        } else {
                            // Slot mapping here puts the licence number in slot 11, slot 12
                            // (licence image) in slot 14, where the corporate branch sends its
                            // licence image from slot 7, and slots 9 to 11 in 17 to 19, where the
                            // personal branch sends slots 0 to 2.
                            RetrofitManager.createRetrofitApi().yiBao(
                                    new YiBaoRequest(this,
                                            bankType + "",
                                            selectShengId,//省
                                            selectCityId,//市
                                            selectQuId,//区
                                            selectBankName,//总行
                                            selectFullBankName,//分行
                                            StringUtil.getEditString(etUseName),
                                            "",
                                            StringUtil.getEditString(etBankcardno0).replace(" ", ""),
                                            StringUtil.getEditString(etYyzzNo1),
                                            StringUtil.getEditString(etContactsphone0),
                                            "",
                                            (bitmapArray[12] == null ? "" : BitmapBase64Util.encodeBase64File2(bitmapArray[12])),
                                            "",
                                            "",
                                            (bitmapArray[9] == null ? "" : BitmapBase64Util.encodeBase64File2(bitmapArray[9])),
                                            (bitmapArray[10] == null ? "" : BitmapBase64Util.encodeBase64File2(bitmapArray[10])),
                                            (bitmapArray[11] == null ? "" : BitmapBase64Util.encodeBase64File2(bitmapArray[11])),
                                            "",
                                            StringUtil.getEditString(etIdcard),
                                            StringUtil.getEditString(etAddressdetail0),
                                            ""
                                    ))
                                    .compose(ProgressUtils.applyProgressBar(this))
                                    .compose(bindToLifecycle())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new DefaultObserver<StatusMessageBean>() {
                                        // Same success handling as the other two branches.
                                        @Override
                                        public void onSuccess(StatusMessageBean statusMessageBean) {
                                            ToastUtils.show(statusMessageBean.getMessage());
                                            if (statusMessageBean.getStatus() == 1) {
                                                ActivityUtils.startActivity(BankCardActivity.class);
                                            }
                                        }
                                    });
                        }
                    }
                }
        );
    }

    @Override
    protected void initData() {

    }

    /**
     * Regroups the first card-number field in blocks of four after every edit, for example
     * "6222021234567" becomes "6222 0212 3456 7"; content shorter than four characters after
     * stripping is left as typed.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Strips every existing space first so the grouping is rebuilt from bare characters
            // and stays correct after insertions or deletions in the middle.
            String contents = s.toString().trim().replace(" ", "");
            int length = contents.length();
            if (length >= 4) {
                // setText fires this watcher again, so it is detached around the write to stop the
                // method from re-entering itself.
                etBankcardno0.removeTextChangedListener(this);
                String afterStr = "";
                for (int i = 0; i < contents.length(); i++) {
                    afterStr += contents.charAt(i);
                    if ((i + 1) % 4 == 0) {
                        afterStr += " ";
                    }
                }
                // Drops the space added after a full final block, for example eight digits give
                // "6222 0212 " and become "6222 0212".
                if (afterStr.endsWith(" ")) {
                    afterStr = afterStr.substring(0, afterStr.length() - 1);
                }
                etBankcardno0.setText(afterStr);
                etBankcardno0.addTextChangedListener(this);
                // Replacing the text would otherwise leave the cursor at its old index; it is
                // moved to the end, even when the user was editing mid-number.
                etBankcardno0.setSelection(etBankcardno0.getText().toString().length());
            }
        }
    };

    /**
     * Same four-digit grouping as watcher, applied to the corporate account field etBankcardno1.
     */
    private TextWatcher watcher2 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String contents = s.toString().trim().replace(" ", "");
            int length = contents.length();
            if (length >= 4) {
                etBankcardno1.removeTextChangedListener(this);
                String afterStr = "";
                for (int i = 0; i < contents.length(); i++) {
                    afterStr += contents.charAt(i);
                    if ((i + 1) % 4 == 0) {
                        afterStr += " ";
                    }
                }
                if (afterStr.endsWith(" ")) {
                    afterStr = afterStr.substring(0, afterStr.length() - 1);
                }
                etBankcardno1.setText(afterStr);
                etBankcardno1.addTextChangedListener(this);
                etBankcardno1.setSelection(etBankcardno1.getText().toString().length());
            }
        }
    };

    @Override
    protected void initView() {
        // Formatters are attached before the prefill below, so a stored card number set by setText
        // is shown already grouped.
        etBankcardno0.addTextChangedListener(watcher);
        etBankcardno1.addTextChangedListener(watcher2);
        // Registered before the intent prefill, because the prefill calls rg.check and relies on
        // this listener to set the bankType field and the group visibility.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The handler acts only when the reported button is now checked.
                RadioButton rb = group.findViewById(checkedId);
                if (!rb.isChecked()) {
                    return;
                }
                // Personal: shows ll1 with ll11, hides ll12, ll2 and the licence group, and sets
                // bankType to 0.
                if (rb1.getId() == checkedId) {
                    ll1.setVisibility(View.VISIBLE);
                    ll11.setVisibility(View.VISIBLE);
                    ll12.setVisibility(View.GONE);
                    ll2.setVisibility(View.GONE);
                    llYingyezhizhao.setVisibility(View.GONE);
                    bankType = 0;
                } else if (rb2.getId() == checkedId) {
                    ll1.setVisibility(View.GONE);
                    ll11.setVisibility(View.GONE);
                    ll12.setVisibility(View.GONE);
                    ll2.setVisibility(View.VISIBLE);
                    bankType = 1;
                } else if (rb3.getId() == checkedId) {
                    ll1.setVisibility(View.VISIBLE);
                    ll11.setVisibility(View.GONE);
                    ll12.setVisibility(View.VISIBLE);
                    ll2.setVisibility(View.GONE);
                    llYingyezhizhao.setVisibility(View.VISIBLE);
                    bankType = 2;
                }
            }
        });

        // An existing card arrives as a Serializable CardBean under key "CardBean_Bundle" inside
        // the bundle extra "CardBean_Intent"; without that bundle the form starts empty and
        // cardBean stays null.
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("CardBean_Intent");
            if (bundle != null) {
                cardBean = (CardBean) bundle.getSerializable("CardBean_Bundle");
                selectShengId = cardBean.getBankSheng();
                selectCityId = cardBean.getBankShi();
                selectQuId = cardBean.getBankXian();
                // The address label keeps the same "province city district " form, trailing space
                // included, that the address dialog writes.
                tvAdress.setText(cardBean.getBankShengName() + " " + cardBean.getBankShiName() + " " + cardBean.getBankXianName() + " ");
                selectBankName = cardBean.getBankName();
                selectFullBankName = cardBean.getBankFullName();
                tvBank.setText(selectBankName + " " + selectFullBankName);

                // This local bankType hides the field of the same name; the field itself changes
                // only through rg.check and the radio listener.
                String bankType = cardBean.getBankType();
                // Both variants of each paired field are filled, so switching type afterwards
                // keeps the values. Stored images are only displayed, for example the ID front in
                // ivLeft1, ivCenter1 and ivRight2, and bitmapArray stays null, which is why the
                // image checks are skipped while cardBean is set.
                if ("0".equals(bankType)) {//个人
                    rg.check(R.id.rb_1);
                    etUseName.setText(cardBean.getFarenName());
                    etFarenname.setText(cardBean.getFarenName());
                    etIdcard.setText(cardBean.getNvc_IdCard());
                    // These setText calls run the card-number formatters, so the stored number
                    // appears in four-digit groups.
                    etBankcardno0.setText(cardBean.getBankCardNo());
                    etBankcardno1.setText(cardBean.getBankCardNo());
                    etContactsphone0.setText(cardBean.getContactsPhone());
                    etContactsphone1.setText(cardBean.getContactsPhone());
                    etAddressdetail0.setText(cardBean.getNvc_BanGongDiZhi());
                    etAddressdetail1.setText(cardBean.getNvc_BanGongDiZhi());
                    if (!TextUtils.isEmpty(cardBean.getFrsfzZm())) {
                        ImageLoader.getInstance().displayBitmap2(this, cardBean.getFrsfzZm(), ivLeft1);
                    }
                    if (!TextUtils.isEmpty(cardBean.getFrsfzZm())) {
                        ImageLoader.getInstance().displayBitmap2(this, cardBean.getFrsfzZm(), ivCenter1);
                    }
                    if (!TextUtils.isEmpty(cardBean.getFrsfzZm())) {
                        ImageLoader.getInstance().displayBitmap2(this, cardBean.getFrsfzZm(), ivRight2);
                    }
                    if (!TextUtils.isEmpty(cardBean.getFrsfzBm())) {
                        ImageLoader.getInstance().displayBitmap2(this, cardBean.getFrsfzBm(), ivLeft2);
                    }
                    if (!TextUtils.isEmpty(cardBean.getFrsfzBm())) {
                        ImageLoader.getInstance().displayBitmap2(this, cardBean.getFrsfzBm(), ivCenter2);
                    }
                    if (!TextUtils.isEmpty(cardBean.getFrsfzBm())) {
                        ImageLoader.getInstance().displayBitmap2(this, cardBean.getFrsfzBm(), ivRight3);
                    }
                    if (!TextUtils.isEmpty(cardBean.getYhkZm())) {
                        ImageLoader.getInstance().displayBitmap2(this, cardBean.getYhkZm(), ivLeft3);
                    }
                    if (!TextUtils.isEmpty(cardBean.getYhkZm())) {
                        ImageLoader.getInstance().displayBitmap2(this, cardBean.getYhkZm(), ivCenter3);
                    }
                    if (!TextUtils.isEmpty(cardBean.getScsfzZm())) {
                        ImageLoader.getInstance().displayBitmap2(this, cardBean.getScsfzZm(), ivLeft4);
                    }
                    if (!TextUtils.isEmpty(cardBean.getScsYhk())) {
                        ImageLoader.getInstance().displayBitmap2(this, cardBean.getScsYhk(), getIvLeft5);
                    }
                } else if ("1".equals(bankType)) {//对公
                    rg.check(R.id.rb_2);
                    etUseName.setText(cardBean.getFarenName());
                    etFarenname.setText(cardBean.getFarenName());
                    etBankName.setText(cardBean.getBankUseName());
                    etBankcardno0.setText(cardBean.getBankCardNo());
                    etBankcardno1.setText(cardBean.getBankCardNo());
                    etYyzzNo1.setText(cardBean.getYyzzNo());
                    etYyzzNo2.setText(cardBean.getYyzzNo());
                    etYhkhxkzbh.setText(cardBean.getNvc_KHXKZNo());
                    etContactsphone0.setText(cardBean.getContactsPhone());
                    etContactsphone1.setText(cardBean.getContactsPhone());
                    etAddressdetail0.setText(cardBean.getNvc_BanGongDiZhi());
                    etAddressdetail1.setText(cardBean.getNvc_BanGongDiZhi());
                    if (!TextUtils.isEmpty(cardBean.getKhxkzPic())) {
                        ImageLoader.getInstance().displayBitmap2(this, cardBean.getKhxkzPic(), ivRight1);
                    }
                    if (!TextUtils.isEmpty(cardBean.getFrsfzZm())) {
                        ImageLoader.getInstance().displayBitmap2(this, cardBean.getFrsfzZm(), ivLeft1);
                    }
                    if (!TextUtils.isEmpty(cardBean.getFrsfzZm())) {
                        ImageLoader.getInstance().displayBitmap2(this, cardBean.getFrsfzZm(), ivCenter1);
                    }
                    if (!TextUtils.isEmpty(cardBean.getFrsfzZm())) {
                        ImageLoader.getInstance().displayBitmap2(this, cardBean.getFrsfzZm(), ivRight2);
                    }
                    if (!TextUtils.isEmpty(cardBean.getFrsfzBm())) {
                        ImageLoader.getInstance().displayBitmap2(this, cardBean.getFrsfzBm(), ivLeft2);
                    }
                    if (!TextUtils.isEmpty(cardBean.getFrsfzBm())) {
                        ImageLoader.getInstance().displayBitmap2(this, cardBean.getFrsfzBm(), ivCenter2);
                    }
                    if (!TextUtils.isEmpty(cardBean.getFrsfzBm())) {
                        ImageLoader.getInstance().displayBitmap2(this, cardBean.getFrsfzBm(), ivRight3);
                    }
                    if (!TextUtils.isEmpty(cardBean.getYyzzPic())) {
                        ImageLoader.getInstance().displayBitmap2(this, cardBean.getYyzzPic(), ivRight4);
                    }
                    if (!TextUtils.isEmpty(cardBean.getFrlogoPic())) {
                        ImageLoader.getInstance().displayBitmap2(this, cardBean.getFrlogoPic(), ivRight5);
                    }
                    if (!TextUtils.isEmpty(cardBean.getYyzzPic())) {
                        ImageLoader.getInstance().displayBitmap2(this, cardBean.getYyzzPic(), ivCenter4);
                    }
                } else if ("2".equals(bankType)) {//个体户
                    rg.check(R.id.rb_3);
                    etUseName.setText(cardBean.getFarenName());
                    etFarenname.setText(cardBean.getFarenName());
                    etIdcard.setText(cardBean.getNvc_IdCard());
                    etBankcardno0.setText(cardBean.getBankCardNo());
                    etBankcardno1.setText(cardBean.getBankCardNo());
                    etContactsphone0.setText(cardBean.getContactsPhone());
                    etContactsphone1.setText(cardBean.getContactsPhone());
                    etAddressdetail0.setText(cardBean.getNvc_BanGongDiZhi());
                    etAddressdetail1.setText(cardBean.getNvc_BanGongDiZhi());
                    etYyzzNo1.setText(cardBean.getYyzzNo());
                    etYyzzNo2.setText(cardBean.getYyzzNo());
                    ImageLoader.getInstance().displayBitmap2(this, cardBean.getFrsfzZm(), ivLeft1);
                    ImageLoader.getInstance().displayBitmap2(this, cardBean.getFrsfzZm(), ivCenter1);
                    ImageLoader.getInstance().displayBitmap2(this, cardBean.getFrsfzZm(), ivRight2);
                    ImageLoader.getInstance().displayBitmap2(this, cardBean.getFrsfzBm(), ivLeft2);
                    ImageLoader.getInstance().displayBitmap2(this, cardBean.getFrsfzBm(), ivCenter2);
                    ImageLoader.getInstance().displayBitmap2(this, cardBean.getFrsfzBm(), ivRight3);
                    ImageLoader.getInstance().displayBitmap2(this, cardBean.getYhkZm(), ivLeft3);
                    ImageLoader.getInstance().displayBitmap2(this, cardBean.getYhkZm(), ivCenter3);
                    ImageLoader.getInstance().displayBitmap2(this, cardBean.getYyzzPic(), ivRight4);
                    ImageLoader.getInstance().displayBitmap2(this, cardBean.getYyzzPic(), ivCenter4);
                }
            }
        }


        // A new address also clears the bank choice and its label, since the bank list offered
        // next depends on the chosen province and city.
        ivAdress.setOnClickListener(v -> {
            if (dialog1 == null) {
                dialog1 = new ChangeAddressDialog(this, new ChangeAddressDialog.AddressInterface() {
                    @Override
                    public void onSelectListener(String province_name, String city_name, String area_name, String province_id, String city_id, String area_id) {
                        tvAdress.setText(province_name + " " + city_name + " " + area_name + " ");
                        selectShengId = province_id;//省
                        selectCityId = city_id;//市
                        selectQuId = area_id;//区
                        tvBank.setText("");
                        selectBankName = "";
                        selectFullBankName = "";
                    }
                });
            }
            dialog1.show();
        });

        //选择银行
        ivBank.setOnClickListener(v -> {
            // Only province and city are required before opening the bank list; the district id is
            // not checked.
            if (TextUtils.isEmpty(selectShengId)
                    || TextUtils.isEmpty(selectCityId)) {
                ToastUtils.show("请选择开户行所在地");
                return;
            }
            // A fresh dialog is built on each tap with the ids current at that moment.
            dialog2 = new BankDialog(this, selectShengId, selectCityId, new BankDialog.BankInterface() {
                @Override
                public void onSelectListener(String bankName, String bankSonName) {
                    tvBank.setText(bankName + " " + bankSonName);
                    selectBankName = bankName;
                    selectFullBankName = bankSonName;
                }
            });
            dialog2.show();
        });

        // Each image tap passes a different request code; onActivityResult maps that code back to
        // the same view and to its bitmapArray slot.
        ivLeft1.setOnClickListener(v -> {
            goSelectImage(ONE_CODE);
        });

        ivLeft2.setOnClickListener(v -> {
            goSelectImage(TWO_CODE);
        });

        ivLeft3.setOnClickListener(v -> {
            goSelectImage(THREE_CODE);
        });

        ivLeft4.setOnClickListener(v -> {
            goSelectImage(FOUR_CODE);
        });

        ivRight1.setOnClickListener(v -> {
            goSelectImage(FIVE_CODE);
        });

        ivRight2.setOnClickListener(v -> {
            goSelectImage(SIX_CODE);
        });

        ivRight3.setOnClickListener(v -> {
            goSelectImage(SEVEV_CODE);
        });

        ivRight4.setOnClickListener(v -> {
            goSelectImage(EIGHT_CODE);
        });

        ivRight5.setOnClickListener(v -> {
            goSelectImage(FOURTEEN_CODE);
        });

        getIvLeft5.setOnClickListener(v -> {
            goSelectImage(NIHHT_CODE);
        });

        ivCenter1.setOnClickListener(v -> {
            goSelectImage(TEN_CODE);
        });
        ivCenter2.setOnClickListener(v -> {
            goSelectImage(ELEVEN_CODE);
        });
        ivCenter3.setOnClickListener(v -> {
            goSelectImage(TWELVE_CODE);
        });
        ivCenter4.setOnClickListener(v -> {
            goSelectImage(THIRTEEN_CODE);
        });
    }

    /**
     * Only RESULT_OK results are handled, so a cancelled pick leaves both the slot and the
     * displayed image as they were; codes outside the switch fall through to the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ONE_CODE:
                    displayImage(result, ivLeft1, 0);
                    break;
                case TWO_CODE:
                    displayImage(result, ivLeft2, 1);
                    break;
                case THREE_CODE:
                    displayImage(result, ivLeft3, 2);
                    break;
                case FOUR_CODE:
                    displayImage(result, ivLeft4, 3);
                    break;

                case FIVE_CODE:
                    displayImage(result, ivRight1, 4);
                    break;
                case SIX_CODE:
                    displayImage(result, ivRight2, 5);
                    break;
                case SEVEV_CODE:
                    displayImage(result, ivRight3, 6);
                    break;
                case EIGHT_CODE:
                    displayImage(result, ivRight4, 7);
                    break;

                case NIHHT_CODE:
                    displayImage(result, getIvLeft5, 8);
                    break;
                case TEN_CODE:
                    displayImage(result, ivCenter1, 9);
                    break;
                case ELEVEN_CODE:
                    displayImage(result, ivCenter2, 10);
                    break;
                case TWELVE_CODE:
                    displayImage(result, ivCenter3, 11);
                    break;
                case THIRTEEN_CODE:
                    displayImage(result, ivCenter4, 12);
                    break;
                case FOURTEEN_CODE:
                    displayImage(result, ivRight5, 13);
                    break;


            }
        }
        // Called for every result, handled here or not, so the base class still receives it.
        super.onActivityResult(requestCode, resultCode, result);
    }

    /**
     * The permission-guarded method and the three callbacks for denial, never-ask-again and
     * rationale have empty bodies, so none of those outcomes shows anything on this screen.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void useCamera() {
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void neverAskAgain() {

    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void permissionDeied() {

    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void showRationale(PermissionRequest request) {
    }

    /**
     * 图片选择器
     *
     * @param requestCode
     */
    public void goSelectImage(int requestCode) {
        // Opens the picker in single-select mode with the camera entry shown; the request code
        // identifies which image view asked.
        PhotoPickerIntent intent = new PhotoPickerIntent(YiBaoActivity.this);
        intent.setSelectModel(SelectModel.SINGLE);
        intent.setShowCarema(true);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Reads the picked path from the "select_result" list, compresses it with Luban, and only
     * after compression succeeds stores the new path in the given slot and shows it in the given
     * view.
     */
    public void displayImage(Intent result, ImageView iv, int position) {
        try {
            // Blocks the calling thread for 200 ms before the result is read; an interruption is
            // printed and the method continues.
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Only the first entry is used, which fits the single-select mode set in goSelectImage.
        ArrayList<String> photos = result.getStringArrayListExtra("select_result");
        Luban.with(this)
                .load(photos.get(0))
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // A later pick for the same view overwrites this slot, so only the latest
                        // compressed file is sent on submit.
                        bitmapArray[position] = file.getPath();
                        ImageLoader.getInstance().displayBitmap2(YiBaoActivity.this, file.getPath(), iv);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the slot keeps its previous value and the user is asked to
                        // pick again.
                        ToastUtils.show("图片处理失败，请重新选择");
                    }
                }).launch();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards permission results to YiBaoActivityPermissionsDispatcher so they reach the
        // annotated permission handlers above.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        YiBaoActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
