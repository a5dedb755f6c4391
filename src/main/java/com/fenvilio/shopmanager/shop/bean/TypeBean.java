/*
 * Product category reply: a status code and a list of categories, each with a string id and a
 * name.
 */
package com.fenvilio.shopmanager.shop.bean;

import java.util.List;

/**
 * 店铺产品分类。
 */
public class TypeBean {

    private int status;
    private List<MessageBean> message;

    public int getStatus() {
        return status;
    }

    public List<MessageBean> getMessage() {
        return message;
    }

    /**
     * One product category.
     */
    public static class MessageBean {

        private String tid;
        private String tname;

        public String getTid() {
            return tid;
        }

        public String getTname() {
            return tname;
        }
    }
}
