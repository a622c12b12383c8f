/*
 * Sends the requests for sign-in, sign-up, verification codes, password change, third-party
 * sign-in and sign-out. Unlike the other request classes, its methods are instance methods reached
 * through a single instance that getInstance creates lazily. Each network method picks a Protocol
 * URL, serializes a request model with the inherited getJson, posts it via
 * OkHttpClientManager.postJson, and relays the exception or the parsed response to the caller's
 * callback. verticalCode and loginQQ choose the URL from their arguments. getModel is a separate
 * helper that returns the device model URL-encoded.
 */
package com.project.fanthful.network.request;

import android.os.Build;

import com.project.fanthful.Protocol;
import com.project.fanthful.model.requestmodel.ChangePwdRequstModel;
import com.project.fanthful.model.requestmodel.GetVertifyCodeRequestModel;
import com.project.fanthful.model.requestmodel.LoginQQRequestModel;
import com.project.fanthful.model.requestmodel.LoginRequestInfoModel;
import com.project.fanthful.model.requestmodel.TokenRequestModel;
import com.project.fanthful.model.requestmodel.VertifyCodeRequestModel;
import com.project.fanthful.network.MDBaseRequest;
import com.project.fanthful.network.Response.LoginResponse;
import com.project.fanthful.network.Response.VertifyRessonse;
import com.squareup.okhttp.Request;
import com.umeng.socialize.bean.SHARE_MEDIA;

import torvebex.md.com.mylibrary.okhttp.MDBaseResponseCallBack;
import torvebex.md.com.mylibrary.okhttp.OkHttpClientManager;
import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/***
 * 登录注册相关的network请求
 */
public class LoginRequest extends MDBaseRequest {

    /**
     * String codes for the verification target, phone or email.
     */
    public static final String VERTIFY_TYPE_PHONE = "1";
    public static final String VERTIFY_TYPE_EMAIL = "2";
    /**
     * Values that verticalCode compares its type argument against to pick the URL: "0" checks the
     * code, and "1" checks it and updates the password.
     */
    public static final String REGIST_TYPE_REGIST = "0";
    public static final String REGIST_TYPE_UPDATE_PWD = "1";


    /**
     * Holds the instance that getInstance hands out; it stays null until the first call.
     */
    private static LoginRequest manager;

    /**
     * The private constructor means instances come only from getInstance.
     */
    private LoginRequest() {

    }

    /***
     * 单例模式
     *
     * @return
     */
    public static LoginRequest getInstance() {
        // The outer null check skips locking once the instance exists. The second check inside the
        // lock stops two threads that both saw null from each creating an instance.
        if (manager == null) {
            synchronized (LoginRequest.class) {
                if (manager == null) {
                    manager = new LoginRequest();
                }
            }
        }

        return manager;
    }

