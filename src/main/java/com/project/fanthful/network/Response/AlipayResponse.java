/*
 * Adds one orderStr string to BaseResponse. getOrderStr returns it unchanged, and it is null until
 * set.
 */
package com.project.fanthful.network.Response;

import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;

public class AlipayResponse extends BaseResponse {
    private String orderStr;

    public String getOrderStr() {
        return orderStr;
    }

    public void setOrderStr(String orderStr) {
        this.orderStr = orderStr;
    }
}
