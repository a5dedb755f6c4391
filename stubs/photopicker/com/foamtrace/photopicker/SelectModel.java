/* Stand-in for PhotoPicker's SelectModel (com.foamtrace.photopicker), not served by any registry: only the members this app calls. */
package com.foamtrace.photopicker;

/**
 * SINGLE returns the first picture tapped; MULTI lets the user tick several and confirm.
 */
public enum SelectModel {
    SINGLE,
    MULTI
}
