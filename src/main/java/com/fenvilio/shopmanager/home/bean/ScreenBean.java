package com.fenvilio.shopmanager.home.bean;

import java.util.List;

/**
 * 产品筛选条件。
 */
public class ScreenBean {

    private int status;
    private List<SxzdBean> sxzd;
    private List<SjhdBean> sjhd;
    private List<SpztBean> spzt;

    public int getStatus() {
        return status;
    }

    public List<SxzdBean> getSxzd() {
        return sxzd;
    }

    public List<SjhdBean> getSjhd() {
        return sjhd;
    }

    public List<SpztBean> getSpzt() {
        return spzt;
    }

    /**
     * A filter option; check is local UI state, not sent by the server.
     */
    public static class SxzdBean {

        private String tid;
        private String tname;
        private boolean check;

        public String getTid() {
            return tid;
        }

        public String getTname() {
            return tname;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }

    /**
     * A promotion option; check is local UI state.
     */
    public static class SjhdBean {

        private String sid;
        private String sname;
        private boolean check;

        public String getSid() {
            return sid;
        }

        public String getSname() {
            return sname;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }

    /**
     * A product-state option; check is local UI state.
     */
    public static class SpztBean extends SjhdBean {
    }
}
