/*
 * Sends the shopping-cart and order calls to the server. Each static method builds a request model
 * from its arguments, turns it into JSON with the inherited getJson and posts it to a Protocol
 * endpoint through OkHttpClientManager. The reply arrives later in an anonymous ResultCallback,
 * which hands it unchanged to the caller's MDBaseResponseCallBack. The methods keep no shared
 * state, so this code imposes no call order among them.
 */
package com.project.fanthful.network.request;

import com.project.fanthful.Protocol;
import com.project.fanthful.model.requestmodel.AddToCartRequestModel;
import com.project.fanthful.model.requestmodel.CommitOrderRequestModel;
import com.project.fanthful.model.requestmodel.CreateOrderRequestModel;
import com.project.fanthful.model.requestmodel.DeleteCartRequestModel;
import com.project.fanthful.model.requestmodel.TokenRequestModel;
import com.project.fanthful.network.MDBaseRequest;
import com.project.fanthful.network.Response.CommitOrderResponse;
import com.project.fanthful.network.Response.CreateOrderResponse;
import com.project.fanthful.network.Response.MyCartResponse;
import com.squareup.okhttp.Request;

import torvebex.md.com.mylibrary.okhttp.MDBaseResponseCallBack;
import torvebex.md.com.mylibrary.okhttp.OkHttpClientManager;
import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;

import java.util.List;

public class ShoppingCartRequest extends MDBaseRequest {
    /**
     * 获取购物车内的物品
     */
    public static void getShoppingCart(final MDBaseResponseCallBack<MyCartResponse> callback) {
        final String url = Protocol.GET_MY_CART;
        // The model is built with no arguments, unlike addToCart, which is given the token
        // explicitly; whatever this body carries comes from the model's own no-argument
        // constructor.
        TokenRequestModel requestModel = new TokenRequestModel();
        OkHttpClientManager.postJson(url,getJson(requestModel),new OkHttpClientManager.ResultCallback<MyCartResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                // Only the exception reaches the caller; the OkHttp Request that failed is dropped
                // here, so the caller cannot inspect it.
                callback.onError(e);
            }

            @Override
            public void onResponse(MyCartResponse response) {
                callback.onResponse(response);
            }
        });
    }
    public static void addToCart(String token, String productId, String productNum, String sizeOrColor, String keyName, final MDBaseResponseCallBack<BaseResponse> callback) {
        final String url = Protocol.ADD_TO_CART;
        // All five values travel as strings, so a quantity of 2 must be passed as "2"; nothing is
        // checked or converted before posting.
        AddToCartRequestModel requestModel = new AddToCartRequestModel(token,productId,productNum,sizeOrColor,keyName);
        OkHttpClientManager.postJson(url,getJson(requestModel),new OkHttpClientManager.ResultCallback<BaseResponse>() {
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
    public static void deleteToCart(String token, List<String> productIds, final MDBaseResponseCallBack<BaseResponse> callback){
        final String url = Protocol.DELETE_TO_CART;
        // The whole list of product IDs goes into one model, so removing several items costs a
        // single post; the list is handed over as given, with no check for empty input.
        DeleteCartRequestModel requestModel = new DeleteCartRequestModel(token,productIds);
        OkHttpClientManager.postJson(url,getJson(requestModel),new OkHttpClientManager.ResultCallback<BaseResponse>() {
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

    public static void commitOrder(String token, String orderID, String promoCode, String couponId, String couponPrice, String userAddresssId, String closeFriendID,final MDBaseResponseCallBack<CommitOrderResponse> callback) {
        final String url = Protocol.COMMIT_ORDER;
        // The seven strings are passed in the constructor's order; swapping two of them still
        // compiles but sends the values in the wrong fields.
        CommitOrderRequestModel requestModel = new CommitOrderRequestModel(token,orderID,promoCode,couponId,couponPrice,userAddresssId,closeFriendID);
        OkHttpClientManager.postJson(url,getJson(requestModel),new OkHttpClientManager.ResultCallback<CommitOrderResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(CommitOrderResponse response) {
                callback.onResponse(response);
            }
        });
    }

    public static void createOrder(String token, List<CreateOrderRequestModel.ProEntity> prolists,final MDBaseResponseCallBack<CreateOrderResponse> callback) {
        final String url = Protocol.CREATE_ORDER;
        // The token and the full product list are wrapped in one model, so every product of the
        // order reaches the server in the same post.
        CreateOrderRequestModel requestModel = new CreateOrderRequestModel(token, prolists);
        OkHttpClientManager.postJson(url,getJson(requestModel), new OkHttpClientManager.ResultCallback<CreateOrderResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                callback.onError(e);
            }
            @Override
            public void onResponse(CreateOrderResponse response) {
                // The typed response is relayed without inspection; checking whether the order was
                // created is left to the caller.
                callback.onResponse(response);
            }
        });
    }
}
