/*
 * Application class that registers the social platform credentials from Constants in its
 * constructor, before onCreate. In onCreate it keeps the application context in a static field and
 * starts Bugly crash reporting.
 */
package torvebex.md.com.mylibrary;

import android.app.Application;
import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.socialize.PlatformConfig;

public class MyApplication extends Application {
    private static Context context;

    private String redirectUrl="http://sns.whalecloud.com/sina2/callback";

    public MyApplication() {
        PlatformConfig.setWeixin(Constants.WX_APP_ID, Constants.WX_APP_SECRET);
        PlatformConfig.setSinaWeibo(Constants.SINA_APP_KEY, Constants.Sina_APP_SECRET,redirectUrl);
        PlatformConfig.setQQZone(Constants.QQ_APP_ID, Constants.QQ_APP_KEY);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // 初始化Bugly异常上报
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getContext() {
        return context;
    }

}
