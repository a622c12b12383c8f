/*
 * Robolectric tests that drive MainActivity's Mine tab and the screens it opens, checking the text
 * they show after the server's replies. Before each test, AppStart.freshServer is called before
 * any activity is built. Other test classes also use three helpers: shown flattens the visible
 * text of a window, until pumps the main looper until a condition holds, and next pops the next
 * started-activity intent. mineTab chains sign-in, discards one queued intent, taps the tab and
 * waits for the favourites count. Replies arrive asynchronously, so each assertion on loaded data
 * follows an until call that waits for the text it expects.
 */
package com.project.fanthful.me;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.project.fanthful.AppStart;
import com.project.fanthful.MainActivity;
import com.project.fanthful.R;
import com.project.fanthful.login.UnLoginActivity;
import com.project.fanthful.me.msg.MsgActivity;
import com.project.fanthful.splash.ActivityLogo;
import com.project.fanthful.store.Browse;
import com.project.fanthful.utils.H5UrlsManager;
import com.project.fanthful.view.wheelView.WheelView;

import torvebex.md.com.mylibrary.utils.MySharedpreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab and the screens it leads to, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * Runs before every test, so each test asks AppStart for a fresh server before it builds any
     * screen.
     */
    @Before
    public void setUp() throws Exception {
        AppStart.freshServer();
    }

    /**
     * Gathers the text of every view under the decor view into one string. Assertions below match
     * runs such as "星尘\n性别\n女\n", so AppStart.texts puts a newline after each view's text.
     */
    static String shown(Activity activity) {
        StringBuilder out = new StringBuilder();
        AppStart.texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    /** Runs the main looper until the condition holds (the server's replies arrive), at most 20 s. */
    public static void until(BooleanSupplier done) throws InterruptedException {
        // Runs at most 200 passes, and each AppStart.run(100) advances 100 ms, which gives the 20
        // s cap. The condition is checked before each pass, so a condition that already holds
        // costs nothing. A condition that never holds returns silently at the cap and leaves the
        // next assertion to fail.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            AppStart.run(100);
        }
    }

    /**
     * Pops one pending started-activity intent from the shadow application. Each call consumes an
     * intent, so tests call next() even to discard one and keep later calls aligned.
     */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Signs in and opens the Mine tab, which loads the user's info and favourites. */
    static MainActivity mineTab() throws Exception {
        // Discards the intent queued during sign-in, so that later next() calls see only intents
        // the Mine tab starts.
        MainActivity main = (MainActivity) AppStart.signIn();
        next();
        main.findViewById(R.id.layout_tab4).performClick();
        // Waits for the favourites header to show its count of one, the single seeded favourite.
        until(() -> shown(main).contains("我的收藏（1）"));
        return main;
    }

    @Test
    public void mineTabShowsTheUserAndLeadsToItsScreens() throws Exception {
        // A guest MainActivity is built before any sign-in. Tapping its Mine tab must start
        // UnLoginActivity instead of showing the tab.
        MainActivity guest = Robolectric.buildActivity(MainActivity.class).setup().get();
        guest.findViewById(R.id.layout_tab4).performClick();
        assertEquals(UnLoginActivity.class.getName(), next().getComponent().getClassName());

        MainActivity main = mineTab();
        String text = shown(main);
        // Checks the nickname, both level labels, the favourites header, the favourite's title and
        // its price.
        for (String s : new String[]{"fanthful", "LV3", "LV4", "我的收藏（1）", "星球马克杯", "¥49.0"}) {
            assertTrue(s + " in " + text, text.contains(s));
        }
        // Each of the four order badges (to pay, to send, to receive, received) must read 1.
        for (int id : new int[]{R.id.tv_willpay_count, R.id.tv_willsend_count, R.id.tv_willreceive_count, R.id.tv_received_count}) {
            assertEquals("1", ((TextView) main.findViewById(id)).getText().toString());
        }
        assertEquals(View.VISIBLE, main.findViewById(R.id.zheng).getVisibility());

        main.findViewById(R.id.ll_personal_info).performClick();
        assertEquals(PersonalCenterActivity.class.getName(), next().getComponent().getClassName());
        // Looks for the message button only inside the view of the fragment tagged MineFragment,
        // not in the whole activity.
        main.getSupportFragmentManager().findFragmentByTag("MineFragment").getView().findViewById(R.id.right_btn).performClick();
        assertEquals(MsgActivity.class.getName(), next().getComponent().getClassName());
        main.findViewById(R.id.ll_willsend).performClick();
        // The to-send row passes order_type 2. The getIntExtra default of 0 would make this fail
        // if the extra were absent.
        assertEquals(2, next().getIntExtra("order_type", 0));
    }

    @Test
    public void nicknameSexAndBirthdayAreSavedAndShownAgain() throws Exception {
        mineTab();
        // Built after mineTab so the profile screen has the signed-in user, whose nickname line
        // still reads 小星.
        ActivityController<PersonalCenterActivity> center = Robolectric.buildActivity(PersonalCenterActivity.class).setup();
        assertTrue(shown(center.get()).contains("小星\n"));

        center.get().findViewById(R.id.ll_nickname).performClick();
        // AppStart.startNext turns the intent started by the click into a live activity to type
        // into.
        Activity nick = AppStart.startNext();
        ((EditText) nick.findViewById(R.id.et_editnickname)).setText("星尘");
        nick.findViewById(R.id.right).performClick();
        // Saving goes through the server, and the edit screen finishes only after the reply, so
        // the test waits for that first.
        until(nick::isFinishing);
        assertTrue(nick.isFinishing());
        // Replays returning from the edit screen, so the profile screen goes through its resume
        // path again before the next row is tapped.
        center.pause().stop().restart().start().resume();

        center.get().findViewById(R.id.ll_sex).performClick();
        Activity sex = AppStart.startNext();
        sex.findViewById(R.id.ll_girl).performClick();
        sex.findViewById(R.id.right).performClick();
        until(sex::isFinishing);
        // 提交成功 means "submitted successfully". It appears after the server accepted the new sex.
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(sex.isFinishing());
        center.pause().stop().restart().start().resume();

        center.get().findViewById(R.id.ll_birthday).performClick();
        // The birthday picker is a dialog rather than an activity, so ShadowDialog supplies it.
        android.app.Dialog birthday = ShadowDialog.getLatestDialog();
        ((WheelView) birthday.findViewById(R.id.id_year)).setCurrentItem(100);
        ((WheelView) birthday.findViewById(R.id.id_month)).setCurrentItem(4);
        ((WheelView) birthday.findViewById(R.id.id_day)).setCurrentItem(19);
        // Wheel indexes 100, 4 and 19 yield 2000-05-20 per the assertion below. So the year wheel
        // starts at 1900, and month and day are zero-based: 4 is May, 19 is the 20th.
        birthday.findViewById(R.id.title_right).performClick();
        until(() -> shown(center.get()).contains("2000-05-20"));
        // Labels and values sit on alternating lines, so one substring checks that each new value
        // is under its own label.
        assertTrue(shown(center.get()), shown(center.get()).contains("星尘\n性别\n女\n生日\n2000-05-20\n"));

        // 再次打开“我的”时从服务器重新读取资料
        MySharedpreferences.putString("USERINFO", "");
        // With the cached USERINFO emptied, opening the Mine tab on a new MainActivity must fetch
        // the profile again. The wait ends when the cache is filled again.
        Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.layout_tab4).performClick();
        until(() -> !MySharedpreferences.getString("USERINFO").isEmpty());
        // A new profile screen built from the refreshed cache must still show all three edits made
        // above.
        String again = shown(Robolectric.buildActivity(PersonalCenterActivity.class).setup().get());
        assertTrue(again, again.contains("星尘\n性别\n女\n生日\n2000-05-20\n"));
    }

    @Test
    public void messagesHelpFeedbackAndAboutUs() throws Exception {
        // Launching the splash screen fills H5UrlsManager with the H5 page URLs. The help link
        // asserted below depends on them, so the test waits for the help URL.
        Robolectric.buildActivity(ActivityLogo.class).setup();
        until(() -> !H5UrlsManager.getInstance().getUrlHelpinfo().isEmpty());
        mineTab();
        Activity msg = Robolectric.buildActivity(MsgActivity.class).setup().get();
        // Waits until one message has arrived, then checks that both seeded messages are listed.
        until(() -> shown(msg).contains("新卡片"));
        String messages = shown(msg);
        assertTrue(messages, messages.contains("订单已发货") && messages.contains("新卡片"));

        Activity info = Robolectric.buildActivity(PersonalInfoAcitivity.class).setup().get();
        info.findViewById(R.id.ll_guide).performClick();
        Activity help = AppStart.startNext();
        // The help screen's WebView must have loaded the help URL from H5UrlsManager.
        assertTrue(shadowOf((android.webkit.WebView) help.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("/h5/helpInfo"));

        info.findViewById(R.id.ll_aboutus).performClick();
        Activity about = AppStart.startNext();
        about.findViewById(R.id.ll_wechat).performClick();
        // No WeChat app is present under Robolectric, so the row toasts 微信未安装 ("WeChat not
        // installed") and the About screen stays open.
        assertEquals("微信未安装", ShadowToast.getTextOfLatestToast());
        assertFalse(about.isFinishing());
        about.findViewById(R.id.ll_function).performClick();
        assertTrue(next().getStringExtra("html_url").endsWith("/h5/functionIntro"));
        about.findViewById(R.id.web_url_rule).performClick();
        assertTrue(next().getStringExtra("html_url").endsWith("/h5/serviceInfo"));
        about.findViewById(R.id.ll_sina).performClick();
        // The Weibo row starts an intent whose data is the fixed profile URL.
        assertEquals("http://weibo.cn/qr/userinfo?uid=1000000001", next().getDataString());

        about.findViewById(R.id.ll_feedback).performClick();
        Activity feedback = AppStart.startNext();
        // Committing empty feedback is refused on the screen with 请填写完整信息 ("please fill in all
        // details"), and no request is sent.
        feedback.findViewById(R.id.bt_commit).performClick();
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.mEditText)).setText("希望多上新品");
        feedback.findViewById(R.id.bt_commit).performClick();
        until(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    /** A pull-to-refresh or a load-more whose reply comes after the main screen closed is dropped. */
    @Test
    public void repliesAfterTheMainScreenClosedAreDropped() throws Exception {
        // Signs in once. Each loop pass builds its own MainActivity on that same session.
        AppStart.signIn();
        next();
        // true runs a pull-to-refresh at the top, and false runs a load-more at the bottom.
        for (boolean pull : new boolean[]{true, false}) {
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            main.get().findViewById(R.id.layout_tab4).performClick();
            until(() -> shown(main.get()).contains("我的收藏（1）"));
            View mine = main.get().getSupportFragmentManager().findFragmentByTag("MineFragment").getView();
            ScrollView scroll = (ScrollView) mine.findViewById(R.id.scroll_view);
            // Gives the scroll that starts on resume 300 ms, after which computeScroll settles it.
            AppStart.run(300);
            scroll.computeScroll(); // onResume 的平滑滚动在设备上由绘制推进到结束
            // Scrolls to the top for a pull, or to the child's full height for load-more, so the
            // drag below reaches the intended gesture.
            scroll.scrollTo(0, pull ? 0 : scroll.getChildAt(0).getHeight());
            // Drags down from y 50 to 450 to refresh, or up from 450 to 50 to load more.
            Browse.drag(mine.findViewById(R.id.swipe_refresh), pull ? 50 : 450, pull ? 450 : 50);
            // Destroys the screen while its request is in flight. The following 1000 ms lets the
            // reply arrive, and the pass succeeds if handling it throws nothing.
            main.pause().stop().destroy();
            AppStart.run(1000);
        }
    }

    /** Without an app store on the device, the evaluate row says so and the screen stays. */
    @Test
    public void evaluateWithoutAnAppStore() throws Exception {
        Activity info = Robolectric.buildActivity(PersonalInfoAcitivity.class).setup().get();
        // With checkActivities(true), startActivity throws ActivityNotFoundException when nothing
        // resolves the intent, as on a device without an app store. The screen must catch that and
        // toast 应用市场未安装.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        info.findViewById(R.id.ll_evaluatesoft).performClick();
        assertEquals("应用市场未安装", ShadowToast.getTextOfLatestToast());
        assertFalse(info.isFinishing());
    }
}
