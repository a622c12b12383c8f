/*
 * Watches intercepted touches, and once a move passes touch slop sideways and is more horizontal
 * than vertical, stops intercepting for the rest of that gesture so a child can take the
 * horizontal drag. Every other event goes to the parent class's normal pull-to-refresh handling.
 */
package com.project.fanthful.view.goodsviewpagerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;

/**
 * 首页的下拉刷新布局：里面有横向滑动的商品轮播，横向滑动的手势整段交给轮播，不会被当成下拉。
 */
public class MySuperSwipeRefreshLayout extends SuperSwipeRefreshLayout {

    private final int touchSlop;
    private float startX;
    private float startY;
    private boolean horizontalDrag;

    public MySuperSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public MySuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                // Each new gesture starts undecided.
                horizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once the gesture is judged horizontal, every later move returns false without
                // consulting the parent class.
                if (horizontalDrag) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                // Example with a slop of 8: moving 20 right and 5 down marks the gesture
                // horizontal, while 20 right and 30 down is left to the parent class.
                if (dx > touchSlop && dx > Math.abs(ev.getY() - startY)) {
                    horizontalDrag = true;
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
