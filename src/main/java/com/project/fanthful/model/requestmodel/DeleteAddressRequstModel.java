/*
 * Holds a token and an addId, both set by the constructor and afterwards only read or replaced
 * through plain getters and setters.
 */
package com.project.fanthful.model.requestmodel;

public class DeleteAddressRequstModel {
    private String token;
    private String addId;

    public DeleteAddressRequstModel(String token, String addId) {
        this.token = token;
        this.addId = addId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAddId() {
        return addId;
    }

    public void setAddId(String addId) {
        this.addId = addId;
    }
}
