/*
 * Carries one friendId on top of the token inherited from TokenRequestModel, which fills that
 * token when the implicit super() call runs at construction.
 */
package com.project.fanthful.model.requestmodel;

public class FriendCenterRequestModel extends TokenRequestModel {
    private String friendId;

    public FriendCenterRequestModel(String friendId) {
        this.friendId = friendId;
    }

    public String getFriendId() {
        return friendId;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }
}
