/*
 * Carries one page of log rows: an int status and a list of BlogBean entries whose five fields are
 * kept as the server's strings, with no parsing or formatting here.
 */
package com.fenvilio.shopmanager.home.bean;

import java.util.List;

/**
 * 系统日志/客服操作日志列表。
 */
public class SystemMsgBean {

    private int status;
    /**
     * Null, not empty, when the answer has no blog key.
     */
    private List<BlogBean> blog;

    public int getStatus() {
        return status;
    }

    public List<BlogBean> getBlog() {
        return blog;
    }

    /**
     * One log row: time, IP, record, channel and operator.
     */
    public static class BlogBean {

        private String ltime;
        private String lip;
        private String ljilu;
        private String lpindao;
        private String bname;

        public String getLtime() {
            return ltime;
        }

        public String getLip() {
            return lip;
        }

        public String getLjilu() {
            return ljilu;
        }

        public String getLpindao() {
            return lpindao;
        }

        public String getBname() {
            return bname;
        }
    }
}
