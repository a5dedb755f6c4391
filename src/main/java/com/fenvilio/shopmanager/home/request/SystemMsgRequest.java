/*
 * Holds the paging parameters for a list request whose flag the caller chooses, with uid taken
 * from the stored user info.
 */
package com.fenvilio.shopmanager.home.request;

import android.content.Context;

import com.fenvilio.shopmanager.login.bean.UserInfo;
import com.fenvilio.shopmanager.utils.UserInfoUtil;

public class SystemMsgRequest {

	/**
	 * flag : 请求类型（由调用方传入）
	 * uid : 用户编号
	 * appkey : 访问密钥key
	 * page : 第几页（第一页是1）
	 * pageSize : 每页显示数量
	 */

	private String flag;
	private String uid;
	private String appkey;
	private String page;
	private String pageSize;

	/**
	 * flag is passed through unchanged, so one class serves any request type the caller names;
	 * pageSize is fixed at "10".
	 */
	public SystemMsgRequest(Context context, String flag, String page) {
		UserInfo userInfo = UserInfoUtil.getInstance().getUserInfo(context);
		this.flag = flag;
		this.uid = userInfo.getUid();
		this.appkey = "YOUR_APP_KEY";
		this.page = page;
		this.pageSize = "10";
	}
}
