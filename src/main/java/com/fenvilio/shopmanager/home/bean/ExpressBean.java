/*
 * Only message has a getter, so callers read the list of companies while status stays internal.
 */
package com.fenvilio.shopmanager.home.bean;

import java.util.List;

/**
 * 快递公司列表(showexpress)。
 */
public class ExpressBean {

    /**
     * Read by no getter in this class.
     */
    private int status;
    private List<MessageBean> message;

    public List<MessageBean> getMessage() {
        return message;
    }

    /**
     * One courier company: id and name.
     */
    public static class MessageBean {

        private String eid;
        private String eName;

        public String getEid() {
            return eid;
        }

        public String getEName() {
            return eName;
        }
    }
}
