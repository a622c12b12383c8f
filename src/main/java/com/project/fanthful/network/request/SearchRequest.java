/*
 * Calls the search endpoints: keyword lookup, a recommendation list and a paged result list. Each
 * method puts its arguments into a request model and posts the getJson string with
 * OkHttpClientManager.postJson to a Protocol URL. It then passes the reply or the exception to the
 * caller's MDBaseResponseCallBack without changing it.
 */
package com.project.fanthful.network.request;

import com.project.fanthful.Protocol;
import com.project.fanthful.model.requestmodel.SearchListRequestModel;
import com.project.fanthful.model.requestmodel.SearchRequestModel;
import com.project.fanthful.model.requestmodel.TokenRequestModel;
import com.project.fanthful.network.MDBaseRequest;
import com.project.fanthful.network.Response.GuessYouLikeResponse;
import com.project.fanthful.network.Response.KeyWordsResponse;
import com.project.fanthful.network.Response.SearchResponse;
import com.squareup.okhttp.Request;

import torvebex.md.com.mylibrary.okhttp.MDBaseResponseCallBack;
import torvebex.md.com.mylibrary.okhttp.OkHttpClientManager;

/**
 * Function:搜索
 */
public class SearchRequest extends MDBaseRequest {

    /**
     * 搜素关键词
     * @param token
     * @param searchKey
     * @param callback
     */
    public static void searchKeyWord(String token,String searchKey,
                                     final MDBaseResponseCallBack<KeyWordsResponse>callback){
        final String url = Protocol.SEARCH_KEYWORD;
        // The token and the typed text go into SearchRequestModel in that order. The key is sent
        // as given, with no trimming or empty check here.
        SearchRequestModel requestModel = new SearchRequestModel(token,searchKey);
        OkHttpClientManager.postJson(url, getJson(requestModel), new OkHttpClientManager.ResultCallback<KeyWordsResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                        // The Request argument is discarded and only the exception reaches the
                        // caller.
                        callback.onError(e);
            }

            @Override
            public void onResponse(KeyWordsResponse response) {
                callback.onResponse(response);
            }
        });
    }

    /**
     * 猜你喜欢
     * @param callback
     */
    public static void guessYouLike(final MDBaseResponseCallBack<GuessYouLikeResponse>callback){
        final String url = Protocol.GUESS_YOU_LICK;
        // The model is built with its no-argument constructor and nothing is set on it. Any token
        // in the body therefore comes from that constructor, not from the caller.
        TokenRequestModel requestModel = new TokenRequestModel();
        OkHttpClientManager.postJson(url, getJson(requestModel), new OkHttpClientManager.ResultCallback<GuessYouLikeResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(GuessYouLikeResponse response) {
                callback.onResponse(response);
            }
        });
    }

    /**
     * 搜索结果list
     * @param searchKey 搜索内容
     * @param classType 商品推荐类型
     * @param classTypeId
     * @param curPageNum
     * @param pageSize
     * @param getPageNum
     * @param callback
     */
    public static void searchResult(String searchKey,String classType,String classTypeId,
                                    String curPageNum,String pageSize,String getPageNum,
                                    final MDBaseResponseCallBack<SearchResponse>callback){
        final String url = Protocol.SEARCH_KEYWORD_RESULT;
        // Paging values arrive as Strings and go through the constructor, while the search key and
        // class filters are set afterwards. All of them are in place before getJson runs, so the
        // order of these steps does not change the body.
        SearchListRequestModel requestModel = new SearchListRequestModel(curPageNum,pageSize,getPageNum);
        requestModel.setSearchKey(searchKey);
        requestModel.setClassType(classType);
        requestModel.setClassTypeId(classTypeId);
        OkHttpClientManager.postJson(url, getJson(requestModel), new OkHttpClientManager.ResultCallback<SearchResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                // The Request argument is dropped and only the exception is forwarded.
                callback.onError(e);
            }

            @Override
            public void onResponse(SearchResponse response) {
                callback.onResponse(response);
            }
        });
    }
}
