/*
 * Drives the home screen of MainActivity and its side drawer under Robolectric against a
 * StoreServer, which setUp replaces before every test. Each test builds the activity, waits until
 * the rendered text holds an expected fragment, then clicks views and checks the Intent for the
 * next screen, the latest dialog or the latest toast. SeedState changes the server's data between
 * steps, so a refresh, retry or search can be seen picking up the new content. The helpers home,
 * sideMenu and search bundle the repeated steps of loading the home page, opening the drawer and
 * submitting a search.
 */
package com.project.fanthful.store;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;

import com.project.fanthful.AppStart;
import com.project.fanthful.MainActivity;
import com.project.fanthful.R;
import com.project.fanthful.login.UnLoginActivity;
import com.project.fanthful.me.HelpCenterActivity;
import com.project.fanthful.network.Response.SmallCategoryResponse.DataEntity.SubListEntiry.ThemeTypeSonListBean.ThemeTypeListBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import storeserver.SeedState;
import storeserver.StoreServer;

import static com.project.fanthful.store.Browse.next;
import static com.project.fanthful.store.Browse.shown;
import static com.project.fanthful.store.Browse.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** 首页（StoreFragment）和侧边栏（LeftMenuFragment、FriendListFragment、SearchFriendResultListFragment） */
@RunWith(RobolectricTestRunner.class)
public class StoreFragmentTest {

    /**
     * Server of the running test, kept so a test can stop it, read its URL for expected links, or
     * seed its data.
     */
    private StoreServer server;

    @Before
    public void setUp() throws Exception {
        // Reassigned before every test, so each test seeds and stops the server that freshServer
        // returned for it.
        server = AppStart.freshServer();
    }

