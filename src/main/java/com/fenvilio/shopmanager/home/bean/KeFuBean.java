/*
 * Holds a customer-service list response: a status code, a message and a list of service-account
 * records, each record a static inner bean of string fields with plain get/set pairs. The
 * accessors only read or write their own field, without validation or copying, so no order of
 * calls matters.
 */
package com.fenvilio.shopmanager.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable along with its inner record class. A whole response can be written out only if the
 * List assigned to bservice is itself serializable. The serial version id is derived from the
 * class structure, so changing the fields invalidates earlier serialized forms.
 */
public class KeFuBean implements Serializable {

    /**
     * Reads 0 until set, the same as an explicit 0.
     */
    private int status;
    private String message;
    /**
     * Null until setBservice runs, so callers must null-check before iterating. The getter and
     * setter pass the same list reference through without copying, so changes made to that list on
     * either side are visible on both.
     */
    private List<BserviceBean> bservice;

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

    public List<BserviceBean> getBservice() {
        return bservice;
    }

    public void setBservice(List<BserviceBean> bservice) {
        this.bservice = bservice;
    }

    /**
     * All fifteen fields are strings, including the ids, the status and the add-time value.
     * Numeric or date handling therefore needs parsing by the caller, and any field never set
     * stays null.
     */
    public static class BserviceBean implements Serializable {

        private String i_Id;
        private String i_ShopServiceId;
        private String i_BusinessId;
        private String nvc_BusinessName;
        private String nvc_Name;
        private String nvc_PassWord;
        private String nvc_Number;
        private String nvc_Contacts;
        private String nvc_Phone;
        private String nvc_Email;
        private String nvc_QQ;
        private String nvc_WW;
        /**
         * Status is text, so checks against it should use equals rather than ==; == compares
         * references and can fail even when the characters match.
         */
        private String i_Status;
        private String dt_AddTime;
        private String nvc_LoginFlag;

        public String getI_Id() {
            return i_Id;
        }

        public void setI_Id(String i_Id) {
            this.i_Id = i_Id;
        }

        public String getI_ShopServiceId() {
            return i_ShopServiceId;
        }

        public void setI_ShopServiceId(String i_ShopServiceId) {
            this.i_ShopServiceId = i_ShopServiceId;
        }

        public String getI_BusinessId() {
            return i_BusinessId;
        }

        public void setI_BusinessId(String i_BusinessId) {
            this.i_BusinessId = i_BusinessId;
        }

        public String getNvc_BusinessName() {
            return nvc_BusinessName;
        }

        public void setNvc_BusinessName(String nvc_BusinessName) {
            this.nvc_BusinessName = nvc_BusinessName;
        }

        public String getNvc_Name() {
            return nvc_Name;
        }

        public void setNvc_Name(String nvc_Name) {
            this.nvc_Name = nvc_Name;
        }

        public String getNvc_PassWord() {
            return nvc_PassWord;
        }

        public void setNvc_PassWord(String nvc_PassWord) {
            this.nvc_PassWord = nvc_PassWord;
        }

        public String getNvc_Number() {
            return nvc_Number;
        }

        public void setNvc_Number(String nvc_Number) {
            this.nvc_Number = nvc_Number;
        }

        public String getNvc_Contacts() {
            return nvc_Contacts;
        }

        public void setNvc_Contacts(String nvc_Contacts) {
            this.nvc_Contacts = nvc_Contacts;
        }

        public String getNvc_Phone() {
            return nvc_Phone;
        }

        public void setNvc_Phone(String nvc_Phone) {
            this.nvc_Phone = nvc_Phone;
        }

        public String getNvc_Email() {
            return nvc_Email;
        }

        public void setNvc_Email(String nvc_Email) {
            this.nvc_Email = nvc_Email;
        }

        public String getNvc_QQ() {
            return nvc_QQ;
        }

        public void setNvc_QQ(String nvc_QQ) {
            this.nvc_QQ = nvc_QQ;
        }

        public String getNvc_WW() {
            return nvc_WW;
        }

        public void setNvc_WW(String nvc_WW) {
            this.nvc_WW = nvc_WW;
        }

        public String getI_Status() {
            return i_Status;
        }

        public void setI_Status(String i_Status) {
            this.i_Status = i_Status;
        }

        public String getDt_AddTime() {
            return dt_AddTime;
        }

        public void setDt_AddTime(String dt_AddTime) {
            this.dt_AddTime = dt_AddTime;
        }

        public String getNvc_LoginFlag() {
            return nvc_LoginFlag;
        }

        public void setNvc_LoginFlag(String nvc_LoginFlag) {
            this.nvc_LoginFlag = nvc_LoginFlag;
        }
    }
}
