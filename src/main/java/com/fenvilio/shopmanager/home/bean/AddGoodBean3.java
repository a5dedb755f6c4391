/*
 * Holds a product's two prices, a discount setting, and free-shipping and recommend switches as a
 * LitePal model that is also Serializable. The prices and dm_proFP are kept as text, so nothing
 * here checks that they are numbers; a value like "abc" or an empty string is stored as is, and
 * any conversion falls to the code that reads them.
 */
package com.fenvilio.shopmanager.home.bean;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class AddGoodBean3 extends DataSupport implements Serializable {
    /**
     * 商品售价
     */
    private String dm_ShopPrice;
    /**
     * 批发售价
     */
    private String dm_BuyPrice;
    /**
     * 禁止满减
     */
    private String dm_proFP;
    /**
     * 包邮
     */
    private boolean i_IsBaoYou;

    /**
     * 是否推荐
     */
    private boolean b_Recommend1;

    /**
     * Separate from the oneOk flags in the other AddGoodBean classes, so each set of fields
     * carries its own state.
     */
    private boolean oneOk;

    /**
     * The three Strings come first, then the three booleans; swapping i_IsBaoYou, b_Recommend1 and
     * oneOk at a call site compiles and flips the wrong switch.
     */
    public AddGoodBean3(String dm_ShopPrice, String dm_BuyPrice, String dm_proFP, boolean i_IsBaoYou, boolean b_Recommend1, boolean oneOk) {
        this.dm_ShopPrice = dm_ShopPrice;
        this.dm_BuyPrice = dm_BuyPrice;
        this.dm_proFP = dm_proFP;
        this.i_IsBaoYou = i_IsBaoYou;
        this.b_Recommend1 = b_Recommend1;
        this.oneOk = oneOk;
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
