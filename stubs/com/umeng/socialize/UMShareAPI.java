/*
 * Stand-in for the share and sign-in SDK (com.umeng.socialize), which no registry serves.
 * There is no sign-in service here: every third-party sign-in fails, and the listener hears so.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    /** why a sign-in or a share never succeeds here */
    public static final String UNAVAILABLE = "第三方登录与分享服务不可用";

    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onError(platform, 0, new Throwable(UNAVAILABLE));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
