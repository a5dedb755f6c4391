/*
 * Holds a flat set of store and company attributes as mutable properties, each reached only
 * through its own getter and setter pair. Every field except status is a String, so values such as
 * i_Pid, i_Cid, i_Aid or dm_ZhuCeZiJin are kept as text, and nothing here parses or range-checks
 * them. With no declared constructor, a new instance starts with every string null and status 0
 * until setters run. Setters assign the argument as given, with no null check, trimming or
 * validation, and no field depends on another.
 */
package com.fenvilio.shopmanager.me.request;

/**
 * No equals, hashCode or toString is overridden, so two instances holding identical values are
 * still unequal and compare by identity only.
 */
public class StoreMessageBean {

	private String logo;
	private String uname;
	private String ucompany;
	private String ubrandname;
	private String stroe_pingfen;
	private String s_id;
	private String nvc_Category;
	/**
	 * nvc_Category and nvc_CategoryName are likewise independent fields; updating one never
	 * updates the other.
	 */
	private String nvc_RealName;
	/**
	 * i_Pid, i_Cid and i_Aid are stored apart from nvc_Pname, nvc_Cname and nvc_Aname, and nothing
	 * keeps an id and its name in step, so setting one leaves the other unchanged.
	 */
	private String i_Pid;
	private String i_Cid;
	private String i_Aid;
	private String nvc_ZhuCeDiZhi;
	private String nvc_BanGongDiZhi;
	private String nvc_Point;
	private String nvc_BanGongDianHua;
	private String nvc_Fax;
	private String nvc_QiYeYouXiang;
	private String dm_ZhuCeZiJin;
	private String nvc_GongSiGuiMo;
	private String i_QiYeType;
	private String nvc_FaRenXingMing;
	private String i_FaRenZhengJianLeiXing;
	private String nvc_IdCard;
	private String nvc_ZhuYingChanPin;
	private String nvc_Contacts;
	private String nvc_TelPhone;
	private String nvc_Email;
	private String nvc_Pname;
	private String nvc_Cname;
	private String nvc_Aname;
	private String nvc_CategoryName;
	/**
	 * This is the only primitive field, so it can never be null; an instance whose status was
	 * never set reads 0, which looks the same as an explicit 0.
	 */
	private int status; // 店铺状态
	private String message; // 提示信息
	/**
	 * spltPic and yyzzPic are declared last, but their accessors come first in the class; the
	 * order has no effect on behaviour.
	 */
	private String spltPic;
	private String yyzzPic;

	public String getYyzzPic() {
		return yyzzPic;
	}

	public void setYyzzPic(String yyzzPic) {
		this.yyzzPic = yyzzPic;
	}

	public String getSpltPic() {
		return spltPic;
	}

	public void setSpltPic(String spltPic) {
		this.spltPic = spltPic;
	}

	public String getNvc_Pname() {
		return nvc_Pname;
	}

	public void setNvc_Pname(String nvc_Pname) {
		this.nvc_Pname = nvc_Pname;
	}

	public String getNvc_Cname() {
		return nvc_Cname;
	}

	public void setNvc_Cname(String nvc_Cname) {
		this.nvc_Cname = nvc_Cname;
	}

	public String getNvc_Aname() {
		return nvc_Aname;
	}

	public void setNvc_Aname(String nvc_Aname) {
		this.nvc_Aname = nvc_Aname;
	}

	public String getNvc_CategoryName() {
		return nvc_CategoryName;
	}

	public void setNvc_CategoryName(String nvc_CategoryName) {
		this.nvc_CategoryName = nvc_CategoryName;
	}

