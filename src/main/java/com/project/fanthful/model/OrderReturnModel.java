/*
 * Holds the details of one order return or refund as a Serializable bean, so an instance can be
 * put into an Intent extra or a Bundle and read back. Every value is a String except imgLink,
 * which is a List<String>. No field is parsed, checked or defaulted here, so status, time, flag
 * and amount values keep whatever text was set, and unset fields read as null. Each getter and
 * setter reads or writes its field directly, with no side effect.
 */
package com.project.fanthful.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization works because every field is a String or a List<String>; the list must itself be
 * serializable, such as an ArrayList, or writing the object fails.
 */
public class OrderReturnModel implements Serializable {

    //退货状态
    private String returnStatus;
    //退款类型
    private String refundType;
    //订单编号
    private String orderId;
    //产品编号
    private String productId;
    //申请时间
    private String submitTime;
    //申请处理时间
    private String returnProTime;
    //是否填写了物流信息
    private String isLogistics;
    //申请处理时间描述
    private String returnProTimeIntroduce;
    //退货成功时间
    private String returnSuccessTime;
    //地址
    private String returnAddress;

    private String phone;
    //收货人
    private String receive;

    //物流公司
    private String returnCompany;

    /**
     * Stored as text, so any leading zeros in a code are kept.
     */
    private String logisticsCode;

    //拒绝原因说明
    private String explain;

    /**
     * The setter stores the given list reference and the getter returns that same reference, so
     * changes made through either are shared with this object; it stays null until set.
     */
    private List<String> imgLink;

    private String content;

    private String title;

    private String refundId;

    /**
     * A text value, not a number: "12.50" is stored and returned as "12.50", with no rounding or
     * parsing.
     */
    private String amount;

    private String returnReason;

    private String returnContent;

    /**
     * Package-private, unlike the other fields, so classes in com.project.fanthful.model can read
     * it without the accessors.
     */
    String proInfo;

    public String getProInfo() {
        return proInfo;
    }

    public void setProInfo(String proInfo) {
        this.proInfo = proInfo;
    }

    public String getReturnStatus() {

        return returnStatus;
    }

    public String getRefundType() {
        return refundType;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getProductId() {
        return productId;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public String getReturnProTime() {
        return returnProTime;
    }

    public String getIsLogistics() {
        return isLogistics;
    }

    public String getReturnProTimeIntroduce() {
        return returnProTimeIntroduce;
    }

    public String getReturnSuccessTime() {
        return returnSuccessTime;
    }

    public String getReturnAddress() {
        return returnAddress;
    }

    public String getReceive() {
        return receive;
    }

    public String getPhone() {
        return phone;
    }

    public String getReturnCompany() {
        return returnCompany;
    }

    public String getLogisticsCode() {
        return logisticsCode;
    }

    public String getExplain() {
        return explain;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getRefundId() {
        return refundId;
    }

    public String getAmount() {
        return amount;
    }



    public String getReturnReason() {
        return returnReason;
    }

    public String getReturnContent() {
        return returnContent;
    }

    /**
     * Like every setter here, it stores the argument as is, with no trimming or null check;
     * passing null clears the field.
     */
    public void setReturnStatus(String returnStatus) {
        this.returnStatus = returnStatus;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public void setReturnProTime(String returnProTime) {
        this.returnProTime = returnProTime;
    }

    public void setIsLogistics(String isLogistics) {
        this.isLogistics = isLogistics;
    }

    public void setReturnProTimeIntroduce(String returnProTimeIntroduce) {
        this.returnProTimeIntroduce = returnProTimeIntroduce;
    }

    public void setReturnSuccessTime(String returnSuccessTime) {
        this.returnSuccessTime = returnSuccessTime;
    }

    public void setReturnAddress(String returnAddress) {
        this.returnAddress = returnAddress;
    }

    public void setReceive(String receive) {
        this.receive = receive;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setReturnCompany(String returnCompany) {
        this.returnCompany = returnCompany;
    }

    public void setLogisticsCode(String logisticsCode) {
        this.logisticsCode = logisticsCode;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRefundId(String refundId) {
        this.refundId = refundId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

    public void setReturnContent(String returnContent) {
        this.returnContent = returnContent;
    }

    public List<String> getImgLink() {
        return imgLink;
    }

    /**
     * Null is accepted and makes getImgLink return null.
     */
    public void setImgLink(List<String> imgLink) {
        this.imgLink = imgLink;
    }


}
