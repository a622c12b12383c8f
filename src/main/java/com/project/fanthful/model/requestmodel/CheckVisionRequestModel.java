/*
 * Pairs a token with a curVersion string, both fixed by the constructor and changeable afterwards
 * through setters; no version comparison or parsing happens here.
 */
package com.project.fanthful.model.requestmodel;

public class CheckVisionRequestModel {
    private String token;
    private String curVersion;

    public CheckVisionRequestModel(String token, String curVersion) {
        this.token = token;
        this.curVersion = curVersion;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCurVersion() {
        return curVersion;
    }

    public void setCurVersion(String curVersion) {
        this.curVersion = curVersion;
    }
}
