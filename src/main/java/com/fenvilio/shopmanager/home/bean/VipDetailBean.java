/*
 * A plain data holder for one member's detail record: an int status, a message and a set of string
 * fields, each read and written only through its own getter and setter pair. It does no validation
 * or conversion, so unset strings stay null and an unset status stays 0.
 */
package com.fenvilio.shopmanager.home.bean;

public class VipDetailBean {

    /**
     * Defaults to 0 when never set. No range is enforced here, so any meaning of particular codes
     * lies with the callers.
     */
    private int status;
    private String message;
    /**
     * The field is spelled menberno, and its accessors getMenberno and setMenberno follow that
     * spelling. Renaming the field means renaming both accessors, and anything else that relies on
     * the exact name.
     */
    private String menberno;
    private String membername;
    private String membergrade;
    private String membertype;
    private String memberpj;
    private String memberzx;
    private String membersc;
    private String memberdd;
    /**
     * Kept as a String rather than a number, so nothing here parses or rounds it. Any caller doing
     * arithmetic must parse the value and handle a null or malformed string.
     */
    private String memberamt;
    private String memberfwpf;
    private String membertime;
    private String memberts;
    private String memberyj;
    /**
     * Stored exactly as given, with no date parsing. Like every other string field it is null
     * until its setter is called.
     */
    private String lastlogin;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMenberno() {
        return menberno;
    }

    public void setMenberno(String menberno) {
        this.menberno = menberno;
    }

    public String getMembername() {
        return membername;
    }

    public void setMembername(String membername) {
        this.membername = membername;
    }

    public String getMembergrade() {
        return membergrade;
    }

    public void setMembergrade(String membergrade) {
        this.membergrade = membergrade;
    }

    public String getMembertype() {
        return membertype;
    }

    public void setMembertype(String membertype) {
        this.membertype = membertype;
    }

    public String getMemberpj() {
        return memberpj;
    }

    public void setMemberpj(String memberpj) {
        this.memberpj = memberpj;
    }

    public String getMemberzx() {
        return memberzx;
    }

    public void setMemberzx(String memberzx) {
        this.memberzx = memberzx;
    }

    public String getMembersc() {
        return membersc;
    }

    public void setMembersc(String membersc) {
        this.membersc = membersc;
    }

    public String getMemberdd() {
        return memberdd;
    }

    public void setMemberdd(String memberdd) {
        this.memberdd = memberdd;
    }

    public String getMemberamt() {
        return memberamt;
    }

    public void setMemberamt(String memberamt) {
        this.memberamt = memberamt;
    }

    public String getMemberfwpf() {
        return memberfwpf;
    }

    public void setMemberfwpf(String memberfwpf) {
        this.memberfwpf = memberfwpf;
    }

    public String getMembertime() {
        return membertime;
    }

    public void setMembertime(String membertime) {
        this.membertime = membertime;
    }

    public String getMemberts() {
        return memberts;
    }

    public void setMemberts(String memberts) {
        this.memberts = memberts;
    }

    public String getMemberyj() {
        return memberyj;
    }

    public void setMemberyj(String memberyj) {
        this.memberyj = memberyj;
    }

    public String getLastlogin() {
        return lastlogin;
    }

    public void setLastlogin(String lastlogin) {
        this.lastlogin = lastlogin;
    }
}
