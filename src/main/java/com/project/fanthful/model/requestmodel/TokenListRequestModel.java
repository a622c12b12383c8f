/*
 * Serves as a base for paged requests. It carries curPageNum, pageSize and getPageNum strings,
 * plus a token read from the UserDataManeger singleton when each object is built.
 */
package com.project.fanthful.model.requestmodel;

import android.text.TextUtils;

import com.project.fanthful.manager.UserDataManeger;

public class TokenListRequestModel {
    /**
     * Field initializers run before the constructor body, so the token has already been fetched
     * when the emptiness check below runs.
     */
    private String token = UserDataManeger.getInstance().getUserToken();
    private String curPageNum;
    private String pageSize;

    public TokenListRequestModel(String curPageNum, String pageSize, String getPageNum) {
        // TextUtils.isEmpty is true for null or zero length, so a missing token becomes "". After
        // construction getToken does not return null unless setToken later stores null.
        if (TextUtils.isEmpty(token)) {
            this.token = "";
        }
        this.curPageNum = curPageNum;
        this.pageSize = pageSize;
        this.getPageNum = getPageNum;
    }


    private String getPageNum;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCurPageNum() {
        return curPageNum;
    }

    public void setCurPageNum(String curPageNum) {
        this.curPageNum = curPageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getGetPageNum() {
        return getPageNum;
    }

    public void setGetPageNum(String getPageNum) {
        this.getPageNum = getPageNum;
    }
}
