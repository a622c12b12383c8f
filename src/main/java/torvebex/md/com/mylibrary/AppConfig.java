/*
 * Holds fixed flags and default API values shared across the library: the logging and debug
 * switches, the token key, and the guest account token and name.
 */
package torvebex.md.com.mylibrary;

public class AppConfig {
    // 接口日志
    public static final boolean isShowLog = true;
    // 是否是开发环境
    public static final boolean isDebug = false;//注意，在正式环境，此值一定设置为false
    //接口token
    public final static String API_TOKEN_KEY = "YOUR_API_TOKEN_KEY";
    //接口默认使用游客账号
    public final static String GUEST_TOKEN = "YOUR_GUEST_TOKEN";
    //游客账号用户名
    public final static String GUEST_NAME = "appguest";
}
