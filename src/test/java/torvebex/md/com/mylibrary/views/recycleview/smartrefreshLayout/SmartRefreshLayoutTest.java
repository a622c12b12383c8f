/*
 * Drives SmartRefreshLayout with synthetic touch gestures on a 480x800 layout that holds a
 * ListView. A long pull down fires onRefresh and enters Refreshing. A long push up fires
 * onLoadmore and enters Loading. Each finish call, followed by a looper drain, returns the state
 * to None, and a short 60-pixel pull fires nothing. calls records the listener calls in order, so
 * one string comparison checks both which listeners fired and their order.
 */
package torvebex.md.com.mylibrary.views.recycleview.smartrefreshLayout;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import torvebex.md.com.mylibrary.views.recycleview.smartrefreshLayout.api.RefreshLayout;
import torvebex.md.com.mylibrary.views.recycleview.smartrefreshLayout.constant.RefreshState;
import torvebex.md.com.mylibrary.views.recycleview.smartrefreshLayout.listener.OnLoadmoreListener;
import torvebex.md.com.mylibrary.views.recycleview.smartrefreshLayout.listener.OnRefreshListener;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SmartRefreshLayoutTest {

    private SmartRefreshLayout layout;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        layout = new SmartRefreshLayout(activity);
        // 和布局文件一样：内容是唯一的子 View，头部和尾部在 inflate 结束时补上
        layout.addView(new ListView(activity), new ViewGroup.LayoutParams(-1, -1));
        // Called by hand because the layout is built in code, not inflated. It must come after the
        // content is added.
        layout.onFinishInflate();
        activity.setContentView(layout);
        // Forces measure and layout with exact sizes, so the header, footer and content have sizes
        // before any touch is dispatched.
        layout.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 480, 800);
        layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                calls.add("refresh");
            }
        });
        layout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                calls.add("loadmore");
            }
        });
    }

    private void drag(float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        // The first move covers one tenth of the distance. From 100 to 500 the moves go to 140,
        // then to 500; from 700 to 300 they go to 660, then to 300.
        float midY = fromY + (toY - fromY) / 10;
        // All events share downTime t and x 100, and their event times step by 10 ms.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, midY, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, toY, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    @Test
    public void pullRefreshesAndPushLoadsMore() {
        drag(100, 500);
        assertEquals("[refresh]", calls.toString());
        assertEquals(RefreshState.Refreshing, layout.getState());

        layout.finishRefresh();
        // Drains the main looper so that any delayed finishing work has run before the state is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RefreshState.None, layout.getState());

        // A 400-pixel drag upward. The ListView has no adapter, so it cannot scroll, and the
        // layout takes the gesture as load more.
        drag(700, 300);
        assertEquals("[refresh, loadmore]", calls.toString());
        assertEquals(RefreshState.Loading, layout.getState());

        layout.finishLoadmore();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RefreshState.None, layout.getState());
    }

    @Test
    public void aShortPullSpringsBackWithoutRefreshing() {
        // A 60-pixel pull is too short to trigger, so the layout returns to None with no listener
        // called.
        drag(100, 160);
        assertEquals("[]", calls.toString());
        assertEquals(RefreshState.None, layout.getState());
    }
}
