/*
 * Carries a promo code, the order price as a String and two lists, productIds and subtotals. It
 * also holds the token that TokenRequestModel reads when this object is built.
 */
package com.project.fanthful.model.requestmodel;

import java.util.List;

public class PromoCodeRequestModel extends TokenRequestModel {
    private String promoCode;
    private List<String> productIds;
    /**
     * orderPrice is kept as text, so this class does no rounding or parsing.
     */
    private String orderPrice;
    private List<String> subtotals;

    /**
     * Both lists are stored by reference, not copied, so later changes to the caller's lists show
     * through getProductIds and getSubtotals.
     */
    public PromoCodeRequestModel(String promoCode, List<String> productIds, String orderPrice, List<String> subtotals) {
        this.promoCode = promoCode;
        this.productIds = productIds;
        this.orderPrice = orderPrice;
        this.subtotals = subtotals;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public List<String> getProductIds() {
        return productIds;
    }

    public void setProductIds(List<String> productIds) {
        this.productIds = productIds;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public List<String> getSubtotals() {
        return subtotals;
    }

    public void setSubtotals(List<String> subtotals) {
        this.subtotals = subtotals;
    }
}
