/*
 * Holds a fourth group of product edit values as a LitePal entity and Serializable object: stock,
 * buy-number limits and day count as text, plus the oneOk flag. The constructor sets all five
 * fields, and the setters replace them one at a time.
 */
package com.fenvilio.shopmanager.home.bean;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class UpDateGoodBean4 extends DataSupport implements Serializable {

    /**
     * All four counts are Strings. Nothing here parses them, or checks that i_minBuyNumber is no
     * greater than i_CanBuyNumber or i_Stock.
     */
    private String i_Stock;
    private String i_CanBuyNumber;
    private String i_DCanDays;
    private String i_minBuyNumber;
    private boolean oneOk;

    /**
     * The parameters follow the same order as the field declarations: four Strings, then oneOk.
     */
    public UpDateGoodBean4(String i_Stock,
                           String i_CanBuyNumber,
                           String i_DCanDays,
                           String i_minBuyNumber,
                           boolean oneOk){
        this.i_Stock=i_Stock;
        this.i_CanBuyNumber=i_CanBuyNumber;
        this.i_DCanDays=i_DCanDays;
        this.i_minBuyNumber=i_minBuyNumber;
        this.oneOk=oneOk;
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
