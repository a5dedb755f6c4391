/*
 * Holds a category list: an int status and MessageBean rows of cid and cname. Only check has a
 * setter, and it holds false after parsing until the app sets it.
 */
package com.fenvilio.shopmanager.login.bean;

import java.util.List;

/**
 * 产品/经营分类列表（一级及二三级）。
 */
public class OneBean {

    private int status;
    private List<MessageBean> message;

    public List<MessageBean> getMessage() {
        return message;
    }

    /**
     * One category; check is local UI state.
     */
    public static class MessageBean {

        private String cid;
        private String cname;
        private boolean check;

        public String getCid() {
            return cid;
        }

        public String getCname() {
            return cname;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
