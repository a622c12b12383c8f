/*
 * Wraps a single orderId string passed to the constructor, with no token attached.
 */
package com.project.fanthful.model.requestmodel;

public class PayRequestModel {
    private String orderId;

    public PayRequestModel(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
