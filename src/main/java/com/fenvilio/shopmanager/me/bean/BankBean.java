/*
 * Holds a list response: an int status and entries that each have a name and a picked flag.
 */
package com.fenvilio.shopmanager.me.bean;

import java.util.List;

/**
 * 银行列表。
 */
public class BankBean {

    private int status;
    /**
     * Stays null unless deserialization fills it.
     */
    private List<MessageBean> message;

    public int getStatus() {
        return status;
    }

    public List<MessageBean> getMessage() {
        return message;
    }

    /**
     * One bank; show marks the picked row (local UI state).
     */
    public static class MessageBean {

        private String bname;
        private boolean show;

        public String getBname() {
            return bname;
        }

        public boolean isShow() {
            return show;
        }

        /**
         * This is the only setter, so show is the one value the app can change after loading.
         */
        public void setShow(boolean show) {
            this.show = show;
        }
    }
}
