/*
 * Holds a parsed address-list reply. The response wraps one DataEntity, which carries a list of
 * AddressListEntity records. Each record has a receiver's name, phone, postal code, street text
 * and three area name/code pairs. Only data is declared here, and anything BaseResponse adds sits
 * alongside it. Besides the server fields, each record keeps a local isSelect flag. The types only
 * store values: nothing here checks, orders or deduplicates the list.
 */
package com.project.fanthful.network.Response;

import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class AddressResponse extends BaseResponse {


    /**
     * Null until set or filled in, so callers must check it before reading
     * getData().getAddressList(), which can itself be null or empty.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Serializable so an instance and its list of records can go through Java serialization; the
     * record type is Serializable too, since every object in the graph must be.
     */
    public static class DataEntity implements Serializable {

        private List<AddressListEntity> addressList;

        public List<AddressListEntity> getAddressList() {
            return addressList;
        }

        public void setAddressList(List<AddressListEntity> addressList) {
            this.addressList = addressList;
        }

        public static class AddressListEntity implements Serializable {

            /**
             * The three area levels pair by suffix: areaName1 with areaCode1, areaName2 with
             * areaCode2 and areaName3 with areaCode3. A field-based mapper such as Gson matches
             * these field names as JSON keys, so renaming a field changes which key is read.
             */
            private String areaName1; // 省
            private String receivePhone;
            private String areaName2; //市
            /**
             * Kept as text, not boolean, so any test on it must compare strings; a missing key
             * leaves it null.
             */
            private String isDefault; // 是否为默认
            private String receiveName;
            private String areaName3; //区
            private String areaCode1;
            private String address;
            private String areaCode3;
            private String postCode;
            private String areaCode2;
            private String addressId;
            /**
             * Not paired with any other field; it is false on every new record and changes only
             * through setSelect.
             */
            private boolean isSelect;

            /**
             * Lists all thirteen fields in declaration order; a field added later must be added
             * here by hand or it will not appear in logged output.
             */
            @Override
            public String toString() {
                return "AddressListEntity{" +
                        "areaName1='" + areaName1 + '\'' +
                        ", receivePhone='" + receivePhone + '\'' +
                        ", areaName2='" + areaName2 + '\'' +
                        ", isDefault='" + isDefault + '\'' +
                        ", receiveName='" + receiveName + '\'' +
                        ", areaName3='" + areaName3 + '\'' +
                        ", areaCode1='" + areaCode1 + '\'' +
                        ", address='" + address + '\'' +
                        ", areaCode3='" + areaCode3 + '\'' +
                        ", postCode='" + postCode + '\'' +
                        ", areaCode2='" + areaCode2 + '\'' +
                        ", addressId='" + addressId + '\'' +
                        ", isSelect=" + isSelect +
                        '}';
            }

            /**
             * Boolean getter named after the field, paired with setSelect, rather than a
             * getIsSelect/setIsSelect pair.
             */
            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public String getAreaName1() {
                return areaName1;
            }

            public void setAreaName1(String areaName1) {
                this.areaName1 = areaName1;
            }

            public String getReceivePhone() {
                return receivePhone;
            }

            public void setReceivePhone(String receivePhone) {
                this.receivePhone = receivePhone;
            }

            public String getAreaName2() {
                return areaName2;
            }

            public void setAreaName2(String areaName2) {
                this.areaName2 = areaName2;
            }

            public String getIsDefault() {
                return isDefault;
            }

            public void setIsDefault(String isDefault) {
                this.isDefault = isDefault;
            }

            public String getReceiveName() {
                return receiveName;
            }

            public void setReceiveName(String receiveName) {
                this.receiveName = receiveName;
            }

            public String getAreaName3() {
                return areaName3;
            }

            public void setAreaName3(String areaName3) {
                this.areaName3 = areaName3;
            }

            public String getAreaCode1() {
                return areaCode1;
            }

            public void setAreaCode1(String areaCode1) {
                this.areaCode1 = areaCode1;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getAreaCode3() {
                return areaCode3;
            }

            public void setAreaCode3(String areaCode3) {
                this.areaCode3 = areaCode3;
            }

            public String getPostCode() {
                return postCode;
            }

            public void setPostCode(String postCode) {
                this.postCode = postCode;
            }

            public String getAreaCode2() {
                return areaCode2;
            }

            public void setAreaCode2(String areaCode2) {
                this.areaCode2 = areaCode2;
            }

            public String getAddressId() {
                return addressId;
            }

            public void setAddressId(String addressId) {
                this.addressId = addressId;
            }
        }
    }
}
