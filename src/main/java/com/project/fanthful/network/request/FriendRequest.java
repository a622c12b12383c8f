/*
 * Sends the friend, planet and certificate actions to the server. Every method takes one path:
 * build a request model from its arguments, serialize it with the inherited getJson, post it with
 * OkHttpClientManager.postJson to a Protocol URL, and relay the outcome to the caller's
 * MDBaseResponseCallBack. The methods share no state and need no call order, since each post
 * stands alone. The caller learns the result only through onError or onResponse; the OkHttp
 * Request given to onError is dropped and only the exception is passed on.
 */
package com.project.fanthful.network.request;

import com.project.fanthful.Protocol;
import com.project.fanthful.model.requestmodel.AcceptFriendApplyRequestModel;
import com.project.fanthful.model.requestmodel.ComposeZhengRequestModel;
import com.project.fanthful.model.requestmodel.EquipVerifyRequestModel;
import com.project.fanthful.model.requestmodel.FriendCenterRequestModel;
import com.project.fanthful.model.requestmodel.FriendRequestModel;
import com.project.fanthful.model.requestmodel.SendCardToFriendRequestModel;
import com.project.fanthful.model.requestmodel.TokenRequestModel;
import com.project.fanthful.network.MDBaseRequest;
import com.project.fanthful.network.Response.FriendCenterResponse;
import com.project.fanthful.network.Response.FriendListResponse;
import com.project.fanthful.network.Response.SearchFriendResponse;
import com.squareup.okhttp.Request;

import torvebex.md.com.mylibrary.okhttp.MDBaseResponseCallBack;
import torvebex.md.com.mylibrary.okhttp.OkHttpClientManager;
import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;

/***
 * 好友相关的network请求
 */
public class FriendRequest extends MDBaseRequest {

