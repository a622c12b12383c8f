/*
 * Names the cart products to delete in one request, as a token and a list of product ids. The list
 * is stored as given, so later changes the caller makes to it show up here.
 */
package com.project.fanthful.model.requestmodel;

import java.util.List;

public class DeleteCartRequestModel {
    private String token;
    private List<String> productIds;

    public DeleteCartRequestModel(String token, List<String> productIds) {
        this.token = token;
        this.productIds = productIds;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public List<String> getProductIds() {
        return productIds;
    }

    public void setProductIds(List<String> productIds) {
        this.productIds = productIds;
    }
}
