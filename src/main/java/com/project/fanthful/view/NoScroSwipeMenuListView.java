/*
 * SwipeMenuListView that lays out all its rows at full height, for use inside a ScrollView. It
 * watches each gesture from its down point. Once the finger has moved sideways past the touch slop
 * and more than it moved vertically, it tells the given ScrollView to stop intercepting. Events
 * are always passed on to the normal dispatch.
 */
package com.project.fanthful.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

import com.baoyz.swipemenulistview.SwipeMenuListView;

/**
 * 放在 ScrollView 里的侧滑菜单列表：高度按全部行展开，自己不滚动；
 * 横向侧滑时让外层 ScrollView 不再拦截触摸，手指带点竖向移动也不会打断侧滑。
 */
public class NoScroSwipeMenuListView extends SwipeMenuListView {

    private ScrollView scrollView;
    private final int touchSlop;
    private float downX;
    private float downY;

    public NoScroSwipeMenuListView(Context context) {
        this(context, null);
    }

    public NoScroSwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Minimum travel in pixels before a move counts as a drag, scaled for screen density.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setScrollView(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits in a MeasureSpec's size bits, so
        // AT_MOST lets the list measure as tall as all its rows.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The down point is the reference for every later move in the same gesture.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && scrollView != null) {
            float dx = Math.abs(ev.getX() - downX);
            // Example with slop 8: dx 20 and dy 10 counts as a horizontal swipe; dx 20 and dy 25
            // does not.
            if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                // Applies until the gesture ends, so later vertical drift cannot hand the touch
                // back to the ScrollView.
                scrollView.requestDisallowInterceptTouchEvent(true);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
