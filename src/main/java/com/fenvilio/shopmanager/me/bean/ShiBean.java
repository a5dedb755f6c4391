/*
 * List reply of cities: a status code and message rows holding cid and cname. Only the show flag
 * can be set; it starts false, and a picker sets it to mark the chosen row.
 */
package com.fenvilio.shopmanager.me.bean;

import java.util.List;

/**
 * 市列表（也用于快钱城市）。
 */
public class ShiBean {

    private int status;
    private List<MessageBean> message;

    public int getStatus() {
        return status;
    }

    public List<MessageBean> getMessage() {
        return message;
    }

    /**
     * One city; show marks the picked row.
     */
    public static class MessageBean {

        private String cid;
        private String cname;
        private boolean show;

        public String getCid() {
            return cid;
        }

        public String getCname() {
            return cname;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }
    }
}
