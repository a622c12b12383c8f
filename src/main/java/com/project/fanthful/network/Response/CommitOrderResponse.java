/*
 * Models an order commit response: BaseResponse plus a data object carrying orderNo,
 * orderSecurityToken, name, addressDetail and payPrice. All five are Strings stored as given, so
 * payPrice must be parsed before any sum. When data is never set, getData returns null.
 */
package com.project.fanthful.network.Response;

import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;

import java.io.Serializable;

public class CommitOrderResponse extends BaseResponse {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {
        private String orderNo;
        /**
         * orderSecurityToken is a separate String from orderNo, and nothing in this class ties one
         * value to the other.
         */
        private String orderSecurityToken;
        private String name;
        private String addressDetail;
        /**
         * payPrice stays as text, for example "12.50". Parsing yields 12.5, and nothing here
         * rounds or formats it.
         */
        private String payPrice;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderSecurityToken() {
            return orderSecurityToken;
        }

        public void setOrderSecurityToken(String orderSecurityToken) {
            this.orderSecurityToken = orderSecurityToken;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
        }

        public String getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(String payPrice) {
            this.payPrice = payPrice;
        }
    }
}
