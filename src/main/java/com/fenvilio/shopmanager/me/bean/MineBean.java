/*
 * Holds the response for the mine page: an int status and ten String fields covering a message,
 * the shop and its contract, all read-only through getters.
 */
package com.fenvilio.shopmanager.me.bean;

/**
 * 我的页面店铺信息与合同状态。
 */
public class MineBean {

    private int status;
    private String message;
    private String s_id;
    private String ubrandname;
    /**
     * Every field except status is a String, including stroe_pingfen and nvc_Point, so reading one
     * as a number needs parsing first.
     */
    private String stroe_pingfen;
    private String logo;
    private String hasht;
    private String nvc_Point;
    private String htUrl;
    private String uphone;
    private String htAudit;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getS_id() {
        return s_id;
    }

    public String getUbrandname() {
        return ubrandname;
    }

    public String getStroe_pingfen() {
        return stroe_pingfen;
    }

    public String getLogo() {
        return logo;
    }

    public String getHasht() {
        return hasht;
    }

    public String getNvc_Point() {
        return nvc_Point;
    }

    public String getHtUrl() {
        return htUrl;
    }

    public String getUphone() {
        return uphone;
    }

    public String getHtAudit() {
        return htAudit;
    }
}
