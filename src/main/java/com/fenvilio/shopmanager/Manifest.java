/*
 * Holds the app's custom permission name as a string constant for code to reference.
 */
package com.fenvilio.shopmanager;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.fenvilio.shopmanager.permission.JPUSH_MESSAGE";
    }

}
