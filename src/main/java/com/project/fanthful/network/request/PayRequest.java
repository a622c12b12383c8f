/*
 * Starts and looks up payment for an order. aliPay and wxPay each post the session token and the
 * order's security token to a payment endpoint, and getPay fetches payment details by order id.
 * Each call builds a request model, posts its getJson string through OkHttpClientManager.postJson,
 * and forwards the reply or the exception to the caller's callback unchanged.
 */
package com.project.fanthful.network.request;

import com.project.fanthful.Protocol;
import com.project.fanthful.model.requestmodel.AliPayRequestModel;
import com.project.fanthful.model.requestmodel.PayRequestModel;
import com.project.fanthful.model.requestmodel.WXPayRequestModel;
import com.project.fanthful.network.MDBaseRequest;
import com.project.fanthful.network.Response.AlipayResponse;
import com.project.fanthful.network.Response.PayResponse;
import com.project.fanthful.network.Response.WXpayResponse;
import com.squareup.okhttp.Request;

import torvebex.md.com.mylibrary.okhttp.MDBaseResponseCallBack;
import torvebex.md.com.mylibrary.okhttp.OkHttpClientManager;

public class PayRequest extends MDBaseRequest {
    /**
     * 唤起支付宝
     * @param token
     * @param subject
     * @param product_code
     * @param orderSecurityToken
     * @param callback
     */
    public static void aliPay(String token, String subject, String product_code, String orderSecurityToken, final MDBaseResponseCallBack<AlipayResponse>  callback){
        final String url = Protocol.PAY_ALIPAYAPP;
        // The model's constructor takes subject and product_code before token and
        // orderSecurityToken, so the order here differs from the method's parameter list. All four
        // are Strings, so a swapped mapping would still compile.
        AliPayRequestModel requestModel = new AliPayRequestModel(subject,product_code,token,orderSecurityToken);
        String json=getJson(requestModel);
        OkHttpClientManager.postJson(url, json, new OkHttpClientManager.ResultCallback<AlipayResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                // Only the exception is forwarded; the failed Request is dropped.
                callback.onError(e);
            }

            @Override
            public void onResponse(AlipayResponse response) {
                callback.onResponse(response);
            }
        });
    }

    /**
     * 唤起微信支付
     * @param token
     * @param orderSecurityToken
     * @param callback
     */
    public static void wxPay(String token, String orderSecurityToken, final  MDBaseResponseCallBack<WXpayResponse>callback){
        final String url = Protocol.PAY_WEIXIN;
        // Only the two tokens are sent. Unlike aliPay, there is no subject or product code.
        WXPayRequestModel requestModel = new WXPayRequestModel(token,orderSecurityToken);
        OkHttpClientManager.postJson(url, getJson(requestModel), new OkHttpClientManager.ResultCallback<WXpayResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(WXpayResponse response) {
                callback.onResponse(response);
            }
        });
    }

    /**
     * 获取支付信息
     * @param orderId
     * @param callback
     */
    public static void getPay(String orderId, final MDBaseResponseCallBack<PayResponse>callback){
        final String url = Protocol.GET_PAY;
        // The order id is the only value in the body, posted to Protocol.GET_PAY.
        PayRequestModel requestModel = new PayRequestModel(orderId);
        OkHttpClientManager.postJson(url, getJson(requestModel), new OkHttpClientManager.ResultCallback<PayResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(PayResponse response) {
                callback.onResponse(response);
            }
        });
    }
}
