/*
 * Callback that receives a rich-editor action type plus any extra arguments.
 */
package com.fenvilio.shopmanager.richeditor.interfaces;

import com.even.mricheditor.ActionType;

public interface OnActionPerformListener {

    void onActionPerform(ActionType actionType, Object... args);
}
