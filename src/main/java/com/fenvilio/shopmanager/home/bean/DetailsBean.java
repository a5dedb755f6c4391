/*
 * Plain holder for four Strings set through the constructor and read or replaced through getters
 * and setters; unlike the AddGoodBean classes it is neither a LitePal model nor Serializable.
 */
package com.fenvilio.shopmanager.home.bean;

public class DetailsBean {

    /**
     * The fields have package access, so classes in this package can read and write them directly
     * without going through the setters.
     */
    String pid;
    String pkPhone;
    String pweight;
    String ppaoz ;

    public DetailsBean(String pid,String pkPhone,String pweight,String ppaoz){
        this.pid = pid;
        this.pkPhone = pkPhone;
        this.pweight = pweight;
        this.ppaoz = ppaoz;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPkPhone() {
        return pkPhone;
    }

    public void setPkPhone(String pkPhone) {
        this.pkPhone = pkPhone;
    }

    public String getPweight() {
        return pweight;
    }

    public void setPweight(String pweight) {
        this.pweight = pweight;
    }

    public String getPpaoz() {
        return ppaoz;
    }

    public void setPpaoz(String ppaoz) {
        this.ppaoz = ppaoz;
    }
}
