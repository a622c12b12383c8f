/*
 * Checks NoScroSwipeMenuListView placed inside a ScrollView: all 16 rows are laid out at once, and
 * a swipe opens one row's menu. The touch helper builds raw MotionEvents so the swipe and the
 * later tap go through the list's own touch handling. The menu creator gives each row one
 * 200-pixel delete item, and the listener records the position and item index it reports.
 */
package com.project.fanthful.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ScrollView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NoScroSwipeMenuListViewTest {

    /**
     * Sends one event with down time and event time both set to now; the trailing 0 is the meta
     * state.
     */
    private static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    /** 收藏列表放在 ScrollView 里：所有行都展开；向左滑开一行，点“删除”，报告的是这一行 */
    @Test
    public void swipedRowReportsItsMenuItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final NoScroSwipeMenuListView list = new NoScroSwipeMenuListView(activity);
        ScrollView scrollView = new ScrollView(activity);
        scrollView.addView(list);
        activity.setContentView(scrollView);
        list.setScrollView(scrollView);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                Arrays.asList("a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o", "p")));
        list.setMenuCreator(new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem delete = new SwipeMenuItem(null);
                // The fixed width of 200 is the distance a fully opened row scrolls, as checked
                // after the swipe.
                delete.setBackground(new ColorDrawable(0xFFE53935));
                delete.setWidth(200);
                delete.setTitle("删\n除");
                menu.addMenuItem(delete);
            }
        });
        final int[] clicked = {-1, -1};
        list.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                clicked[0] = position;
                clicked[1] = index;
                return false;
            }
        });
        // Idling the main looper lets the pending layout pass run before children are counted.
        shadowOf(Looper.getMainLooper()).idle();
        // 16 children means every row was laid out inside the ScrollView, not only the rows that
        // would fit on screen.
        assertEquals(16, list.getChildCount());

        View row = list.getChildAt(12);
        float y = row.getTop() + row.getHeight() / 2f;
        // Touches start 10 pixels in from the right edge, so a 300-pixel leftward move stays
        // within the list.
        float right = list.getWidth() - 10;
        touch(list, MotionEvent.ACTION_DOWN, right, y);
        touch(list, MotionEvent.ACTION_MOVE, right - 100, y);
        // The move drifts 40 pixels down as well; the row still ends opened to exactly the menu
        // width of 200.
        touch(list, MotionEvent.ACTION_MOVE, right - 300, y + 40);
        touch(list, MotionEvent.ACTION_UP, right - 300, y + 40);
        assertEquals(200, row.getScrollX());

        // A tap at the right edge lands on the opened menu, so the listener gets row 12 and item
        // 0, and the row scrolls back to 0.
        touch(list, MotionEvent.ACTION_DOWN, right, y);
        touch(list, MotionEvent.ACTION_UP, right, y);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12, clicked[0]);
        assertEquals(0, clicked[1]);
        assertEquals(0, row.getScrollX());
    }
}
