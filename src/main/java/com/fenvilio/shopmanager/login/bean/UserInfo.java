/*
 * A plain holder of the signed-in user's id, name, safety token, flag and logo, each with a getter
 * and setter. Request classes read uid and uflag through UserInfoUtil when they are built, so a
 * request carries the values in place at that moment.
 */
package com.fenvilio.shopmanager.login.bean;

/**
 * The signed-in user as UserInfoUtil keeps it.
 */
public class UserInfo {
    private String uid;
    private String uname;
    private String usafe;
    private String uflag;
    private String bLogo;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getUsafe() {
        return usafe;
    }

    public void setUsafe(String usafe) {
        this.usafe = usafe;
    }

    public String getUflag() {
        return uflag;
    }

    public void setUflag(String uflag) {
        this.uflag = uflag;
    }

    public String getbLogo() {
        return bLogo;
    }

    public void setbLogo(String bLogo) {
        this.bLogo = bLogo;
    }
}
