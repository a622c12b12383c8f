/*
 * Helpers shared by the Robolectric store and search tests: waiting on the main thread for a
 * condition, flattening a view tree into text, reading and checking the next started activity,
 * opening activities, and synthetic touch gestures. Tests combine open with until, assert with
 * shown, and follow a click into the next screen with next.
 */
package com.project.fanthful.store;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.MotionEvent;
import android.view.View;

import com.project.fanthful.AppStart;
import com.project.fanthful.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 浏览类测试（issue 10）共用的几步：等服务器的回复、读屏幕上的字、手指拖动、下一个启动的界面 */
public final class Browse {

    private Browse() {
    }

    /** 让主线程跑着，直到条件成立（最多 10 秒） */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        // Checks the condition before each step, so nothing runs if it already holds. Each failed
        // check asserts the 10000 ms wall-clock deadline and then runs the app for 100 ms, so a
        // condition that never holds fails with "timed out".
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); ) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            AppStart.run(100);
        }
    }

    public static String shown(View view) {
        StringBuilder out = new StringBuilder();
        // The tests compare the result against strings in which each shown text ends with a
        // newline, for example "收藏\n".
        AppStart.texts(view, out);
        return out.toString();
    }

    public static String shown(Activity activity) {
        // Reads the whole window by starting from its decor view.
        return shown(activity.getWindow().getDecorView());
    }

    /** 应用刚启动的界面，检查它是哪一个（null 时不查） */
    public static Intent next(Class<? extends Activity> expected) {
        // Robolectric's getNextStartedActivity removes the recorded start it returns, so each call
        // sees the following start. Passing null skips the class check.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (expected != null) {
            assertEquals(expected.getName(), next.getComponent().getClassName());
        }
        return next;
    }

    /** 像系统那样打开这个 Intent 的界面 */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume until it is visible, so its
        // views are laid out when returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static Intent intent(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** 手指在 view 上从 fromY 拖到 toY 后松开 */
    public static void drag(View view, float fromY, float toY) {
        // All events share down time t. Ten moves each cover a tenth of the distance, 10 ms apart,
        // and the up lands at toY at t+120. For example, drag(v, 100, 500) moves through y 140,
        // 180 and so on up to 500.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50, fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 50, toY, 0));
    }

    /** 侧边栏的滑动动画：按帧推进时间并让它计算位置（设备上由绘制驱动） */
    public static void slideDrawer(Activity main) {
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.dl_left);
        // Sixty 16 ms frames advance the looper clock by 960 ms, with computeScroll called after
        // each frame so the drawer takes its new position.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    /** 轮播图翻到第 position 页，点这一页 */
    public static void clickBannerPage(View banner, int position) {
        ViewPager pager = (ViewPager) ((android.view.ViewGroup) banner).getChildAt(0);
        // Jumps without smooth scrolling, then idles the main looper so the pager lays out the
        // chosen page.
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page on screen is the child whose left edge equals the pager's scroll offset. If
            // no child matches, the helper fails with an AssertionError.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("page " + position + " not shown");
    }
}
