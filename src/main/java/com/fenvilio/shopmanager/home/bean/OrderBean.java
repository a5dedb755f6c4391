package com.fenvilio.shopmanager.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单列表(myorder)，由 ResponseBody 经 Gson 解析。
 */
public class OrderBean {

    /**
     * No getter reads status, so callers see only the order list.
     */
    private int status;
    private List<MessageBean> message;

    /**
     * An explicit no-argument constructor; the class defines no other.
     */
    public OrderBean() {
    }

    public List<MessageBean> getMessage() {
        return message;
    }

    /**
     * One order; Serializable because it is passed as "B_InCome".
     */
    public static class MessageBean implements Serializable {

        private String ordersId;
        private String ordersState;
        private String ordersNumber;
        private String orderReturnStatus;
        private String ordersAddress;
        private String psName;
        private String ordersTime;
        /**
         * The element type must be Serializable too. Otherwise serializing an order that holds
         * products would fail with NotSerializableException.
         */
        private List<OrdersProductsBean> ordersProducts;

        public String getOrdersId() {
            return ordersId;
        }

        public String getOrdersState() {
            return ordersState;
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

        public String getOrdersTime() {
            return ordersTime;
        }

        public List<OrdersProductsBean> getOrdersProducts() {
            return ordersProducts;
        }

        /**
         * One product of an order; number and price are text.
         */
        public static class OrdersProductsBean implements Serializable {

            private String productName;
            private String productNumber;
            private String productPrice;
            private String productPic;

            public String getProductName() {
                return productName;
            }

            public String getProductNumber() {
                return productNumber;
            }

            public String getProductPrice() {
                return productPrice;
            }

            public String getProductPic() {
                return productPic;
            }
        }
    }
}
