package com.fenvilio.shopmanager.me.bean;

/**
 * 支行搜索结果：与银行列表同形。
 */
public class SearchBankBean extends BankBean {
}
