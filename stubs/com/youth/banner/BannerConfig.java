/*
 * Stand-in for BannerConfig of the banner library com.youth.banner 1.4, which no registry serves
 * in this API: the style and indicator-position constants that the app passes to Banner.
 */
package com.youth.banner;

public class BannerConfig {
    /** banner styles */
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;

    /** indicator positions */
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;
}
