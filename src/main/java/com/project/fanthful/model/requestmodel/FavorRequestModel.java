/*
 * Holds a token and one product id, both set in the constructor, for a favorites request on that
 * product.
 */
package com.project.fanthful.model.requestmodel;

public class FavorRequestModel {
    private String token;
    private String proId;

    public FavorRequestModel(String token, String proId) {
        this.token = token;
        this.proId = proId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }
}
