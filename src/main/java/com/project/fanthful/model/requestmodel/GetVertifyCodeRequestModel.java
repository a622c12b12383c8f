/*
 * Keeps the phoneEmail and valiType strings given to the constructor.
 */
package com.project.fanthful.model.requestmodel;

public class GetVertifyCodeRequestModel {
    private String phoneEmail;
    private String valiType;

    public GetVertifyCodeRequestModel(String phoneEmail, String valiType) {
        this.phoneEmail = phoneEmail;
        this.valiType = valiType;
    }

    /**
     * Despite its name, this reads phoneEmail, and setPhoneNum below writes that same field.
     */
    public String getPhoneNum() {
        return phoneEmail;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneEmail = phoneNum;
    }

    public String getValiType() {
        return valiType;
    }

    public void setValiType(String valiType) {
        this.valiType = valiType;
    }

}
