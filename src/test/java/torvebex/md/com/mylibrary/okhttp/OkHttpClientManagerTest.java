/*
 * Tests OkHttpClientManager.postJson against a local HTTP server. The system property named by
 * SERVER_PROPERTY points requests at the local address. The tests check three things: the path of
 * the URL passed in is kept, the JSON reply is parsed into a BaseResponse and delivered on the
 * main looper's thread, and a refused connection reaches onError with an IOException. tearDown
 * clears the property and stops the server, so no later test sees either.
 */
package torvebex.md.com.mylibrary.okhttp;

import android.os.Looper;

import com.squareup.okhttp.Request;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicReference;

import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OkHttpClientManagerTest {

    private HttpServer server;

    @After
    public void tearDown() {
        System.clearProperty(OkHttpClientManager.SERVER_PROPERTY);
        if (server != null) {
            server.stop(0);
        }
    }

    /** Runs the main looper until the callback has put something in result. */
    private static void waitFor(AtomicReference<?> result) throws InterruptedException {
        // Polls for up to 10 seconds, sleeping 20 ms per round. The HTTP call runs on another
        // thread, and a callback posted to the main looper only runs when the looper is idled
        // here.
        long end = System.currentTimeMillis() + 10000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails with "no callback" if the awaited callback did not fill result within the limit.
        assertNotNull("no callback", result.get());
    }

    @Test
    public void postJsonParsesTheReplyOnTheMainThread() throws Exception {
        // Port 0 lets the system pick a free port; the real one is read back with
        // getAddress().getPort().
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The \A delimiter makes next() return the whole request body as one token.
            String body = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
            // Echoes the path and body in info, turning double quotes into single ones so the
            // reply stays valid JSON. For body {"a":1} at /app/user/login, info becomes
            // "/app/user/login {'a':1}".
            byte[] reply = ("{\"status\":\"1\",\"info\":\"" + exchange.getRequestURI().getPath()
                    + " " + body.replace("\"", "'") + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        // Only the scheme, host and port come from this property. The assertion on info shows that
        // the path of the URL given to postJson is kept.
        System.setProperty(OkHttpClientManager.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());

        final AtomicReference<BaseResponse> result = new AtomicReference<>();
        final AtomicReference<Thread> thread = new AtomicReference<>();
        OkHttpClientManager.postJson("https://app.storefront.example/app/user/login", "{\"a\":1}",
                new OkHttpClientManager.ResultCallback<BaseResponse>() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(BaseResponse response) {
                        thread.set(Thread.currentThread());
                        result.set(response);
                    }
                });
        waitFor(result);

        assertEquals("1", result.get().getStatus());
        assertEquals("/app/user/login {'a':1}", result.get().getInfo());
        // The callback must run on the main looper's thread, not on the thread that made the
        // request.
        assertEquals(Looper.getMainLooper().getThread(), thread.get());
    }

    @Test
    public void refusedConnectionCallsOnError() throws Exception {
        int port;
        // Binds a free port and closes it at once, so nothing is expected to listen there and the
        // connection is refused.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = closed.getLocalPort();
        }
        System.setProperty(OkHttpClientManager.SERVER_PROPERTY, "http://127.0.0.1:" + port);

        final AtomicReference<Exception> error = new AtomicReference<>();
        OkHttpClientManager.postJson("https://app.storefront.example/app/user/login", "{}",
                new OkHttpClientManager.ResultCallback<BaseResponse>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        error.set(e);
                    }

                    @Override
                    public void onResponse(BaseResponse response) {
                    }
                });
        waitFor(error);

        assertTrue(error.get() instanceof java.io.IOException);
    }
}
