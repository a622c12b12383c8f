/*
 * Process-wide stack of screens opened during an order flow. Screens push themselves when opened
 * and pop when destroyed. popAllActivity finishes every screen still listed and empties the list,
 * leaving whatever screen opened the flow on top.
 */
package com.project.fanthful.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 下单、支付流程中的界面在这里入栈，支付完成后 popAllActivity 关掉它们回到主界面。
 */
public class ExitToMainActivityUtil {

    /**
     * Created lazily on first getInstance call; only that creation is synchronized.
     */
    private static ExitToMainActivityUtil instance;

    private final List<Activity> activityStack = new ArrayList<>();

    private ExitToMainActivityUtil() {
    }

    public static synchronized ExitToMainActivityUtil getInstance() {
        if (instance == null) {
            instance = new ExitToMainActivityUtil();
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        // No duplicate check: pushing the same screen twice stores it twice, and popActivity
        // removes only the first copy.
        activityStack.add(activity);
    }

    public void popActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 关闭栈中所有界面并清空
     */
    public void popAllActivity() {
        // 先复制一份：finish 后的 onDestroy 会调用 popActivity
        for (Activity activity : new ArrayList<>(activityStack)) {
            // Screens already closing are skipped so finish is not called twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared afterwards in case some popActivity call did not run.
        activityStack.clear();
    }
}