    /**
     * 搜索好友
     * @param searchName
     * @param callback
     */
    public static void searchFriend(final String searchName, final MDBaseResponseCallBack<SearchFriendResponse> callback) {
        String url = Protocol.SEARCH_FRIENDLIST;

        // The search text is the only field the caller supplies, and it is wrapped as is, so an
        // empty name is still posted.
        FriendRequestModel friendRequestModel = new FriendRequestModel(searchName);

        // getJson, inherited from MDBaseRequest, turns the model into the JSON string that becomes
        // the POST body.
        String json = getJson(friendRequestModel);

        // The callback parameter is final because the anonymous ResultCallback below captures it;
        // the same pattern holds in the other methods of this class.
        OkHttpClientManager.postJson(url, json, new OkHttpClientManager.ResultCallback<SearchFriendResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                // onError receives both the Request and the exception but forwards only the
                // exception, so the callback alone does not tell the caller which request failed.
                callback.onError(e);
            }

            @Override
            public void onResponse(SearchFriendResponse response) {
                callback.onResponse(response);
            }
        });

    }

    /***
     * 获取朋友列表
     * @param callback
     */
    public static void requestFriendList(final MDBaseResponseCallBack<FriendListResponse> callback) {
        String url = Protocol.HOME_FRIENDLIST;
        // The list request carries no caller arguments, only a TokenRequestModel created with no
        // arguments.
        TokenRequestModel tokenRequestModel = new TokenRequestModel();

        String json = getJson(tokenRequestModel);

        OkHttpClientManager.postJson(url, json, new OkHttpClientManager.ResultCallback<FriendListResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(FriendListResponse response) {
                callback.onResponse(response);
            }
        });
    }

    /***
     * 获取好友星球
     * @param friendId
     * @param callback
     */
    public static void requestFriendCenter(String friendId, final MDBaseResponseCallBack<FriendCenterResponse> callback) {

        String url = Protocol.FRIEND_CENTER;
        // friendId needs no final modifier because only the model reads it, not the anonymous
        // callback.
        FriendCenterRequestModel friendCenterRequestModel = new FriendCenterRequestModel(friendId);
        String json = getJson(friendCenterRequestModel);

        OkHttpClientManager.postJson(url, json, new OkHttpClientManager.ResultCallback<FriendCenterResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(FriendCenterResponse response) {
                callback.onResponse(response);
            }
        });


    }

    /***
     * 获取我的星球数据
     * @param callback
     */
    public static void requestMinePlanet(final MDBaseResponseCallBack<FriendCenterResponse> callback) {
        // Posts to the same FRIEND_CENTER URL as requestFriendCenter, and both deliver a
        // FriendCenterResponse. They differ only in the body: here a TokenRequestModel with no
        // friend id, there a FriendCenterRequestModel carrying friendId.
        String url = Protocol.FRIEND_CENTER;
        TokenRequestModel tokenRequestModel = new TokenRequestModel();
        String json = getJson(tokenRequestModel);
        OkHttpClientManager.postJson(url, json, new OkHttpClientManager.ResultCallback<FriendCenterResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(FriendCenterResponse response) {
                callback.onResponse(response);
            }
        });
    }


    /**
     * 装备证书
     *
     * @param verifyId
     * @param isEquip
     * @param callback
     */
    public static void equipZheng(final String verifyId, final String isEquip, final MDBaseResponseCallBack<BaseResponse> callback) {
        String url = Protocol.EQUIP_VERIFY;
        // verifyId and isEquip are both strings and are forwarded unchanged; this method does not
        // check isEquip against any set of values.
        EquipVerifyRequestModel equipVerifyRequestModel = new EquipVerifyRequestModel(verifyId, isEquip);

        String json = getJson(equipVerifyRequestModel);

        // equipZheng and the methods after it share the BaseResponse result type, so one
        // MDBaseResponseCallBack<BaseResponse> type serves equipping, composing, applying and
        // gifting.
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
     * 合成证书
     *
     * @param verifyId
     * @param callback
     */
    public static void composeZheng(final String verifyId, final MDBaseResponseCallBack<BaseResponse> callback) {
        String url = Protocol.COMPOSE_VERIFY;
        // Only the certificate id is sent for composing; unlike equipZheng there is no flag.
        ComposeZhengRequestModel composeZhengRequestModel = new ComposeZhengRequestModel(verifyId);

        String json = getJson(composeZhengRequestModel);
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

    /***
     * 接受好友申请
     * @param token
     * @param friendId
     * @param friendStatus
     * @param callback
     */
    public static void acceptFriendApply(String token, String friendId, String friendStatus, final MDBaseResponseCallBack<BaseResponse> callback) {
        String url = Protocol.ACCEPT_FRIEND_APPLY;
        // Here the caller passes the token in, unlike the methods above that build a
        // TokenRequestModel; friendStatus is forwarded as given.
        AcceptFriendApplyRequestModel acceptFriendApplyRequestModel = new AcceptFriendApplyRequestModel(token, friendId, friendStatus);
        String json = getJson(acceptFriendApplyRequestModel);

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

    /***
     * 拒绝好友申请
     * @param token
     * @param friendId
     * @param friendStatus
     * @param callback
     */
    public static void refuseFriendApply(String token, String friendId, String friendStatus, final MDBaseResponseCallBack<BaseResponse> callback) {
        String url = Protocol.REFUSE_FRIEND_APPLY;
        // Refusal reuses AcceptFriendApplyRequestModel with the same three fields; only the URL
        // differs from acceptFriendApply.
        AcceptFriendApplyRequestModel acceptFriendApplyRequestModel = new AcceptFriendApplyRequestModel(token, friendId, friendStatus);
        String json = getJson(acceptFriendApplyRequestModel);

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
     * Posts to ADD_FRIEND_APPLY with the same body as acceptFriendApply and refuseFriendApply. The
     * three methods differ only in the Protocol URL, so a change to AcceptFriendApplyRequestModel
     * affects all three.
     */
    public static void addFriendApply(String token, String friendId, String friendStatus, final MDBaseResponseCallBack<BaseResponse> callback) {
        String url = Protocol.ADD_FRIEND_APPLY;
        AcceptFriendApplyRequestModel acceptFriendApplyRequestModel = new AcceptFriendApplyRequestModel(token, friendId, friendStatus);
        String json = getJson(acceptFriendApplyRequestModel);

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


    /***
     * 赠送给好友
     * @param toUserId
     * @param cardId
     * @param callback
     */

    public static void sendCardToFriend(String toUserId, String cardId, final MDBaseResponseCallBack<BaseResponse> callback) {
        String url = Protocol.SEND_CARD;
        // The receiving user id and the card id are the only fields, and neither is checked before
        // posting.
        SendCardToFriendRequestModel sendCardToFriendRequestModel = new SendCardToFriendRequestModel(toUserId, cardId);

        String json = getJson(sendCardToFriendRequestModel);

        // Like the others, it returns at once; the gift's outcome reaches the caller only through
        // the callback.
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


}
