/*
 * Lets the presenter read its request from the view and return successful results to it.
 */
package com.fenvilio.shopmanager.me.mvp;

import com.fenvilio.shopmanager.global.StatusMessageBean;
import com.fenvilio.shopmanager.me.request.PhoneRequest;

public interface Iview {
    //设置返回数据
    void setData(StatusMessageBean p);

    //获取请求
    PhoneRequest getPhoneRequest();
}
