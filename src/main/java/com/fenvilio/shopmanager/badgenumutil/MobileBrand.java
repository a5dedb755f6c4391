/*
 * Holds phone brand names as string constants, each in the letter case written here (for example
 * "vivo" and "LENOVO"), so a case-sensitive equals check must match that case exactly.
 */
package com.fenvilio.shopmanager.badgenumutil;

public class MobileBrand {
    public final static String XIAOMI = "Xiaomi";
    public final static String HUAWEI = "Huawei";
    public final static String MEIZU = "Meizu";
    public final static String VIVO = "vivo";
    public final static String OPPO = "OPPO";
    public final static String ZTE = "ZTE";
    public final static String SAMSUNG = "samsung";
    public final static String LETV = "Letv";
    public final static String LG = "LG";
    public final static String SONY = "Sony";
    public final static String LENOVO = "LENOVO";
    public final static String YULONG = "YuLong";
}
