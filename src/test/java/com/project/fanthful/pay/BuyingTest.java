/*
 * Drives the buying path under Robolectric through real activities: the cart tab, order
 * confirmation, address choice, promo codes, and the pay screen with its results. Each test starts
 * from AppStart.freshServer. The helpers build on one another: openCart signs in and opens the
 * cart tab, settleAll goes on to EnsureOrderActivity, and payScreen submits the order and opens
 * PayActivity. Screens started by the app are read from the ShadowApplication queue with next and
 * then launched with AppStart.startNext. Because server replies arrive on another thread, every
 * check waits through until. Some tests reach into the server's private store by reflection,
 * either to clear addresses or set an order's status, or to read back the saved order.
 */
package com.project.fanthful.pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.project.fanthful.AppStart;
import com.project.fanthful.MainActivity;
import com.project.fanthful.R;
import com.project.fanthful.me.addressmanage.AddAddressActivity;
import com.project.fanthful.me.addressmanage.AddressManageActivity;
import com.project.fanthful.me.order.OrderActivity;
import com.project.fanthful.network.Response.CreateOrderResponse;
import com.project.fanthful.view.dialog.SelectFriendDialog;
import com.project.fanthful.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import storeserver.StoreServer;
import torvebex.md.com.mylibrary.views.dialog.DialogManager;
import torvebex.md.com.mylibrary.views.title.MyTitle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 购物车、确认订单与支付，从购物车一侧走到替身服务器 */
@RunWith(RobolectricTestRunner.class)
public class BuyingTest {

    private StoreServer server;
    /**
     * Set by openCart. The cart tests read the main screen's text through it.
     */
    private Activity main;

    @Before
    public void setUp() throws Exception {
        server = AppStart.freshServer();
    }

    private static String shown(Activity activity) {
        StringBuilder out = new StringBuilder();
        AppStart.texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    /** 等服务器的回复（先到别的线程）到了界面上 */
    private static void until(BooleanSupplier done) throws InterruptedException {
        // Runs the app in up to 100 steps of 100 ms each, about 10 s of app time, and stops as
        // soon as the condition holds. The assertion after the loop fails the test if the
        // condition never held.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            AppStart.run(100);
        }
        assertTrue(done.getAsBoolean());
    }

    private static boolean shows(Activity activity, String... texts) {
        for (String text : texts) {
            // The screen text is rebuilt for each wanted string, and all of them must appear.
            if (!shown(activity).contains(text)) {
                return false;
            }
        }
        return true;
    }

    private static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    private static String next() throws InterruptedException {
        // Peeking leaves the intent in the queue, so AppStart.startNext or getNextStartedActivity
        // can still take it afterwards.
        until(() -> app().peekNextStartedActivity() != null);
        return app().peekNextStartedActivity().getComponent().getClassName();
    }

    /** 登录后打开购物车页，返回它的视图（隐藏的页签里可能有同样的 id） */
    private View openCart() throws Exception {
        main = AppStart.signIn();
        main.findViewById(R.id.layout_tab3).performClick();
        // The seeded cart has two lines, so the tab title shows a count of 2 once the cart reply
        // has arrived.
        until(() -> shows(main, "购物车（2）"));
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("ShoppingCartFragment").getView();
    }

    /** 全选、结算，进入确认订单 */
    private Activity settleAll() throws Exception {
        View cart = openCart();
        // Selects every line first; settling with nothing selected would not lead to
        // EnsureOrderActivity.
        cart.findViewById(R.id.checkbox_all).performClick();
        cart.findViewById(R.id.tv_gopay).performClick();
        assertEquals(EnsureOrderActivity.class.getName(), next());
        return AppStart.startNext();
    }

    /** 默认地址提交订单，进入支付页 */
    private Activity payScreen() throws Exception {
        Activity ensure = settleAll();
        ensure.findViewById(R.id.tv_gopay).performClick();
        assertEquals(PayActivity.class.getName(), next());
        return AppStart.startNext();
    }

    /** 在地址管理页点第 row 行，把它的结果交回确认订单页 */
    private static void pickAddress(Activity ensure, Activity manage, IntentForResult request, int row) throws Exception {
        ListView rows = (ListView) manage.findViewById(R.id.addresslist);
        // Waits until the list has laid out at least row + 1 rows from the server's reply.
        until(() -> rows.getChildCount() > row);
        rows.getChildAt(row).findViewById(R.id.relative_address_item_content).performClick();
        // These activities were built separately, so the manage screen's result is not routed back
        // on its own. It is handed to the confirmation screen explicitly, with the original
        // request intent.
        shadowOf(ensure).receiveResult(request.intent, shadowOf(manage).getResultCode(), shadowOf(manage).getResultIntent());
    }

