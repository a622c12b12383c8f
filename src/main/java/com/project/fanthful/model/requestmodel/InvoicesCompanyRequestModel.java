/*
 * Collects eight strings for an order: token, order id, company name, purchaser mobile, email and
 * code, open type and product library id. No constructor is declared, so a new instance starts
 * with every field null, and each value must be filled in through its setter before use.
 */
package com.project.fanthful.model.requestmodel;

public class InvoicesCompanyRequestModel {
    private String token;
    private String orderId;
    private String companyName;
    private String purchaserMobile;
    private String purchaserEmail;
    /**
     * A free string; the class itself does not restrict openType to any set of values.
     */
    private String openType;
    private String purchaserCode;
    /**
     * Set independently of orderId; nothing in this class ties the two values together.
     */
    private String productLibraryId;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getPurchaserMobile() {
        return purchaserMobile;
    }

    public void setPurchaserMobile(String purchaserMobile) {
        this.purchaserMobile = purchaserMobile;
    }

    public String getPurchaserEmail() {
        return purchaserEmail;
    }

    public void setPurchaserEmail(String purchaserEmail) {
        this.purchaserEmail = purchaserEmail;
    }

    public String getOpenType() {
        return openType;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public String getPurchaserCode() {
        return purchaserCode;
    }

    public void setPurchaserCode(String purchaserCode) {
        this.purchaserCode = purchaserCode;
    }

    public String getProductLibraryId() {
        return productLibraryId;
    }

    public void setProductLibraryId(String productLibraryId) {
        this.productLibraryId = productLibraryId;
    }


}
