/*
 * Opens GoodsDetailActivity for seeded products and checks its text, the screens and popups its
 * buttons lead to, and the favourite and cart actions that go through the server. detail() waits
 * for the price before returning, and toast() and popup() wait for the result of a click. Tests
 * that act as a user call AppStart.signIn() first. The last two tests cover a product the server
 * does not have and a screen destroyed before its reply.
 */
package com.project.fanthful.store;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.project.fanthful.AppStart;
import com.project.fanthful.R;
import com.project.fanthful.login.UnLoginActivity;
import com.project.fanthful.network.Response.CreateOrderResponse;
import com.project.fanthful.pay.EnsureOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import storeserver.SeedState;
import storeserver.StoreServer;

import static com.project.fanthful.store.Browse.intent;
import static com.project.fanthful.store.Browse.next;
import static com.project.fanthful.store.Browse.open;
import static com.project.fanthful.store.Browse.shown;
import static com.project.fanthful.store.Browse.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {

    /**
     * Kept from setUp so a test can pass it to SeedState; only the slow-reply test uses it.
     */
    private StoreServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.freshServer();
    }

    private static Activity detail(String productId) throws InterruptedException {
        final Activity activity = open(GoodsDetailActivity.class, intent(GoodsDetailActivity.class).putExtra("productId", productId));
        // The price text becoming non-empty marks that the detail reply has been applied.
        until(() -> ((TextView) activity.findViewById(R.id.tv_price)).length() > 0);
        return activity;
    }

    private static void toast(final String text) throws InterruptedException {
        // Requires the latest toast to equal text exactly, so an earlier toast with other text
        // does not end the wait.
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static View popup() throws InterruptedException {
        // Runs the app for 100 ms so a popup opened by the last click is shown, then returns the
        // content of the most recent popup window.
        AppStart.run(100);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** 商品详情：文字、价格、包邮与服务、相关商品；收藏开关（服务器记着）；弹窗里选尺寸和件数加入购物车；分享被替身拒绝，界面照常 */
    @Test
    public void detailShowsTheGoodAndItsActions() throws Exception {
        AppStart.signIn();
        Activity activity = detail("102");
        String text = shown(activity);
        assertTrue(text, text.contains("¥99.00\n银河T恤\nGalaxy T-shirt\n包邮与服务\n正品保证"));
        assertTrue(text, text.contains("纯棉印花T恤。\n分享\n收藏\n查看全部1件相关商品\n星际背包\n¥219.00"));
        ((ListView) activity.findViewById(R.id.lv_rel_product)).performItemClick(null, 0, 0);
        // Clicking related item 0 must start the detail screen of product 106.
        assertEquals("106", next(GoodsDetailActivity.class).getStringExtra("productId"));
        activity.findViewById(R.id.rel_service).performClick();
        assertEquals("包装与配送\n正品保证 · 48小时内发货 · 七天无理由退换\n", shown(popup()));
        activity.findViewById(R.id.view_all_releat_good).performClick();
        assertEquals("102", next(RelateProListActivity.class).getStringExtra("proId"));

        // The favourite state comes back from the server: a second detail screen for the same
        // product also shows 已收藏, and unfavouriting from that screen resets it to plain 收藏.
        activity.findViewById(R.id.ll_love).performClick();
        toast("收藏成功");
        assertTrue(shown(activity.findViewById(R.id.ll_love)).contains("已收藏"));
        Activity again = detail("102");
        assertTrue(shown(again.findViewById(R.id.ll_love)).contains("已收藏"));
        again.findViewById(R.id.ll_love).performClick();
        toast("取消收藏成功");
        assertEquals("收藏\n", shown(again.findViewById(R.id.ll_love)));

        activity.findViewById(R.id.tv_add).performClick();
        View sheet = popup();
        ViewGroup sizes = (ViewGroup) sheet.findViewById(R.id.dimen_flowlayout);
        assertEquals("S\nM\nL\n", shown(sizes));
        // Picks size L, child 2 of the size flow, and clicks btn_add once before confirming. The
        // cart badge on the detail screen then reads 3.
        sizes.getChildAt(2).performClick();
        sheet.findViewById(R.id.btn_add).performClick();
        sheet.findViewById(R.id.tv_add).performClick();
        toast("加入购物车成功");
        assertEquals("3", ((TextView) activity.findViewById(R.id.tv_cart_count)).getText().toString());

        activity.findViewById(R.id.ll_share).performClick();
        // Sharing through img_weixin ends with the 分享失败 toast, and the detail activity keeps
        // running.
        popup().findViewById(R.id.img_weixin).performClick();
        toast("分享失败");
        assertFalse(activity.isFinishing());
    }

    /** 轮播图点开大图；立即购买（没有尺寸颜色的商品买一件）带着结算结果去确认订单 */
    @Test
    public void imagesAndBuyNow() throws Exception {
        AppStart.signIn();
        Activity activity = detail("101");
        // Clicking banner page 1 opens ImagesActivity at position 1 with both product images. The
        // big-image screen shows one indicator point per image.
        Browse.clickBannerPage(activity.findViewById(R.id.banner_item_goods_img), 1);
        Intent images = next(ImagesActivity.class);
        assertEquals(1, images.getIntExtra("position", 0));
        assertEquals(2, images.getStringArrayListExtra("data").size());
        Activity big = open(ImagesActivity.class, images);
        assertEquals(2, ((ViewGroup) big.findViewById(R.id.linearLayout_points)).getChildCount());

        activity.findViewById(R.id.tv_buy).performClick();
        // Buy-now starts its screen only after the server replies. peekNextStartedActivity waits
        // without removing the start, so next() can still take it.
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        CreateOrderResponse order = (CreateOrderResponse) next(EnsureOrderActivity.class).getSerializableExtra("createorderresponse");
        CreateOrderResponse.DataEntity.ProlistsEntity line = order.getData().getProlists().get(0);
        // Product 101 has no size or colour, so the order holds one line for it with quantity "1",
        // and the status is "1".
        assertEquals(Arrays.asList("1", "星空手办·旅人", "1"), Arrays.asList(order.getStatus(), line.getName(), line.getProduct_num()));
    }

    /** 没登录时加入购物车去登录页；服务器没有的商品提示后关闭 */
    @Test
    public void guestAndUnknownGoods() throws Exception {
        // Not signed in: add-to-cart on product 103 leads to UnLoginActivity.
        detail("103").findViewById(R.id.tv_add).performClick();
        next(UnLoginActivity.class);
        // The server has no product 999. The screen shows the error_data toast and finishes
        // itself.
        final Activity missing = open(GoodsDetailActivity.class, intent(GoodsDetailActivity.class).putExtra("productId", "999"));
        until(missing::isFinishing);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_data), ShadowToast.getTextOfLatestToast());
    }

    /** 商品还没取到就离开了（界面已销毁）：回复到时不再动界面 */
    @Test
    public void leavingBeforeTheDetailArrives() throws Exception {
        // The screen is created and then taken through pause, stop and destroy inside
        // SeedState.slow, so it is gone while its detail request is still open.
        SeedState.slow(server, () -> Robolectric.buildActivity(GoodsDetailActivity.class,
                intent(GoodsDetailActivity.class).putExtra("productId", "101")).setup().pause().stop().destroy());
        AppStart.run(1000);
        // After another second of run time no toast has appeared, so the late reply did not reach
        // the destroyed screen.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
