/*
 * Extends ReturnDetailResponse with a data field holding an OrderReturnModel, which stays null
 * until setData is called.
 */
package com.project.fanthful.model.requestmodel;

import com.project.fanthful.model.OrderReturnModel;
import com.project.fanthful.network.Response.ReturnDetailResponse;

public class ReturnOrderDetailResponse extends ReturnDetailResponse {
    private OrderReturnModel data;

    public OrderReturnModel getData() {
        return data;
    }

    public void setData(OrderReturnModel data) {
        this.data = data;
    }
}
