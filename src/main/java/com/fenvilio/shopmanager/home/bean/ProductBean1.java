/*
 * Holds one page of product-search results: an int status and a list of CpmsgBean rows. Every
 * product value, prices and counts included, stays a String as the JSON gave it, so callers parse
 * it before doing any arithmetic.
 */
package com.fenvilio.shopmanager.home.bean;

import java.util.List;

/**
 * 首页搜索产品结果(indexSeach type 2)，由 ResponseBody 经 Gson 解析。
 */
public class ProductBean1 {

    private int status;
    /**
     * Gson leaves this null, not empty, when the answer has no cpmsg key.
     */
    private List<CpmsgBean> cpmsg;

    public List<CpmsgBean> getCpmsg() {
        return cpmsg;
    }

    /**
     * One product found by the search; i_Show and i_Audit are "0"/"1".
     */
    public static class CpmsgBean {

        private String pid;
        private String picurl;
        private String pname;
        private String shopprice;
        private String ibuys;
        private String istock;
        private String i_Show;
        private String i_Audit;

        public String getPid() {
            return pid;
        }

        public String getPicurl() {
            return picurl;
        }

        public String getPname() {
            return pname;
        }

        public String getShopprice() {
            return shopprice;
        }

        public String getIbuys() {
            return ibuys;
        }

        public String getIstock() {
            return istock;
        }

        public String getI_Show() {
            return i_Show;
        }

        /**
         * Only this local object changes; nothing here tells the server.
         */
        public void setI_Show(String i_Show) {
            this.i_Show = i_Show;
        }

        public String getI_Audit() {
            return i_Audit;
        }
    }
}
