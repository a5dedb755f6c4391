/*
 * Maps a hotline list response to an int status and a list of MessageBean entries, read only
 * through getters.
 */
package com.fenvilio.shopmanager.me.bean;

import java.util.List;

/**
 * 投诉电话列表。
 */
public class ComplaintBean {

    private int status;
    /**
     * Null until deserialization sets it.
     */
    private List<MessageBean> message;

    public int getStatus() {
        return status;
    }

    public List<MessageBean> getMessage() {
        return message;
    }

    /**
     * One complaint hotline: phone and city.
     */
    public static class MessageBean {

        /**
         * The phone is kept as a String, so leading zeros and separators survive as given.
         */
        private String tsphone;
        private String tscity;

        public String getTsphone() {
            return tsphone;
        }

        public String getTscity() {
            return tscity;
        }
    }
}
