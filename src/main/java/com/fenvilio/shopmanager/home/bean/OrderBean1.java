/*
 * Holds the orders found by a search, under the key ddmsg. status has no getter, so only the list
 * is readable.
 */
package com.fenvilio.shopmanager.home.bean;

import java.util.List;

/**
 * 首页搜索订单结果(indexSeach type 1)，由 ResponseBody 经 Gson 解析。
 */
public class OrderBean1 {

    private int status;
    private List<DdmsgBean> ddmsg;

    public List<DdmsgBean> getDdmsg() {
        return ddmsg;
    }

    /**
     * One order found by the search.
     */
    public static class DdmsgBean {

        private String oid;
        private String ordersStatus;
        private String ordersNumber;
        private String orderReturnStatus;
        private String ordersAddress;
        private String psName;
        /**
         * Each found order carries its own product list.
         */
        private List<OrdersProductsBean> ordersProducts;

        public String getOid() {
            return oid;
        }

        public String getOrdersStatus() {
            return ordersStatus;
        }

        public String getOrdersNumber() {
            return ordersNumber;
        }

        public String getOrderReturnStatus() {
            return orderReturnStatus;
        }

        public String getOrdersAddress() {
            return ordersAddress;
        }

        public String getPsName() {
            return psName;
        }

        public List<OrdersProductsBean> getOrdersProducts() {
            return ordersProducts;
        }

        /**
         * One product of a found order.
         */
        public static class OrdersProductsBean {

            private String pName;
            private String pPicUrl;
            private String buyNumber;

            public String getPName() {
                return pName;
            }

            public String getPPicUrl() {
                return pPicUrl;
            }

            public String getBuyNumber() {
                return buyNumber;
            }
        }
    }
}
