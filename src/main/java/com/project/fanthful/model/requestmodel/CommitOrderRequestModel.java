/*
 * Gathers seven strings: token, order attempt id, promo code, coupon id and price, user address id
 * and closeFriendID. All of them are supplied through one constructor and then exposed by getters
 * and setters. Every value, including couponPrice, stays a String, so no parsing or range check
 * happens here and callers must format numbers themselves.
 */
package com.project.fanthful.model.requestmodel;

public class CommitOrderRequestModel {
    private String token;
    /**
     * Filled from the constructor parameter named orderID, so the id passed in second position
     * ends up here, and it is read back only through getOrderAttemptId.
     */
    private String orderAttemptId;
    private String promoCode;
    private String couponId;
    /**
     * Held as text, so a price such as 12.50 must already be formatted as a string by the caller
     * before construction.
     */
    private String couponPrice;
    private String userAddressId;
    private String closeFriendID;

    public CommitOrderRequestModel(String token, String orderID, String promoCode, String couponId, String couponPrice, String userAddressId, String closeFriendID) {
        this.token = token;
        this.orderAttemptId = orderID;
        this.promoCode = promoCode;
        this.couponId = couponId;
        this.couponPrice = couponPrice;
        this.userAddressId = userAddressId;
        this.closeFriendID = closeFriendID;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getOrderAttemptId() {
        return orderAttemptId;
    }

    public void setOrderAttemptId(String orderAttemptId) {
        this.orderAttemptId = orderAttemptId;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getUserAddressId() {
        return userAddressId;
    }

    public void setUserAddressId(String userAddressId) {
        this.userAddressId = userAddressId;
    }

    public String getCloseFriendID() {
        return closeFriendID;
    }

    public void setCloseFriendID(String closeFriendID) {
        this.closeFriendID = closeFriendID;
    }
}
