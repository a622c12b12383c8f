/*
 * Adds the order id to TokenRequestModel. The constructor calls the superclass's no-argument
 * constructor implicitly.
 */
package com.project.fanthful.model.requestmodel;

public class CancelOrderRequestModel extends TokenRequestModel {
    private String orderId;

    public CancelOrderRequestModel(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
