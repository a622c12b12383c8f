/*
 * Fetches and updates the current user's data. Each static method posts a JSON body to a Protocol
 * endpoint through OkHttpClientManager and relays the typed result, or the bare exception, to the
 * caller's MDBaseResponseCallBack. Three of the methods build a request model here, while
 * editUserInfo serializes the caller's User object directly. The methods keep no state and do not
 * rely on one another's order.
 */
package com.project.fanthful.network.request;

import com.project.fanthful.Protocol;
import com.project.fanthful.model.User;
import com.project.fanthful.model.requestmodel.TokenListRequestModel;
import com.project.fanthful.model.requestmodel.TokenRequestModel;
import com.project.fanthful.model.requestmodel.UserInfoResponse;
import com.project.fanthful.network.MDBaseRequest;
import com.project.fanthful.network.Response.MsgResponse;
import com.project.fanthful.network.Response.OssTokeResponse;
import com.squareup.okhttp.Request;

import torvebex.md.com.mylibrary.okhttp.MDBaseResponseCallBack;
import torvebex.md.com.mylibrary.okhttp.OkHttpClientManager;
import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;

public class UserInfoRequst extends MDBaseRequest {

    /**
     * 取得用户信息
     */
    public static void requestUserInfo(final MDBaseResponseCallBack<UserInfoResponse> callback) {
        final String url = Protocol.GET_USER_INFO;
        // The body is a no-argument TokenRequestModel, the same kind of body that getOssToken
        // posts.
        TokenRequestModel requestModel = new TokenRequestModel();
        OkHttpClientManager.postJson(url, getJson(requestModel), new OkHttpClientManager.ResultCallback<UserInfoResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                // The Request argument is discarded; the caller sees only the exception.
                callback.onError(e);
            }

            @Override
            public void onResponse(UserInfoResponse response) {
                callback.onResponse(response);
            }
        });
    }

    /**
     * 取得用户消息
     */
    public static void requestUserMsg(String curPageNum, String pageSize, String getPageNum, final MDBaseResponseCallBack<MsgResponse> callback) {
        final String url = Protocol.GET_USER_MSG;
        // curPageNum, pageSize and getPageNum follow the model constructor's order as strings, so
        // page 1 with a size of 20 is passed as "1" and "20".
        TokenListRequestModel requestModel = new TokenListRequestModel(curPageNum, pageSize, getPageNum);
        OkHttpClientManager.postJson(url, getJson(requestModel), new OkHttpClientManager.ResultCallback<MsgResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(MsgResponse response) {
                callback.onResponse(response);
            }
        });
    }

    /**
     * 修改用户信息
     *
     * @param user     user entity
     */
    public static void editUserInfo(User user, final MDBaseResponseCallBack<BaseResponse> callback) {
        final String url = Protocol.EDIT_USER_INFO;
        // The User entity itself becomes the request body, so whatever getJson produces from its
        // fields is what the server receives.
        OkHttpClientManager.postJson(url, getJson(user), new OkHttpClientManager.ResultCallback<BaseResponse>() {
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
     * 取得用户oss token
     */
    public static void getOssToken(final MDBaseResponseCallBack<OssTokeResponse> callback) {
        final String url = Protocol.GET_OSS_TOKEN;
        // The model is created inline, so this call posts the same body as requestUserInfo, only
        // to another endpoint.
        OkHttpClientManager.postJson(url, getJson(new TokenRequestModel()), new OkHttpClientManager.ResultCallback<OssTokeResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(OssTokeResponse response) {
                // The response is forwarded unchanged; its content is read only by the caller.
                callback.onResponse(response);
            }
        });
    }

}
