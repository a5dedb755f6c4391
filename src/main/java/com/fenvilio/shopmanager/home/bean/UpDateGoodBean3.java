/*
 * Holds a third group of product edit values as a LitePal entity and Serializable object: shop
 * price, buy price and dm_proFP as text, plus three flags. The constructor sets all six fields,
 * and the setters replace them one at a time.
 */
package com.fenvilio.shopmanager.home.bean;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class UpDateGoodBean3 extends DataSupport implements Serializable {

    /**
     * Prices are Strings, so no numeric range or format is enforced here. Callers must parse them
     * and handle null or empty values.
     */
    private String dm_ShopPrice;
    private String dm_BuyPrice;
    private String dm_proFP;
    private boolean oneOk;
    private boolean i_IsBaoYou;
    private boolean b_Recommend1;

    /**
     * The three booleans come last, in the order i_IsBaoYou, b_Recommend1, oneOk, which differs
     * from the field declarations. Swapping any two of them compiles and silently stores the wrong
     * flag.
     */
    public UpDateGoodBean3(String dm_ShopPrice,
                           String dm_BuyPrice,
                           String dm_proFP,
                           boolean i_IsBaoYou,
                           boolean b_Recommend1,
                           boolean oneOk){
        this.dm_ShopPrice=dm_ShopPrice;
        this.dm_BuyPrice=dm_BuyPrice;
        this.dm_proFP=dm_proFP;
        this.i_IsBaoYou=i_IsBaoYou;
        this.b_Recommend1=b_Recommend1;
        this.oneOk=oneOk;
    }

    public String getDm_ShopPrice() {
        return dm_ShopPrice;
    }

    public void setDm_ShopPrice(String dm_ShopPrice) {
        this.dm_ShopPrice = dm_ShopPrice;
    }

    public String getDm_BuyPrice() {
        return dm_BuyPrice;
    }

    public void setDm_BuyPrice(String dm_BuyPrice) {
        this.dm_BuyPrice = dm_BuyPrice;
    }

    public String getDm_proFP() {
        return dm_proFP;
    }

    public void setDm_proFP(String dm_proFP) {
        this.dm_proFP = dm_proFP;
    }

    public boolean isI_IsBaoYou() {
        return i_IsBaoYou;
    }

    public void setI_IsBaoYou(boolean i_IsBaoYou) {
        this.i_IsBaoYou = i_IsBaoYou;
    }

    public boolean isB_Recommend1() {
        return b_Recommend1;
    }

    public void setB_Recommend1(boolean b_Recommend1) {
        this.b_Recommend1 = b_Recommend1;
    }

    public boolean isOneOk() {
        return oneOk;
    }

    public void setOneOk(boolean oneOk) {
        this.oneOk = oneOk;
    }
}
