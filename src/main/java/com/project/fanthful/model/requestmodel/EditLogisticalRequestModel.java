/*
 * Carries an order id, a logistics company, a logistics code and a refund id on top of whatever
 * TokenRequestModel declares, whose no-argument constructor runs implicitly first.
 */
package com.project.fanthful.model.requestmodel;

public class EditLogisticalRequestModel extends TokenRequestModel {
    private String orderId;
    private String logisticsCompany;
    private String logistCode;
    private String refundId;

    /**
     * The argument order is orderId, logisticsCompany, logistCode, refundId; all four are Strings,
     * so swapping two of them at a call site still compiles.
     */
    public EditLogisticalRequestModel(String orderId, String logisticsCompany, String logistCode,String refundId) {
        this.orderId = orderId;
        this.logisticsCompany = logisticsCompany;
        this.logistCode = logistCode;
        this.refundId = refundId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getRefundId() {
        return refundId;
    }

    public void setRefundId(String refundId) {
        this.refundId = refundId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    public String getLogistCode() {
        return logistCode;
    }

    public void setLogistCode(String logistCode) {
        this.logistCode = logistCode;
    }
}
