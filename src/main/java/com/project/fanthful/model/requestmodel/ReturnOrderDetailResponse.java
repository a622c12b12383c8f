package com.project.fanthful.model.requestmodel;

import com.project.fanthful.model.OrderReturnModel;

import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;

public class ReturnOrderDetailResponse extends BaseResponse {
    /**
     * data stays null until setData is called, so readers should allow for null.
     */
    private OrderReturnModel data;

    public OrderReturnModel getData() {
        return data;
    }

    public void setData(OrderReturnModel data) {
        this.data = data;
    }
}
