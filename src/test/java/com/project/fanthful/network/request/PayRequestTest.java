/*
 * Checks the WeChat pre-pay request end to end against a local HTTP server. The server records the
 * path and body it receives and answers with a fixed JSON reply. The client is pointed at that
 * server through a system property. The test then waits for the callback by idling the main
 * looper, and compares the posted request and each parsed field. tearDown clears the property and
 * stops the server so that the next test starts without this address.
 */
package com.project.fanthful.network.request;

import android.os.Looper;

import com.project.fanthful.network.Response.WXpayResponse;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicReference;

import torvebex.md.com.mylibrary.okhttp.MDBaseResponseCallBack;
import torvebex.md.com.mylibrary.okhttp.OkHttpClientManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayRequestTest {

    private HttpServer server;

    @After
    public void tearDown() {
        System.clearProperty(OkHttpClientManager.SERVER_PROPERTY);
        if (server != null) {
            server.stop(0);
        }
    }

    /** The WeChat pre-pay reply is read back through the getters that PayActivity.pay_wx uses. */
    @Test
    public void wxPayReplyFillsTheSignedFields() throws Exception {
        final AtomicReference<String> posted = new AtomicReference<>();
        // Port 0 lets the system pick a free port, which is read back from getAddress when the
        // property is set.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // A Scanner with the delimiter \A reads the whole body as one token; an empty body
            // would make next() throw.
            posted.set(exchange.getRequestURI().getPath() + " "
                    + new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next());
            byte[] reply = ("{\"status\":\"1\",\"info\":\"ok\",\"msg\":{\"appid\":\"wx1\",\"partnerid\":\"p2\","
                    + "\"prepayid\":\"pre3\",\"noncestr\":\"n4\",\"timestamp\":1500000000,"
                    + "\"package\":\"Sign=WXPay\",\"sign\":\"s5\"}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        System.setProperty(OkHttpClientManager.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());

        final AtomicReference<WXpayResponse> result = new AtomicReference<>();
        PayRequest.wxPay("tok", "sec", new MDBaseResponseCallBack<WXpayResponse>() {
            // Left empty, so a failed request shows up only as the timeout's "no callback"
            // assertion.
            @Override
            public void onError(Exception e) {
            }

            @Override
            public void onResponse(WXpayResponse response) {
                result.set(response);
            }
        });
        // This polls for up to 10 s. Idling the main looper every 20 ms lets a callback queued
        // there run; without it, such a callback would never arrive.
        long end = System.currentTimeMillis() + 10000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no callback", result.get());

        assertEquals("/app/wxpay/wxPrePay {\"token\":\"tok\",\"orderSecurityToken\":\"sec\"}", posted.get());
        WXpayResponse.MsgEntity msg = result.get().getMsg();
        assertEquals("wx1", msg.getAppid());
        assertEquals("p2", msg.getPartnerid());
        assertEquals("pre3", msg.getPrepayid());
        assertEquals("n4", msg.getNoncestr());
        // The timestamp is a JSON number; appending "" compares it as text, whatever its numeric
        // type.
        assertEquals("1500000000", msg.getTimestamp() + "");
        assertEquals("Sign=WXPay", msg.getPackageX());
        assertEquals("s5", msg.getSign());
    }
}
