/*
 * Wraps the order endpoints as static calls. Each call puts its arguments into a request model,
 * takes the string the inherited getJson builds from it, and posts that string with
 * OkHttpClientManager.postJson to a URL from Protocol. The reply comes back through an anonymous
 * ResultCallback, whose two methods pass the exception or the typed response straight to the
 * caller's MDBaseResponseCallBack. The methods keep no state of their own, so they need no set
 * calling order. The only fields are constant order-type codes.
 */
package com.project.fanthful.network.request;

import com.project.fanthful.Protocol;
import com.project.fanthful.model.requestmodel.CancelOrderRequestModel;
import com.project.fanthful.model.requestmodel.ConfirmSaveRequestModel;
import com.project.fanthful.model.requestmodel.EditLogisticalRequestModel;
import com.project.fanthful.model.requestmodel.EvaluateOrderRequestModel;
import com.project.fanthful.model.requestmodel.InvoicesCompanyRequestModel;
import com.project.fanthful.model.requestmodel.InvoicesPersonalRequestModel;
import com.project.fanthful.model.requestmodel.OrderListRequestModel;
import com.project.fanthful.model.requestmodel.PromoCodeRequestModel;
import com.project.fanthful.model.requestmodel.ReturnGoodsRequestModel;
import com.project.fanthful.model.requestmodel.ReturnOrderDetailResponse;
import com.project.fanthful.model.requestmodel.ReturnOrderRequestModel;
import com.project.fanthful.network.MDBaseRequest;
import com.project.fanthful.network.Response.LogisticalDetailResponse;
import com.project.fanthful.network.Response.OrderDetailResponse;
import com.project.fanthful.network.Response.OrderListResponse;
import com.project.fanthful.network.Response.PayCardResponse;
import com.project.fanthful.network.Response.PromoCodeResponse;
import com.squareup.okhttp.Request;

import torvebex.md.com.mylibrary.okhttp.MDBaseResponseCallBack;
import torvebex.md.com.mylibrary.okhttp.OkHttpClientManager;
import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;

import java.util.List;

public class OrderRequest extends MDBaseRequest {

    /**
     * Order-type codes "1" to "9" as strings, numbered as in getOrderList's Javadoc. getOrderList
     * takes the code as an int, so a caller holding one of these strings has to parse it before
     * passing it.
     */
    public final static String type_order_1 = "1";
    public final static String type_order_2 = "2";
    public final static String type_order_3 = "3";
    public final static String type_order_4 = "4";
    public final static String type_order_5 = "5";
    public final static String type_order_6 = "6";
    public final static String type_order_7 = "7";
    public final static String type_order_8 = "8";
    public final static String type_order_9 = "9";