    /***
     * 登录请求
     *
     * @param loginRequestInfoModel
     * @param callback
     */
    public void login(LoginRequestInfoModel loginRequestInfoModel, final MDBaseResponseCallBack<LoginResponse> callback) {
        String url = Protocol.LOGIN;

        // The caller builds the LoginRequestInfoModel, so this method only serializes and posts
        // it.
        String json = getJson(loginRequestInfoModel);

        OkHttpClientManager.postJson(url, json, new OkHttpClientManager.ResultCallback<LoginResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(LoginResponse response) {
                callback.onResponse(response);
            }
        });
    }

    /***
     * 获取验证码
     * @param phoneNum
     * @param valiType
     * @param callBack
     */
    public void getVerticalCode(String phoneNum, String valiType, final MDBaseResponseCallBack<VertifyRessonse> callBack) {
        String url = Protocol.GET_VERTIFY_CODE;

        // phoneNum and valiType go into the model unchanged.
        GetVertifyCodeRequestModel getVertifyCodeRequestModel = new GetVertifyCodeRequestModel(phoneNum, valiType);

        String json = getJson(getVertifyCodeRequestModel);

        OkHttpClientManager.postJson(url, json, new OkHttpClientManager.ResultCallback<VertifyRessonse>() {
            @Override
            public void onError(Request request, Exception e) {
                callBack.onError(e);
            }

            @Override
            public void onResponse(VertifyRessonse response) {
                callBack.onResponse(response);
            }
        });

    }

    /***
     * 校验验证码
     *
     * @param type     校验 修改密码
     * @param callBack
     */
    public void verticalCode(String type, VertifyCodeRequestModel verticalCodeRequestModel, final MDBaseResponseCallBack<BaseResponse> callBack) {
        // url starts empty and keeps that value unless type matches one of the two constants. A
        // null type throws NullPointerException at the first equals call, before anything is
        // posted. For example, type "1" selects VERTIFY_VALIDATECODEANDUPDATE, while "2" leaves
        // url as the empty string, which is then passed to postJson.
        String url = "";

        if (type.equals(REGIST_TYPE_REGIST)) {//校验
            url = Protocol.VERTIFY_CODE;
        } else if (type.equals(REGIST_TYPE_UPDATE_PWD)) {//校验并修改密码
            url = Protocol.VERTIFY_VALIDATECODEANDUPDATE;
        }


        String json = getJson(verticalCodeRequestModel);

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


    /***
     * 用户注册
     *
     * @param Contact
     * @param userName
     * @param pwd
     * @param operType
     * @param callBack
     */
    public void regist(String Contact, String userName, String pwd, String operType, final MDBaseResponseCallBack<BaseResponse> callBack) {
        String url = Protocol.REGIST;

        // Registration reuses ChangePwdRequstModel with contact, user name, password and operType;
        // the password is serialized exactly as passed in.
        ChangePwdRequstModel changePwdRequestModel = new ChangePwdRequstModel(Contact, userName, pwd, operType);
        String json = getJson(changePwdRequestModel);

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


    /***
     * 获取系统型号
     * @return
     */
    public String getModel() {
        // Build.MODEL is URL-encoded as UTF-8, so spaces become plus signs and most other
        // non-alphanumeric characters become percent escapes; a model "Pixel 7" is returned as
        // "Pixel+7".
        String model = Build.MODEL;

        try {
            model = URLEncoder.encode(model, "utf-8");
        } catch (UnsupportedEncodingException e) {
            // On UnsupportedEncodingException the unencoded model is returned, since model still
            // holds Build.MODEL.
            e.printStackTrace();
        }
        return model;
    }

    /**
     * @param shareMedia
     * @param uid        第三方平台id
     * @param name       昵称
     * @param gender     性别
     * @param iconurl    头像地址
     * @param callBack
     */
    public void loginQQ(SHARE_MEDIA shareMedia, String uid, String name, String gender, String iconurl, final MDBaseResponseCallBack<LoginResponse> callBack) {

        // QQ, WEIXIN and SINA each map to their own login URL. Any other SHARE_MEDIA value, or
        // null, leaves url empty, because == comparisons with a null enum reference do not throw.
        String url = "";
        if (shareMedia == SHARE_MEDIA.QQ) {
            url = Protocol.LOGIN_QQ;
        } else if (shareMedia == SHARE_MEDIA.WEIXIN) {
            url = Protocol.LOGIN_WX;
        } else if (shareMedia == SHARE_MEDIA.SINA) {
            url = Protocol.LOGIN_SINA;
        }

        // The same LoginQQRequestModel body, with uid, nickname, gender and avatar URL, is sent
        // for all three platforms.
        LoginQQRequestModel loginQQRequestModel = new LoginQQRequestModel(uid, name, gender, iconurl);
        String json = getJson(loginQQRequestModel);

        OkHttpClientManager.postJson(url, json, new OkHttpClientManager.ResultCallback<LoginResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                callBack.onError(e);
            }

            @Override
            public void onResponse(LoginResponse response) {
                callBack.onResponse(response);
            }
        });
    }

    /***
     * 退出登录
     * @param callBack
     */
    public void loginOut(final MDBaseResponseCallBack<BaseResponse> callBack) {
        String url = Protocol.LOGIN_OUT;

        // Sign-out sends only a TokenRequestModel created with no arguments.
        TokenRequestModel tokenRequestModel = new TokenRequestModel();
        String json = getJson(tokenRequestModel);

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
}
