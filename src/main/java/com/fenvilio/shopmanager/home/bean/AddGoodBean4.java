/*
 * Holds a product's stock, purchase limit, limit period and minimum purchase count as a LitePal
 * model that is also Serializable. All four counts are Strings, so no range or numeric check
 * happens here: a negative, zero, empty or non-numeric value is stored unchanged, and any
 * conversion to a number falls to the reader.
 */
package com.fenvilio.shopmanager.home.bean;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class AddGoodBean4 extends DataSupport implements Serializable {
    //库存
    private String i_Stock;
    //限购数量
    private String i_CanBuyNumber;
    //限购天数
    private String i_DCanDays;
    //起购数量
    private String i_minBuyNumber;

    private boolean oneOk;

    /**
     * The four counts share the String type, so their order in a call is unchecked; passing the
     * minimum purchase count where the stock belongs compiles and stores it as stock.
     */
    public AddGoodBean4(String i_Stock, String i_CanBuyNumber, String i_DCanDays, String i_minBuyNumber,boolean oneOk) {
        this.i_Stock = i_Stock;
        this.i_CanBuyNumber = i_CanBuyNumber;
        this.i_DCanDays = i_DCanDays;
        this.i_minBuyNumber = i_minBuyNumber;
        this.oneOk = oneOk;
    }

    public String getI_Stock() {
        return i_Stock;
    }

    public void setI_Stock(String i_Stock) {
        this.i_Stock = i_Stock;
    }

    public String getI_CanBuyNumber() {
        return i_CanBuyNumber;
    }

    public void setI_CanBuyNumber(String i_CanBuyNumber) {
        this.i_CanBuyNumber = i_CanBuyNumber;
    }

    public String getI_DCanDays() {
        return i_DCanDays;
    }

    public void setI_DCanDays(String i_DCanDays) {
        this.i_DCanDays = i_DCanDays;
    }

    public String getI_minBuyNumber() {
        return i_minBuyNumber;
    }

    public void setI_minBuyNumber(String i_minBuyNumber) {
        this.i_minBuyNumber = i_minBuyNumber;
    }

    public boolean isOneOk() {
        return oneOk;
    }

    public void setOneOk(boolean oneOk) {
        this.oneOk = oneOk;
    }
}
