/*
 * Exercises the goods list screens that share a RecyclerView with id mRecycleListView and a pull
 * layout: the category, new, discount, coming-soon and topic lists, plus the related-products
 * list. Tests seed extra products with SeedState and open a screen through loaded(). They then
 * sort through the filter popup, switch topics through the title popup, or load more pages with
 * loadMore, checking item counts and shown text. Two tests stop the server mid-way and start a new
 * one with AppStart.freshServer() to check that a failed page is requested again.
 */
package com.project.fanthful.store;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.project.fanthful.AppStart;
import com.project.fanthful.R;
import com.project.fanthful.network.Response.SmallCategoryResponse.DataEntity.SubListEntiry.ThemeTypeSonListBean.ThemeTypeListBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import storeserver.SeedState;
import storeserver.StoreServer;

import static com.project.fanthful.store.Browse.intent;
import static com.project.fanthful.store.Browse.next;
import static com.project.fanthful.store.Browse.open;
import static com.project.fanthful.store.Browse.shown;
import static com.project.fanthful.store.Browse.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 商品列表：AbGoodsListActivity 的几个子类和 RelateProListActivity */
@RunWith(RobolectricTestRunner.class)
public class GoodsListTest {

    /**
     * Held so that tests can seed this server or stop it.
     */
    private StoreServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.freshServer();
    }

    private static RecyclerView list(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.mRecycleListView);
    }

    private static Activity loaded(final Activity activity) throws InterruptedException {
        // Waits for at least one adapter item, then runs 200 ms more so rows are bound before
        // their text is read.
        until(() -> list(activity).getAdapter().getItemCount() > 0);
        AppStart.run(200);
        return activity;
    }

    /** 拉到列表底部再往上推：加载下一页 */
    private static void loadMore(Activity activity, View layout) throws InterruptedException {
        RecyclerView list = list(activity);
        // Scrolls to the last item and lets the list settle, then drags from y 400 to 0. That
        // upward push past the bottom is what asks for the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppStart.run(200);
        Browse.drag(layout, 400, 0);
    }

    /** 首页轮播图打开的分类列表：服务器的列表，按价格从高到低排，上推加载下一页，到底时提示 */
    @Test
    public void categoryListIsSortedAndLoadsMore() throws Exception {
        // Forty extra copies of product 102 give the category list 32 items after the first load
        // and 42 after the second page. A further push then finds no more.
        SeedState.copyProduct(server, "102", 40);
        Intent intent = intent(CategoryGoodListActivity.class).putExtra("title", "服饰").putExtra("pid", "1").putExtra("classid", "12");
        Activity activity = loaded(open(CategoryGoodListActivity.class, intent));
        assertTrue(shown(activity).startsWith("服饰\n默认\n默认\n银河T恤\nGalaxy T-shirt\n¥ 99.0\n"));
        assertEquals(32, list(activity).getAdapter().getItemCount());

        // filter_right opens the sort popup, and item 4 is 按价格从高到低. With that sort, the first row
        // shows 星际背包 at 85%, and clicking it opens product 106.
        activity.findViewById(R.id.filter_right).performClick();
        AppStart.run(100);
        PopupWindow sorts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) sorts.getContentView().findViewById(R.id.listview)).performItemClick(null, 4, 4);
        until(() -> shown(activity).contains("按价格从高到低\n85%\n星际背包"));
        list(activity).getChildAt(0).performClick();
        assertEquals("106", next(GoodsDetailActivity.class).getStringExtra("productId"));

        View layout = activity.findViewById(R.id.mSuperSwipeRefreshLayout);
        loadMore(activity, layout);
        until(() -> list(activity).getAdapter().getItemCount() == 42);
        // The second push at 42 items gets the 已经到底啦 toast, and the count stays at 42.
        loadMore(activity, layout);
        until(() -> "已经到底啦".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(42, list(activity).getAdapter().getItemCount());
    }

    private static Activity topic(String classId, String name) throws InterruptedException {
        // Builds the topic extra by hand: pid "2" plus the given class id and name, passed as
        // SubListEntity.
        ThemeTypeListBean theme = new ThemeTypeListBean();
        theme.setPid("2");
        theme.setClassID(classId);
        theme.setClassName(name);
        return loaded(open(ObjectGoodsListActivity.class, intent(ObjectGoodsListActivity.class).putExtra("SubListEntity", theme)));
    }

    /** 点标题，在弹出的同一大分类的专题里点第 position 个 */
    private static void switchTopic(Activity topic, int position) throws InterruptedException {
        // The title popup lists the topics under the same category. The helper asserts both names
        // before clicking one, and position 1 is 银河传说.
        topic.findViewById(R.id.title_name).performClick();
        AppStart.run(100);
        GridView topics = (GridView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.objectGridView);
        assertEquals("星际旅行\n银河传说\n", shown(topics));
        topics.performItemClick(null, position, position);
    }

    /** 按购买数量重排后，限定海报换了位置：只有它显示预售，换到它原来那格的商品不显示 */
    @Test
    public void afterAResortOnlyPreSaleGoodsShowPreSale() throws Exception {
        final Activity topic = topic("22", "银河传说");
        // Before any resort, the 预售 label sits on 限定海报 in topic 22.
        assertTrue(shown(topic).contains("星球马克杯\nPlanet Mug\n¥ 49.0\n预售\n限定海报\n"));
        topic.findViewById(R.id.filter_right).performClick();
        AppStart.run(100);
        // Sort option 1 is 按购买数量.
        PopupWindow sorts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) sorts.getContentView().findViewById(R.id.listview)).performItemClick(null, 1, 1);
        until(() -> shown(topic).contains("按购买数量\n3件\n已售罄\n徽章套装"));
        // 第一行是徽章套装和星球马克杯，后者用的是原来限定海报那一格
        assertFalse(shown(topic), shown(topic).contains("预售"));
        // After the resort, no visible text contains 预售, although the first row reuses the cell
        // that showed 限定海报. Scrolling to position 2 brings 限定海报 back together with its 预售 label.
        list(topic).scrollToPosition(2);
        AppStart.run(200);
        assertTrue(shown(topic), shown(topic).contains("预售\n限定海报\n"));
    }

    /** 加载过第二页后换专题：新专题从第一页起，只显示它自己的商品 */
    @Test
    public void aTopicSwitchAfterLoadingMoreShowsTheNewTopicAlone() throws Exception {
        SeedState.copyProduct(server, "102", 40);
        final Activity topic = topic("21", "星际旅行");
        loadMore(topic, topic.findViewById(R.id.mSuperSwipeRefreshLayout));
        // With forty extra copies, topic 21 reaches 43 items after one loadMore. Switching to
        // topic 22 must drop the list to its own 3 items instead of appending them.
        until(() -> list(topic).getAdapter().getItemCount() == 43);
        switchTopic(topic, 1);
        until(() -> list(topic).getAdapter().getItemCount() == 3);
        assertTrue(shown(topic), shown(topic).startsWith("银河传说\n默认\n默认\n3件\n83%\n星球马克杯"));
    }

    /** 其他列表各取服务器的那一种：新品、特价、即将发售、专题（带件数，可换专题）、相关商品（到底时提示） */
    @Test
    public void eachListShowsItsKindOfGoods() throws Exception {
        // Each list must start with its title followed by its own kind of goods from the server.
        assertTrue(shown(loaded(open(NewGoodsListActivity.class, intent(NewGoodsListActivity.class))))
                .contains("新品上架\n80%\n星空手办·旅人\nStar Traveler Figure\n¥ 159.0\n银河T恤"));
        assertTrue(shown(loaded(open(DisCountGoodListActivity.class, intent(DisCountGoodListActivity.class))))
                .contains("精品特惠\n80%\n星空手办·旅人\nStar Traveler Figure\n¥ 159.0\n83%\n星球马克杯"));
        assertTrue(shown(loaded(open(WillSaleGoodListActivity.class, intent(WillSaleGoodListActivity.class))))
                .contains("即将发售\n预售\n限定海报\nLimited Poster\n¥ 39.0\n加载中"));
        final Activity topic = topic("21", "星际旅行");
        assertTrue(shown(topic).startsWith("星际旅行\n默认\n默认\n3件\n80%\n星空手办·旅人"));
        // 点标题换成同一大分类下的另一个专题
        switchTopic(topic, 1);
        // Switching to topic position 1 replaces the title and shows that topic's three goods.
        until(() -> shown(topic).startsWith("银河传说\n默认\n默认\n3件\n83%\n星球马克杯"));

        // 相关商品列表的刷新头一直在转：不让它自己一帧接一帧地跑，只按推进的时间跑
        ShadowChoreographer.setPaused(true);
        // The choreographer is paused before the related list opens, so its refresh header moves
        // only as run time is advanced.
        Activity related = loaded(open(RelateProListActivity.class, intent(RelateProListActivity.class).putExtra("proId", "101")));
        assertTrue(shown(related).startsWith("相关商品\n85%\n星际背包\nInterstellar Backpack\n¥ 219.0\n83%\n星球马克杯"));
        // The related list pulls through mSmartRefreshLayout. A push at its bottom gives the
        // 已到商品底部 toast.
        loadMore(related, related.findViewById(R.id.mSmartRefreshLayout));
        until(() -> "已到商品底部".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void networkError(Activity activity) throws InterruptedException {
        // Waits for the error_internet toast, which marks a failed request.
        until(() -> activity.getString(R.string.error_internet).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** 加载下一页时网络断了：网络回来后再上推，取的还是那一页 */
    @Test
    public void aFailedPageIsLoadedAgain() throws Exception {
        SeedState.copyProduct(server, "102", 40);
        Intent intent = intent(CategoryGoodListActivity.class).putExtra("title", "服饰").putExtra("pid", "1").putExtra("classid", "12");
        final Activity activity = loaded(open(CategoryGoodListActivity.class, intent));
        View layout = activity.findViewById(R.id.mSuperSwipeRefreshLayout);
        // Stopping the server makes the next page fail. A new server with the same forty copies is
        // then started, and a second push must bring the count to 42, showing the failed page was
        // requested again and not skipped.
        server.stop();
        loadMore(activity, layout);
        networkError(activity);
        SeedState.copyProduct(AppStart.freshServer(), "102", 40);
        loadMore(activity, layout);
        until(() -> list(activity).getAdapter().getItemCount() == 42);
    }

    /** 相关商品加载下一页时网络断了：网络回来后再上推，取的还是那一页 */
    @Test
    public void aFailedRelatedPageIsLoadedAgain() throws Exception {
        // Ten related products added to 101 give 10 items on the first load and 12 once the failed
        // page is requested again.
        SeedState.addRelated(server, "101", 10);
        ShadowChoreographer.setPaused(true);
        final Activity related = loaded(open(RelateProListActivity.class, intent(RelateProListActivity.class).putExtra("proId", "101")));
        View layout = related.findViewById(R.id.mSmartRefreshLayout);
        assertEquals(10, list(related).getAdapter().getItemCount());
        server.stop();
        loadMore(related, layout);
        networkError(related);
        SeedState.addRelated(AppStart.freshServer(), "101", 10);
        loadMore(related, layout);
        until(() -> list(related).getAdapter().getItemCount() == 12);
    }
}
