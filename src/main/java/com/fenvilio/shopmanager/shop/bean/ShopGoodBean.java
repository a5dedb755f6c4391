/*
 * Holds a shop product list reply: a status code and a list of products, each with id, name,
 * picture address and price kept as strings.
 */
package com.fenvilio.shopmanager.shop.bean;

import java.util.List;

/**
 * 店铺商品列表。
 */
public class ShopGoodBean {

    private int status;
    private List<MessageBean> message;

    public int getStatus() {
        return status;
    }

    public List<MessageBean> getMessage() {
        return message;
    }

    /**
     * One shop product; editVisable is local UI state.
     */
    public static class MessageBean {

        private String pid;
        private String pname;
        private String picurl;
        /**
         * The price stays a string as received and must be parsed before any arithmetic.
         */
        private String shopprice;
        /**
         * Starts false and changes only through setEditVisable.
         */
        private boolean editVisable;

        public String getPid() {
            return pid;
        }

        public String getPname() {
            return pname;
        }

        public String getPicurl() {
            return picurl;
        }

        public String getShopprice() {
            return shopprice;
        }

        public boolean isEditVisable() {
            return editVisable;
        }

        public void setEditVisable(boolean editVisable) {
            this.editVisable = editVisable;
        }
    }
}
