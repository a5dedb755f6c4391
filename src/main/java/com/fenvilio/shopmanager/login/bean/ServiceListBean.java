/*
 * Holds one page of shop-opening agents: an int status and MessageBean rows of id, name and phone.
 * The getter case varies, getSId against getsName and getsPhone, so callers must use these exact
 * names.
 */
package com.fenvilio.shopmanager.login.bean;

import java.util.List;

/**
 * 开店客服列表。
 */
public class ServiceListBean {

    private int status;
    private List<MessageBean> message;

    public int getStatus() {
        return status;
    }

    public List<MessageBean> getMessage() {
        return message;
    }

    /**
     * One shop-opening agent.
     */
    public static class MessageBean {

        private String sId;
        private String sName;
        private String sPhone;

        public String getSId() {
            return sId;
        }

        public String getsName() {
            return sName;
        }

        public String getsPhone() {
            return sPhone;
        }
    }
}
