/*
 * Drives the search screen and the search results screen under Robolectric and checks their text
 * against the goods the test server returns. Every check that depends on a server reply first
 * waits with Browse.until. search() and find() wrap the two waits the tests repeat. The first test
 * depends on its own order: the words it searches on the results page later appear as recent
 * searches when the search screen is opened again.
 */
package com.project.fanthful.search;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.project.fanthful.AppStart;
import com.project.fanthful.R;
import com.project.fanthful.network.Response.GuessYouLikeResponse;
import com.project.fanthful.store.Browse;
import com.project.fanthful.store.GoodsDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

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
public class SearchTest {

    /**
     * Runs before every test. The returned server is not kept, because no test in this class seeds
     * or stops it.
     */
    @Before
    public void setUp() throws Exception {
        AppStart.freshServer();
    }

    /**
     * Returns only once the guess-you-like grid has at least one child, so callers can read the
     * grid and the recommendation block without waiting again.
     */
    private static Activity search() throws InterruptedException {
        final Activity activity = open(SearchActivity.class, intent(SearchActivity.class));
        until(() -> ((GridView) activity.findViewById(R.id.guess_search_grid)).getChildCount() > 0);
        return activity;
    }

    /** 在结果页搜 word，等列表里出现 goods */
    private static void find(Activity results, String word, final String goods) throws InterruptedException {
        ((EditText) results.findViewById(R.id.search_et)).setText(word);
        // Clicking search_tv searches for the text just set. The list's shown text is then polled
        // until it contains goods.
        results.findViewById(R.id.search_tv).performClick();
        final View list = results.findViewById(R.id.mRecycleListView);
        until(() -> shown(list).contains(goods));
    }

    /** 搜索：猜你喜欢的热词，点一个看结果；最近搜索记下来；没有结果的词；输入时从历史里提示，清空后回到推荐 */
    @Test
    public void hotWordsResultsAndRecentSearches() throws Exception {
        Activity activity = search();
        // The recommendation block shows its heading and then the hot words in grid order, so grid
        // child 0, clicked next, is 手办.
        assertEquals("猜你喜欢\n手办\nT恤\n马克杯\n海报\n", shown(activity.findViewById(R.id.recommend_linear)));
        ((GridView) activity.findViewById(R.id.guess_search_grid)).getChildAt(0).performClick();
        // next() asserts that the started screen is SearchResultActivity and returns its Intent.
        // That Intent is opened below, so the result page receives the keylistentity extra the
        // search screen put in.
        Intent word = next(SearchResultActivity.class);
        assertEquals("手办", ((GuessYouLikeResponse.DataEntity.KeyListEntity) word.getSerializableExtra("keylistentity")).getProName());

        final Activity results = open(SearchResultActivity.class, word);
        final RecyclerView list = (RecyclerView) results.findViewById(R.id.mRecycleListView);
        // Waits for exactly one row, because the hot word matches a single product; that product's
        // id is checked after the click.
        until(() -> list.getChildCount() == 1);
        assertTrue(shown(results).startsWith("手办\n80%\n星空手办·旅人\nStar Traveler Figure\n¥ 159.00"));
        list.getChildAt(0).performClick();
        // Clicking the only row must open the goods detail for product 101.
        assertEquals("101", next(GoodsDetailActivity.class).getStringExtra("productId"));
        // An empty goods text is contained in any string, so this wait ends at once; the no-result
        // state is awaited on the next line instead.
        find(results, "zzz", "");
        until(() -> results.findViewById(R.id.empty_tv).isShown());
        assertEquals("zzz\n没有找到相关商品\n", shown(results));

        activity = search();
        // The recent searches list the words in the order they were searched, 手办 before zzz, ahead
        // of the guess-you-like heading.
        assertTrue(shown(activity).startsWith("最近搜索\n手办\nzzz\n猜你喜欢"));
        EditText input = (EditText) activity.findViewById(R.id.search_et);
        input.setText("手");
        // After typing, the app runs for 100 ms before the suggestions are checked. Typing 手
        // suggests only the matching history word 手办, not zzz.
        AppStart.run(100);
        assertTrue(activity.findViewById(R.id.search_pair_lv).isShown());
        assertEquals("手办\n", shown(activity.findViewById(R.id.search_pair_lv)));
        // Clearing the input switches back without any waiting: the recommendation block shows and
        // the suggestion list hides right after setText("").
        input.setText("");
        assertTrue(activity.findViewById(R.id.recommend_linear).isShown());
        assertFalse(activity.findViewById(R.id.search_pair_lv).isShown());
    }

    /** 最近搜索只留 5 个，最早的先去掉；搜索框空着点搜索只提示 */
    @Test
    public void recentSearchesKeepFiveAndBlankWordIsRefused() throws Exception {
        // Opened without extras, so nothing is searched until find is called.
        Activity results = open(SearchResultActivity.class, intent(SearchResultActivity.class));
        // Pairs of a search word and a product name expected in its results. The loop steps by
        // two, using even entries as words and odd entries as what to wait for.
        String[] words = {"星", "星空手办·旅人", "T恤", "银河T恤", "杯", "星球马克杯", "海报", "限定海报", "徽章", "徽章套装", "背包", "星际背包"};
        for (int i = 0; i < words.length; i += 2) {
            find(results, words[i], words[i + 1]);
        }
        Activity activity = search();
        // Six words were searched and five remain: the first, 星, is gone, and the rest keep their
        // search order.
        assertTrue(shown(activity).startsWith("最近搜索\nT恤\n杯\n海报\n徽章\n背包\n猜你喜欢"));

        // Clears earlier toasts so that the assertion reads only the toast from this click.
        ShadowToast.reset();
        ((EditText) activity.findViewById(R.id.search_et)).setText("  ");
        // A word made only of spaces counts as blank. The click shows the error_mgs toast and
        // starts no activity, which is checked by getNextStartedActivity returning null.
        activity.findViewById(R.id.search_tv).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_mgs), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** 没带关键词打开的结果页，还没搜就下拉刷新、上推加载：什么也不找，收起拉动 */
    @Test
    public void pullAndPushBeforeASearchFindNothing() throws Exception {
        // Opened without a keyword, so neither gesture has a search to repeat.
        Activity results = open(SearchResultActivity.class, intent(SearchResultActivity.class));
        View layout = results.findViewById(R.id.mSuperSwipeRefreshLayout);
        // Drags down from y 100 to 500 as a pull, then up from 500 to 100 as a push. Each drag is
        // followed by 200 ms of run time so the layout can settle.
        Browse.drag(layout, 100, 500);
        AppStart.run(200);
        Browse.drag(layout, 500, 100);
        AppStart.run(200);
        // A list top of 0 shows the refresh layout has released the drag in both directions.
        assertEquals(0, results.findViewById(R.id.mRecycleListView).getTop());
    }

    /** 点过搜索之后，手指点搜索框还能输入新词 */
    @Test
    public void theSearchFieldTakesATapAfterASearch() throws Exception {
        Activity results = open(SearchResultActivity.class, intent(SearchResultActivity.class));
        find(results, "T恤", "银河T恤");
        EditText input = (EditText) results.findViewById(R.id.search_et);
        // After a finished search the field is not focused, so the tap below must be what gives it
        // focus.
        assertFalse(input.isFocused());
        // A down and an up at the same point, 50 ms apart, make one tap.
        long t = SystemClock.uptimeMillis();
        input.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        input.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        assertTrue(input.isFocused());
    }
}
