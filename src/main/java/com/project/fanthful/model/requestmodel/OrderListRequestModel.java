/*
 * Describes an order list query by token, orderType and three paging values. Unlike
 * GoodListRequestModel, orderType and the paging values are ints. With only the implicit
 * constructor, each int starts at 0 and the token starts as null until the setters run.
 */
package com.project.fanthful.model.requestmodel;

public class OrderListRequestModel {
    private String token;
    private int orderType;
    private int curPageNum;
    private int pageSize;
    private int getPageNum;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getCurPageNum() {
        return curPageNum;
    }

    public void setCurPageNum(int curPageNum) {
        this.curPageNum = curPageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getGetPageNum() {
        return getPageNum;
    }

    public void setGetPageNum(int getPageNum) {
        this.getPageNum = getPageNum;
    }
}