    /** 微信付款结束后打开 WXPayEntryActivity，交给它这个结果 */
    private static void wxPayResult(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // setup() runs the full lifecycle before onResp is called directly, just as the WeChat SDK
        // would deliver a result.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(resp);
    }

    private static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // The down time and the event time are the same, and meta state 0 means no modifier keys.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    private static Field field(Object o, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, so only fields declared there can
        // be reached.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    private static Object get(Object o, String name) throws Exception {
        return field(o, name).get(o);
    }

    /** 替身服务器上支付页的这个订单（测试直接读写服务器的状态） */
    private Object order(Activity pay) throws Exception {
        // The server's private store keeps its orders in a list. The order is matched by the
        // orderId extra that the pay screen was started with.
        for (Object o : (List<?>) get(get(server, "store"), "orders")) {
            if (get(o, "orderId").equals(pay.getIntent().getStringExtra("orderId"))) {
                return o;
            }
        }
        throw new AssertionError("no order");
    }

    @Test
    public void cartCountsSwipeDeletesAndSettles() throws Exception {
        View cart = openCart();
        assertTrue(shown(main), shows(main, "星球马克杯", "银河T恤", "x2"));

        // 选一行：件数与合计
        ListView list = (ListView) cart.findViewById(R.id.listview);
        // Selecting only the second line shows one item and a total of 99.00.
        list.getChildAt(1).findViewById(R.id.checkbox_current_status).performClick();
        assertTrue(shown(main), shows(main, "(1)", "¥ 99.00"));

        // 向左滑开 T 恤这一行，点“删除”；再从服务器载入，它也不在了
        View row = list.getChildAt(1);
        // Swipe geometry: touch the middle of the row 10 px from the right edge, drag left by 300
        // px in two moves, and release to open the row's delete button. The second tap at the
        // starting point hits that button.
        float y = row.getTop() + row.getHeight() / 2f;
        float right = list.getWidth() - 10;
        touch(list, MotionEvent.ACTION_DOWN, right, y);
        touch(list, MotionEvent.ACTION_MOVE, right - 100, y);
        touch(list, MotionEvent.ACTION_MOVE, right - 300, y);
        touch(list, MotionEvent.ACTION_UP, right - 300, y);
        touch(list, MotionEvent.ACTION_DOWN, right, y);
        touch(list, MotionEvent.ACTION_UP, right, y);
        // The title count drops to 1 once the server has confirmed the delete.
        until(() -> shows(main, "购物车（1）"));
        // Tapping the tab again reloads the cart from the server. The 1000 ms run lets that reply
        // arrive, so the check below sees the server's state and not just the local list.
        main.findViewById(R.id.layout_tab3).performClick();
        AppStart.run(1000);
        assertEquals(1, list.getAdapter().getCount());
        assertFalse(shows(main, "银河T恤"));

        // 编辑时把马克杯加到 3 件，合计随之变，结算出的订单就是 3 件
        MyTitle title = (MyTitle) cart.findViewById(R.id.title);
        cart.findViewById(R.id.checkbox_all).performClick();
        // The title's right button switches the cart into edit mode; the second tap below switches
        // it back.
        title.getRightlayout().performClick();
        AppStart.run(100);
        // Adds one unit to the remaining line in edit mode, taking it to 3.
        list.getChildAt(0).findViewById(R.id.btn_add).performClick();
        assertTrue(shown(main), shows(main, "(1)", "删除"));
        title.getRightlayout().performClick();
        assertTrue(shown(main), shows(main, "¥ 147.00", "结算"));
        cart.findViewById(R.id.tv_gopay).performClick();
        next();
        // Reads the settle reply from the intent extra without starting EnsureOrderActivity.
        CreateOrderResponse order = (CreateOrderResponse) app().peekNextStartedActivity().getSerializableExtra("createorderresponse");
        assertEquals("3", order.getData().getProlists().get(0).getProduct_num());
        // The order's discount price equals the cart total of 147.00 shown before settling.
        assertEquals("147.00", order.getData().getDiscountPrice());
    }

    @Test
    public void aCartReloadThatFailsLeavesRetryInSight() throws Exception {
        openCart();
        // 连不上服务器时重新载入：出错页与重试露出来，等待框不留在上面
        server.stop();
        main.findViewById(R.id.layout_tab3).performClick();
        until(() -> shows(main, main.getString(R.string.netError)));
        AppStart.run(200);
        // The waiting dialog must be gone once the error page shows.
        assertFalse(DialogManager.getInstance().isShowing());
    }

    @Test
    public void aCartReplyAfterTheMainScreenClosedIsDropped() throws Exception {
        AppStart.signIn();
        // Builds a second MainActivity whose lifecycle the test controls itself, so it can be
        // destroyed on cue.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.layout_tab3).performClick();
        until(() -> shows(main.get(), "购物车（2）"));
        // 再点购物车重新载入，回复到达前主页已关闭
        main.get().findViewById(R.id.layout_tab3).performClick();
        main.pause().stop().destroy();
        // Has no assertion: it passes as long as the late cart reply arrives on the destroyed
        // screen without throwing.
        AppStart.run(1000);
    }

    @Test
    public void aPromoCodeReplyAfterTheScreenClosedIsDropped() throws Exception {
        View cart = openCart();
        cart.findViewById(R.id.checkbox_all).performClick();
        cart.findViewById(R.id.tv_gopay).performClick();
        next();
        // getNextStartedActivity takes the intent out of the queue and launches the confirmation
        // screen from it.
        ActivityController<EnsureOrderActivity> ensure =
                Robolectric.buildActivity(EnsureOrderActivity.class, app().getNextStartedActivity()).setup();
        ((EditText) ensure.get().findViewById(R.id.edit_discount_code)).setText("FANS10");
        ensure.get().findViewById(R.id.tv_apply).performClick();
        // 优惠码的回复到达前确认订单页已关闭
        ensure.pause().stop().destroy();
        // Passes if the promo-code reply that arrives after destroy throws nothing.
        AppStart.run(1000);
    }

    @Test
    public void orderConfirmationTakesAddressPromoCodeAndFriend() throws Exception {
        Activity ensure = settleAll();
        // The initial screen shows both items, the default address, and a total of 207.00.
        until(() -> shows(ensure, "星球马克杯", "银河T恤", "上海市上海市徐汇区漕溪北路1号", "¥ 207.00"));

        // 订单不满 200 元，STAR30 被拒，合计不变；FANS10 减 10 元
        EditText code = (EditText) ensure.findViewById(R.id.edit_discount_code);
        code.setText("STAR30");
        ensure.findViewById(R.id.tv_apply).performClick();
        // STAR30 is refused with the server's minimum-amount message.
        until(() -> "订单满200.00元才能使用此优惠码".equals(ShadowToast.getTextOfLatestToast()));
        // The prefix "207.0" also matches "207.00", so this only checks that the total is
        // unchanged.
        assertTrue(shows(ensure, "¥ 207.0"));
        code.setText("FANS10");
        ensure.findViewById(R.id.tv_apply).performClick();
        until(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        // FANS10 takes 10.00 off: 207.00 - 10.00 = 197.00.
        assertTrue(shown(ensure), shows(ensure, "-¥10.00", "¥ 197.0"));

        // 地址在地址管理页里选
        ensure.findViewById(R.id.ll_address).performClick();
        IntentForResult request = shadowOf(ensure).getNextStartedActivityForResult();
        // The address screen is opened for a result, with the extra "flag" set to "flag".
        assertEquals("flag", request.intent.getStringExtra("flag"));
        // Row 1 is the second seeded address, so it replaces the default one.
        pickAddress(ensure, AppStart.startNext(), request, 1);
        assertTrue(shown(ensure), shows(ensure, "北京市北京市朝阳区建国路88号"));

        // 送给好友：选好友列表里的星河
        ensure.findViewById(R.id.give_to_friend_tv).performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof SelectFriendDialog);
        Dialog friends = ShadowDialog.getLatestDialog();
        ((ListView) friends.findViewById(R.id.select_friend_list)).performItemClick(null, 0, 0);
        friends.findViewById(R.id.select_friend_ok).performClick();

        ensure.findViewById(R.id.tv_gopay).performClick();
        assertEquals(PayActivity.class.getName(), next());
        assertEquals("订单提交成功", ShadowToast.getTextOfLatestToast());
        Activity pay = AppStart.startNext();
        assertTrue(shown(pay), shows(pay, "¥197.00"));
        Object order = order(pay);
        // On the server the committed order is unpaid (status "1"), carries address id "2" from
        // the row chosen above, the promo code, and friend id "2".
        assertEquals("1", get(order, "status"));
        assertEquals("2", get(order, "addressId"));
        assertEquals("FANS10", get(order, "promoCode"));
        assertEquals("2", get(order, "closeFriendId"));
    }

    @Test
    public void withoutAnAddressOneIsAddedBeforeTheOrderGoes() throws Exception {
        ((List<?>) get(get(server, "store"), "addresses")).clear();
        Activity ensure = settleAll();
        until(() -> shows(ensure, "请添加收货地址"));
        ensure.findViewById(R.id.tv_gopay).performClick();
        // Submitting without an address shows a toast asking for one, and no pay screen starts.
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());

        ensure.findViewById(R.id.ll_address_empty).performClick();
        IntentForResult request = shadowOf(ensure).getNextStartedActivityForResult();
        // Builds the address screen from the queued intent so the test can later pause and resume
        // it.
        ActivityController<AddressManageActivity> manage =
                Robolectric.buildActivity(AddressManageActivity.class, app().getNextStartedActivity()).setup();
        until(() -> shows(manage.get(), "你还没有添加收获地址～"));
        manage.get().findViewById(R.id.tv_add).performClick();
        AddAddressActivity add = (AddAddressActivity) AppStart.startNext();
        ((EditText) add.findViewById(R.id.et_add_name)).setText("小星");
        ((EditText) add.findViewById(R.id.et_add_phone)).setText("13800138000");
        ((EditText) add.findViewById(R.id.et_add_address_detail)).setText("人民路5号");
        // Opens the region picker; its title_right button confirms whatever is selected by
        // default.
        add.showSelectDialog();
        ShadowDialog.getLatestDialog().findViewById(R.id.title_right).performClick();
        ((MyTitle) add.findViewById(R.id.add_address_title)).getRightlayout().performClick();
        // Waits for the save reply, after which the add screen finishes itself.
        until(add::isFinishing);
        // Sends the manage screen through pause and resume so that it shows the address just
        // added.
        manage.pause().resume();
        // Row 0 is now the only address.
        pickAddress(ensure, manage.get(), request, 0);
        assertTrue(shown(ensure), shows(ensure, "人民路5号"));
        ensure.findViewById(R.id.tv_gopay).performClick();
        assertEquals(PayActivity.class.getName(), next());
    }

    @Test
    public void payStandInsLeaveTheOrderUnpaid() throws Exception {
        Activity pay = payScreen();
        assertTrue(shown(pay), shows(pay, "¥207.00"));
        pay.findViewById(R.id.ll_pay_alipay).performClick();
        // Choosing Alipay here ends with the payment-failed toast.
        until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        // 微信支付：预支付单来自服务器，这里没有微信；付款取消的结果不离开支付页
        pay.findViewById(R.id.ll_pay_wx).performClick();
        // Gives the prepay request for WeChat time to reach the server and come back before the
        // result is handed in.
        AppStart.run(1500);
        wxPayResult(PayResp.ErrCode.ERR_USER_CANCEL);
        AppStart.run(200);
        // A cancelled WeChat payment starts no new screen, keeps the pay screen open, and leaves
        // the order on the server at "1".
        assertNull(app().peekNextStartedActivity());
        assertFalse(pay.isFinishing());
        assertEquals("1", get(order(pay), "status"));

        // 订单已不能支付（这里已关闭）：getPay 拒绝，支付页只显示原因
        field(order(pay), "status").set(order(pay), "6");
        pay.findViewById(R.id.ll_pay_alipay).performClick();
        until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("不能支付"));
    }

    @Test
    public void aPaidOrderLeadsToItsCardsAndToTheOrders() throws Exception {
        Activity pay = payScreen();
        // 测试自己把订单在替身服务器上记为已付款，再交给支付页微信“支付成功”的结果
        field(order(pay), "status").set(order(pay), "2");
        wxPayResult(PayResp.ErrCode.ERR_OK);
        assertEquals(PaySuccessActivity.class.getName(), next());
        // A successful result finishes the pay screen once PaySuccessActivity is started.
        assertTrue(pay.isFinishing());
        Activity success = AppStart.startNext();
        // The success screen shows the points, the order code from the pay intent, the pay method,
        // the amount, and the delivery address.
        until(() -> shows(success, "+30", pay.getIntent().getStringExtra("orderCode"), "微信", "¥207.00", "漕溪北路1号"));

        // 付款得到的卡片
        assertEquals(GetPayCardActivity.class.getName(), next());
        Activity cards = AppStart.startNext();
        assertTrue(shown(cards), shows(cards, "恭喜您获得2张卡"));
        cards.findViewById(R.id.btn_get_card).performClick();
        assertTrue(cards.isFinishing());

        success.findViewById(R.id.tv_orders).performClick();
        Intent orders = app().getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), orders.getComponent().getClassName());
        // The orders button opens OrderActivity with order_type 7.
        assertEquals(7, orders.getIntExtra("order_type", 0));
    }
}
