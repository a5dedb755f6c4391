/*
 * Holds the parameters for a "uploadpropicbytype" image upload, with the image in nvc_PicMain and
 * its type fixed as jpg.
 */
package com.fenvilio.shopmanager.home.request;

public class UpImageRequest {

	/**
	 * flag : uploadpropicbytype
	 * appkey : 访问密钥key
	 * nvc_Spec : pro_main_pic（1）或 pro_pics_pic（2）
	 * nvc_PicMain : 图片
	 * nvc_PicMainType : jpg
	 */

	private String flag;
	private String appkey;
	private String nvc_Spec;
	private String nvc_PicMain;
	private String nvc_PicMainType;

	/**
	 * The int parameter shadows the String field, so this.flag is needed to set the request type;
	 * 1 selects pro_main_pic, 2 selects pro_pics_pic, and any other value leaves nvc_Spec null.
	 */
	public UpImageRequest(int flag, String nvc_PicMain) {
		this.flag = "uploadpropicbytype";
		this.appkey = "YOUR_APP_KEY";
		if(1==flag){
			nvc_Spec="pro_main_pic";
		}else if(2==flag){
			nvc_Spec="pro_pics_pic";
		}
		this.nvc_PicMain = nvc_PicMain;
		this.nvc_PicMainType = "jpg";
	}

	/**
	 * These accessors are the only way to give nvc_Spec a value when the constructor got something
	 * other than 1 or 2.
	 */
	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getAppkey() {
		return appkey;
	}

	public void setAppkey(String appkey) {
		this.appkey = appkey;
	}

	public String getNvc_Spec() {
		return nvc_Spec;
	}

	public void setNvc_Spec(String nvc_Spec) {
		this.nvc_Spec = nvc_Spec;
	}

	public String getNvc_PicMain() {
		return nvc_PicMain;
	}

	public void setNvc_PicMain(String nvc_PicMain) {
		this.nvc_PicMain = nvc_PicMain;
	}

	public String getNvc_PicMainType() {
		return nvc_PicMainType;
	}

	public void setNvc_PicMainType(String nvc_PicMainType) {
		this.nvc_PicMainType = nvc_PicMainType;
	}
}
