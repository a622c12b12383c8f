/*
 * Handles a broadcast carrying an "error_code" extra. When the code is -1, it clears the saved
 * "hasLogin" flag, reuses the incoming intent to start UnLoginActivity and shows the "msg" extra
 * in a toast. Any other code, including a missing extra that reads as 0, does nothing.
 */
package com.project.fanthful;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.project.fanthful.login.UnLoginActivity;

import torvebex.md.com.mylibrary.utils.MySharedpreferences;

public class MyBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        int code = intent.getIntExtra("error_code", 0);
        String error_info = intent.getStringExtra("msg");
        if (code == -1) {
            MySharedpreferences.putBoolean("hasLogin", false);
            intent.setClass(context,UnLoginActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is required because the receiver's context is not an
            // activity, and starting an activity from such a context without this flag fails.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            Toast.makeText(context, error_info, Toast.LENGTH_SHORT).show();
        }
    }
}
