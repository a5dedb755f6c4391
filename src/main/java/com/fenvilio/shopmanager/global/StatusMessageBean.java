package com.fenvilio.shopmanager.global;

import java.io.Serializable;

/**
 * The server's plain answer: status 1 is success, 8 and 9 mean the user was signed out elsewhere.
 */
public class StatusMessageBean implements Serializable {
    private int status;
    private String message;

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
}
