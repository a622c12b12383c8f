/*
 * Runs log-in, adding to the cart, settling, committing and listing orders over HTTP against a
 * StoreServer, using the app's own request classes and reply models. setUp starts a new server on
 * a free port before each test and points OkHttpClientManager at it through a system property, so
 * every test sees fresh server state; tearDown undoes both steps. The await helper turns each
 * callback-style request into a plain return value by pumping the Robolectric main looper until
 * the reply arrives. The token saved in UserDataManeger is shared state that getShoppingCart and
 * later calls depend on, so it has to be saved before those calls.
 */
package com.project.fanthful.network.request;

import android.os.Looper;

import com.project.fanthful.manager.UserDataManeger;
import com.project.fanthful.model.requestmodel.CreateOrderRequestModel;
import com.project.fanthful.model.requestmodel.LoginRequestInfoModel;
import com.project.fanthful.network.Response.CommitOrderResponse;
import com.project.fanthful.network.Response.CreateOrderResponse;
import com.project.fanthful.network.Response.LoginResponse;
import com.project.fanthful.network.Response.MyCartResponse;
import com.project.fanthful.network.Response.OrderListResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import storeserver.StoreServer;
import torvebex.md.com.mylibrary.okhttp.MDBaseResponseCallBack;
import torvebex.md.com.mylibrary.okhttp.OkHttpClientManager;
import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Log-in and the cart-to-order flow against the stand-in server, through the app's request
 * classes, reading the replies as the screens do.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreServerFlowTest {

    private StoreServer server;

    /** Sends a request through the app's request class and waits for its reply on the main thread. */
    static <T> T await(Consumer<MDBaseResponseCallBack<T>> request) throws InterruptedException {
        // Holds the reply from onResponse. The polling loop reads null as "not arrived yet", so a
        // callback that delivered null would be reported as a timeout.
        final AtomicReference<T> reply = new AtomicReference<>();
        request.accept(new MDBaseResponseCallBack<T>() {
            @Override
            public void onError(Exception e) {
                // Turns a network error into a test failure. It is thrown from inside idle(), so
                // it propagates out of await.
                throw new AssertionError(e);
            }

            @Override
            public void onResponse(T response) {
                reply.set(response);
            }
        });
        // Polls for up to 10 s. Each pass sleeps 20 ms so the network thread can finish, then
        // idles the main looper so callbacks posted there run. The loop stops as soon as a reply
        // is set, which gives at most about 500 passes.
        for (long end = System.currentTimeMillis() + 10000; reply.get() == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A timeout fails here with "no reply" instead of handing null to the caller.
        assertNotNull("no reply", reply.get());
        return reply.get();
    }

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server pick any free port; getUrl then reports the address it actually
        // bound.
        server = StoreServer.start(0);
        System.setProperty(OkHttpClientManager.SERVER_PROPERTY, server.getUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty(OkHttpClientManager.SERVER_PROPERTY);
        server.stop();
    }

    private static LoginResponse login(String password) throws InterruptedException {
        // The user name is fixed, so the password is the only thing that decides success or
        // failure.
        return await(cb -> LoginRequest.getInstance().login(new LoginRequestInfoModel("fanthful", password), cb));
    }

    /** LoginActivity: status "1" carries the token; any other status shows the server's info. */
    @Test
    public void loginChecksThePassword() throws Exception {
        // A wrong password must give a status other than "1" together with a non-empty message for
        // the screen to show.
        LoginResponse wrong = login("nope");
        assertNotEquals("1", wrong.getStatus());
        assertFalse(wrong.getInfo().isEmpty());

        LoginResponse ok = login("fan123456");
        assertEquals("1", ok.getStatus());
        // the token names the user on later calls; an unknown one is refused with the token status
        UserDataManeger.getInstance().saveUserToken(ok.getData().getToken());
        // The explicit type witness is needed because the method reference alone does not fix T.
        assertEquals("1", StoreServerFlowTest.<MyCartResponse>await(ShoppingCartRequest::getShoppingCart).getStatus());
        // Prefixing "x" gives a token the server has never issued, which must come back with
        // STATUS_TOKEN_INVALID rather than "1".
        UserDataManeger.getInstance().saveUserToken("x" + ok.getData().getToken());
        assertEquals(StoreServer.STATUS_TOKEN_INVALID, StoreServerFlowTest.<MyCartResponse>await(ShoppingCartRequest::getShoppingCart).getStatus());
    }

    /** GoodsDetailActivity adds, ShoppingCartFragment settles, EnsureOrderActivity commits, OrderActivity lists. */
    @Test
    public void cartGoodsSettleIntoAnUnpaidOrder() throws Exception {
        String token = login("fan123456").getData().getToken();
        UserDataManeger.getInstance().saveUserToken(token);
        BaseResponse added = await(cb -> ShoppingCartRequest.addToCart(token, "1061", "2", "0", "", cb));
        assertEquals("1", added.getStatus());
        // Adding 9 more of the same product is refused with status "0". The 2 units already added
        // stay in the cart and are settled below.
        BaseResponse tooMany = await(cb -> ShoppingCartRequest.addToCart(token, "1061", "9", "0", "", cb));
        assertEquals("0", tooMany.getStatus());

        CreateOrderRequestModel.ProEntity pro = new CreateOrderRequestModel.ProEntity();
        pro.setProductLibraryId("1061");
        pro.setProductNum("2");
        // Settles one product line of 2 units into a new order.
        CreateOrderResponse settled = await(cb -> ShoppingCartRequest.createOrder(token, Collections.singletonList(pro), cb));
        assertEquals("1", settled.getStatus());
        CreateOrderResponse.DataEntity data = settled.getData();
        // The totals are whatever the server computes for its seeded product 1061 at quantity 2.
        assertEquals("518.00", data.getTotalAmount());
        assertEquals("438.00", data.getProprice());
        assertEquals("2", data.getProlists().get(0).getProduct_num());

        // Commits with promo code FANS10 and the address id that the settle reply proposed; the
        // other optional arguments are null.
        CommitOrderResponse committed = await(cb -> ShoppingCartRequest.commitOrder(token, data.getOrderId(), "FANS10",
                null, null, data.getAddressInfo().getAddressId(), null, cb));
        // The reply's own message is passed as the assertion message, so a failure shows what the
        // server said.
        assertTrue(committed.getInfo(), committed.getInfo().contains("成功"));
        // 428.00 is the settled product price 438.00 less the 10.00 that FANS10 takes off.
        assertEquals("428.00", committed.getData().getPayPrice());

        OrderListResponse orders = await(cb -> OrderRequest.getOrderList(token, 1, 1, 20, 1, cb));
        OrderListResponse.DataEntity.OrderListEntity first = orders.getData().getOrderList().get(0);
        assertEquals(data.getOrderId(), first.getOrderId());
        // Status "1" is the unpaid state that the test name refers to.
        assertEquals("1", first.getOrderStatus());
        // The order code in the list must match the order number returned by the commit.
        assertEquals(committed.getData().getOrderNo(), first.getOrderCode());

        // After settling, product 1061 must no longer be among the cart lines.
        MyCartResponse cart = await(ShoppingCartRequest::getShoppingCart);
        for (MyCartResponse.DataEntity.CartListEntity line : cart.getData().getCartList()) {
            assertNotEquals(1061, line.getProductLibraryId());
        }
    }
}
