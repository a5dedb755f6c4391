/*
 * List reply of provinces: a status code and message rows holding pid and pname. Only the show
 * flag can be set; it starts false, and a picker sets it to mark the chosen row.
 */
package com.fenvilio.shopmanager.me.bean;

import java.util.List;

/**
 * 省列表。
 */
public class ShengBean {

    private int status;
    private List<MessageBean> message;

    public int getStatus() {
        return status;
    }

    public List<MessageBean> getMessage() {
        return message;
    }

    /**
     * One province; show marks the picked row.
     */
    public static class MessageBean {

        private String pid;
        private String pname;
        private boolean show;

        public String getPid() {
            return pid;
        }

        public String getPname() {
            return pname;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }
    }
}
