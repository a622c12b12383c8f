/*
 * Holds a token and a free-text information string as a plain value object. Both are set by the
 * constructor and can be replaced through the setters, and neither is checked for null or empty
 * text.
 */
package com.project.fanthful.model.requestmodel;

public class FeedBackRequestModel {
    private String token;
    private String information;

    public FeedBackRequestModel(String token, String information) {
        this.token = token;
        this.information = information;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getInformation() {
        return information;
    }

    public void setInformation(String information) {
        this.information = information;
    }
}
