/*
 * Resets a password by phone: the user asks for an SMS code, then enters it with the new password
 * twice. The code is checked before the new password is sent, using the uid that the check
 * returns. A single 60-second CountDownTimer locks the code button and is cancelled in onDestroy.
 */
package com.fenvilio.shopmanager.login.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.global.StatusMessageBean;
import com.fenvilio.shopmanager.login.bean.SendCodeBean;
import com.fenvilio.shopmanager.login.bean.VerificationCodeBean;
import com.fenvilio.shopmanager.login.request.ChangePassWordRequest;
import com.fenvilio.shopmanager.login.request.SendCodeRequest1;
import com.fenvilio.shopmanager.login.request.VerificationCodeRequest;
import com.fenvilio.shopmanager.utils.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ForgetPasswordActivity extends BaseActivity {


	@BindView(R.id.et_phone)
	EditText etPhone;
	@BindView(R.id.et_code)
	EditText etCode;
	@BindView(R.id.tv_code)
	TextView tvCode;
	@BindView(R.id.et_password)
	EditText etPassword;
	@BindView(R.id.et_password_2)
	EditText etPassword2;
	@BindView(R.id.tv_change)
	TextView tvChange;
	/**
	 * Created in initView, so countDown and the code-send callback depend on initView having run
	 * first.
	 */
	private CountDownTimer countDownTimer;

	@Override
	protected void initToobar() {
		// The title comes from the launching intent's "title" extra.
		setToolbarTitle(getIntent().getStringExtra("title"), "返回");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_forgetpassword;
	}

	@Override
	protected void initView() {
		tvCode.setOnClickListener(view -> {
			if (!RegexUtils.isMobileSimple(StringUtil.getEditString(etPhone))) {
				ToastUtils.showShort("请输入正确的手机号");
				return;
			}
			SendCodeRequest1 sendCodeRequest = new SendCodeRequest1(StringUtil.getEditString(etPhone), "2");
			RetrofitManager.createRetrofitApi()
					.sendCode(sendCodeRequest)
					.compose(this.<SendCodeBean>bindToLifecycle())
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new DefaultObserver<SendCodeBean>() {
						@Override
						public void onSuccess(SendCodeBean sendCodeBean) {
							// The server's message is shown whatever the status; status 1 starts
							// the countdown, and any other status cancels the timer.
							ToastUtils.showLong(sendCodeBean.getMessage());
							if (sendCodeBean.getStatus() == 1) {
								countDown();
							} else {
								countDownTimer.cancel();
							}
						}
					});
		});
		tvChange.setOnClickListener(view -> {
			// The checks run in order (phone, code, both passwords present, passwords equal), and
			// the first one that fails shows a toast and stops.
			if (!RegexUtils.isMobileSimple(StringUtil.getEditString(etPhone))) {
				ToastUtils.showShort("请输入正确的手机号");
				return;
			}
			if (TextUtils.isEmpty(StringUtil.getEditString(etCode))) {
				ToastUtils.showShort("请输入验证码");
				return;
			}
			if (TextUtils.isEmpty(StringUtil.getEditString(etPassword)) || TextUtils.isEmpty(StringUtil.getEditString(etPassword2))) {
				ToastUtils.showShort("请输入密码");
				return;
			}
			if (!StringUtil.getEditString(etPassword).equals(StringUtil.getEditString(etPassword2))) {
				ToastUtils.showShort("两次密码输入不一致");
				return;
			}

			// The code is verified first; only on status 1 is the password change sent, for the
			// uid in the verification reply.
			RetrofitManager.createRetrofitApi()
					.verificationCode(new VerificationCodeRequest(StringUtil.getEditString(etPhone), StringUtil.getEditString(etCode), "0"))
					.compose(this.<VerificationCodeBean>bindToLifecycle())
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new DefaultObserver<VerificationCodeBean>() {
						@Override
						public void onSuccess(VerificationCodeBean verificationCodeBean) {
							if (verificationCodeBean.getStatus() == 1) {
								changPassWord(verificationCodeBean);
							} else {
								ToastUtils.showLong(verificationCodeBean.getMessage());
							}
						}
					});
		});
		// 60000 ms in 1000 ms ticks; onTick shows whole seconds left, so 45500 ms shows "45S"
		// because integer division drops the fraction, and onFinish restores the label and makes
		// the button clickable again.
		countDownTimer = new CountDownTimer(60000, 1000) {
			@Override
			public void onTick(long l) {
				tvCode.setText(l / 1000 + "S");
			}

			@Override
			public void onFinish() {
				tvCode.setText("获取验证码");
				tvCode.setClickable(true);
			}
		};
	}

	/**
	 * Sends the new password for the verified uid; the activity closes only on status 1, and the
	 * server message is shown in every case.
	 */
	public void changPassWord(VerificationCodeBean verificationCodeBean) {
		RetrofitManager.createRetrofitApi()
				.changePassWord(new ChangePassWordRequest(verificationCodeBean.getUid(), StringUtil.getEditString(etPassword)))
				.compose(this.<StatusMessageBean>bindToLifecycle())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new DefaultObserver<StatusMessageBean>() {
					@Override
					public void onSuccess(StatusMessageBean verificationCodeBean) {
						if (verificationCodeBean.getStatus() == 1) {
							finish();
						}
						ToastUtils.showLong(verificationCodeBean.getMessage());
					}
				});
	}

	@Override
	protected void initData() {
	}

	public void countDown() {
		// Clicking is turned off before the timer starts, so further taps cannot request more
		// codes during the countdown.
		tvCode.setClickable(false);
		countDownTimer.start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops pending ticks from writing to tvCode after the activity is gone.
		countDownTimer.cancel();
	}
}
