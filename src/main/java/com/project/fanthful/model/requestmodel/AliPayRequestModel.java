/*
 * Holds four strings (subject, product_code, token and orderSecurityToken), all set together by
 * the constructor and each readable and replaceable through its own getter and setter. Nothing is
 * checked here, so null or empty values pass through unchanged.
 */
package com.project.fanthful.model.requestmodel;

public class AliPayRequestModel {
    private String subject;
    /**
     * Keeps the snake_case name, and its accessors follow it as getProduct_code and
     * setProduct_code, so renaming the field means renaming both accessors.
     */
    private String product_code;
    private String token;
    private String orderSecurityToken;

    public AliPayRequestModel(String subject, String product_code, String token, String orderSecurityToken) {
        this.subject = subject;
        this.product_code = product_code;
        this.token = token;
        this.orderSecurityToken = orderSecurityToken;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getProduct_code() {
        return product_code;
    }

    public void setProduct_code(String product_code) {
        this.product_code = product_code;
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
