/*
 * Base class for request models that need the current user's token, which it reads from
 * UserDataManeger once as each instance is built.
 */
package com.project.fanthful.model.requestmodel;

import android.text.TextUtils;

import com.project.fanthful.manager.UserDataManeger;

public class TokenRequestModel {
    /**
     * Field initialisers run before the constructor body, so the token is read once per object. A
     * later change to the stored user token does not reach instances that already exist.
     */
    private String token = UserDataManeger.getInstance().getUserToken();

    public TokenRequestModel() {
        // TextUtils.isEmpty is true for both null and zero-length text, so a missing token becomes
        // an empty string. getToken returns null only if setToken was given null.
        if (TextUtils.isEmpty(token)) {
            this.token = "";
        }
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
