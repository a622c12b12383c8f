/*
 * Shrinks each page as it moves away from the centre of the pager, from full size at the centre
 * down to 0.9 at one page's width or more.
 */
package com.project.fanthful.view.goodsviewpagerview;

import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

public class ScalePageTransformer implements ViewPager.PageTransformer {

    public static final float MAX_SCALE = 1f;
    public static final float MIN_SCALE = 0.9f;

    @Override
    public void transformPage(View page, float position){
        if (position < -1) {
            position = -1;
        } else if (position > 1) {
            position = 1;
        }
        // Turns distance from the centre into closeness: position 0.5 gives 0.5, so the scale is
        // 0.9 + 0.5 × 0.1 = 0.95.
        float tempScale = position < 0 ? 1.0f + position : 1.0f - position;
        float slope = MAX_SCALE - MIN_SCALE;
        float scaleValue = MIN_SCALE + tempScale * slope;
        page.setScaleX(scaleValue);
        page.setScaleY(scaleValue);
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            page.getParent().requestLayout();
        }
    }
}
