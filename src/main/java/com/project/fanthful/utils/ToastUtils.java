/*
 * Static toast helpers that keep at most one toast from this class on screen: every call cancels
 * the previous toast before creating and showing a new one, so rapid calls replace each other
 * instead of queueing. All toasts use the application context from MyApplication, so no activity
 * is needed. Overloads take either text or a string resource id, with a short, long or
 * caller-given duration.
 */
package com.project.fanthful.utils;

import android.widget.Toast;

import torvebex.md.com.mylibrary.MyApplication;

public class ToastUtils {

    private static Toast mToast;

    private ToastUtils() {
        // Throwing here also blocks creation through reflection, so the class can only be used
        // statically.
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    private static void cancelCurrent() {
        if (mToast != null) {
            mToast.cancel();
            // Cleared so that the next call has nothing left to cancel.
            mToast = null;
        }
    }

    public static void showShort(CharSequence message) {
        cancelCurrent();
        // Toast.makeText needs a thread with a Looper, so these methods are meant to be called
        // from the main thread.
        mToast = Toast.makeText(MyApplication.getContext(), message, Toast.LENGTH_SHORT);
        mToast.show();
    }

    public static void showShort(int message) {
        cancelCurrent();
        mToast = Toast.makeText(MyApplication.getContext(), message, Toast.LENGTH_SHORT);
        mToast.show();
    }

    public static void showLong(CharSequence message) {
        cancelCurrent();
        mToast = Toast.makeText(MyApplication.getContext(), message, Toast.LENGTH_LONG);
        mToast.show();
    }

    public static void showLong(int message) {
        cancelCurrent();
        mToast = Toast.makeText(MyApplication.getContext(), message, Toast.LENGTH_LONG);
        mToast.show();
    }

    public static void show(CharSequence message, int duration) {
        cancelCurrent();
        mToast = Toast.makeText(MyApplication.getContext(), message, duration);
        mToast.show();
    }

    /**
     * An int message is treated as a string resource id; duration is expected to be
     * Toast.LENGTH_SHORT or LENGTH_LONG.
     */
    public static void show(int message, int duration) {
        cancelCurrent();
        mToast = Toast.makeText(MyApplication.getContext(), message, duration);
        mToast.show();
    }
}
