package com.project.fanthful.me.order;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.project.fanthful.AppStart;
import com.project.fanthful.R;
import com.project.fanthful.manager.UserDataManeger;
import com.project.fanthful.me.orderdetail.OrderDetailActivity;
import com.project.fanthful.model.requestmodel.CreateOrderRequestModel;
import com.project.fanthful.network.Response.CommitOrderResponse;
import com.project.fanthful.network.Response.CreateOrderResponse;
import com.project.fanthful.network.request.ShoppingCartRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import storeserver.StoreServer;
import torvebex.md.com.mylibrary.okhttp.MDBaseResponseCallBack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The order jobs, each through its own screen against the stand-in server, signed in as the seeded
 * user (orders 2001 unpaid, 2002 awaiting shipment, 2003 shipped, 2004 received, 2005 complete,
 * 2006 closed, 2007 refunding). The other tests of the orders and returns use its helpers.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    /** The stand-in server of the running test. */
    public static StoreServer server;

    @Before
    public void setUp() throws Exception {
        signedIn();
    }

    public static void signedIn() throws Exception {
        server = AppStart.freshServer();
        AppStart.signIn().finish();
        // the wait dialog's spinner asks for frames without end: frames come only as the clock runs
        ShadowChoreographer.setPaused(true);
    }

    public static String shown(View view) {
        StringBuilder out = new StringBuilder();
        AppStart.texts(view, out);
        return out.toString();
    }

    public static String shown(Activity screen) {
        return shown(screen.getWindow().getDecorView());
    }

    /** Lets the server's replies arrive until the condition holds (up to 10 s). */
    public static void until(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            AppStart.run(50);
        }
        assertTrue(what, done.getAsBoolean());
    }

    public static void untilShown(final Activity screen, final String text) throws InterruptedException {
        until(text + " not in:\n" + shown(screen), () -> shown(screen).contains(text));
    }

    /** Starts a screen with the extras that its caller passes (key, value, ...). */
    public static <T extends Activity> T open(Class<T> type, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) {
                intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
            } else {
                intent.putExtra((String) extras[i], (String) extras[i + 1]);
            }
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next screen that the app started, once shown. */
    public static Activity next() throws InterruptedException {
        Activity next = AppStart.startNext();
        AppStart.run(300);
        return next;
    }

    /** The detail of an order, as the order list opens it, once loaded. */
    public static OrderDetailActivity detail(String orderId) throws InterruptedException {
        OrderDetailActivity detail = open(OrderDetailActivity.class, "orderId", orderId);
        untilShown(detail, "订单号：FT");
        AppStart.run(200);
        return detail;
    }

    /** The goods row of an order's detail that shows the given text. */
    public static View goods(Activity detail, String text) {
        return row(detail.findViewById(R.id.curentListview), text);
    }

    public static String toast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? "" : text.toString();
    }

    public static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    public static void touch(View view, int action, float x) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 5, 0));
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** An order as the stand-in server keeps it (the test reads and writes the server's state directly). */
    public static Object serverOrder(String orderId) {
        for (Object order : (List<?>) ReflectionHelpers.getField(ReflectionHelpers.getField(server, "store"), "orders")) {
            if (orderId.equals(ReflectionHelpers.getField(order, "orderId"))) {
                return order;
            }
        }
        throw new AssertionError("no order " + orderId);
    }

    /** The row, among all that the list's adapter makes, that shows the text. */
    static View row(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (shown(row).contains(text)) {
                return row;
            }
        }
        throw new AssertionError(text + " not in the list:\n" + rows(list));
    }

    static String rows(ListView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            AppStart.texts(list.getAdapter().getView(i, null, list), out);
        }
        return out.toString();
    }

    /** A finger pulled from near the bottom of the view to near its top. */
    private static void swipeUp(View view) throws InterruptedException {
        long t = SystemClock.uptimeMillis();
        int bottom = view.getHeight() - 20;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, bottom, 0));
        for (int y = bottom - 20; y > 10; y -= 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t += 20, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 10, 0));
        AppStart.run(100);
    }

    private static <T> T reply(java.util.function.Consumer<MDBaseResponseCallBack<T>> request) throws InterruptedException {
        final AtomicReference<T> reply = new AtomicReference<>();
        request.accept(new MDBaseResponseCallBack<T>() {
            @Override
            public void onError(Exception e) {
                throw new AssertionError(e);
            }

            @Override
            public void onResponse(T response) {
                reply.set(response);
            }
        });
        until("reply", () -> reply.get() != null);
        return reply.get();
    }

    /** Settles and commits one more unpaid order of a mug, as the cart and EnsureOrderActivity do. */
    private static void placeOrder() throws InterruptedException {
        final String token = UserDataManeger.getInstance().getUserToken();
        final CreateOrderRequestModel.ProEntity mug = new CreateOrderRequestModel.ProEntity();
        mug.setProductLibraryId("1031");
        mug.setProductNum("1");
        CreateOrderResponse settled = reply(cb -> ShoppingCartRequest.createOrder(token, Collections.singletonList(mug), cb));
        CommitOrderResponse done = reply(cb -> ShoppingCartRequest.commitOrder(token, settled.getData().getOrderId(), "", null, null, "1", null, cb));
        assertEquals(done.getInfo(), "1", done.getStatus());
    }

    /** All orders in every state (the closed one, oldest, on page 2 on pulling up at the end), then one state through the filter. */
    @Test
    public void ordersByStateAndMoreOnLoadMore() throws Exception {
        for (int i = 0; i < 14; i++) {
            placeOrder();
        }
        OrderActivity orders = open(OrderActivity.class, "order_type", 7);
        final ListView list = orders.findViewById(R.id.listview);
        until("a page of 20 orders", () -> list.getAdapter().getCount() == 20);
        String page = rows(list);
        for (String state : new String[]{"未付款", "待发货", "待收货", "已收货", "交易完成", "退款中"}) {
            assertTrue(state + " in\n" + page, page.contains(state));
        }
        assertFalse(page.contains("交易关闭"));

        View refresh = orders.findViewById(R.id.swipe_refresh);
        for (int i = 0; i < 50 && list.canScrollVertically(1); i++) {
            swipeUp(refresh);
        }
        AppStart.run(1000);
        swipeUp(refresh);
        until("the 21st order", () -> list.getAdapter().getCount() == 21);
        assertTrue(rows(list).contains("交易关闭"));

        orders.findViewById(R.id.ll_filterOrder).performClick();
        ((ListView) popup().findViewById(R.id.listview)).performItemClick(null, 2, 2);
        until("only the shipped order", () -> list.getAdapter().getCount() == 1);
        assertTrue(rows(list), rows(list).contains("待收货") && rows(list).contains("2003"));
        assertEquals("待收货", ((android.widget.TextView) orders.findViewById(R.id.filterOrder)).getText().toString());
    }

    /** The shipped order's logistics from its row, then receipt confirmed there: it leaves the list. */
    @Test
    public void logisticsAndConfirmReceiptOfAShippedOrder() throws Exception {
        OrderActivity orders = open(OrderActivity.class, "order_type", 3);
        final ListView list = orders.findViewById(R.id.listview);
        until("the shipped order", () -> list.getAdapter().getCount() == 1);
        View row = row(list, "2003");

        row.findViewById(R.id.view_send_log).performClick();
        Activity logistics = next();
        untilShown(logistics, "运输中");
        String shown = shown(logistics);
        assertTrue(shown, shown.contains("物流公司：顺丰速运") && shown.contains("客服电话：95338") && shown.contains("已发货")
                && shown.contains("2024-12-04 09:12:00"));

        row.findViewById(R.id.confirm_receive).performClick();
        until("the list refreshed", () -> list.getAdapter().getCount() == 0);
        assertEquals("收货成功", toast());
        untilShown(detail("2003"), "已收货");
    }

    /** An unpaid order is cancelled from its detail; it is closed afterwards. */
    @Test
    public void cancelAnUnpaidOrder() throws Exception {
        OrderDetailActivity detail = detail("2001");
        assertTrue(shown(detail), shown(detail).contains("待支付") && shown(detail).contains("去付款"));
        View cancel = detail.findViewById(R.id.evaluate);
        assertEquals("取消订单", ((android.widget.TextView) cancel).getText().toString());
        cancel.performClick();
        until("closed", detail::isFinishing);
        assertEquals("取消订单成功", toast());
        assertTrue(shown(detail("2001")).contains("交易关闭"));
    }

    /** A received order is rated with stars and text; its detail then shows the rating, read-only. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void evaluateAReceivedOrder() throws Exception {
        OrderDetailActivity detail = detail("2004");
        assertTrue(shown(detail), shown(detail).contains("已收货"));
        detail.findViewById(R.id.evaluate).performClick();
        Activity evaluate = next();
        torvebex.md.com.mylibrary.views.StarBar goods = evaluate.findViewById(R.id.ratingbar1);
        torvebex.md.com.mylibrary.views.StarBar sending = evaluate.findViewById(R.id.ratingbar2);
        // 五颗星和四个 1/4 星的间距：第五颗星在最右的 1/6，第四颗在 5/8 到 19/24 之间
        touch(goods, MotionEvent.ACTION_DOWN, goods.getWidth() * 11 / 12f);
        touch(sending, MotionEvent.ACTION_DOWN, sending.getWidth() * 7 / 10f);
        assertEquals(5f, goods.getStarMark(), 0);
        assertEquals(4f, sending.getStarMark(), 0);
        type(evaluate, R.id.mEditText, "杯子很好看");
        evaluate.findViewById(R.id.bt_login).performClick();
        until("rated", evaluate::isFinishing);
        assertEquals("感谢你的评价", toast());

        detail = detail("2004");
        assertTrue(shown(detail), shown(detail).contains("交易成功") && shown(detail).contains("杯子很好看"));
        assertEquals(5f, ((torvebex.md.com.mylibrary.views.StarBar) detail.findViewById(R.id.ratingbar1)).getStarMark(), 0);
        assertEquals(4f, ((torvebex.md.com.mylibrary.views.StarBar) detail.findViewById(R.id.ratingbar2)).getStarMark(), 0);
        assertEquals(View.GONE, detail.findViewById(R.id.evaluate).getVisibility());
    }

    /** Invoices from the detail: a personal one, and a company one that needs every field. */
    @Test
    public void personalAndCompanyInvoices() throws Exception {
        OrderDetailActivity detail = detail("2003");
        detail.findViewById(R.id.invoices_open).performClick();
        Activity invoice = next();
        invoice.findViewById(R.id.tv_invoices_type_personal).performClick();
        type(invoice, R.id.et_invoice_title_personal, "小星");
        type(invoice, R.id.et_invoice_phone, "13800138000");
        type(invoice, R.id.et_invoice_email, "fan@example.com");
        invoice.findViewById(R.id.bt_commit).performClick();
        until("personal invoice", () -> toast().equals("发票申请已提交"));
        detail = detail("2003");
        assertEquals(View.GONE, detail.findViewById(R.id.invoices_open).getVisibility());
        assertTrue(shown(detail), shown(detail).contains("个人") && shown(detail).contains("商品明细"));

        detail("2004").findViewById(R.id.invoices_open).performClick();
        invoice = next();
        type(invoice, R.id.et_invoice_title_company, "星河文化有限公司");
        type(invoice, R.id.et_invoice_phone, "13800138000");
        type(invoice, R.id.et_invoice_email, "fan@example.com");
        invoice.findViewById(R.id.bt_commit).performClick();
        assertEquals("请输入要提交的内容", toast());
        type(invoice, R.id.et_invoice_title_company_num, "91310000MA1FL0000X");
        invoice.findViewById(R.id.bt_commit).performClick();
        until("company invoice", () -> toast().equals("发票申请已提交"));
        detail = detail("2004");
        assertTrue(shown(detail), shown(detail).contains("单位") && shown(detail).contains("星河文化有限公司"));
    }

    /** A complete order's detail: its goods, amounts, promo code, pay type, rating and invoice. */
    @Test
    public void detailOfACompleteOrder() throws Exception {
        OrderDetailActivity detail = detail("2005");
        String shown = shown(detail);
        for (String text : new String[]{"交易成功", "星空手办·旅人", "星球马克杯", "颜色：黑色", "¥258.0", "-¥50.00", "-¥10.00",
                "¥ 198.0", "支付宝", "小星 上海市上海市徐汇区漕溪北路1号", "很喜欢，做工精致。", "个人", "商品明细"}) {
            assertTrue(text + " in\n" + shown, shown.contains(text));
        }
        assertEquals(5f, ((torvebex.md.com.mylibrary.views.StarBar) detail.findViewById(R.id.ratingbar1)).getStarMark(), 0);

        goods(detail, "星空手办·旅人").performClick();
        assertEquals("101", shadowOf(detail).getNextStartedActivity().getStringExtra("productId"));
    }

    /** Receipt confirmed in the list: the refreshed filter is empty and says so; a list or detail opened before cannot confirm again. */
    @Test
    public void receiptConfirmedThenEmptyListAndStaleConfirmsRefused() throws Exception {
        OrderDetailActivity staleDetail = detail("2003");
        OrderActivity staleList = open(OrderActivity.class, "order_type", 3);
        OrderActivity orders = open(OrderActivity.class, "order_type", 3);
        final ListView list = orders.findViewById(R.id.listview);
        until("the shipped order", () -> list.getAdapter().getCount() == 1);
        row(list, "2003").findViewById(R.id.confirm_receive).performClick();
        until("the empty notice", () -> orders.findViewById(R.id.errorView).isShown());
        assertTrue(shown(orders), shown(orders).contains("暂无订单"));

        row(staleList.findViewById(R.id.listview), "2003").findViewById(R.id.confirm_receive).performClick();
        until("refused in the list", () -> toast().equals(orders.getString(R.string.error_data)));
        ShadowToast.reset();
        staleDetail.findViewById(R.id.confirm_receive).performClick();
        until("refused in the detail", () -> toast().equals(orders.getString(R.string.error_data)));
    }

    /** A detail opened before the order was cancelled elsewhere: its cancel is refused and it stays. */
    @Test
    public void cancelOfAnAlreadyClosedOrderIsRefused() throws Exception {
        OrderDetailActivity stale = detail("2001");
        OrderDetailActivity detail = detail("2001");
        detail.findViewById(R.id.evaluate).performClick();
        until("closed", detail::isFinishing);
        stale.findViewById(R.id.evaluate).performClick();
        until("refused", () -> toast().equals(stale.getString(R.string.error_data)));
        assertFalse(stale.isFinishing());
    }

    /** An order paid by bank card with 9.90 of its 10.00 postage paid: the pay type and a 0.10 postage discount. */
    @Test
    public void bankCardPayAndACentPostageDiscount() throws Exception {
        ReflectionHelpers.setField(serverOrder("2004"), "payType", 3);
        ReflectionHelpers.setField(serverOrder("2004"), "dispatchPaid", new BigDecimal("9.90"));
        String shown = shown(detail("2004"));
        assertTrue(shown, shown.contains("银联") && shown.contains("-¥0.10"));
    }

    /** A rating sent while the network is down: the user is told and stays on the rating screen. */
    @Test
    public void ratingWithoutNetwork() throws Exception {
        detail("2004").findViewById(R.id.evaluate).performClick();
        Activity evaluate = next();
        server.stop();
        type(evaluate, R.id.mEditText, "杯子很好看");
        evaluate.findViewById(R.id.bt_login).performClick();
        until("told", () -> toast().equals(evaluate.getString(R.string.error_internet)));
        assertFalse(evaluate.isFinishing());
    }
}
