/*
 * A request model that adds a payToken and an orderId to whatever TokenRequestModel carries.
 */
package com.project.fanthful.network.request;

import com.project.fanthful.model.requestmodel.TokenRequestModel;

public class PayCardRequestModel extends TokenRequestModel {
    private String payToken;
    private String orderId;

    /**
     * This implicitly calls TokenRequestModel's no-argument constructor first, so that parent
     * needs an accessible one for this class to compile.
     */
    public PayCardRequestModel(String payToken, String orderId) {
        this.payToken = payToken;
        this.orderId = orderId;
    }

    public String getPayToken() {
        return payToken;
    }

    public void setPayToken(String payToken) {
        this.payToken = payToken;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
