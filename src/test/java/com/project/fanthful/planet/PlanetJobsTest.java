/*
 * Tests the planet tab: the certificate strip, composing a certificate once all its cards are
 * held, equipping and removing a certificate, and giving a card to a friend who then gets it; it
 * also checks that late replies are dropped. Its public static helpers are also used by
 * FriendJobsTest: signIn goes through LoginActivity, until polls AppStart.run, next launches the
 * next started screen, and shown collects text. planet opens tab 5 and waits for the card count,
 * after which tapCertificate and tapCard select entries through the strip and the card grid. Each
 * test begins from AppStart.freshServer.
 */
package com.project.fanthful.planet;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.project.fanthful.AppStart;
import com.project.fanthful.MainActivity;
import com.project.fanthful.R;
import com.project.fanthful.login.LoginActivity;
import com.project.fanthful.network.request.FriendRequest;
import com.project.fanthful.view.FlipImageView;
import com.project.fanthful.view.dialog.SelectFriendDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import torvebex.md.com.mylibrary.okhttp.MDBaseResponseCallBack;
import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;
import torvebex.md.com.mylibrary.views.dialog.DialogManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The planet tab, a card's detail, giving a card to a friend and the friend getting it. */
@RunWith(RobolectricTestRunner.class)
public class PlanetJobsTest {

    @Before
    public void setUp() throws Exception {
        AppStart.freshServer();
    }

