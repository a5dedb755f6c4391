/*
 * Callback told the new keyboard height together with the screen orientation.
 */
package com.fenvilio.shopmanager.richeditor.keyboard;

public interface KeyboardHeightObserver {
    void onKeyboardHeightChanged(int height, int orientation);
}
