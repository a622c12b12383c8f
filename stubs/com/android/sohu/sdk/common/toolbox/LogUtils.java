/*
 * Stand-in for the log helper of the sohu common toolbox (com.android.sohu.sdk.common.toolbox),
 * which no registry serves: writes to the Android log.
 */
package com.android.sohu.sdk.common.toolbox;

import android.util.Log;

public class LogUtils {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