    /** Logs a seeded user in through LoginActivity and returns the main screen. */
    public static FragmentActivity signIn(String name, String password) throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.name_et)).setText(name);
        ((EditText) login.findViewById(R.id.pwd_et)).setText(password);
        login.findViewById(R.id.bt_login).performClick();
        // A successful log-in starts the main screen, which next() then launches. The 1500 ms run
        // lets its first loads come in.
        FragmentActivity main = (FragmentActivity) next();
        AppStart.run(1500);
        return main;
    }

    /** Lets the app run until the condition holds, for up to ten seconds (server replies). */
    public static boolean until(Callable<Boolean> condition) throws Exception {
        // Runs the app in up to 100 steps of 100 ms each and stops as soon as the condition holds.
        for (int i = 0; i < 100 && !condition.call(); i++) {
            AppStart.run(100);
        }
        // Returns the last check rather than asserting, so callers wrap it in assertTrue or ignore
        // it.
        return condition.call();
    }

    /** The next screen that the app starts, once it has started it. */
    public static Activity next() throws Exception {
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return AppStart.startNext();
    }

    public static boolean toast(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    public static String shown(View view) {
        StringBuilder sb = new StringBuilder();
        AppStart.texts(view, sb);
        return sb.toString();
    }

    public static String shown(Activity a) {
        return shown(a.getWindow().getDecorView());
    }

    public static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        // Returns the first fragment of the requested type that the activity's manager holds, and
        // fails the test if there is none.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Opens the planet tab of the signed-in user. */
    static PlanetFragment planet(FragmentActivity main) throws Exception {
        main.findViewById(R.id.layout_tab5).performClick();
        AppStart.run(300);
        PlanetFragment planet = fragment(main, PlanetFragment.class);
        // A non-empty card count shows that the planet reply has reached the screen.
        until(() -> text(planet.getView().findViewById(R.id.tv_card_count)).length() > 0);
        return planet;
    }

    static void tapCertificate(PlanetFragment planet, int pos) throws Exception {
        RecyclerView strip = (RecyclerView) planet.getView().findViewById(R.id.friendzheng);
        // findViewHolderForAdapterPosition only finds laid-out items, so pos must be on screen.
        strip.findViewHolderForAdapterPosition(pos).itemView.performClick();
        AppStart.run(300);
    }

    public static Activity tapCard(View root, int pos) throws Exception {
        AppStart.run(300);
        // The first child of the friend_zheng_card container is the grid of cards for the selected
        // certificate.
        GridView page = (GridView) ((ViewGroup) root.findViewById(R.id.friend_zheng_card)).getChildAt(0);
        // Passes the row view, its position and its id, as a real tap on the grid would.
        page.performItemClick(page.getChildAt(pos), pos, page.getItemIdAtPosition(pos));
        return next();
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void planetTabComposesAndEquipsCertificates() throws Exception {
        PlanetFragment planet = planet(signIn("fanthful", "fan123456"));
        View root = planet.getView();
        // The seeded user starts with 1 worn certificate and 6 cards.
        assertEquals("1", text(root.findViewById(R.id.tv_zheng_count)));
        assertEquals("6", text(root.findViewById(R.id.tv_card_count)));
        View compose = root.findViewById(R.id.btn_compose);
        // 星际旅人证: every card held, so it can be composed; 银河守护证 lacks 守护者
        assertTrue(compose.isClickable());
        tapCertificate(planet, 1);
        assertFalse(compose.isClickable());
        tapCertificate(planet, 0);
        assertTrue(compose.isClickable());
        compose.performClick();
        Activity done = next();
        // Composing opens a result screen that names the new certificate; its button closes it.
        assertTrue(shown(done).contains("恭喜你合成了《星际旅人证》证"));
        done.findViewById(R.id.btn_get_card).performClick();
        assertTrue(done.isFinishing());

        // as when the tab shows again
        planet.sendRequest();
        assertTrue(until(() -> text(compose).equals("已合成")));
        // After composing, the card count has dropped from 6 to 3.
        assertEquals("3", text(root.findViewById(R.id.tv_card_count)));

        // 初心者证 is worn: a first tap selects it, a second opens it, and its button takes it off
        tapCertificate(planet, 2);
        tapCertificate(planet, 2);
        Activity detail = next();
        assertEquals("解除装备", text(detail.findViewById(R.id.btn_get_card)));
        detail.findViewById(R.id.btn_get_card).performClick();
        assertTrue(until(() -> toast("提交成功")));
        // The detail button switches from removing to equipping once the server accepts.
        assertEquals("装备", text(detail.findViewById(R.id.btn_get_card)));
        planet.sendRequest();
        // With the certificate taken off, the worn count reloads as 0.
        assertTrue(until(() -> text(root.findViewById(R.id.tv_zheng_count)).equals("0")));
    }

    @Test
    public void cardTurnsOverAndGoesToAFriendWhoGetsIt() throws Exception {
        PlanetFragment planet = planet(signIn("fanthful", "fan123456"));
        // a card not held cannot be given
        tapCertificate(planet, 1);
        // Card 1 of certificate 1 is not held: its detail opens without the give button.
        Activity missing = tapCard(planet.getView(), 1);
        assertTrue(shown(missing).contains("《守护者》卡片"));
        assertEquals(View.GONE, missing.findViewById(R.id.btn_get_card).getVisibility());

        tapCertificate(planet, 0);
        Activity detail = tapCard(planet.getView(), 0);
        assertTrue(shown(detail).contains("《启程》卡片"));
        FlipImageView card = (FlipImageView) detail.findViewById(R.id.card_card);
        card.performClick();
        // The tap starts the flip; 500 ms lets the animation finish before isFlipped is checked.
        AppStart.run(500);
        assertTrue(card.isFlipped());
        View give = detail.findViewById(R.id.btn_get_card);
        assertEquals(View.VISIBLE, give.getVisibility());
        give.performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof SelectFriendDialog);
        Dialog pick = ShadowDialog.getLatestDialog();
        ListView friends = (ListView) pick.findViewById(R.id.select_friend_list);
        AppStart.run(300);
        assertTrue(shown(friends).contains("星河"));
        // Chooses the first friend and confirms; success shows a toast and closes the detail
        // screen.
        friends.performItemClick(friends.getChildAt(0), 0, 0);
        pick.findViewById(R.id.select_friend_ok).performClick();
        assertTrue(until(() -> toast("赠送成功")));
        assertTrue(detail.isFinishing());

        // 星河 is told on her home page, and holds the card
        FragmentActivity friend = signIn("xinghe", "star2024");
        // Signing in as the friend immediately starts GetCardActivity, which announces the gift.
        Activity got = next();
        assertEquals(GetCardActivity.class, got.getClass());
        String gotText = shown(got);
        assertTrue(gotText, gotText.contains("来自：小星") && gotText.contains("获得1张卡片") && gotText.contains("《启程》卡片"));
        got.findViewById(R.id.btn_get_card).performClick();
        assertTrue(got.isFinishing());
        // The friend held 3 cards (as FriendJobsTest also checks), so with the gift the count is
        // 4.
        assertEquals("4", text(planet(friend).getView().findViewById(R.id.tv_card_count)));
    }

    /** The planet tab is left while its reload is on the way: the late reply finds no screen and is dropped. */
    @Test
    public void aReplyAfterThePlanetTabIsGoneIsDropped() throws Exception {
        signIn("fanthful", "fan123456");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The reload is sent and the screen is destroyed before its reply arrives. The test passes
        // if the late reply throws nothing.
        planet(main.get()).sendRequest();
        main.pause().stop().destroy();
        AppStart.run(1000);
    }

    /** Composing on a screen that is out of date (composed meanwhile on another phone) is refused, and the wait dialog goes. */
    @Test
    public void aRefusedComposeClosesTheWaitDialog() throws Exception {
        PlanetFragment planet = planet(signIn("fanthful", "fan123456"));
        // A one-element array lets the anonymous callback hand its reply back to the test.
        final BaseResponse[] elsewhere = new BaseResponse[1];
        // Composes certificate "1" directly through FriendRequest, as another phone would, which
        // leaves the planet screen out of date. onError is empty, so a failed request leaves the
        // slot null and the until below fails.
        FriendRequest.composeZheng("1", new MDBaseResponseCallBack<BaseResponse>() {
            @Override
            public void onError(Exception e) {
            }

            @Override
            public void onResponse(BaseResponse response) {
                elsewhere[0] = response;
            }
        });
        assertTrue(until(() -> elsewhere[0] != null));
        planet.getView().findViewById(R.id.btn_compose).performClick();
        // The tap's compose is refused by the server and reported with the generic data-error
        // toast.
        assertTrue(until(() -> toast(RuntimeEnvironment.getApplication().getString(R.string.error_data))));
        AppStart.run(100);
        // The waiting dialog must be closed after the refusal.
        assertFalse(DialogManager.getInstance().isShowing());
    }
}
