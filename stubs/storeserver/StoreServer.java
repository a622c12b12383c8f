/*
 * Serves the shop API, placeholder files, help pages and an OSS-style object store from one
 * HttpServer bound to the loopback address. Every request goes through handle. It sends registered
 * /app/ paths to api, which runs under the store lock and turns a thrown Fail or other runtime
 * error into a BaseResponse status and info. GET /files/ is read from classpath resources and /h5/
 * pages from store.help. Any other PUT to /bucket/object lands in the in-memory objects map, and a
 * later GET on that path reads it back.
 */
package storeserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;

/**
 * 替身：代替商城服务器（Protocol.java 里 CLIENT_HOST_URL 下的全部接口）和退货图片上传用的 OSS。
 * 只监听本机回环地址，端口由启动者给出（0 表示任选空闲端口）；数据在内存里，由 seed.json 初始化。
 * 接口回复用 app 自己的回复类，成功 status 为 "1"，失败为 "0"，token 无效或未登录为 "-1"。
 * 另外提供 /files/（商品图片、更新包等占位文件）、/h5/（帮助页面），以及 OSS 的 PUT/GET /bucket/object。
 */
public class StoreServer {

    /** token 无效或未登录时回复的 status */
    public static final String STATUS_TOKEN_INVALID = "-1";

    interface Api {
        Object call(Req req);
    }

    /** 处理中的失败：回复 status 与 info */
    static final class Fail extends RuntimeException {
        final String status;

        Fail(String info) {
            this("0", info);
        }

        Fail(String status, String info) {
            super(info);
            this.status = status;
        }
    }

    /** 一次接口请求：JSON 请求体，以及 token 对应的用户（没有时为 null） */
    static final class Req {
        final JsonObject body;
        final Store.User user;

        Req(JsonObject body, Store.User user) {
            this.body = body;
            this.user = user;
        }

        String s(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
        }

        int i(String key, int def) {
            try {
                return Integer.parseInt(s(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        List<String> list(String key) {
            List<String> out = new ArrayList<>();
            JsonElement e = body.get(key);
            if (e != null && e.isJsonArray()) {
                for (JsonElement x : e.getAsJsonArray()) {
                    out.add(x.isJsonPrimitive() ? x.getAsString() : x.toString());
                }
            }
            return out;
        }

        Store.User need() {
            if (user == null) {
                throw new Fail(STATUS_TOKEN_INVALID, "请先登录");
            }
            return user;
        }
    }

    private final HttpServer http;
    private final String url;
    final Store store;
    private final Gson gson = new Gson();
    private final Map<String, Api> apis = new HashMap<>();
    /** 需要登录用户的接口 */
    private final Map<String, Boolean> needUser = new HashMap<>();
    /** OSS 里上传的对象，键为 /bucket/object */
    private final Map<String, byte[]> objects = new HashMap<>();
    private final Map<String, String> objectTypes = new HashMap<>();

    private StoreServer(int port) throws IOException {
        store = Store.load();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort();
        new ShopApi(this).register();
        new UserApi(this).register();
        http.createContext("/", this::handle);
    }

    /** 启动一个新的服务器（port 为 0 时任选空闲端口），返回它；用完调用 stop() */
    public static StoreServer start(int port) throws IOException {
        StoreServer server = new StoreServer(port);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** 服务器地址，如 http://127.0.0.1:34567，可作为系统属性 fanthful.server 的值 */
    public String getUrl() {
        return url;
    }

    /** 单独启动：java storeserver.StoreServer [端口]，打印地址后一直运行 */
    public static void main(String[] args) throws IOException {
        StoreServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.getUrl());
    }

    void on(String path, boolean user, Api api) {
        apis.put("/app/" + path, api);
        needUser.put("/app/" + path, user);
    }

    /** 服务器上文件的地址：seed 里的文件名放在 /files/ 下，以 / 开头的是服务器上的路径 */
    String url(String file) {
        if (file == null || file.isEmpty() || file.startsWith("http")) {
            return file == null ? "" : file;
        }
        return url + (file.startsWith("/") ? file : "/files/" + file);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            byte[] body = readAll(ex.getRequestBody());
            if (path.equals("/android_app.apk")) {
                // app 更新弹框（DownloadDialog）下载的安装包：最新版本的文件
                path = "/files/" + store.version.get("file");
            }
            if (apis.containsKey(path)) {
                send(ex, 200, "application/json; charset=utf-8", api(path, body).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/files/") && method.equals("GET")) {
                InputStream in = StoreServer.class.getResourceAsStream("files/" + path.substring(7));
                if (in == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, path.endsWith(".png") ? "image/png" : "application/octet-stream", readAll(in));
                }
            } else if (path.startsWith("/h5/") && store.help.containsKey(path.substring(4))) {
                String html = "<html><head><meta charset=\"utf-8\"></head><body><p>"
                        + store.help.get(path.substring(4)) + "</p></body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else if (method.equals("PUT") && path.indexOf('/', 1) > 0) {
                putObject(ex, path, body);
            } else if (method.equals("GET") && objects.containsKey(path)) {
                synchronized (objects) {
                    send(ex, 200, objectTypes.get(path), objects.get(path));
                }
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private String api(String path, byte[] body) {
        Object reply;
        synchronized (store) {
            try {
                JsonElement json = body.length == 0 ? null : JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                JsonObject object = json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
                JsonElement token = object.get("token");
                String t = token == null || token.isJsonNull() ? "" : token.getAsString();
                Store.User user = store.tokens.get(t);
                if (user == null && needUser.get(path)) {
                    throw new Fail(STATUS_TOKEN_INVALID, t.isEmpty() ? "请先登录" : "登录已失效，请重新登录");
                }
                reply = apis.get(path).call(new Req(object, user));
            } catch (Fail f) {
                BaseResponse r = new BaseResponse();
                r.setStatus(f.status);
                r.setInfo(f.getMessage());
                reply = r;
            } catch (RuntimeException e) {
                BaseResponse r = new BaseResponse();
                r.setStatus("0");
                r.setInfo("请求数据有误");
                reply = r;
            }
        }
        return gson.toJson(reply);
    }

    /** OSS 的上传：请求须带 upload/getAccessKey 发出的临时 token */
    private void putObject(HttpExchange ex, String path, byte[] body) throws IOException {
        // Only the x-oss-security-token header and its expiry are checked here. Real OSS also
        // verifies the request's Authorization signature, made with the temporary AccessKeySecret.
        // This stub never reads that header, so a request with a wrong signature or none at all is
        // accepted.
        String token = ex.getRequestHeaders().getFirst("x-oss-security-token");
        boolean known;
        synchronized (store) {
            known = token != null && store.ossTokens.containsKey(token)
                    && store.ossTokens.get(token) > System.currentTimeMillis();
        }
        if (!known) {
            String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>InvalidAccessKeyId</Code>"
                    + "<Message>临时凭证无效或已过期</Message><RequestId>0</RequestId><HostId>127.0.0.1</HostId></Error>";
            ex.getResponseHeaders().set("x-oss-request-id", "0");
            send(ex, 403, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        synchronized (objects) {
            objects.put(path, body);
            objectTypes.put(path, type == null ? "application/octet-stream" : type);
        }
        String md5;
        try {
            md5 = String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(body)));
        } catch (Exception e) {
            throw new IOException(e);
        }
        ex.getResponseHeaders().set("ETag", "\"" + md5 + "\"");
        ex.getResponseHeaders().set("x-oss-request-id", md5.substring(0, 24));
        send(ex, 200, "text/plain", new byte[0]);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = input.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}
