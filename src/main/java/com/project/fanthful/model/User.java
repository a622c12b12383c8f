/*
 * Pairs a token with the profile object. PersonalCenterActivity fills both fields and sends them
 * as one edit request.
 */
package com.project.fanthful.model;

import com.project.fanthful.model.requestmodel.UserInfoResponse;

public class User {
    private String token;
    private UserInfoResponse.DataEntity.MyinfoEntity info;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UserInfoResponse.DataEntity.MyinfoEntity getInfo() {
        return info;
    }

    public void setInfo(UserInfoResponse.DataEntity.MyinfoEntity info) {
        this.info = info;
    }
}
