/*
 * Tests the friend features in MainActivity's left drawer: searching, applying, accepting,
 * refusing, and opening a friend's page. It reuses PlanetJobsTest's helpers to sign in, wait for
 * replies and read the text on screen. Each test begins from AppStart.freshServer, so the seeded
 * users, applications and friendships start the same every time. The first test chains three
 * sign-ins: one user searches and applies, the seeded user accepts one pending application and
 * refuses the other, and a reopened menu then confirms the resulting friend list.
 */
package com.project.fanthful.planet;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.project.fanthful.AppStart;
import com.project.fanthful.MainActivity;
import com.project.fanthful.R;
import com.project.fanthful.store.FriendListFragment;
import com.project.fanthful.store.SearchFriendResultListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.project.fanthful.planet.PlanetJobsTest.fragment;
import static com.project.fanthful.planet.PlanetJobsTest.next;
import static com.project.fanthful.planet.PlanetJobsTest.shown;
import static com.project.fanthful.planet.PlanetJobsTest.signIn;
import static com.project.fanthful.planet.PlanetJobsTest.toast;
import static com.project.fanthful.planet.PlanetJobsTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The friends of the side menu: search, apply, accept, refuse, and a friend's page. */
@RunWith(RobolectricTestRunner.class)
public class FriendJobsTest {

    @Before
    public void setUp() throws Exception {
        AppStart.freshServer();
    }

    /** Signs in and opens the side menu, which lists the friends and the applications. */
    private static FragmentActivity menu(String name, String password) throws Exception {
        FragmentActivity main = signIn(name, password);
        ((MainActivity) main).togelDrawLeft();
        until(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_left) != null);
        AppStart.run(300);
        return main;
    }

    private static boolean dialogShows(String text) {
        // The null check covers the case where no dialog has been shown yet.
        return ShadowDialog.getLatestDialog() != null
                && shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text);
    }

    private static View row(View root, int list, int pos) {
        // getChildAt counts only rows that are laid out, so pos is a visible row index.
        return ((ListView) root.findViewById(list)).getChildAt(pos);
    }

    @Test
    public void searchApplyThenAcceptAndRefuse() throws Exception {
        // 阿木, a stranger, finds 小星 and applies
        FragmentActivity amu = menu("amu", "wood2024");
        EditText search = (EditText) amu.findViewById(R.id.search_et);
        search.setText("小星");
        // Sends the search action as the keyboard key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search result replaces the left content fragment.
        until(() -> amu.getSupportFragmentManager().findFragmentById(R.id.content_left) instanceof SearchFriendResultListFragment);
        AppStart.run(300);
        View found = fragment(amu, SearchFriendResultListFragment.class).getView();
        // The result section heading is followed directly by the single matching user.
        assertTrue(shown(found).contains("搜索到的用户\n小星"));
        row(found, R.id.goodSearchFriendListview, 0).findViewById(R.id.addFriend).performClick();
        assertTrue(until(() -> dialogShows("好友申请已发送")));

        // 小星 accepts 小鹿 and refuses 阿木
        View list = fragment(menu("fanthful", "fan123456"), FriendListFragment.class).getView();
        // Before any action there are two pending applications, in this order, each with its level
        // and its refuse and accept buttons.
        assertTrue(shown(list).contains("小鹿\nLV1\n拒绝\n接受\n阿木\nLV2\n拒绝\n接受"));
        row(list, R.id.goodNewFriendListview, 0).findViewById(R.id.addFriend).performClick();
        assertTrue(until(() -> dialogShows("添加成功")));
        AppStart.run(300);
        // After the accept, the accepted row has left the list, so row 0 is now the second
        // applicant, who is refused.
        row(list, R.id.goodNewFriendListview, 0).findViewById(R.id.refuseFriend).performClick();
        assertTrue(until(() -> toast("已拒绝好友申请")));

        // Signing in again reloads the lists: two friends, the accepted applicant among them, and
        // the refused one absent.
        String after = shown(fragment(menu("fanthful", "fan123456"), FriendListFragment.class).getView());
        assertTrue(after, after.contains("我的好友（2）") && after.contains("小鹿"));
        assertFalse(after, after.contains("阿木"));
    }

    @Test
    public void friendPageFromTheList() throws Exception {
        View list = fragment(menu("fanthful", "fan123456"), FriendListFragment.class).getView();
        row(list, R.id.goodFriendListview, 0).performClick();
        Activity page = next();
        assertEquals(FriendPersonalActivity.class, page.getClass());
        // 星河 holds 3 cards
        assertTrue(until(() -> PlanetJobsTest.text(page.findViewById(R.id.usernextvalue)).equals("3")));
        assertTrue(shown(page).contains("星河"));
        // a friend's card opens without the give button
        Activity card = PlanetJobsTest.tapCard(page.getWindow().getDecorView(), 0);
        assertTrue(shown(card).contains("《启程》卡片"));
        // A card opened from a friend's page hides the give button.
        assertEquals(View.GONE, card.findViewById(R.id.btn_get_card).getVisibility());
    }
}
