/*
 * Sends JSON POST requests through one shared OkHttp client and hands the results back on the main
 * thread. postJson rewrites the address with resolveUrl and enqueues the call. On a background
 * thread the body is then read and passed on either as the raw string or as a Gson object of the
 * callback's type; network and parse errors go to onError instead. A reply whose BaseResponse
 * status is "-1" also triggers an app-local broadcast before the normal success callback. The
 * singleton, created on first use, owns the client, the main-thread Handler and the Gson instance.
 */
package torvebex.md.com.mylibrary.okhttp;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import torvebex.md.com.mylibrary.MyApplication;
import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;

/**
 * 网络请求管理：以 JSON 提交请求，用 Gson 把回复解析成回调的类型，并在主线程回调
 */
public class OkHttpClientManager {

    /**
     * 设置后（如 http://127.0.0.1:8080）替换每个请求地址的协议、主机和端口，把请求发到本机的服务器
     */
    public static final String SERVER_PROPERTY = "fanthful.server";

    /**
     * 回复说 token 无效（status "-1"）时发出的广播，app 的 MyBroadcastReceiver 收到后退出登录并打开登录页
     */
    public static final String ACTION_TOKEN_INVALID = "torvebex.md.com.mylibrary.TOKEN_INVALID";
    private static final String STATUS_TOKEN_INVALID = "-1";

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static OkHttpClientManager mInstance;

    private final OkHttpClient mOkHttpClient;
    private final Handler mDelivery;
    private final Gson mGson;

    private OkHttpClientManager() {
        mOkHttpClient = new OkHttpClient();
        // Connections give up after 15 seconds and reads after 30, and such failures then arrive
        // through onFailure.
        mOkHttpClient.setConnectTimeout(15, TimeUnit.SECONDS);
        mOkHttpClient.setReadTimeout(30, TimeUnit.SECONDS);
        // Bound to the main looper, so callbacks run on the UI thread whichever thread the network
        // call finished on.
        mDelivery = new Handler(Looper.getMainLooper());
        mGson = new Gson();
    }

    /**
     * Synchronized so that two threads calling at the same moment still share a single instance.
     */
    public static synchronized OkHttpClientManager getInstance() {
        if (mInstance == null) {
            mInstance = new OkHttpClientManager();
        }
        return mInstance;
    }

    /**
     * 按 {@link #SERVER_PROPERTY} 改写地址；未设置时原样返回
     */
    public static String resolveUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.length() == 0) {
            return url;
        }
        int start = url.indexOf("://");
        // The path begins at the first slash after "://"; a url with no scheme, or with nothing
        // after the host, ends up with the path "/".
        int pathStart = start < 0 ? -1 : url.indexOf('/', start + 3);
        String path = pathStart < 0 ? "/" : url.substring(pathStart);
        // A trailing slash on the property is cut so the joined url has a single slash before the
        // path, and the path keeps its query string.
        return (server.endsWith("/") ? server.substring(0, server.length() - 1) : server) + path;
    }

    public static void postJson(String url, String json, ResultCallback callback) {
        getInstance().postJsonAsyn(url, json, callback);
    }

    private void postJsonAsyn(String url, String json, final ResultCallback callback) {
        final Request request = new Request.Builder()
                .url(resolveUrl(url))
                .post(RequestBody.create(JSON, json))
                .build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                sendFailedCallback(request, e, callback);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    String body = response.body().string();
                    // String callbacks get the body untouched; every other type goes through Gson.
                    if (callback.mType == String.class) {
                        sendSuccessCallback(body, callback);
                    } else {
                        Object result = mGson.fromJson(body, callback.mType);
                        // The broadcast is extra: the parsed reply is still delivered to
                        // onResponse right after it.
                        if (result instanceof BaseResponse && STATUS_TOKEN_INVALID.equals(((BaseResponse) result).getStatus())) {
                            sendTokenInvalid(((BaseResponse) result).getInfo());
                        }
                        sendSuccessCallback(result, callback);
                    }
                } catch (Exception e) {
                    // Reading or parsing failures, including a body that is not valid JSON for the
                    // type, are reported as errors together with the request.
                    sendFailedCallback(response.request(), e, callback);
                }
            }
        });
    }

    private void sendTokenInvalid(String msg) {
        Context context = MyApplication.getContext();
        // setPackage limits delivery to receivers inside this app.
        Intent intent = new Intent(ACTION_TOKEN_INVALID).setPackage(context.getPackageName());
        intent.putExtra("error_code", -1);
        intent.putExtra("msg", msg);
        context.sendBroadcast(intent);
    }

    private void sendFailedCallback(final Request request, final Exception e, final ResultCallback callback) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(request, e);
            }
        });
    }

    private void sendSuccessCallback(final Object object, final ResultCallback callback) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(object);
            }
        });
    }

    /**
     * 回调：T 是回复要解析成的类型
     */
    public static abstract class ResultCallback<T> {
        final Type mType;

        public ResultCallback() {
            Type superclass = getClass().getGenericSuperclass();
            // Reads T from the anonymous subclass's direct generic superclass, e.g. new
            // ResultCallback<BaseResponse>(){} gives BaseResponse. A raw subclass gets
            // Object.class, which Gson parses into plain maps and lists.
            mType = superclass instanceof ParameterizedType
                    ? ((ParameterizedType) superclass).getActualTypeArguments()[0] : Object.class;
        }

        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(T response);
    }
}
