/*
 * Carries the login reply's data object, which holds two independent text fields, token and
 * tokens. Nothing links them, each stays null until set, and setting one leaves the other alone.
 */
package com.project.fanthful.network.Response;

import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;

import java.io.Serializable;

public class LoginResponse extends BaseResponse {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Because it is Serializable, both strings are written along with the object whenever it is
     * serialized.
     */
    public static class DataEntity implements Serializable {
        private String token;
        private String tokens;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getTokens() {
            return tokens;
        }

        public void setTokens(String tokens) {
            this.tokens = tokens;
        }
    }
}
