/*
 * Turns a short tap on a page other than the current one into a jump to that page, while still
 * letting the ViewPager handle every event as usual. The down position is stored at ACTION_DOWN,
 * and an ACTION_UP within touch slop of it counts as a tap. Screen coordinates are used for both
 * the tap and the page search.
 */
package com.project.fanthful.view.goodsviewpagerview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 两侧露出相邻页的 ViewPager（它和父布局都不裁剪子 View）：轻点露出的相邻页时翻到那一页。
 * 触摸也可能来自父布局转发，所以用屏幕坐标找被点的页。
 */
public class ClipViewPager extends ViewPager {

    private final int touchSlop;
    private float downX;
    private float downY;

    public ClipViewPager(Context context) {
        this(context, null);
    }

    public ClipViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getRawX();
            downY = ev.getRawY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP
                && Math.abs(ev.getRawX() - downX) < touchSlop && Math.abs(ev.getRawY() - downY) < touchSlop) {
            // The up event is only inspected here, never consumed, so the normal handling still
            // runs afterwards.
            View page = pageAt(ev.getRawX(), ev.getRawY());
            if (page != null) {
                // 第 n 页排在 n 倍（页宽 + 页间距）处
                int pageWidth = getWidth() - getPaddingLeft() - getPaddingRight() + getPageMargin();
                // Example: a content width of 600 and a page margin of 20 give a step of 620, so a
                // page whose left edge is 1240 past the left padding is item 2. Rounding absorbs
                // small offsets.
                int item = Math.round((float) (page.getLeft() - getPaddingLeft()) / pageWidth);
                if (item != getCurrentItem()) {
                    setCurrentItem(item);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private View pageAt(float rawX, float rawY) {
        int[] location = new int[2];
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.getLocationOnScreen(location);
            // The first child whose on-screen bounds contain the point is returned.
            if (rawX >= location[0] && rawX < location[0] + child.getWidth()
                    && rawY >= location[1] && rawY < location[1] + child.getHeight()) {
                return child;
            }
        }
        return null;
    }
}
