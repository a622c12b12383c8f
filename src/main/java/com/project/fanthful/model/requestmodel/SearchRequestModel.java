/*
 * Pairs an explicitly passed token with a searchKey and carries no paging values. It does not use
 * TokenRequestModel, so the token comes only from the caller.
 */
package com.project.fanthful.model.requestmodel;

public class SearchRequestModel {
    private String token;
    private String searchKey;

    public SearchRequestModel(String token, String searchKey) {
        this.token = token;
        this.searchKey = searchKey;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }
}
