/*
 * Stand-in for the share and sign-in SDK (com.umeng.socialize), which no registry serves:
 * the screen that Weibo returns to after a share. With no share service it closes at once.
 */
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
