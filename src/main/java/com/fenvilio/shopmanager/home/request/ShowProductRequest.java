/*
 * Carries the parameters for a "showpro" call that sets whether product i_Id is shown, with i_Show
 * as the setting and uflag taken from the stored user info.
 */
package com.fenvilio.shopmanager.home.request;

import android.content.Context;

import com.fenvilio.shopmanager.login.bean.UserInfo;
import com.fenvilio.shopmanager.utils.UserInfoUtil;

public class ShowProductRequest {

	/**
	 * flag : showpro
	 * i_Id : 产品id
	 * uflag : 秘钥
	 * appkey : 访问密钥key
	 * i_Show : 是否展示
	 */

	private String flag;
	private String i_Id;
	private String uflag;
	private String appkey;
	private String i_Show;

	/**
	 * Unlike the other requests that read the stored user info, this one sends no user id; only
	 * uflag is taken, once, at construction.
	 */
	public ShowProductRequest(Context context,String i_Id,String i_Show) {
		UserInfo userInfo = UserInfoUtil.getInstance().getUserInfo(context);
		this.flag = "showpro";
		this.i_Id = i_Id;
		this.uflag = userInfo.getUflag();
		this.appkey = "YOUR_APP_KEY";
		this.i_Show = i_Show;
	}

	/**
	 * Plain accessors; the setters can overwrite even the fixed flag and appkey after
	 * construction.
	 */
	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getI_Id() {
		return i_Id;
	}

	public void setI_Id(String i_Id) {
		this.i_Id = i_Id;
	}

	public String getUflag() {
		return uflag;
	}

	public void setUflag(String uflag) {
		this.uflag = uflag;
	}

	public String getAppkey() {
		return appkey;
	}

	public void setAppkey(String appkey) {
		this.appkey = appkey;
	}

	public String getI_Show() {
		return i_Show;
	}

	public void setI_Show(String i_Show) {
		this.i_Show = i_Show;
	}
}
