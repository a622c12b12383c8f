/*
 * Loads home data by posting a HomeRequestModel, built from the token and the Classfy value, as
 * JSON to Protocol.HOME_DATA. It then relays either the exception or the parsed HomeResponse to
 * the caller's callback.
 */
package com.project.fanthful.network.request;

import com.project.fanthful.Protocol;
import com.project.fanthful.model.requestmodel.HomeRequestModel;
import com.project.fanthful.network.MDBaseRequest;
import com.project.fanthful.network.Response.HomeResponse;
import com.squareup.okhttp.Request;

import torvebex.md.com.mylibrary.okhttp.MDBaseResponseCallBack;
import torvebex.md.com.mylibrary.okhttp.OkHttpClientManager;

/***
 * 商店提交的network请求
 *
 *
 */
public class HomeRequest extends MDBaseRequest {

    public static void getHomeData(String token, String Classfy, final MDBaseResponseCallBack<HomeResponse> callback) {

        String url = Protocol.HOME_DATA;
        // Both values go into the model unchanged, with no check for null or empty strings.
        HomeRequestModel homeRequestModel = new HomeRequestModel(token, Classfy);

        String json = getJson(homeRequestModel);

        OkHttpClientManager.postJson(url, json, new OkHttpClientManager.ResultCallback<HomeResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                // Only the exception is forwarded; the Request argument is dropped.
                callback.onError(e);
            }

            @Override
            public void onResponse(HomeResponse response) {
                callback.onResponse(response);
            }
        });
    }
}
