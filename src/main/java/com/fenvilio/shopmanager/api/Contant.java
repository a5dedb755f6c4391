/*
 * Holds string constants: a test base URL, a production base URL and an app key.
 */
package com.fenvilio.shopmanager.api;

public class Contant {
    public static final String BASEURL_TEST = "https://appbusiness.test.example/api/app/";
    public static final String BASEURL = "https://appbusiness.example/api/app/";
    public static final String APPKEY = "YOUR_APP_KEY";
}