	/**
	 * Returns 0 until setStatus is called, since an int field defaults to zero.
	 */
	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}

	/**
	 * Replaces any earlier text outright; null is accepted and stored.
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getUname() {
		return uname;
	}

	public void setUname(String uname) {
		this.uname = uname;
	}

	public String getUcompany() {
		return ucompany;
	}

	public void setUcompany(String ucompany) {
		this.ucompany = ucompany;
	}

	public String getUbrandname() {
		return ubrandname;
	}

	public void setUbrandname(String ubrandname) {
		this.ubrandname = ubrandname;
	}

	public String getStroe_pingfen() {
		return stroe_pingfen;
	}

	public void setStroe_pingfen(String stroe_pingfen) {
		this.stroe_pingfen = stroe_pingfen;
	}

	/**
	 * The id is kept as a String, so leading zeros or non-digit text pass through unchanged.
	 */
	public String getS_id() {
		return s_id;
	}

	public void setS_id(String s_id) {
		this.s_id = s_id;
	}

	public String getNvc_Category() {
		return nvc_Category;
	}

	public void setNvc_Category(String nvc_Category) {
		this.nvc_Category = nvc_Category;
	}

	public String getNvc_RealName() {
		return nvc_RealName;
	}

	public void setNvc_RealName(String nvc_RealName) {
		this.nvc_RealName = nvc_RealName;
	}

	public String getI_Pid() {
		return i_Pid;
	}

	public void setI_Pid(String i_Pid) {
		this.i_Pid = i_Pid;
	}

	public String getI_Cid() {
		return i_Cid;
	}

	public void setI_Cid(String i_Cid) {
		this.i_Cid = i_Cid;
	}

	public String getI_Aid() {
		return i_Aid;
	}

	public void setI_Aid(String i_Aid) {
		this.i_Aid = i_Aid;
	}

	public String getNvc_ZhuCeDiZhi() {
		return nvc_ZhuCeDiZhi;
	}

	public void setNvc_ZhuCeDiZhi(String nvc_ZhuCeDiZhi) {
		this.nvc_ZhuCeDiZhi = nvc_ZhuCeDiZhi;
	}

	public String getNvc_BanGongDiZhi() {
		return nvc_BanGongDiZhi;
	}

	public void setNvc_BanGongDiZhi(String nvc_BanGongDiZhi) {
		this.nvc_BanGongDiZhi = nvc_BanGongDiZhi;
	}

	public String getNvc_Point() {
		return nvc_Point;
	}

	public void setNvc_Point(String nvc_Point) {
		this.nvc_Point = nvc_Point;
	}

	public String getNvc_BanGongDianHua() {
		return nvc_BanGongDianHua;
	}

	public void setNvc_BanGongDianHua(String nvc_BanGongDianHua) {
		this.nvc_BanGongDianHua = nvc_BanGongDianHua;
	}

	public String getNvc_Fax() {
		return nvc_Fax;
	}

	public void setNvc_Fax(String nvc_Fax) {
		this.nvc_Fax = nvc_Fax;
	}

	public String getNvc_QiYeYouXiang() {
		return nvc_QiYeYouXiang;
	}

	public void setNvc_QiYeYouXiang(String nvc_QiYeYouXiang) {
		this.nvc_QiYeYouXiang = nvc_QiYeYouXiang;
	}

	/**
	 * Stored as text, so no numeric formatting, rounding or check is applied to this value.
	 */
	public String getDm_ZhuCeZiJin() {
		return dm_ZhuCeZiJin;
	}

	public void setDm_ZhuCeZiJin(String dm_ZhuCeZiJin) {
		this.dm_ZhuCeZiJin = dm_ZhuCeZiJin;
	}

	public String getNvc_GongSiGuiMo() {
		return nvc_GongSiGuiMo;
	}

	public void setNvc_GongSiGuiMo(String nvc_GongSiGuiMo) {
		this.nvc_GongSiGuiMo = nvc_GongSiGuiMo;
	}

	public String getI_QiYeType() {
		return i_QiYeType;
	}

	public void setI_QiYeType(String i_QiYeType) {
		this.i_QiYeType = i_QiYeType;
	}

	public String getNvc_FaRenXingMing() {
		return nvc_FaRenXingMing;
	}

	public void setNvc_FaRenXingMing(String nvc_FaRenXingMing) {
		this.nvc_FaRenXingMing = nvc_FaRenXingMing;
	}

	public String getI_FaRenZhengJianLeiXing() {
		return i_FaRenZhengJianLeiXing;
	}

	public void setI_FaRenZhengJianLeiXing(String i_FaRenZhengJianLeiXing) {
		this.i_FaRenZhengJianLeiXing = i_FaRenZhengJianLeiXing;
	}

	public String getNvc_IdCard() {
		return nvc_IdCard;
	}

	public void setNvc_IdCard(String nvc_IdCard) {
		this.nvc_IdCard = nvc_IdCard;
	}

	public String getNvc_ZhuYingChanPin() {
		return nvc_ZhuYingChanPin;
	}

	public void setNvc_ZhuYingChanPin(String nvc_ZhuYingChanPin) {
		this.nvc_ZhuYingChanPin = nvc_ZhuYingChanPin;
	}

	public String getNvc_Contacts() {
		return nvc_Contacts;
	}

	public void setNvc_Contacts(String nvc_Contacts) {
		this.nvc_Contacts = nvc_Contacts;
	}

	public String getNvc_TelPhone() {
		return nvc_TelPhone;
	}

	public void setNvc_TelPhone(String nvc_TelPhone) {
		this.nvc_TelPhone = nvc_TelPhone;
	}

	public String getNvc_Email() {
		return nvc_Email;
	}

	/**
	 * Like every other setter, stores the value with no format check and returns nothing, so
	 * callers get no signal for bad input.
	 */
	public void setNvc_Email(String nvc_Email) {
		this.nvc_Email = nvc_Email;
	}

}
