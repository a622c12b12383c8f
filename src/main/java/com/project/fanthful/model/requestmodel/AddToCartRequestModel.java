/*
 * Holds one add-to-cart request: the token, product id, quantity, size-or-color choice and
 * keyName, all set by the constructor.
 */
package com.project.fanthful.model.requestmodel;

public class AddToCartRequestModel {
    private String token;
    private String productId;
    /**
     * The quantity is a String, so the caller converts a numeric count; for example, 2 becomes
     * "2".
     */
    private String productNum;
    /**
     * sizeOrColor and keyName go into the request exactly as the caller passes them, and nothing
     * here checks them.
     */
    private String sizeOrColor;
    private String keyName;

    public AddToCartRequestModel(String token, String productId, String productNum, String sizeOrColor, String keyName) {
        this.token = token;
        this.productId = productId;
        this.productNum = productNum;
        this.sizeOrColor = sizeOrColor;
        this.keyName = keyName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductNum() {
        return productNum;
    }

    public void setProductNum(String productNum) {
        this.productNum = productNum;
    }

    public String getSizeOrColor() {
        return sizeOrColor;
    }

    public void setSizeOrColor(String sizeOrColor) {
        this.sizeOrColor = sizeOrColor;
    }

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }
}
