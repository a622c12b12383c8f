/*
 * Holds two separate strings, token and fanthfulToken, both set by the constructor; the setters
 * can replace either one without touching the other.
 */
package com.project.fanthful.model.requestmodel;

public class ReturnOrderRequestModel {
    private String token;
    private String fanthfulToken;

    public ReturnOrderRequestModel(String token, String fanthfulToken) {
        this.token = token;
        this.fanthfulToken = fanthfulToken;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getFanthfulToken() {
        return fanthfulToken;
    }

    public void setFanthfulToken(String fanthfulToken) {
        this.fanthfulToken = fanthfulToken;
    }
}
