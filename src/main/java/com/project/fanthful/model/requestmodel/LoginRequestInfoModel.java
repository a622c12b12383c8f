/*
 * Holds the userName and userPwd pair given to the constructor, with setters to replace either
 * value. It carries no token field.
 */
package com.project.fanthful.model.requestmodel;

public class LoginRequestInfoModel {
    private String userName;
    private String userPwd;

    public LoginRequestInfoModel(String userName, String userPwd) {
        this.userName = userName;
        this.userPwd = userPwd;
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
}
