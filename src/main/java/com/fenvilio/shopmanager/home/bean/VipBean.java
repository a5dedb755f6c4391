/*
 * Carries one page of customers plus the total count cnt, a String that is separate from this
 * page's list size. Each MessageBean row holds the id and name from the server and a select flag
 * that only the app sets.
 */
package com.fenvilio.shopmanager.home.bean;

import java.util.List;

/**
 * 客户列表，cnt 为客户总数。
 */
public class VipBean {

    private int status;
    private String cnt;
    private List<MessageBean> message;

    public int getStatus() {
        return status;
    }

    public String getCnt() {
        return cnt;
    }

    public List<MessageBean> getMessage() {
        return message;
    }

    /**
     * One member; select is local UI state.
     */
    public static class MessageBean {

        private String pid;
        private String pname;
        private boolean select;

        public String getPid() {
            return pid;
        }

        public String getPname() {
            return pname;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