    /**
     * Builds MainActivity through its whole lifecycle and returns it only once the hot list has
     * rendered; the price "¥ 219.0" is the text the tests take as the sign that the home data
     * arrived.
     */
    private static Activity home() throws InterruptedException {
        final Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> shown(main).contains("¥ 219.0"));
        return main;
    }

    /** 新用户的首页：热门列表，服务器版本更新时弹出更新框，各处链接，下拉刷新再取一次，上拉到底 */
    @Test
    public void homeShowsTheHotListAndItsLinks() throws Exception {
        Activity main = home();
        String text = shown(main);
        assertTrue(text, text.contains("新品上架\n星空手办·旅人"));
        assertTrue(text, text.contains("银河T恤\nGalaxy T-shirt\n¥ 99.0"));

        // A new user gets the update dialog because the server reports a newer version; its body
        // lists the version, the size and the notes.
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertTrue(shown(update.getWindow().getDecorView()).contains("1.1\n1.2M\n修复若干问题"));
        update.findViewById(R.id.okBtn).performClick();
        // Confirming opens a VIEW Intent for the APK on the server rather than a screen of the
        // app, hence next(null); the dialog is dismissed as part of the same click.
        Intent download = next(null);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(server.getUrl() + "/files/fanthful-1.1.apk", download.getDataString());
        assertFalse(update.isShowing());

        main.findViewById(R.id.home_more_btn).performClick();
        next(NewGoodsListActivity.class);
        main.findViewById(R.id.img_object_one).performClick();
        // The first object image passes the whole theme entry as a serializable extra, so its
        // class id, name and parent id are checked together.
        ThemeTypeListBean theme = (ThemeTypeListBean) next(ObjectGoodsListActivity.class).getSerializableExtra("SubListEntity");
        assertEquals("21 星际旅行 2", theme.getClassID() + " " + theme.getClassName() + " " + theme.getPid());
        // Banner page 1 opens the help centre with an H5 URL on the server, while page 2 opens a
        // category list whose title, pid and classid come from the banner data.
        Browse.clickBannerPage(main.findViewById(R.id.mBanner), 1);
        assertEquals(server.getUrl() + "/h5/functionIntro", next(HelpCenterActivity.class).getStringExtra("html_url"));
        Browse.clickBannerPage(main.findViewById(R.id.mBanner), 2);
        Intent category = next(CategoryGoodListActivity.class);
        assertEquals("服饰 1 12", category.getStringExtra("title") + " " + category.getStringExtra("pid") + " " + category.getStringExtra("classid"));
        ((ListView) main.findViewById(R.id.goodslist_game).findViewById(R.id.listview)).getChildAt(0).performClick();
        assertEquals("106", next(GoodsDetailActivity.class).getStringExtra("productId"));

        // 服务器上新了一件、不再有新版本：下拉刷新重取首页，新的一件出现，不再弹框
        SeedState.copyProduct(server, "101", 1);
        SeedState.setVersion(server, "1.0");
        View swipe = main.findViewById(R.id.swipe_refresh);
        // Dragging the refresh layout from y 50 down to y 450 is a pull-down, which fetches the
        // home page again.
        Browse.drag(swipe, 50, 450);
        // The copied product shows with a trailing 0, so its appearance proves that the second
        // fetch reached the screen.
        until(() -> shown(main).contains("星空手办·旅人0"));
        // The latest dialog is still the first one, so with the server now at version 1.0 the
        // refresh created no new update dialog.
        assertSame(update, ShadowDialog.getLatestDialog());

        ScrollView scroll = (ScrollView) main.findViewById(R.id.scroll_view);
        // The view is scrolled to its bottom first so that the upward drag counts as pulling past
        // the end, which the screen answers with the end-of-list toast.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        Browse.drag(swipe, 450, 50);
        until(() -> "已经到底啦".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** 下拉刷新后新品轮播换成新的一份（三遍），不接在旧页后面 */
    @Test
    public void refreshReplacesTheNewArrivalPages() throws Exception {
        Activity main = home();
        SeedState.copyProduct(server, "101", 1);
        Browse.drag(main.findViewById(R.id.swipe_refresh), 50, 450);
        until(() -> shown(main).contains("星空手办·旅人0"));
        ViewPager pager = (ViewPager) main.findViewById(R.id.new_arrival).findViewById(R.id.viewpager);
        // After one refresh the pager holds 12 pages, the count the refreshed set alone gives, so
        // the new pages replace the old ones instead of being appended.
        assertEquals(12, pager.getAdapter().getCount());
    }

    /** 只有一件新品时首页照常出来 */
    @Test
    public void homeWithOneNewArrival() throws Exception {
        // Reseeds the types of products 102 and 106 so that, per the test's description, a single
        // new arrival remains; the page is then taken as loaded at "¥ 159.0".
        SeedState.setTypes(server, "102", "5");
        SeedState.setTypes(server, "106", "2", "3");
        final Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> shown(main).contains("¥ 159.0"));
        assertTrue(shown(main).contains("新品上架\n星空手办·旅人"));
    }

    /** 首页取不到：提示网络错误并盖上错误页；服务器回来后点重试，首页出来 */
    @Test
    public void homeRetriesAfterANetworkError() throws Exception {
        // 重试时错误页的加载图标一直在转：不让它自己一帧接一帧地跑，只按推进的时间跑
        ShadowChoreographer.setPaused(true);
        // With the server stopped before the activity is built, the first home request fails,
        // which brings up the error view and the network-error toast.
        server.stop();
        final Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final View mask = main.findViewById(R.id.errorView);
        until(mask::isShown);
        assertEquals(main.getString(R.string.error_internet), ShadowToast.getTextOfLatestToast());
        // The error view covers the page, so the refresh layout is not shown while it is up.
        assertFalse(main.findViewById(R.id.swipe_refresh).isShown());

        // A new server lets the retry succeed; the returned server is not needed, since only the
        // home text is checked.
        AppStart.freshServer();
        mask.findViewById(R.id.retryTitle).performClick();
        until(() -> shown(main).contains("¥ 219.0"));
        assertFalse(mask.isShown());
    }

    /** 侧边栏：没登录时打开它去登录页；登录后是自己、好友申请和好友，可接受申请；搜好友先在好友里找，找不到问服务器，可申请加好友 */
    @Test
    public void sideMenuShowsMeAndMyFriends() throws Exception {
        Activity guest = home();
        // For a guest the drawer still opens, but the next screen started is the login page.
        guest.findViewById(R.id.back_layout).performClick();
        Browse.slideDrawer(guest);
        assertTrue(((DrawerLayout) guest.findViewById(R.id.dl_left)).isDrawerOpen(Gravity.START));
        next(UnLoginActivity.class);

        Activity main = AppStart.signIn();
        main.findViewById(R.id.back_layout).performClick();
        Browse.slideDrawer(main);
        final View menu = main.findViewById(R.id.lv_left_menu);
        until(() -> shown(menu).contains("星河"));
        // The full text pins the drawer's order: own profile, the pending request with its reject
        // and accept buttons, then the friend list with its count and each friend's level and
        // counters.
        assertEquals("小星\nLV3\n新的好友\n小鹿\nLV1\n拒绝\n接受\n我的好友（1）\n星河\nLV5\n证 1\n卡片 3\n", shown(menu));

        // addFriend here is the accept button of the pending request; once accepted the count
        // becomes 2, a confirmation dialog appears and the requester moves below the friend
        // heading.
        menu.findViewById(R.id.addFriend).performClick();
        until(() -> shown(menu).contains("我的好友（2）"));
        assertTrue(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("添加成功"));
        String friends = shown(menu);
        assertTrue(friends, friends.indexOf("小鹿") > friends.indexOf("我的好友（2）"));

        EditText search = (EditText) menu.findViewById(R.id.search_et);
        // "星" matches the existing friend 星河, listed under the friends heading; "阿木" is no friend,
        // so that result comes from the server with an add button.
        search.setText("星");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        until(() -> shown(menu).contains("好友\n星河\nLV5\n添加"));
        search.setText("阿木");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        until(() -> shown(menu).contains("阿木\nLV2\n添加"));
        // The dialog is remembered before the request so the wait can tell when a new one has
        // appeared; the row then reads "已申请".
        Dialog accepted = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.addFriend).performClick();
        until(() -> ShadowDialog.getLatestDialog() != accepted);
        assertTrue(shown(menu).contains("阿木\nLV2\n已申请"));
    }

    /** 首页还没回复就离开了（界面已销毁）：回复到时不再动界面 */
    @Test
    public void homeReplyAfterLeavingIsDropped() throws Exception {
        // The activity is built and torn down inside the callback given to slow; running the clock
        // for 1000 ms then lets the reply arrive, and no toast may follow it.
        SeedState.slow(server, () -> Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy());
        AppStart.run(1000);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** 首页只有一张活动图：两个活动位都不显示，其余照常 */
    @Test
    public void homeWithOneActivityImageHidesBoth() throws Exception {
        // With only one discount image kept on the server, both activity slots are hidden while
        // the object images still show.
        SeedState.keepHomeDiscounts(server, 1);
        Activity main = home();
        assertFalse(main.findViewById(R.id.img_active_one).isShown());
        assertFalse(main.findViewById(R.id.img_active_two).isShown());
        assertTrue(main.findViewById(R.id.img_object_one).isShown());
    }

    /** 首页重建（如屏幕旋转）后侧边栏只有一个 */
    @Test
    public void aRecreatedHomeHasOneSideMenu() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // recreate rebuilds the activity as a configuration change would, and run(300) lets the
        // pending work settle before fragments are counted.
        controller.recreate();
        AppStart.run(300);
        int menus = 0;
        // Every LeftMenuFragment held by the rebuilt activity is counted; any count other than one
        // fails the test.
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            menus += f instanceof LeftMenuFragment ? 1 : 0;
        }
        assertEquals(1, menus);
    }

    private static View sideMenu(Activity main) {
        ((MainActivity) main).togelDrawLeft();
        Browse.slideDrawer(main);
        return main.findViewById(R.id.lv_left_menu);
    }

    /**
     * Sets the key and fires IME_ACTION_SEARCH on the field, as the keyboard's search key would.
     */
    private static void search(View menu, String key) {
        EditText search = (EditText) menu.findViewById(R.id.search_et);
        search.setText(key);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** 好友列表没取到（网络断了）：搜服务器上的用户照样列出来 */
    @Test
    public void searchAfterTheFriendListFailed() throws Exception {
        AppStart.signIn();
        // The server is stopped after signing in, so the new activity's friend list request fails;
        // run(1000) lets that failure land before a new server and a new sign-in.
        server.stop();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStart.run(1000);
        AppStart.freshServer();
        AppStart.signIn();
        final View menu = sideMenu(main);
        search(menu, "阿木");
        until(() -> shown(menu).contains("阿木\nLV2\n添加"));
    }

    /** 好友的等级是空的：好友里和搜到的都照样列出，等级处只写 LV */
    @Test
    public void aFriendWithoutALevelIsListed() throws Exception {
        // An empty level makes the friend list and the search result both show a bare "LV" while
        // still listing the friend.
        SeedState.setLevel(server, "xinghe", "");
        final View menu = sideMenu(AppStart.signIn());
        until(() -> shown(menu).contains("我的好友（1）\n星河\nLV\n证 1"));
        search(menu, "星河");
        until(() -> shown(menu).contains("好友\n星河\nLV\n添加"));
    }
}
