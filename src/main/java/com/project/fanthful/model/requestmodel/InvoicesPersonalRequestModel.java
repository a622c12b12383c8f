/*
 * Gathers the values of a personal invoice request: token, orderId, personName, purchaserMobile,
 * purchaserEmail, openType and productLibraryId. There is only the implicit no-argument
 * constructor, so every field starts as null and must be filled through its setter. Nothing in
 * this class checks the format of the mobile or email values, or whether they are present.
 */
package com.project.fanthful.model.requestmodel;

public class InvoicesPersonalRequestModel {
    private String token;
    private String orderId;
    private String personName;
    private String purchaserMobile;
    private String purchaserEmail;
    /**
     * openType is a free String, and this class places no limit on its values.
     */
    private String openType;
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

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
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

    public String getProductLibraryId() {
        return productLibraryId;
    }

    public void setProductLibraryId(String productLibraryId) {
        this.productLibraryId = productLibraryId;
    }
}
