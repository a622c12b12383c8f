/*
 * Holds the app keys and secrets for Sina Weibo, QQ and WeChat; MyApplication passes them to the
 * Umeng platform config when it is constructed.
 */
package torvebex.md.com.mylibrary;

public class Constants {
    public static final String SINA_APP_KEY = "YOUR_SINA_APP_KEY";
    public static final String Sina_APP_SECRET = "YOUR_SINA_APP_SECRET";
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static final String QQ_APP_KEY = "YOUR_QQ_APP_KEY";
    public static final String WX_APP_ID ="YOUR_WX_APP_ID";
    public static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";
}
