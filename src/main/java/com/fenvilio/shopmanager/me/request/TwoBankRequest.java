/*
 * Parameters of the "twobank" call, built only from the caller's sheng, shi and bankname, with no
 * user fields.
 */
package com.fenvilio.shopmanager.me.request;

/**
 * 开户支行参数实体类
 */
public class TwoBankRequest {
    private String flag = "twobank";
    private String appkey = "YOUR_APP_KEY";
    private String sheng;
    private String shi;
    private String bankname;

    public TwoBankRequest(String sheng, String shi, String bankname) {
        this.sheng = sheng;
        this.shi = shi;
        this.bankname = bankname;
    }
}
