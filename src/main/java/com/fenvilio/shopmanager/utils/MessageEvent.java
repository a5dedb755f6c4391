package com.fenvilio.shopmanager.utils;

/**
 * EventBus event carrying the text of a push message to the home tab.
 */
public class MessageEvent {
    private String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
