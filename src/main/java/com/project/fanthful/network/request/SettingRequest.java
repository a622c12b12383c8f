/*
 * Covers the settings endpoints: loading, saving, deleting and defaulting delivery addresses,
 * fetching the help-center page address, and sending feedback. Each method wraps its arguments in
 * a request model and posts the getJson string with OkHttpClientManager.postJson to a Protocol
 * URL. The reply or the exception goes straight to the caller's callback. Delete and set-default
 * share one model holding the token and the address id, so only the URL separates the two actions.
 */
package com.project.fanthful.network.request;

import com.project.fanthful.Protocol;
import com.project.fanthful.model.AddressModel;
import com.project.fanthful.model.requestmodel.DeleteAddressRequstModel;
import com.project.fanthful.model.requestmodel.FeedBackRequestModel;
import com.project.fanthful.model.requestmodel.TokenRequestModel;
import com.project.fanthful.network.MDBaseRequest;
import com.project.fanthful.network.Response.AddressResponse;
import com.project.fanthful.network.Response.HelpCenterResponse;
import com.squareup.okhttp.Request;

import torvebex.md.com.mylibrary.okhttp.MDBaseResponseCallBack;
import torvebex.md.com.mylibrary.okhttp.OkHttpClientManager;
import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;

public class SettingRequest extends MDBaseRequest {
    /**
     * 获取收货地址
     * @param callback
     */
    public static void getAddress(final MDBaseResponseCallBack<AddressResponse>callback){
        final String url = Protocol.GET_ADDRESS;
        // Nothing is set on the TokenRequestModel, so the body holds only what its no-argument
        // constructor supplies. The caller passes no token.
        TokenRequestModel requestModel = new TokenRequestModel();
        OkHttpClientManager.postJson(url, getJson(requestModel), new OkHttpClientManager.ResultCallback<AddressResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                   // The failed Request is dropped and only the exception is forwarded.
                   callback.onError(e);
            }

            @Override
            public void onResponse(AddressResponse response) {
                callback.onResponse(response);
            }
        });
    }

    /**
     * 添加或者修改收货地址
     * @param addressModel
     * @param callback
     */
    public static void saveAddress(final AddressModel addressModel,final MDBaseResponseCallBack<BaseResponse>callback){
        final String url = Protocol.ADD_ADDRESS;
        // The caller's AddressModel is posted directly, with no request wrapper, so the body is
        // exactly what getJson makes of it. Adding and editing both use Protocol.ADD_ADDRESS, and
        // this method does nothing itself to tell them apart.
        OkHttpClientManager.postJson(url, getJson(addressModel), new OkHttpClientManager.ResultCallback<BaseResponse>() {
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
     * 删除地址
     * @param token
     * @param addressIdEncryption
     * @param callback
     */
    public static void deleteAddress(String token,String addressIdEncryption,final MDBaseResponseCallBack<BaseResponse>callback){
        final String url = Protocol.DELETE_ADDRESS;
        // The token and the address id go into DeleteAddressRequstModel in parameter order.
        DeleteAddressRequstModel requstModel = new DeleteAddressRequstModel(token,addressIdEncryption);
        OkHttpClientManager.postJson(url, getJson(requstModel), new OkHttpClientManager.ResultCallback<BaseResponse>() {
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
     * 设置默认地址
     * @param token
     * @param addressIdEncryption
     * @param callback
     */
    public static void setDefaulAddress(String token,String addressIdEncryption,final MDBaseResponseCallBack<BaseResponse>callback){
        final String url = Protocol.SET_DEFAULT_ADDRESS;
        // This reuses the delete model with the same two fields. Only Protocol.SET_DEFAULT_ADDRESS
        // makes it a set-default request, so mixing up the two URL constants would delete the
        // address instead.
        DeleteAddressRequstModel requstModel = new DeleteAddressRequstModel(token,addressIdEncryption);
        OkHttpClientManager.postJson(url, getJson(requstModel), new OkHttpClientManager.ResultCallback<BaseResponse>() {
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
     * 获取帮助中心h5地址
     * @param callback
     */
    public static void requestH5Ur(final MDBaseResponseCallBack<HelpCenterResponse>callback){
        final String url = Protocol.GET_HELP_CENTER;
        // The body is the same token-only model as getAddress, sent to Protocol.GET_HELP_CENTER.
        TokenRequestModel requestModel = new TokenRequestModel();
        OkHttpClientManager.postJson(url, getJson(requestModel), new OkHttpClientManager.ResultCallback<HelpCenterResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                   callback.onError(e);
            }

            @Override
            public void onResponse(HelpCenterResponse response) {
                callback.onResponse(response);
            }
        });
    }

    /**
     * 意见反馈
     * @param token
     * @param information
     * @param callback
     */
    public static void feedback(String token, String information, final MDBaseResponseCallBack<BaseResponse>callback){
        final String url = Protocol.FEEDBACK;
        // The feedback text is sent as given, with no length or empty check before posting.
        FeedBackRequestModel requestModel = new FeedBackRequestModel(token,information);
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

}
