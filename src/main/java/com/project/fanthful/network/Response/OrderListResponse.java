/*
 * Models a paged list of orders: the wrapper holds data, whose DataEntity carries the page
 * position, the page count and the orders, and each order holds its line items and a payment
 * model. Every field is a plain reference set only through a setter or by whatever fills the
 * object, so any of them can be null. Page numbers, statuses, prices and quantities are all
 * Strings, so callers must parse them before doing arithmetic or numeric comparisons.
 */
package com.project.fanthful.network.Response;

import com.project.fanthful.model.PayInfoModel;

import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Adds only the data field; anything else in the reply comes from BaseResponse.
 */
public class OrderListResponse extends BaseResponse {
    private DataEntity data;



    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Not Serializable, unlike the two nested classes below, so Java serialization can write a
     * single order or item but not a whole page.
     */
    public static class DataEntity {

        /**
         * Both page values are text; compare them numerically only after parsing, since as Strings
         * "10" sorts before "9".
         */
        private String curPageNum;
        private String pageTotalCount;
        private List<OrderListEntity> orderList;

        public String getCurPageNum() {
            return curPageNum;
        }

        public void setCurPageNum(String curPageNum) {
            this.curPageNum = curPageNum;
        }

        public String getPageTotalCount() {
            return pageTotalCount;
        }

        public void setPageTotalCount(String pageTotalCount) {
            this.pageTotalCount = pageTotalCount;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it are seen by every
         * holder of this DataEntity; null when never set.
         */
        public List<OrderListEntity> getOrderList() {
            return orderList;
        }

        public void setOrderList(List<OrderListEntity> orderList) {
            this.orderList = orderList;
        }

        /**
         * Serializable with no declared serialVersionUID, so the runtime derives one from the
         * class shape, and adding or removing a field makes previously serialized orders
         * unreadable. Serializing an order with a non-null payInfo also needs PayInfoModel, and
         * the list object held in proList, to be serializable.
         */
        public static class OrderListEntity implements Serializable{


            private String orderId;

            private String orderStatus;

            private String orderCode;

            private String orderSecurityToken;

            /**
             * Items of this order; may be null or empty, which any caller iterating it must
             * handle.
             */
            private List<ProListEntity> proList;

            private PayInfoModel payInfo;

            public PayInfoModel getPayInfo() {
                return payInfo;
            }

            public String getOrderSecurityToken() {
                return orderSecurityToken;
            }

            public void setOrderSecurityToken(String orderSecurityToken) {
                this.orderSecurityToken = orderSecurityToken;
            }

            public void setPayInfo(PayInfoModel payInfo) {
                this.payInfo = payInfo;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getOrderCode() {
                return orderCode;
            }

            public void setOrderCode(String orderCode) {
                this.orderCode = orderCode;
            }

            public List<ProListEntity> getProList() {
                return proList;
            }

            public void setProList(List<ProListEntity> proList) {
                this.proList = proList;
            }

            /**
             * One line item of an order. Fields are declared between the accessors rather than
             * grouped, so check both halves of the class before adding a field.
             */
            public static class ProListEntity implements Serializable{
                private String fanthfulToken;

                public String getIsPutSale() {
                    return isPutSale;
                }

                public void setIsPutSale(String isPutSale) {
                    this.isPutSale = isPutSale;
                }

                /**
                 * The only field with an initial value: a fresh item reports "1" until
                 * setIsPutSale replaces it, and setting null makes the getter return null rather
                 * than the default.
                 */
                private String isPutSale = "1";

                public String getFanthfulToken() {
                    return fanthfulToken;
                }

                public void setFanthfulToken(String fanthfulToken) {
                    this.fanthfulToken = fanthfulToken;
                }


                private String productId;

                private String proStatus;

                private String productImgUrl;

                private String proName;

                /**
                 * prePrice and disCountPrice are separate Strings; nothing here computes one from
                 * the other or checks how they compare.
                 */
                private String prePrice;

                private String sizeOrColor;

                /**
                 * Quantity held as text, so totals need parsing first.
                 */
                private String numCount;

                private String keyName;

                private String disCountPrice;

                private String proEngName;

                public String getProStatus() {
                    return proStatus;
                }

                public void setProStatus(String proStatus) {
                    this.proStatus = proStatus;
                }

                public String getProductImgUrl() {
                    return productImgUrl;
                }

                public void setProductImgUrl(String productImgUrl) {
                    this.productImgUrl = productImgUrl;
                }

                public String getProductId() {
                    return productId;
                }

                public void setProductId(String productId) {
                    this.productId = productId;
                }

                public String getPrePrice() {
                    return prePrice;
                }

                public void setPrePrice(String prePrice) {
                    this.prePrice = prePrice;
                }

                public String getSizeOrColor() {
                    return sizeOrColor;
                }

                public void setSizeOrColor(String sizeOrColor) {
                    this.sizeOrColor = sizeOrColor;
                }

                public String getNumCount() {
                    return numCount;
                }

                public void setNumCount(String numCount) {
                    this.numCount = numCount;
                }

                public String getKeyName() {
                    return keyName;
                }

                public void setKeyName(String keyName) {
                    this.keyName = keyName;
                }

                public String getDisCountPrice() {
                    return disCountPrice;
                }

                public void setDisCountPrice(String disCountPrice) {
                    this.disCountPrice = disCountPrice;
                }

                public String getProName() {
                    return proName;
                }

                public void setProName(String proName) {
                    this.proName = proName;
                }

                public String getProEngName() {
                    return proEngName;
                }

                public void setProEngName(String proEngName) {
                    this.proEngName = proEngName;
                }
            }
        }
    }
}
