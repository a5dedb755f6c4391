package com.fenvilio.shopmanager.me.bean;

/**
 * 开户支行列表：与银行列表同形。
 */
public class TwoBeanBean extends BankBean {
}
