/*
 * Carries the four strings the constructor receives (phoneEmail, userName, userPwd and operType),
 * with a plain getter and setter for each. Nothing is validated or transformed, so the password is
 * held exactly as given.
 */
package com.project.fanthful.model.requestmodel;

public class ChangePwdRequstModel {
    private String phoneEmail;
    private String userName;
    private String userPwd;
    /**
     * A free-form string; the class defines no allowed values for it and accepts whatever the
     * caller passes.
     */
    private String operType;

    public ChangePwdRequstModel(String phoneEmail, String userName, String userPwd, String operType) {
        this.phoneEmail = phoneEmail;
        this.userName = userName;
        this.userPwd = userPwd;
        this.operType = operType;
    }


    public String getPhoneEmail() {
        return phoneEmail;
    }

    public void setPhoneEmail(String phoneEmail) {
        this.phoneEmail = phoneEmail;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPwd() {
        return userPwd;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }

    public String getOperType() {
        return operType;
    }

    public void setOperType(String operType) {
        this.operType = operType;
    }
}
