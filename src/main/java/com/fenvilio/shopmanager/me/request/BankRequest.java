/*
 * Holds the parameters of a bankname request: the fixed flag, the app key and the sheng string
 * given to the constructor. All three fields have getters and setters, so any of them can be
 * replaced after construction.
 */
package com.fenvilio.shopmanager.me.request;

/**
 * 银行参数实体类
 */

public class BankRequest {
    private String flag = "bankname";
    private String appkey = "YOUR_APP_KEY";
    private String sheng;

    public BankRequest(String sheng) {
        this.sheng = sheng;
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
}
