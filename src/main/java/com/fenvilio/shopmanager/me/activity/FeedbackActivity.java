/*
 * Collects user feedback: a category from a radio group, required text, and an optional phone
 * number, then submits them to the server. The radio listener keeps uBrandName in step with the
 * checked button, and a text watcher shows a running character count. The confirm button validates
 * the input before sending. The request runs behind a progress bar bound to the lifecycle, shows
 * the server's message, and closes the screen only when the status is 1.
 */
package com.fenvilio.shopmanager.me.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.RegexUtils;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.global.StatusMessageBean;
import com.fenvilio.shopmanager.me.request.FeedBackRequest;
import com.fenvilio.shopmanager.utils.ProgressUtils;
import com.fenvilio.shopmanager.utils.StringUtil;
import com.fenvilio.shopmanager.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.rb_3)
    RadioButton rb3;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    /**
     * Starts as the category that the listener assigns for rb_1, so a submit without any radio
     * change sends that category.
     */
    private String uBrandName = "功能问题";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fb;
    }

    @Override
    protected void initToobar() {
        setToolbarTitle("功能反馈", "返回");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        tvOk.setOnClickListener(v -> {
           // Only a completely empty content field is rejected here; a field of spaces passes this
           // check.
           if (TextUtils.isEmpty(etContent.getText().toString())){
               ToastUtils.show("请输入内容!");
           }else if (!TextUtils.isEmpty(StringUtil.getEditString(etPhone))&&!RegexUtils.isMobileSimple(StringUtil.getEditString(etPhone))){
               com.blankj.utilcode.util.ToastUtils.showShort("请输入正确的手机号");
           }else {
               RetrofitManager.createRetrofitApi()
                       .feedBack(new FeedBackRequest(FeedbackActivity.this, StringUtil.getEditString(etContent), uBrandName, StringUtil.getEditString(etPhone)))
                       .compose(ProgressUtils.applyProgressBar(FeedbackActivity.this))
                       .compose(FeedbackActivity.this.bindToLifecycle())
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(new DefaultObserver<StatusMessageBean>() {
                           @Override
                           public void onSuccess(StatusMessageBean bean) {
                               ToastUtils.show(bean.getMessage());
                               // For any other status the message is still shown and the form
                               // stays open, so the user can send again.
                               if (1 == bean.getStatus()) finish();
                           }
                       });
           }
        });

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checked id other than these three leaves the previous category in place.
                if (checkedId == R.id.rb_1) {
                    uBrandName = "功能问题";
                } else if (checkedId == R.id.rb_2) {
                    uBrandName = "体验问题";
                } else if (checkedId == R.id.rb_3) {
                    uBrandName = "其他不便问题";
                }
            }
        });

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 500, e.g. typing 12 characters shows "12 /
                // 500".
                num.setText(s.length() + " / 500");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
