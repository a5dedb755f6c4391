package com.fenvilio.shopmanager.login.bean;

import com.fenvilio.shopmanager.global.StatusMessageBean;

/**
 * 发送验证码的结果。
 */
public class SendCodeBean extends StatusMessageBean {
}
