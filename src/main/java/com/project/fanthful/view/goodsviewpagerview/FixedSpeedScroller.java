/*
 * Makes every scroll it starts last DURATION ms, whatever distance or duration the caller gives,
 * so short and long scrolls take the same time.
 */
package com.project.fanthful.view.goodsviewpagerview;

import android.content.Context;
import android.widget.Scroller;

/**
 * 固定时长的 Scroller：ViewPager 的每次翻页，远近都用 DURATION 毫秒滑完。
 */
public class FixedSpeedScroller extends Scroller {

    private static final int DURATION = 500;

    public FixedSpeedScroller(Context context) {
        super(context);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, DURATION);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The caller's duration is ignored.
        super.startScroll(startX, startY, dx, dy, DURATION);
    }
}
