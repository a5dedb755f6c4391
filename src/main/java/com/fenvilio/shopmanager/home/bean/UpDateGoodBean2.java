/*
 * Holds a second group of product edit values as a LitePal entity and Serializable object: weight,
 * nvc_BaoZhuang, nvc_Group and HTML as text, plus the oneOk flag. All fields are set together by
 * the constructor and changed individually through the setters.
 */
package com.fenvilio.shopmanager.home.bean;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class UpDateGoodBean2 extends DataSupport implements Serializable {


    private String nvc_Weight;
    private String nvc_BaoZhuang;
    /**
     * A single String, unlike NewLitBean's list of group items. No code here splits it or checks
     * its format.
     */
    private String nvc_Group;
    private String html;
    private boolean oneOk;


    /**
     * Four Strings followed by the boolean. Because the Strings are adjacent, passing them in the
     * wrong order still compiles and is stored without complaint.
     */
    public UpDateGoodBean2(String nvc_Weight,
                           String nvc_BaoZhuang,
                           String nvc_Group,
                           String html,
                           boolean oneOk){
        this.nvc_Weight=nvc_Weight;
        this.nvc_BaoZhuang=nvc_BaoZhuang;
        this.nvc_Group=nvc_Group;
        this.html=html;
        this.oneOk=oneOk;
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
