package com.project.fanthful.network.request;

import android.os.Looper;

import com.google.gson.Gson;
import com.project.fanthful.Protocol;
import com.project.fanthful.model.requestmodel.AddToCartRequestModel;
import com.project.fanthful.model.requestmodel.CommitOrderRequestModel;
import com.project.fanthful.model.requestmodel.CreateOrderRequestModel;
import com.project.fanthful.model.requestmodel.LoginRequestInfoModel;
import com.project.fanthful.model.requestmodel.OrderListRequestModel;
import com.project.fanthful.network.Response.CommitOrderResponse;
import com.project.fanthful.network.Response.CreateOrderResponse;
import com.project.fanthful.network.Response.LoginResponse;
import com.project.fanthful.network.Response.MyCartResponse;
import com.project.fanthful.network.Response.OrderListResponse;
import com.squareup.okhttp.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import storeserver.StoreServer;
import torvebex.md.com.mylibrary.okhttp.OkHttpClientManager;
import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Log-in and the cart-to-order flow against the stand-in server, posting the app's request models
 * the way LoginRequest and ShoppingCartRequest do and reading the replies as the screens do.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreServerFlowTest {

    private StoreServer server;

    /** A callback that keeps the reply; subclass it as {@code new Reply<X>() {}} so the type is known. */
    abstract static class Reply<T> extends OkHttpClientManager.ResultCallback<T> {
        final AtomicReference<Object> value = new AtomicReference<>();

        @Override
        public void onError(Request request, Exception e) {
            value.set(e);
        }

        @Override
        public void onResponse(T response) {
            value.set(response);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T post(String url, Object model, Reply<T> reply) throws InterruptedException {
        OkHttpClientManager.postJson(url, new Gson().toJson(model), reply);
        long end = System.currentTimeMillis() + 10000;
        while (reply.value.get() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no reply from " + url + ": " + reply.value.get(), reply.value.get() instanceof BaseResponse);
        return (T) reply.value.get();
    }

    @Before
    public void setUp() throws Exception {
        server = StoreServer.start(0);
        System.setProperty(OkHttpClientManager.SERVER_PROPERTY, server.getUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty(OkHttpClientManager.SERVER_PROPERTY);
        server.stop();
    }

    private String login() throws InterruptedException {
        LoginResponse ok = post(Protocol.LOGIN, new LoginRequestInfoModel("fanthful", "fan123456"), new Reply<LoginResponse>() {});
        assertEquals("1", ok.getStatus());
        return ok.getData().getToken();
    }

    /** LoginActivity: status "1" carries the token; any other status shows the server's info. */
    @Test
    public void loginChecksThePassword() throws Exception {
        LoginResponse wrong = post(Protocol.LOGIN, new LoginRequestInfoModel("fanthful", "nope"), new Reply<LoginResponse>() {});
        assertNotEquals("1", wrong.getStatus());
        assertFalse(wrong.getInfo().isEmpty());

        String token = login();
        assertFalse(token.isEmpty());

        // the token names the user on later calls; an unknown one is refused with the token status
        MyCartResponse cart = post(Protocol.GET_MY_CART, Collections.singletonMap("token", token), new Reply<MyCartResponse>() {});
        assertEquals("1", cart.getStatus());
        MyCartResponse refused = post(Protocol.GET_MY_CART, Collections.singletonMap("token", "x" + token), new Reply<MyCartResponse>() {});
        assertEquals(StoreServer.STATUS_TOKEN_INVALID, refused.getStatus());
    }

    /** GoodsDetailActivity adds, ShoppingCartFragment settles, EnsureOrderActivity commits, OrderActivity lists. */
    @Test
    public void cartGoodsSettleIntoAnUnpaidOrder() throws Exception {
        String token = login();
        BaseResponse added = post(Protocol.ADD_TO_CART, new AddToCartRequestModel(token, "1061", "2", "0", ""), new Reply<BaseResponse>() {});
        assertEquals("1", added.getStatus());
        BaseResponse tooMany = post(Protocol.ADD_TO_CART, new AddToCartRequestModel(token, "1061", "9", "0", ""), new Reply<BaseResponse>() {});
        assertEquals("0", tooMany.getStatus());

        CreateOrderRequestModel.ProEntity pro = new CreateOrderRequestModel.ProEntity();
        pro.setProductLibraryId("1061");
        pro.setProductNum("2");
        CreateOrderResponse settled = post(Protocol.CREATE_ORDER, new CreateOrderRequestModel(token, Collections.singletonList(pro)),
                new Reply<CreateOrderResponse>() {});
        assertEquals("1", settled.getStatus());
        CreateOrderResponse.DataEntity data = settled.getData();
        assertEquals("518.00", data.getTotalAmount());
        assertEquals("438.00", data.getProprice());
        assertEquals("2", data.getProlists().get(0).getProduct_num());

        CommitOrderResponse committed = post(Protocol.COMMIT_ORDER, new CommitOrderRequestModel(token, data.getOrderId(), "FANS10",
                null, null, data.getAddressInfo().getAddressId(), null), new Reply<CommitOrderResponse>() {});
        assertTrue(committed.getInfo(), committed.getInfo().contains("成功"));
        assertEquals("428.00", committed.getData().getPayPrice());

        OrderListRequestModel list = new OrderListRequestModel();
        list.setToken(token);
        list.setOrderType(1);
        list.setCurPageNum(1);
        list.setPageSize(20);
        list.setGetPageNum(1);
        OrderListResponse orders = post(Protocol.GET_ORDERLIST, list, new Reply<OrderListResponse>() {});
        OrderListResponse.DataEntity.OrderListEntity first = orders.getData().getOrderList().get(0);
        assertEquals(data.getOrderId(), first.getOrderId());
        assertEquals("1", first.getOrderStatus());
        assertEquals(committed.getData().getOrderNo(), first.getOrderCode());

        MyCartResponse cart = post(Protocol.GET_MY_CART, Collections.singletonMap("token", token), new Reply<MyCartResponse>() {});
        for (MyCartResponse.DataEntity.CartListEntity line : cart.getData().getCartList()) {
            assertNotEquals(1061, line.getProductLibraryId());
        }
    }
}
