/*
 * Holds the values of a select_fhbank_msg request: the fixed flag and app key plus four caller
 * strings, sheng, shi, bankname and fhcx. The sheng value is the same kind that BankRequest takes
 * alone. Every field has a getter and a setter.
 */
package com.fenvilio.shopmanager.me.request;

/**
 * 查询支行参数实体类
 */

public class SearchBankRequest {
    private String flag = "select_fhbank_msg";
    private String appkey = "YOUR_APP_KEY";
    private String sheng;
    private String shi;
    private String bankname;
    private String fhcx;

    /**
     * All four arguments are Strings in the order sheng, shi, bankname, fhcx. Swapping two of them
     * still compiles, so callers must keep this order.
     */
    public SearchBankRequest(String sheng, String shi, String bankname, String fhcx) {
        this.sheng = sheng;
        this.shi = shi;
        this.bankname = bankname;
        this.fhcx = fhcx;
    }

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

    public String getSheng() {
        return sheng;
    }

    public void setSheng(String sheng) {
        this.sheng = sheng;
    }

    public String getShi() {
        return shi;
    }

    public void setShi(String shi) {
        this.shi = shi;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getFhcx() {
        return fhcx;
    }

    public void setFhcx(String fhcx) {
        this.fhcx = fhcx;
    }
}
