/*
 * Carries the answer's status, message and product rows. Each row is all text, prices and stock
 * included.
 */
package com.fenvilio.shopmanager.home.bean;

import java.util.List;

/**
 * 产品列表(showpromsg)。
 */
public class ProductBean {

    private int status;
    private String message;
    private List<ProsBean> pros;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<ProsBean> getPros() {
        return pros;
    }

    /**
     * One product row; pShow and pAudit are "0"/"1".
     */
    public static class ProsBean {

        private String pId;
        private String picurl;
        private String pName;
        private String pNum;
        /**
         * The shop and buy prices are kept apart and both as text; a caller that computes with
         * them must parse them.
         */
        private String pShopPrice;
        private String pBuyPrice;
        private String pStock;
        private String pShow;
        private String pAudit;

        public String getPId() {
            return pId;
        }

        public String getPicurl() {
            return picurl;
        }

        public String getPName() {
            return pName;
        }

        public String getPNum() {
            return pNum;
        }

        public String getPShopPrice() {
            return pShopPrice;
        }

        public String getPBuyPrice() {
            return pBuyPrice;
        }

        public String getPStock() {
            return pStock;
        }

        public String getPShow() {
            return pShow;
        }

        public void setPShow(String pShow) {
            this.pShow = pShow;
        }

        public String getPAudit() {
            return pAudit;
        }
    }
}
