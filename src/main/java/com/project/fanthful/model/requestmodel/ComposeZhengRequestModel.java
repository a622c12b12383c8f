/*
 * Adds a single verifyId string to whatever TokenRequestModel declares; the constructor implicitly
 * runs the superclass no-argument constructor before storing the id.
 */
package com.project.fanthful.model.requestmodel;

public class ComposeZhengRequestModel extends TokenRequestModel {
    private String verifyId;

    public ComposeZhengRequestModel(String verifyId) {
        this.verifyId = verifyId;
    }

    public String getVerifyId() {
        return verifyId;
    }

    public void setVerifyId(String verifyId) {
        this.verifyId = verifyId;
    }
}
