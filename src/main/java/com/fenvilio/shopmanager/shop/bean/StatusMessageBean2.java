/*
 * Reply to a banner change, holding a status code, a message text, and the banner's id and picture
 * address as strings.
 */
package com.fenvilio.shopmanager.shop.bean;

/**
 * 更换 banner 的返回：banner 编号和图片地址。
 */
public class StatusMessageBean2 {

    private int status;
    private String message;
    private String i_Id;
    private String pro_picUrl;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getI_Id() {
        return i_Id;
    }

    public String getPro_picUrl() {
        return pro_picUrl;
    }
}
