/*
 * Holds the parameters for a "getothertype" call that asks for the child categories of i_Parent;
 * it needs no user info.
 */
package com.fenvilio.shopmanager.home.request;

public class TwoThreeRequest {

	/**
	 * flag : getothertype
	 * appkey : 访问密钥key
	 * i_Parent : 父级分类
	 */

	private String flag;
	private String appkey;
	private String i_Parent;

	public TwoThreeRequest(String i_Parent) {
		this.flag = "getothertype";
		this.appkey = "YOUR_APP_KEY";
		this.i_Parent=i_Parent;
	}

}
