/*
 * Stand-in for Transformer of the banner library com.youth.banner 1.4, which no registry serves in
 * this API: the page animations that Banner.setBannerAnimation takes, as PageTransformer classes.
 */
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {
    /** the plain slide of a ViewPager */
    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }
}
