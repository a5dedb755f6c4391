package com.fenvilio.shopmanager.utils;

import java.math.BigDecimal;

/**
 * Decimal arithmetic on amounts given as text.
 */
public class Amount {

    /**
     * a / b rounded half up to the scale, e.g. divide("12345", "10000", 1) is "1.2".
     */
    public static String divide(String a, String b, int scale) {
        return new BigDecimal(a).divide(new BigDecimal(b), scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
