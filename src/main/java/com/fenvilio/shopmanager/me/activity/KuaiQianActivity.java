/*
 * Form for entering bank-account details, with a location picker, a bank picker, a holder name, a
 * card number and two photos, and a submit button in the toolbar. The chosen ids and names are
 * kept in fields by the two dialogs' callbacks. When the screen is opened with a CardBean bundle,
 * those fields are filled in from it first. The photos go through the picker, then compression,
 * and their paths are stored in bitmapArray. On submit, the fields and the Base64 of those files
 * go into one KuaiQianRequest.
 */
package com.fenvilio.shopmanager.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.Api;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.global.StatusMessageBean;
import com.fenvilio.shopmanager.me.bean.CardBean;
import com.fenvilio.shopmanager.me.request.KuaiQianRequest;
import com.fenvilio.shopmanager.utils.BitmapBase64Util;
import com.fenvilio.shopmanager.utils.ImageLoader;
import com.fenvilio.shopmanager.utils.ProgressUtils;
import com.fenvilio.shopmanager.utils.StringUtil;
import com.fenvilio.shopmanager.utils.ToastUtils;
import com.fenvilio.shopmanager.view.BankDialog;
import com.fenvilio.shopmanager.view.KuaiQianAddressDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class KuaiQianActivity extends BaseActivity {
    @BindView(R.id.ll_bank_adress)
    LinearLayout llBankAdress;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.ll_bank)
    LinearLayout llBank;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.et_bankUseName)
    EditText etBankUseName;
    @BindView(R.id.et_bankCardNo)
    EditText etBankCardNo;
    @BindView(R.id.iv_zjxx)
    ImageView ivZjxx;
    @BindView(R.id.iv_yhxx)
    ImageView ivYhxx;
    /**
     * Created on first tap and then reused, so it keeps its state between openings.
     */
    private KuaiQianAddressDialog dialog1;  //地址dialog
    private BankDialog bankDialog; //银行dialog

    private String selectShengId;//省级ID
    private String selectCityId;//市级ID
    private String selectKqCityId;//快钱市级ID
    /**
     * Cleared whenever a new location is picked, because the bank list depends on the location.
     */
    private String selectBankName;//银行类别（简称）
    private String selectFullBankName;//具体银行
    private String[] bitmapArray = new String[2]; //压缩后的图片路径：0 证件，1 银行卡
    /**
     * Request codes that tell onActivityResult which photo slot, and which ImageView, a picked
     * image belongs to.
     */
    private static final int ONE_CODE = 10;
    private static final int TWO_CODE = 20;


    @Override
    protected void initToobar() {
        setToolbarTitle("填写信息", "返回");
        getRightTextView().setVisibility(View.VISIBLE);
        getRightTextView().setText("提交");
        // Checks run in a fixed order, and the first empty field shows its message and stops the
        // submit.
        getRightTextView().setOnClickListener(v -> {
            if (TextUtils.isEmpty(tvAdress.getText().toString())) {
                ToastUtils.show("开户银行所在地不能为空");
                return;
            }
            if (TextUtils.isEmpty(tvBank.getText().toString())) {
                ToastUtils.show("开户银行不能为空");
                return;
            }
            if (TextUtils.isEmpty(etBankUseName.getText().toString())) {
                ToastUtils.show("户名不能为空");
                return;
            }
            if (TextUtils.isEmpty(etBankCardNo.getText().toString())) {
                ToastUtils.show("卡号不能为空");
                return;
            }

            // Strips the spaces the card-number watcher inserts, so only the digits are sent.
            String mCardnum = etBankCardNo.getText().toString().replace(" ","");
            Api api = RetrofitManager.createRetrofitApi();
            // A photo slot the user never filled is sent as an empty string, not encoded.
            KuaiQianRequest request = new KuaiQianRequest(this, selectShengId, selectCityId, selectKqCityId,
                    StringUtil.getEditString(etBankUseName), selectBankName, selectFullBankName, mCardnum
                    , bitmapArray[0] == null ? "" : BitmapBase64Util.encodeBase64File2(bitmapArray[0])
                    , bitmapArray[1] == null ? "" : BitmapBase64Util.encodeBase64File2(bitmapArray[1]));

            api.kuaiQian(request)
                    .compose(ProgressUtils.applyProgressBar(this))
                    .compose(bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DefaultObserver<StatusMessageBean>() {
                        @Override
                        public void onSuccess(StatusMessageBean bean) {
                            ToastUtils.show(bean.getMessage());
                            // Toasts the server message either way, but moves on to
                            // BankCardActivity only on status 1.
                            if (bean.getStatus() == 1) {
                                ActivityUtils.startActivity(BankCardActivity.class);
                            }
                        }
                    });

        });

    }

    //每四位显示一个空格
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        // Rebuilds the card number with a space after every fourth character. Example: "62258888"
        // becomes "6225 8888 ", then the trailing space is cut to give "6225 8888". Text shorter
        // than four characters is left untouched.
        @Override
        public void afterTextChanged(Editable editable) {
            String contents = editable.toString().trim();
            String replaceAll = contents.replace(" ","");
            //去掉空格后的长度
            int length = replaceAll.length();
            //至少四位时才重新插入空格
            if (length >= 4) {
                // The listener is taken off during setText so its own rewrite does not fire
                // afterTextChanged again.
                etBankCardNo.removeTextChangedListener(watcher);
                String str = "";
                for (int i = 0; i < replaceAll.length(); i++) {
                    str = str + replaceAll.charAt(i);
                    int a = i + 1;
                    if (a % 4 == 0) {
                        str = str + " ";
                    }
                }
                if (str.endsWith(" ")) {
                    str = str.substring(0, str.length() - 1);
                }
                etBankCardNo.setText(str);
                etBankCardNo.addTextChangedListener(watcher);
                // Puts the cursor at the end, since setText would otherwise move it away from
                // where the user is typing.
                etBankCardNo.setSelection(etBankCardNo.getText().toString().length());
            }
        }
    };

    @Override
    protected void initView() {
        // Added before the edit data is loaded, so the stored card number set below is also shown
        // with spaces.
        etBankCardNo.addTextChangedListener(watcher);//一定要调用这个方法
        Intent intent = getIntent();
        if (intent != null) {
            // The edit flow passes a CardBean under bundle key "CardBean_Bundle" inside the extra
            // "CardBean_Intent". Without it the form starts empty.
            Bundle bundle = intent.getBundleExtra("CardBean_Intent");
            if (bundle != null) {
                CardBean cardBean = (CardBean) bundle.getSerializable("CardBean_Bundle");

                selectShengId = cardBean.getBankSheng();
                selectCityId = cardBean.getBankShi();
                selectKqCityId = cardBean.getKqCityId();
                tvAdress.setText(cardBean.getBankShengName() + " " + cardBean.getKqCityName());

                selectBankName = cardBean.getBankName();
                selectFullBankName = cardBean.getBankFullName();
                tvBank.setText(selectBankName + " " + selectFullBankName);

                etBankUseName.setText(cardBean.getBankUseName());
                etBankCardNo.setText(cardBean.getBankCardNo());

                // Existing photos are only shown. bitmapArray stays empty, so a photo the user
                // does not pick again is sent as an empty string.
                if(!TextUtils.isEmpty(cardBean.getFrsfzZm()))
                ImageLoader.getInstance().displayBitmap2(this, cardBean.getFrsfzZm(), ivZjxx);
                if(!TextUtils.isEmpty(cardBean.getYhkZm()))
                ImageLoader.getInstance().displayBitmap2(this, cardBean.getYhkZm(), ivYhxx);
            }
        }

        llBankAdress.setOnClickListener(v -> {
            if (dialog1 == null) {
                dialog1 = new KuaiQianAddressDialog(this, new KuaiQianAddressDialog.AddressInterface() {
                    @Override
                    public void onSelectListener(String province, String city, String kqProvince, String shengId, String cityId, String kqCityId) {
                        tvAdress.setText(province + " " + kqProvince);
                        selectShengId = shengId;
                        selectCityId = cityId;
                        selectKqCityId = kqCityId;
                        // A new location makes the earlier bank choice stale, so it is cleared and
                        // must be picked again.
                        tvBank.setText("");
                        selectBankName = "";
                        selectFullBankName = "";
                    }
                });
            }
            dialog1.show();
        });

        llBank.setOnClickListener(v -> {
            // The bank dialog needs both province and city ids, so the location must be chosen
            // first.
            if (TextUtils.isEmpty(selectShengId) || TextUtils.isEmpty(selectCityId)) {
                ToastUtils.show("请选择开户行所在地");
                return;
            }
            // Built anew on each tap so it always gets the current location ids.
            bankDialog = new BankDialog(this, selectShengId, selectCityId, new BankDialog.BankInterface() {
                @Override
                public void onSelectListener(String bankName, String fullBankName) {
                    tvBank.setText(bankName + " " + fullBankName);
                    selectBankName = bankName;
                    selectFullBankName = fullBankName;
                }
            });
            bankDialog.show();
        });

        ivZjxx.setOnClickListener(v -> {
            goSelectImage(ONE_CODE);
        });

        ivYhxx.setOnClickListener(v -> {
            goSelectImage(TWO_CODE);
        });

    }

    /**
     * Opens the picker for one image, with a camera option. The request code routes the result to
     * a slot.
     */
    public void goSelectImage(int requestCode) {
        final PhotoPickerIntent intent = new PhotoPickerIntent(this);
        intent.setSelectModel(SelectModel.SINGLE);
        intent.setShowCarema(true);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and unknown request codes change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ONE_CODE:
                    displayImage(data, ivZjxx,0);
                    break;
                case TWO_CODE:
                    displayImage(data, ivYhxx,1);
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }



    /**
     * position is the bitmapArray slot, 0 for the ID photo and 1 for the bank card, and iv shows
     * the compressed result.
     */
    public void displayImage(Intent data,ImageView iv,int position){
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Only the first path of the picker's "select_result" list is used, which matches
        // single-select mode.
        ArrayList<String> result = data.getStringArrayListExtra("select_result");
        Luban.with(this)
                .load(result.get(0))
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed file path is stored here, and submit later encodes it.
                        bitmapArray[position] =file.getPath();
                        ImageLoader.getInstance().displayBitmap2(KuaiQianActivity.this, file.getPath(), iv);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show("图片处理失败");
                    }
                }).launch();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kqa;
    }
}
