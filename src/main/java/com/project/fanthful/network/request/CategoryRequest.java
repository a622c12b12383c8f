/*
 * Fetches the two category lists: each method fills a request model, turns it into a JSON string
 * with the inherited getJson, and posts it with OkHttpClientManager.postJson to a URL from
 * Protocol. Both methods return nothing. The parsed response or the exception reaches the caller
 * only through its MDBaseResponseCallBack.
 */
package com.project.fanthful.network.request;

import com.project.fanthful.Protocol;
import com.project.fanthful.model.requestmodel.SmallCategoryRequestModel;
import com.project.fanthful.model.requestmodel.TokenRequestModel;
import com.project.fanthful.network.MDBaseRequest;
import com.project.fanthful.network.Response.BigCategoryResponse;
import com.project.fanthful.network.Response.SmallCategoryResponse;
import com.squareup.okhttp.Request;

import torvebex.md.com.mylibrary.okhttp.MDBaseResponseCallBack;
import torvebex.md.com.mylibrary.okhttp.OkHttpClientManager;

/***
 * 商店提交的network请求
 *
 *
 */
public class CategoryRequest extends MDBaseRequest {

    /**
     * 获取大分类
     */
    public static void getBigCategory(final MDBaseResponseCallBack<BigCategoryResponse> callback) {
        String url = Protocol.GET_BIG_CATEGORY;

        // The top-level list needs no values from the caller; the only body is a TokenRequestModel
        // built with no arguments, so the callback is the sole input.
        TokenRequestModel tokenRequestModel = new TokenRequestModel();
        String json = getJson(tokenRequestModel);

        OkHttpClientManager.postJson(url, json, new OkHttpClientManager.ResultCallback<BigCategoryResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(BigCategoryResponse response) {

                callback.onResponse(response);
            }
        });

    }

    /**
     * 获取小分类
     * @param classId
     * @param type
     */
    public static void getSmallCategory(final String classId, final String type, final MDBaseResponseCallBack<SmallCategoryResponse> callback) {
        String url = Protocol.GET_SMALL_CATEGORY;

        // classId and type go into the body together as given, with no check here for null or
        // empty strings.
        SmallCategoryRequestModel smallCategoryRequestModel = new SmallCategoryRequestModel(classId, type);
        String json = getJson(smallCategoryRequestModel);

        OkHttpClientManager.postJson(url, json, new OkHttpClientManager.ResultCallback<SmallCategoryResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                // Only the exception is forwarded; the OkHttp Request passed to onError is
                // dropped.
                callback.onError(e);
            }

            @Override
            public void onResponse(SmallCategoryResponse response) {

                callback.onResponse(response);
            }
        });

    }


}
