/*
 * Fetches product lists, product details, related products and favorites, and marks a product as a
 * favorite. Each method builds a request model, serializes it with the inherited getJson, and
 * posts it through OkHttpClientManager.postJson to a Protocol URL. It then forwards onError's
 * exception or the parsed response to the caller's callback. The public string constants hold the
 * code values for product type, class type and sort order.
 */
package com.project.fanthful.network.request;

import com.project.fanthful.Protocol;
import com.project.fanthful.model.requestmodel.FavorRequestModel;
import com.project.fanthful.model.requestmodel.GetrelateProListRequestModel;
import com.project.fanthful.model.requestmodel.GoodDetailRequestModel;
import com.project.fanthful.model.requestmodel.GoodListRequestModel;
import com.project.fanthful.model.requestmodel.TokenRequestModel;
import com.project.fanthful.network.MDBaseRequest;
import com.project.fanthful.network.Response.FavorListResponse;
import com.project.fanthful.network.Response.FavorResponse;
import com.project.fanthful.network.Response.GoodDetailResponse;
import com.project.fanthful.network.Response.GoodListResponse;
import com.project.fanthful.network.Response.RelateGoodsListResponse;
import com.squareup.okhttp.Request;

import torvebex.md.com.mylibrary.okhttp.MDBaseResponseCallBack;
import torvebex.md.com.mylibrary.okhttp.OkHttpClientManager;

/***
 * 商店提交的network请求
 *
 *
 */
public class GoodRequest extends MDBaseRequest {
    /**
     * Product-type codes for getGoodList's proType argument. They are strings because the request
     * model's constructor takes strings, and they are sent as is.
     */
    public static final String PROTYPE_NEW = "1";//新上架
    public static final String PROTYPE_FEATURE = "2";//特色商品
    public static final String PROTYPE_DISCOUNT = "3";//特价商品
    public static final String PROTYPE_PREPARE = "4";//即将上架
    public static final String PROTYPE_RECOMMEND = "5";//每日推荐
    public static final String PROTYPE_FAVER = "6";//精选推荐
    /**
     * Class-type codes for looking goods up, either by topic or by catalogue category.
     */
    public static final String CLASSTYPE_TOPIC = "1";//以专题获取商品
    public static final String CLASSTYPE_CATEGORY = "2";//以目录分类获取商品
    /**
     * Sort-order codes for the sortType argument, running from "0" for the default order up to
     * "4".
     */
    public static final String SORTTYPE_DEFAULT = "0";//默认
    public static final String SORTTYPE_COUNT = "1";//销量升序
    public static final String SORTTYPE_BROWSER = "2";//降序
    public static final String SORTTYPE_PRICE_UP = "3";//价格升
    public static final String SORTTYPE_PRICE_DOWN = "4";//价格降序


    /**
     * All ten values are strings passed straight into GoodListRequestModel in this order, so
     * swapping two arguments compiles but fills the wrong fields. For example, the newest products
     * sorted by rising price would pass proType PROTYPE_NEW and sortType SORTTYPE_PRICE_UP.
     * curPageNum, pageSize and getPageNum are not checked for numeric content here.
     */
    public static void getGoodList(String token, String proType, String type, String Pid, String ClassID, String curPageNum, String pageSize, String getPageNum, String sortType, String themeOne, final MDBaseResponseCallBack<GoodListResponse> callback) {

        String url = Protocol.GET_GOODS_PROLIST;
        GoodListRequestModel goodListRequestModel = new GoodListRequestModel(token, proType, type, Pid, ClassID, curPageNum, pageSize, getPageNum, sortType, themeOne);

        String json = getJson(goodListRequestModel);

        OkHttpClientManager.postJson(url, json, new OkHttpClientManager.ResultCallback<GoodListResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                // As elsewhere, the OkHttp Request is dropped and only the exception reaches the
                // caller.
                callback.onError(e);
            }

            @Override
            public void onResponse(GoodListResponse response) {
                callback.onResponse(response);
            }
        });
    }

    /**
     * The caller supplies the token for the detail lookup, together with the product id.
     */
    public static void getGoodDetail(String token, String productId, final MDBaseResponseCallBack<GoodDetailResponse> callback) {
        String url = Protocol.GET_GOOD_DETAIL;

        GoodDetailRequestModel goodDetailRequestModel = new GoodDetailRequestModel(token, productId);

        String json = getJson(goodDetailRequestModel);

        OkHttpClientManager.postJson(url, json, new OkHttpClientManager.ResultCallback<GoodDetailResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(GoodDetailResponse response) {
                callback.onResponse(response);
            }
        });
    }

    public static void getrelateProList(String proId, String curPageNum, String pageSize, String getPageNum, final MDBaseResponseCallBack<RelateGoodsListResponse> callBack) {
        String url = Protocol.GET_RELATEPROLIST;

        // The constructor takes only the three paging values. The product id is added afterwards
        // with setProId, which runs before getJson so the id is part of the serialized model.
        GetrelateProListRequestModel getrelateProListRequestModel = new GetrelateProListRequestModel(curPageNum, pageSize, getPageNum);
        getrelateProListRequestModel.setProId(proId);

        String json = getJson(getrelateProListRequestModel);
        OkHttpClientManager.postJson(url, json, new OkHttpClientManager.ResultCallback<RelateGoodsListResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                callBack.onError(e);
            }

            @Override
            public void onResponse(RelateGoodsListResponse response) {
                callBack.onResponse(response);
            }
        });
    }

    /**
     * Sends the caller's token and product id to FAVORITE_PRO and hands back a FavorResponse.
     */
    public static void faverGood(String token, String proId, final MDBaseResponseCallBack<FavorResponse> callBack) {
        String url = Protocol.FAVORITE_PRO;

        FavorRequestModel favorRequestModel = new FavorRequestModel(token, proId);

        String json = getJson(favorRequestModel);

        OkHttpClientManager.postJson(url, json, new OkHttpClientManager.ResultCallback<FavorResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                callBack.onError(e);
            }

            @Override
            public void onResponse(FavorResponse response) {
                callBack.onResponse(response);
            }
        });
    }

    public static void getFavorList(final MDBaseResponseCallBack<FavorListResponse> callBack) {
        String url = Protocol.GET_FAVORATE;

        // The favorites list needs no argument besides the callback; its body is a
        // TokenRequestModel created with no arguments.
        TokenRequestModel tokenRequestModel = new TokenRequestModel();
        String json = getJson(tokenRequestModel);

        OkHttpClientManager.postJson(url, json, new OkHttpClientManager.ResultCallback<FavorListResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                callBack.onError(e);
            }

            @Override
            public void onResponse(FavorListResponse response) {
                callBack.onResponse(response);
            }
        });
    }


}
