/*
 * Luhn check-digit helpers for bank card numbers. One computes the check digit for the digits that
 * precede it. The other compares that digit with the card's last character.
 */
package com.fenvilio.shopmanager.richeditor.util;

public class ReguderUtil {
    /**
     * 对银行卡号进行Luhn算法验证
     */
    public static boolean checkBankCard(String cardNo) {
        int len = cardNo.length();
        // The last character is the check digit, so only the characters before it are fed to the
        // calculation.
        char checkCode = getBankCardCheckCode(cardNo.substring(0, len - 1));
        if (checkCode == 'N') return false;
        return cardNo.charAt(cardNo.length() - 1) == checkCode;
    }

    /**
     * 获取Luhn校验值
     */
    public static char getBankCardCheckCode(String nonCheckCodeCardId) {
        if (nonCheckCodeCardId == null
                || nonCheckCodeCardId.trim().length() == 0
                || !nonCheckCodeCardId.matches("\\d+")) {
            //如果传的不是数据返回N
            return 'N';
        }
        char[] chs = nonCheckCodeCardId.trim().toCharArray();
        int luhmSum = 0;
        for (int i = chs.length - 1, j = 0; i >= 0; i--, j++) {
            int k = chs[i] - '0';
            // Doubling starts at the rightmost payload digit, because the check digit will sit to
            // its right. A two-digit product is folded into one digit, so 8*2=16 becomes 1+6=7.
            if (j % 2 == 0) {
                k *= 2;
                k = k / 10 + k % 10;
            }
            luhmSum += k;
        }
        // Example: the payload 7992739871 sums to 67, so the check digit is 10-7=3.
        return (luhmSum % 10 == 0) ? '0' : (char) ((10 - luhmSum % 10) + '0');
    }
}
