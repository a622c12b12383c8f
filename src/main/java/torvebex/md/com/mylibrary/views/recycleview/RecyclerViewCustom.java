/*
 * RecyclerView that holds back scrolling until a drag leans far enough toward the axis the layout
 * manager scrolls along. The intercept and touch handlers share one anchor point and two cached
 * direction flags. Any non-move event resets the anchor, and each move compares the displacement
 * along the scroll axis with the displacement across it. A drag that is too steep is not
 * intercepted, so children keep it. If such a drag still reaches onTouchEvent, it is consumed
 * without scrolling.
 */
package torvebex.md.com.mylibrary.views.recycleview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 自定义Recyclerview 添加滑动阀值，控制滑动到达一定的角度之后，开始上下滑动
 */

public class RecyclerViewCustom extends RecyclerView {

    private static final String TAG = "RecyclerViewCustom";

    /**
     * 阀值，当X的滑动距离是Y的k倍才响应X轴的Touch事件 阀值越大，控制的方向越精确
     */
    private float mTouchSlopRatio = 1;
    /**
     * Anchor of the current gesture, written on every non-move action, so each ratio measures
     * total travel since the last down, not the step from the previous move.
     */
    private float lastTouchX = 0;
    private float lastTouchY = 0;
    /**
     * Filled from the layout manager on the first move and then kept, because nothing resets them
     * to false.
     */
    private boolean canScrollHorizontally;
    private boolean canScrollVertically;

    public RecyclerViewCustom(Context context) {
        super(context, null);
    }

    public RecyclerViewCustom(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public RecyclerViewCustom(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public float getTouchSlopRatio() {
        return mTouchSlopRatio;
    }

    public void setTouchSlopRatio(float touchSlopRatio) {
        this.mTouchSlopRatio = touchSlopRatio;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // The layout manager is only asked while both flags are false, so one that scrolls
                // neither way is asked again on every move.
                if (!canScrollHorizontally && !canScrollVertically) {
                    canScrollHorizontally = getLayoutManager().canScrollHorizontally();
                    canScrollVertically = getLayoutManager().canScrollVertically();
                }
                if (canScrollHorizontally) {
                    // Example with a ratio of 1: dx = 10 and dy = 20 gives 0.5 < 1, so the move is
                    // swallowed. In float, dy = 0 gives Infinity, which passes. If both are 0, the
                    // result is NaN; NaN < ratio is false, so the event goes to super.
                    if (Math.abs(e.getX() - lastTouchX) / Math.abs(e.getY() - lastTouchY) < mTouchSlopRatio) {
                        // Returning true consumes the move without calling super, so the list does
                        // not scroll for this event.
                        return true;
                    }
                }
                if (canScrollVertically) {
                    // Same test with the axes swapped for a vertical list: dy = 5 and dx = 15
                    // gives about 0.33 < 1, so the mostly sideways drag is swallowed.
                    if (Math.abs(e.getY() - lastTouchY) / Math.abs(e.getX() - lastTouchX) < mTouchSlopRatio) {
                        return true;
                    }
                }
                break;
            default:
                // DOWN, UP, CANCEL and every other non-move action restart the measurement from
                // this point.
                lastTouchX = e.getX();
                lastTouchY = e.getY();
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        return super.dispatchTouchEvent(e);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {

            case MotionEvent.ACTION_MOVE:
                if (!canScrollHorizontally && !canScrollVertically) {
                    canScrollHorizontally = getLayoutManager().canScrollHorizontally();
                    canScrollVertically = getLayoutManager().canScrollVertically();
                }
                // 滑动方向未达到阀值时不拦截
                if (canScrollHorizontally) {
                    if (Math.abs(e.getX() - lastTouchX) / Math.abs(e.getY() - lastTouchY) < mTouchSlopRatio) {
                        // Not intercepting leaves a steep drag to a child view, for example a
                        // horizontal pager inside a vertical list.
                        return false;
                    }
                }
                if (canScrollVertically) {
                    if (Math.abs(e.getY() - lastTouchY) / Math.abs(e.getX() - lastTouchX) < mTouchSlopRatio) {
                        return false;
                    }
                }
                break;
            default:
                // 将定位点设为每一次按住操作的起始位置
                lastTouchX = e.getX();
                lastTouchY = e.getY();
                break;
        }
        return super.onInterceptTouchEvent(e);
    }
}
