/*
 * Adds a target user id and a card id to what TokenRequestModel declares; the constructor sets
 * both after the implicit superclass no-argument constructor runs.
 */
package com.project.fanthful.model.requestmodel;

public class SendCardToFriendRequestModel extends TokenRequestModel {
    private String toUserId;
    private String cardId;

    public SendCardToFriendRequestModel(String toUserId, String cardId) {
        this.toUserId = toUserId;
        this.cardId = cardId;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }
}
