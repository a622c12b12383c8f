/*
 * Groups the values of a goods return request: two separate tokens (token and fanthfulToken),
 * reason, amount, remark and img, all Strings. There is only the implicit constructor, so each
 * field is null until its setter runs. amount is kept as text with no numeric check.
 */
package com.project.fanthful.model.requestmodel;

public class ReturnGoodsRequestModel {
    private String token;
    private String fanthfulToken;
    private String reason;
    private String amount;
    private String remark;
    private String img;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getFanthfulToken() {
        return fanthfulToken;
    }

    public void setFanthfulToken(String fanthfulToken) {
        this.fanthfulToken = fanthfulToken;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
