/*
 * Maps a list response to a status and entries that each hold aid, aname and a mutable show flag;
 * only show has a setter.
 */
package com.fenvilio.shopmanager.me.bean;

import java.util.List;

/**
 * 区列表。
 */
public class QuBean {

    private int status;
    private List<MessageBean> message;

    public int getStatus() {
        return status;
    }

    public List<MessageBean> getMessage() {
        return message;
    }

    /**
     * One district; show marks the picked row.
     */
    public static class MessageBean {

        private String aid;
        private String aname;
        private boolean show;

        public String getAid() {
            return aid;
        }

        public String getAname() {
            return aname;
        }

        public boolean isShow() {
            return show;
        }

        /**
         * Nothing here keeps show exclusive across entries; clearing the other rows is up to the
         * caller.
         */
        public void setShow(boolean show) {
            this.show = show;
        }
    }
}