    /**
     * @param token
     * @param orderType   1：全部订单，2：取消订单，3：待售后结束，4：待用户确认，5：待客服审核，6：待客服确认，7：待发货，8：待支付，9待评价
     * @param curPageNum  当前页编号
     * @param pageSize    页大小
     * @param getPageNum  页编号标记
     * @param callBack
     */
    public static void getOrderList(String token, int orderType, int curPageNum, int pageSize, int getPageNum, final MDBaseResponseCallBack<OrderListResponse> callBack) {
      // All five paging and filter values go into one OrderListRequestModel. getJson runs only
      // once every setter has been called, so the order of the setters does not change the body
      // that is sent.
      final String url = Protocol.GET_ORDERLIST;
        OrderListRequestModel requestModel = new OrderListRequestModel();
        requestModel.setToken(token);
        requestModel.setOrderType(orderType);
        requestModel.setCurPageNum(curPageNum);
        requestModel.setGetPageNum(getPageNum);
        requestModel.setPageSize(pageSize);
        String json=getJson(requestModel);
        // The anonymous callback reduces the library's two-argument onError to the caller's
        // one-argument form. The failed Request object is dropped and only the exception reaches
        // callBack.
        OkHttpClientManager.postJson(url, json, new OkHttpClientManager.ResultCallback<OrderListResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                callBack.onError(e);

            }

            @Override
            public void onResponse(OrderListResponse response) {
                // The response is handed on unchanged; any check of its status or content is left
                // to the caller.
                callBack.onResponse(response);
            }
        });
    }


    /**
     * 确认收货
     * @param orderId
     * @param callback
     */
    public static void confirmSave(String orderId, final MDBaseResponseCallBack<BaseResponse> callback){
        final String url = Protocol.CONFIRM_DELIVERY;
        // The body carries only the order id. Confirming receipt, viewing logistics, order detail
        // and cancelling all send the same CancelOrderRequestModel, so only the Protocol URL tells
        // the server which action is meant.
        CancelOrderRequestModel requestModel = new CancelOrderRequestModel(orderId);
        String json=getJson(requestModel);
        // The type argument here must match the caller's callback type, because onResponse passes
        // the object on without converting it.
        OkHttpClientManager.postJson(url, json, new OkHttpClientManager.ResultCallback<BaseResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(BaseResponse response) {
                callback.onResponse(response);
            }
        });
    }

    /**
     * 查看物流
     * @param token
     * @param orderId
     * @param callback
     */
    public static void seeLogisticalDetail(String token, String orderId, final MDBaseResponseCallBack<LogisticalDetailResponse> callback){
        final String url = Protocol.LOGISTICAL_DETAIL;
        // The body is the same id-only model as confirmSave. Only the URL and the
        // LogisticalDetailResponse type given to ResultCallback differ.
        CancelOrderRequestModel requestModel = new CancelOrderRequestModel(orderId);
        String json=getJson(requestModel);
        OkHttpClientManager.postJson(url, json, new OkHttpClientManager.ResultCallback<LogisticalDetailResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(LogisticalDetailResponse response) {
                callback.onResponse(response);
            }
        });
    }

    /**
     * 订单详情
     * @param orderId
     * @param callback
     */
    public static void orderDetial(String orderId,final MDBaseResponseCallBack<OrderDetailResponse> callback) {
        final String url = Protocol.ORDER_DETAIL;
        // The body is again the id-only model, posted to Protocol.ORDER_DETAIL. The reply is typed
        // as OrderDetailResponse for the caller.
        CancelOrderRequestModel requestModel = new CancelOrderRequestModel(orderId);
        String json=getJson(requestModel);
        OkHttpClientManager.postJson(url, json, new OkHttpClientManager.ResultCallback<OrderDetailResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(OrderDetailResponse response) {
                callback.onResponse(response);
            }
        });
    }

    /**
     * 评价
     * @param token
     * @param orderAttemptId 订单编号
     * @param productDrgree 满意度类型
     * @param logisticsDegree  物流满意度类型
     * @param content  评价内容
     * @param callback
     */
    public static void rateOrder(String token, String orderAttemptId, String productDrgree, String logisticsDegree, String content, final MDBaseResponseCallBack<BaseResponse> callback){
        final String url = Protocol.RATA_DETAIL;
        // The five arguments go straight into the constructor in the method's own order. Nothing
        // is checked or trimmed first, so empty ratings or empty content are sent exactly as
        // given.
        EvaluateOrderRequestModel requestModel = new EvaluateOrderRequestModel(token,orderAttemptId,productDrgree,logisticsDegree,content);
        // The JSON string is built inline here rather than kept in a local, which makes no
        // difference to what is posted.
        OkHttpClientManager.postJson(url, getJson(requestModel), new OkHttpClientManager.ResultCallback<BaseResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(BaseResponse response) {
                callback.onResponse(response);
            }
        });
    }

    /**
     * 修改物流
     * @param orderId
     * @param logisticsCompany
     * @param logistCode
     * @param refundId
     * @param callback
     */
    public static void editOrderLogistical(String orderId, String logisticsCompany,String logistCode,String refundId,final MDBaseResponseCallBack<BaseResponse> callback){
        final String url = Protocol.SUBMIT_LOGISTICS;
        // Order id, carrier name, tracking code and refund id travel together in one model. All
        // four are Strings in the same order as the parameters, so swapping two at a call site
        // would still compile.
        EditLogisticalRequestModel requestModel = new EditLogisticalRequestModel(orderId,logisticsCompany,logistCode,refundId);
        OkHttpClientManager.postJson(url, getJson(requestModel), new OkHttpClientManager.ResultCallback<BaseResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(BaseResponse response) {
                callback.onResponse(response);
            }
        });
    }

    /**
     * 取消售后
     * @param orderId
     * @param proId
     * @param callback
     */
    public static void cancelApply(String orderId, String proId, final MDBaseResponseCallBack<BaseResponse> callback){
        final String url = Protocol.CANCLE_RETURN;
        // Cancelling an after-sales request sends both the order id and the product id. They are
        // built into a ConfirmSaveRequestModel and posted to Protocol.CANCLE_RETURN.
        ConfirmSaveRequestModel requestModel = new ConfirmSaveRequestModel(orderId,proId);
        OkHttpClientManager.postJson(url, getJson(requestModel), new OkHttpClientManager.ResultCallback<BaseResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(BaseResponse response) {
                callback.onResponse(response);
            }
        });
    }

    /**
     * 退货申请详情
     * @param token
     * @param fanthfulToken
     * @param callback
     */
    public static void returnOrderDetial(String token,String fanthfulToken,final MDBaseResponseCallBack<ReturnOrderDetailResponse> callback) {
        final String url = Protocol.RETURN_ORDER_DETAIL;
        // Both tokens are passed to ReturnOrderRequestModel in parameter order. The reply is typed
        // as ReturnOrderDetailResponse.
        ReturnOrderRequestModel requestModel = new ReturnOrderRequestModel(token,fanthfulToken);
        OkHttpClientManager.postJson(url, getJson(requestModel), new OkHttpClientManager.ResultCallback<ReturnOrderDetailResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(ReturnOrderDetailResponse response) {
                callback.onResponse(response);
            }
        });
    }

    /**
     * 优惠券
     * @param promoCode
     * @param productIds
     * @param orderPrice
     * @param subtotals
     * @param callback
     */
    public static void usePromoCode(String promoCode, List<String> productIds, String orderPrice, List<String> subtotals,final MDBaseResponseCallBack<PromoCodeResponse> callback){
        final String url = Protocol.USEPROMOCODE;
        // The promo code, both lists and the order price go into the model as given. This method
        // does not check that productIds and subtotals have the same size or line up entry by
        // entry.
        PromoCodeRequestModel requestModel = new PromoCodeRequestModel(promoCode,productIds,orderPrice,subtotals);
        OkHttpClientManager.postJson(url, getJson(requestModel), new OkHttpClientManager.ResultCallback<PromoCodeResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(PromoCodeResponse response) {
                callback.onResponse(response);
            }
        });
    }

    /**
     * 提交退货申请
     * @param token
     * @param fanthfulToken
     * @param reason
     * @param amount
     * @param remark
     * @param img
     * @param callback
     */
    public static void submitReturn(String token, String fanthfulToken,
                                    String reason,String amount,String remark,
                                    List<String> img, final MDBaseResponseCallBack<BaseResponse> callback){
        final String url = Protocol.SUBMIT_RETURN;
        // Unlike most methods here, this model is filled through setters. The image list is first
        // flattened into one string.
        ReturnGoodsRequestModel requestModel = new ReturnGoodsRequestModel();
        requestModel.setToken(token);
        requestModel.setAmount(amount);
        StringBuffer sb = new StringBuffer();
        // A null list is skipped, which leaves the image string empty. An empty list gives the
        // same empty result.
        if(img!=null){
            for(int i=0;i<img.size();i++){
                // A comma is added only once the buffer already holds text, so ["a.jpg", "b.jpg",
                // "c.jpg"] becomes "a.jpg,b.jpg,c.jpg" with no leading or trailing comma.
                if(sb.length()==0){
                    sb.append(img.get(i));
                }else{
                    sb.append(",").append(img.get(i));
                }
            }
        }
        // The joined string is set even when no images were given, so the model's image field is
        // an empty string rather than left unset.
        requestModel.setImg(sb.toString());
        requestModel.setFanthfulToken(fanthfulToken);
        requestModel.setReason(reason);
        requestModel.setRemark(remark);
        OkHttpClientManager.postJson(url, getJson(requestModel), new OkHttpClientManager.ResultCallback<BaseResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(BaseResponse response) {
                callback.onResponse(response);
            }
        });
    }

    /**
     * 取消订单
     * @param orderId
     * @param callBack
     */
    public static void cancelOrder(String orderId, final MDBaseResponseCallBack<BaseResponse> callBack) {
         final String url = Protocol.CANCEL_ORDER;
        // The body is the same id-only model as confirmSave, posted to Protocol.CANCEL_ORDER.
        CancelOrderRequestModel requestModel = new CancelOrderRequestModel(orderId);
        String json=getJson(requestModel);
        OkHttpClientManager.postJson(url, json, new OkHttpClientManager.ResultCallback<BaseResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                callBack.onError(e);
            }

            @Override
            public void onResponse(BaseResponse response) {
                callBack.onResponse(response);
            }
        });
    }
    /**
     * 发票信息
     * @param callBack
     */
    public static void invoicesPersonal(InvoicesPersonalRequestModel requestModel,final MDBaseResponseCallBack<BaseResponse> callBack) {
         // The caller builds the whole invoice model, so this method only chooses the URL and
         // sends it. Any field the caller left unset goes out as the model holds it.
         final String url = Protocol.INVOICES_PERSONAL;
        String json=getJson(requestModel);
        OkHttpClientManager.postJson(url, json, new OkHttpClientManager.ResultCallback<BaseResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                callBack.onError(e);
            }

            @Override
            public void onResponse(BaseResponse response) {
                callBack.onResponse(response);
            }
        });
    }

    /**
     * 发票公司信息
     * @param callBack
     */
    public static void invoicesCompany(InvoicesCompanyRequestModel requestModel,final MDBaseResponseCallBack<BaseResponse> callBack) {
         // The flow matches invoicesPersonal, using the company model and
         // Protocol.INVOICES_COMPANY.
         final String url = Protocol.INVOICES_COMPANY;
        String json=getJson(requestModel);
        OkHttpClientManager.postJson(url, json, new OkHttpClientManager.ResultCallback<BaseResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                callBack.onError(e);
            }

            @Override
            public void onResponse(BaseResponse response) {
                callBack.onResponse(response);
            }
        });
    }


    /*
    * 支付成功之后然后调用此接口获取银行卡等信息
    * @param payToken
    * @param orderId
    * @param callback
     */
    public static void afterPayCardRequest(String payToken,String orderId,final MDBaseResponseCallBack<PayCardResponse> callback){
        // The Javadoc places this call after a successful payment. The payToken and orderId from
        // that payment go into PayCardRequestModel in that order.
        final String url= Protocol.GET_CARD;
        PayCardRequestModel requestModel = new PayCardRequestModel(payToken,orderId);
        OkHttpClientManager.postJson(url, getJson(requestModel), new OkHttpClientManager.ResultCallback<PayCardResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(PayCardResponse response) {
                callback.onResponse(response);
            }
        });
    }
}
