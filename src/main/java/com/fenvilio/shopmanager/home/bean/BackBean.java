package com.fenvilio.shopmanager.home.bean;

/**
 * EventBus event: the product page's scroll position, for the header to fade with.
 */
public class BackBean {
    private int y;

    public BackBean(int y) {
        this.y = y;
    }

    public int getY() {
        return y;
    }
}
