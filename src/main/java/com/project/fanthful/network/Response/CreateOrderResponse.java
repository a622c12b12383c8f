/*
 * Models an order creation response: BaseResponse plus a data object with orderId, five price
 * figures, one AddressInfoEntity and a list of ProlistsEntity items. The five figures are
 * totalAmount, discountPrice, dispatch, dispatchDiscount and proprice. Every amount is a String,
 * so the class does no arithmetic and does not enforce any relation between the figures. The
 * nested entities are static and Serializable like DataEntity, so a whole data object can go
 * through Java serialization. Fields never set stay null.
 */
package com.project.fanthful.network.Response;

import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class CreateOrderResponse extends BaseResponse {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Groups the order-level values: the order id and the five price strings alongside the address
     * and item list. Each accessor returns exactly the stored reference or text.
     */
    public static class DataEntity implements Serializable {
        private String orderId;
        /**
         * The five price fields are independent Strings, so any total must be parsed before it is
         * compared or added. Compared as text, "9.00" sorts after "12.50" because '9' is greater
         * than '1', while as numbers 9.00 is the smaller value.
         */
        private String totalAmount;
        private String discountPrice;
        private String dispatch;
        private String dispatchDiscount;
        private String proprice;
        /**
         * addressInfo is a single object rather than a list, so each data object carries at most
         * one address.
         */
        private AddressInfoEntity addressInfo;
        /**
         * getProlists returns the stored list itself, with no copy. Each item carries its own
         * price, discount_price and product_num Strings.
         */
        private List<ProlistsEntity> prolists;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getDispatch() {
            return dispatch;
        }

        public void setDispatch(String dispatch) {
            this.dispatch = dispatch;
        }

        public String getDispatchDiscount() {
            return dispatchDiscount;
        }

        public void setDispatchDiscount(String dispatchDiscount) {
            this.dispatchDiscount = dispatchDiscount;
        }

        public String getProprice() {
            return proprice;
        }

        public void setProprice(String proprice) {
            this.proprice = proprice;
        }

        public AddressInfoEntity getAddressInfo() {
            return addressInfo;
        }

        public void setAddressInfo(AddressInfoEntity addressInfo) {
            this.addressInfo = addressInfo;
        }

        public List<ProlistsEntity> getProlists() {
            return prolists;
        }

        public void setProlists(List<ProlistsEntity> prolists) {
            this.prolists = prolists;
        }

        /**
         * Splits a location into areaName1, areaName2 and areaName3 plus addressDetail and
         * postCode. Nothing here joins them into one line, so any combined display text has to be
         * built from these getters.
         */
        public static class AddressInfoEntity implements Serializable {
            private String addressId;
            private String receiveName;
            /**
             * receivePhone and postCode are text, so leading zeros are kept exactly as given.
             */
            private String receivePhone;
            private String areaName1;
            private String areaName2;
            private String areaName3;
            /**
             * This addressDetail is a field of AddressInfoEntity and is unrelated to the
             * addressDetail field of CommitOrderResponse's data object. The two classes share no
             * type.
             */
            private String addressDetail;
            private String postCode;

            public String getAddressId() {
                return addressId;
            }

            public void setAddressId(String addressId) {
                this.addressId = addressId;
            }

            public String getReceiveName() {
                return receiveName;
            }

            public void setReceiveName(String receiveName) {
                this.receiveName = receiveName;
            }

            public String getReceivePhone() {
                return receivePhone;
            }

            public void setReceivePhone(String receivePhone) {
                this.receivePhone = receivePhone;
            }

            public String getAreaName1() {
                return areaName1;
            }

            public void setAreaName1(String areaName1) {
                this.areaName1 = areaName1;
            }

            public String getAreaName2() {
                return areaName2;
            }

            public void setAreaName2(String areaName2) {
                this.areaName2 = areaName2;
            }

            public String getAreaName3() {
                return areaName3;
            }

            public void setAreaName3(String areaName3) {
                this.areaName3 = areaName3;
            }

            public String getAddressDetail() {
                return addressDetail;
            }

            public void setAddressDetail(String addressDetail) {
                this.addressDetail = addressDetail;
            }

            public String getPostCode() {
                return postCode;
            }

            public void setPostCode(String postCode) {
                this.postCode = postCode;
            }
        }

        /**
         * Uses snake_case field names, and its accessors keep them, as in getProduct_library_id
         * and getDiscount_price. This differs from the camelCase names elsewhere in this file.
         */
        public static class ProlistsEntity implements Serializable {
            private String product_library_id;
            private String name;
            private String english_name;
            private String url;
            private String price;
            private String discount_price;
            /**
             * product_num is a String, so a line total needs both product_num and price parsed.
             * For example, "2" and "12.50" give 2 × 12.50 = 25.00.
             */
            private String product_num;

            public String getProduct_library_id() {
                return product_library_id;
            }

            public void setProduct_library_id(String product_library_id) {
                this.product_library_id = product_library_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getEnglish_name() {
                return english_name;
            }

            public void setEnglish_name(String english_name) {
                this.english_name = english_name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getDiscount_price() {
                return discount_price;
            }

            public void setDiscount_price(String discount_price) {
                this.discount_price = discount_price;
            }

            public String getProduct_num() {
                return product_num;
            }

            public void setProduct_num(String product_num) {
                this.product_num = product_num;
            }
        }
    }
}
