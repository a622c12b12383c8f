/*
 * Carries a phoneEmail, a valiCode and a valiType, optionally with a token and a type. The two
 * constructors decide which of these fields get set.
 */
package com.project.fanthful.model.requestmodel;

public class VertifyCodeRequestModel {
    private String phoneEmail;
    private String token;
    private String type;

    /**
     * This shorter form leaves token and type null, so callers that need them must use the
     * five-argument constructor or the setters.
     */
    public VertifyCodeRequestModel(String phoneEmail, String valiCode, String valiType) {
        this.phoneEmail = phoneEmail;
        this.valiCode = valiCode;
        this.valiType = valiType;
    }

    /**
     * Takes token and type first, then the same three values as the other constructor, in the same
     * order.
     */
    public VertifyCodeRequestModel(String token, String type, String phoneEmail, String valiCode, String valiType) {
        this.valiType = valiType;
        this.token = token;
        this.type = type;
        this.valiCode = valiCode;
        this.phoneEmail = phoneEmail;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private String valiCode;
    private String valiType;

    public String getPhoneEmail() {
        return phoneEmail;
    }

    public void setPhoneEmail(String phoneEmail) {
        this.phoneEmail = phoneEmail;
    }

    public String getValiCode() {
        return valiCode;
    }

    public void setValiCode(String valiCode) {
        this.valiCode = valiCode;
    }

    public String getValiType() {
        return valiType;
    }

    public void setValiType(String valiType) {
        this.valiType = valiType;
    }

}
