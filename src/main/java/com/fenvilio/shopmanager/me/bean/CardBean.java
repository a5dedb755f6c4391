/*
 * Holds one card response: an int status and 27 String fields, each with a getter and no setter.
 * Values are therefore set only by deserialization, and the object stays unchanged once built.
 * Because it travels as Serializable, every field type has to stay serializable.
 */
package com.fenvilio.shopmanager.me.bean;

import java.io.Serializable;

/**
 * 结算银行卡信息；Serializable，经 Bundle "CardBean_Bundle" 传递。
 */
public class CardBean implements Serializable {

    /**
     * Defaults to 0 if never set.
     */
    private int status;
    /**
     * Every string stays null when its value is absent.
     */
    private String bankSheng;
    private String bankShi;
    private String bankXian;
    private String bankShengName;
    private String bankShiName;
    private String bankXianName;
    private String kqCityId;
    private String kqCityName;
    /**
     * bankName, bankFullName and bankUseName are separate values; nothing here derives one from
     * another.
     */
    private String bankName;
    private String bankFullName;
    private String bankUseName;
    private String bankCardNo;
    private String bankType;
    private String farenName;
    private String nvc_IdCard;
    private String contactsPhone;
    private String nvc_BanGongDiZhi;
    private String yyzzNo;
    private String nvc_KHXKZNo;
    private String frsfzZm;
    private String frsfzBm;
    private String yhkZm;
    private String scsfzZm;
    private String scsYhk;
    /**
     * The *Pic fields, like the other strings, are plain text here; nothing in the class loads or
     * checks them.
     */
    private String khxkzPic;
    private String yyzzPic;
    private String frlogoPic;

    public int getStatus() {
        return status;
    }

    public String getBankSheng() {
        return bankSheng;
    }

    public String getBankShi() {
        return bankShi;
    }

    public String getBankXian() {
        return bankXian;
    }

    public String getBankShengName() {
        return bankShengName;
    }

    public String getBankShiName() {
        return bankShiName;
    }

    public String getBankXianName() {
        return bankXianName;
    }

    public String getKqCityId() {
        return kqCityId;
    }

    public String getKqCityName() {
        return kqCityName;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankFullName() {
        return bankFullName;
    }

    public String getBankUseName() {
        return bankUseName;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getBankType() {
        return bankType;
    }

    public String getFarenName() {
        return farenName;
    }

    public String getNvc_IdCard() {
        return nvc_IdCard;
    }

    public String getContactsPhone() {
        return contactsPhone;
    }

    public String getNvc_BanGongDiZhi() {
        return nvc_BanGongDiZhi;
    }

    public String getYyzzNo() {
        return yyzzNo;
    }

    public String getNvc_KHXKZNo() {
        return nvc_KHXKZNo;
    }

    public String getFrsfzZm() {
        return frsfzZm;
    }

    public String getFrsfzBm() {
        return frsfzBm;
    }

    public String getYhkZm() {
        return yhkZm;
    }

    public String getScsfzZm() {
        return scsfzZm;
    }

    public String getScsYhk() {
        return scsYhk;
    }

    public String getKhxkzPic() {
        return khxkzPic;
    }

    public String getYyzzPic() {
        return yyzzPic;
    }

    public String getFrlogoPic() {
        return frlogoPic;
    }
}
