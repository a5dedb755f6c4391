/*
 * Holds a product's weight, packaging and group text, plus its own rich-text string and oneOk
 * flag, as a LitePal model that is also Serializable. Values pass through the five-argument
 * constructor and setters unchanged, and the weight is never parsed, so any text, including an
 * empty one, is accepted.
 */
package com.fenvilio.shopmanager.home.bean;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class AddGoodBean2 extends DataSupport implements Serializable {
    /**
     * 重量
     */
    private String nvc_Weight;
    /**
     * 包装
     */
    private String nvc_BaoZhuang;
    /**
     * 产品分组
     */
    private String nvc_Group;

    /**
     * Rich text for this set of fields, kept apart from the html field in AddGoodBean1; setting
     * one never changes the other.
     */
    private String html;

    /**
     * Set by the constructor and changed afterwards only through setOneOk; the class itself never
     * reads it.
     */
    private boolean oneOk;

    public AddGoodBean2(String nvc_Weight, String nvc_BaoZhuang, String nvc_Group, String html, boolean oneOk) {
        this.nvc_Weight = nvc_Weight;
        this.nvc_BaoZhuang = nvc_BaoZhuang;
        this.nvc_Group = nvc_Group;
        this.html = html;
        this.oneOk = oneOk;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public boolean isOneOk() {
        return oneOk;
    }

    public void setOneOk(boolean oneOk) {
        this.oneOk = oneOk;
    }

    public String getNvc_Weight() {
        return nvc_Weight;
    }

    public void setNvc_Weight(String nvc_Weight) {
        this.nvc_Weight = nvc_Weight;
    }

    public String getNvc_BaoZhuang() {
        return nvc_BaoZhuang;
    }

    public void setNvc_BaoZhuang(String nvc_BaoZhuang) {
        this.nvc_BaoZhuang = nvc_BaoZhuang;
    }

    public String getNvc_Group() {
        return nvc_Group;
    }

    public void setNvc_Group(String nvc_Group) {
        this.nvc_Group = nvc_Group;
    }
}
