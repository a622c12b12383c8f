/*
 * Pairs a caller-supplied token with a productId. It does not extend TokenRequestModel, so the
 * token is only ever the one passed to the constructor or to setToken.
 */
package com.project.fanthful.model.requestmodel;

public class GoodDetailRequestModel {
    private String token;
    private String productId;

    public GoodDetailRequestModel(String token, String productId) {
        this.token = token;
        this.productId = productId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
