/*
 * Holds a token and an orderSecurityToken, the same pair AliPayRequestModel carries but without
 * subject and product_code. Both come from the constructor and can be replaced by setters.
 */
package com.project.fanthful.model.requestmodel;

public class WXPayRequestModel {
    private String token;
    private String orderSecurityToken;

    public WXPayRequestModel(String token, String orderSecurityToken) {
        this.token = token;
        this.orderSecurityToken = orderSecurityToken;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getOrderSecurityToken() {
        return orderSecurityToken;
    }

    public void setOrderSecurityToken(String orderSecurityToken) {
        this.orderSecurityToken = orderSecurityToken;
    }
}
