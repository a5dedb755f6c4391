/*
 * Holds a login answer: an int status with a message and five String user values. The logo arrives
 * under blogo, while UserInfo spells its field bLogo.
 */
package com.fenvilio.shopmanager.login.bean;

/**
 * The login answer: the user's id, name, safety token, flag and shop logo.
 */
public class LoginBean {
    private int status;
    private String message;
    private String uid;
    private String uname;
    private String usafe;
    private String uflag;
    private String blogo;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getUid() {
        return uid;
    }

    public String getUname() {
        return uname;
    }

    public String getUsafe() {
        return usafe;
    }

    public String getUflag() {
        return uflag;
    }

    public String getBlogo() {
        return blogo;
    }
}
