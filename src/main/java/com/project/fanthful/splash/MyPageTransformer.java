/*
 * ViewPager calls this for each page while swiping. Position 0 is the centred page. The scale
 * clamps at 0.85 once a page is 0.15 of a width off centre, so the fade happens only close to the
 * middle.
 */
package com.project.fanthful.splash;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 欢迎页轮播的切换效果：离开中间的页面逐渐缩小、变淡。
 */
public class MyPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            // 屏幕外的页面
            page.setAlpha(0);
            return;
        }
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
        page.setScaleX(scale);
        page.setScaleY(scale);
        // Alpha rises linearly from 0.5 to 1 as scale goes from 0.85 to 1; e.g. position 0.1 gives
        // scale 0.9 and alpha 0.5 + (0.05/0.15)·0.5 ≈ 0.67.
        page.setAlpha(MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
    }
}
