/*
 * Converts between dp and pixels and reads the screen size, all from the context's current
 * DisplayMetrics.
 */
package torvebex.md.com.mylibrary.utils;

import android.content.Context;

/**
 * dp、px 换算以及屏幕尺寸
 */
public class DisplayUtil {

    /**
     * dp 转 px，四舍五入。例如密度 2.0 时 48dp 为 96px。
     */
    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest whole pixel.
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * px 转 dp，四舍五入。
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Example: density 3.0 turns 100px into 33.3, plus 0.5, truncated to 33.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 屏幕宽度（像素）
     */
    public static int getDisplayWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度（像素）
     */
    public static int getDisplayheightPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
