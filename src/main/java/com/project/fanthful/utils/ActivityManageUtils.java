/*
 * Process-wide registry of screens taking part in a multi-step flow. Screens call add when created
 * and remove when destroyed. clearAll finishes whatever is still registered, then empties the
 * list.
 */
package com.project.fanthful.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录、注册等流程中打开的界面登记在这里，流程走完时 clearAll 一次关掉它们。
 */
public class ActivityManageUtils {

    /**
     * Created lazily on first getInstance call; the synchronized method guards only this creation.
     */
    private static ActivityManageUtils instance;

    private final List<Activity> activities = new ArrayList<>();

    private ActivityManageUtils() {
    }

    public static synchronized ActivityManageUtils getInstance() {
        if (instance == null) {
            instance = new ActivityManageUtils();
        }
        return instance;
    }

    public void add(Activity activity) {
        // Duplicates are ignored, so adding the same screen twice keeps one entry.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭所有登记的界面并清空登记
     */
    public void clearAll() {
        // 先复制一份：finish 后的 onDestroy 会调用 remove
        for (Activity activity : new ArrayList<>(activities)) {
            // Screens already closing are skipped so finish is not called twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared afterwards in case some screen's remove did not run.
        activities.clear();
    }
}
