/*
 * Builds the parameters for a "sendorders" call that records a shipment for order oid, with the
 * carrier and tracking number given and the account details taken from the stored user info.
 */
package com.fenvilio.shopmanager.home.request;

import android.content.Context;

import com.fenvilio.shopmanager.login.bean.UserInfo;
import com.fenvilio.shopmanager.utils.UserInfoUtil;

public class SendGoodRequest {

	/**
	 * flag : sendorders
	 * oid : 订单编号：数字
	 * bid : 商家编号：数字
	 * uflag : 秘钥
	 * appkey : 访问密钥key
	 * expressId : 快递方式：字符串
	 * expressNo : 物流单号：字符串
	 */

	private String flag;
	private String oid;
	private String bid;
	private String uflag;
	private String appkey;
	private String expressId;
	private String expressNo;

	public SendGoodRequest(Context context, String oid, String expressId, String expressNo) {
		// The user info is read once here, and bid takes the user's uid rather than a separate
		// merchant field.
		UserInfo userInfo = UserInfoUtil.getInstance().getUserInfo(context);
		this.flag = "sendorders";
		this.oid = oid;
		this.bid = userInfo.getUid();
		this.uflag = userInfo.getUflag();
		this.appkey = "YOUR_APP_KEY";
		this.expressId = expressId;
		this.expressNo = expressNo;
	}
}
