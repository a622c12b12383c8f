/*
 * Holds an order's code, amount to pay, recipient name and address, all as strings. It implements
 * Serializable so it can be put in an Intent extra or Bundle. Every field is a String, so the
 * whole object serializes.
 */
package com.project.fanthful.model;

import java.io.Serializable;

public class PayInfoModel implements Serializable {
    private String orderCode;
    private String payPrice;
    private String receiveName;
    private String revAddress;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getRevAddress() {
        return revAddress;
    }

    public void setRevAddress(String revAddress) {
        this.revAddress = revAddress;
    }
}
