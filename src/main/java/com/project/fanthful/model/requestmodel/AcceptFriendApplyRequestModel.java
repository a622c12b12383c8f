/*
 * Request body for answering a friend application: the caller's token, the friend's id and
 * friendStatus. All three are strings set in the constructor.
 */
package com.project.fanthful.model.requestmodel;

public class AcceptFriendApplyRequestModel {
    private String token;
    private String friendId;
    /**
     * friendStatus is passed through as given; this class does not restrict its values.
     */
    private String friendStatus;

    public AcceptFriendApplyRequestModel(String token, String friendId, String friendStatus) {
        this.token = token;
        this.friendId = friendId;
        this.friendStatus = friendStatus;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getFriendId() {
        return friendId;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public String getFriendStatus() {
        return friendStatus;
    }

    public void setFriendStatus(String friendStatus) {
        this.friendStatus = friendStatus;
    }
}
