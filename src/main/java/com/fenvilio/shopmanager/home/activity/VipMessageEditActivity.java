/*
 * Screen for writing a message with a title and a body and sending it to the server. initView
 * works out the target id and msgMembersId from the launching intent. The right-hand toolbar
 * button reads both values when it is tapped. It checks that both text fields are filled, then
 * posts a MessageRequest through the Retrofit API. The server's message is shown as a toast, and
 * the screen closes only on success.
 */
package com.fenvilio.shopmanager.home.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.global.StatusMessageBean;
import com.fenvilio.shopmanager.home.request.MessageRequest;
import com.fenvilio.shopmanager.utils.ProgressUtils;
import com.fenvilio.shopmanager.utils.StringUtil;
import com.fenvilio.shopmanager.utils.ToastUtils;
import com.fenvilio.shopmanager.utils.UserInfoUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VipMessageEditActivity extends BaseActivity {
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    String id;
    /**
     * Starts empty, but initView replaces it with the intent extra, which is null when the extra
     * is absent.
     */
    String msgMembersId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vipmessageedit;
    }

    @Override
    protected void initToobar() {
        setToolbarTitle("编辑消息", "返回");
        getRightTextView().setVisibility(View.VISIBLE);
        getRightTextView().setText("完成");
        getRightTextView().setOnClickListener(v -> {
            // Both fields must be non-empty; otherwise the user gets a prompt and no request is
            // sent.
            if (TextUtils.isEmpty(StringUtil.getEditString(etTitle))||TextUtils.isEmpty(StringUtil.getEditString(etContent))){
                ToastUtils.show("请完善信息!");
                return;
            }
            // The progress bar is applied before the lifecycle binding, so the request is dropped
            // when the activity's lifecycle ends. The network call runs on the io scheduler and
            // the result is delivered on the main thread.
            RetrofitManager.createRetrofitApi()
                    .sendMessage(new MessageRequest(VipMessageEditActivity.this,etTitle.getText().toString(),
                            etContent.getText().toString(),id,msgMembersId))
                    .compose(ProgressUtils.<StatusMessageBean>applyProgressBar(this))
                    .compose(this.<StatusMessageBean>bindToLifecycle())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DefaultObserver<StatusMessageBean>() {

                        @Override
                        public void onSuccess(StatusMessageBean response) {
                            ToastUtils.show(response.getMessage());
                            // Only status 1 closes the screen; any other status leaves the input
                            // in place so the user can retry.
                            if (response.getStatus() == 1) {
                                finish();
                            }
                        }
                    });
        });
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent!=null&&!TextUtils.isEmpty(intent.getStringExtra("id"))){
            // A non-empty "id" extra is sent with a "p_" prefix, so "42" becomes "p_42".
            id = "p_"+intent.getStringExtra("id");
        }else {
            // With no id extra, the message targets the logged-in user: "b_" plus their uid.
            id = "b_"+ UserInfoUtil.getInstance().getUserInfo(context).getUid();
        }
        msgMembersId = intent.getStringExtra("msgMembersId");
    }

    /**
     * No data is loaded; the screen starts with blank input fields.
     */
    @Override
    protected void initData() {

    }
}
