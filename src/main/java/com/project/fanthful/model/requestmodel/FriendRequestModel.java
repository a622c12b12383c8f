/*
 * Carries a searchName string, while the inherited token is read through UserDataManeger when the
 * implicit super() call runs.
 */
package com.project.fanthful.model.requestmodel;

public class FriendRequestModel extends TokenRequestModel {
    private String searchName;

    public FriendRequestModel(String searchName) {
        this.searchName = searchName;
    }

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }
}
