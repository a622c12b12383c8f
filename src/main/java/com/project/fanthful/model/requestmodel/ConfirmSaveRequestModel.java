/*
 * Extends TokenRequestModel with an order id and a product id, both strings. The constructor sets
 * only these two and relies on the superclass's implicit no-argument constructor for the rest.
 */
package com.project.fanthful.model.requestmodel;

public class ConfirmSaveRequestModel extends TokenRequestModel {
    private String orderId;
    private String proId;

    public ConfirmSaveRequestModel(String orderId, String proId) {
        this.orderId = orderId;
        this.proId = proId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }
}
