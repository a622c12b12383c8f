/*
 * Static view helpers: one hides the status and navigation bars using the method the API level
 * supports, one swaps an EditText's left drawable when its focus changes, and one inflates the
 * list footer layout. Each helper works on the views or activity passed in and keeps no state
 * between calls.
 */
package com.project.fanthful.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.project.fanthful.R;

/**
 * 有关View，和控件使用的Utils
 */

public class ViewUtils {

    /**
     * 隐藏状态栏和导航栏
     */
    public static void hideStatusNavigationBar(Activity context) {
        if (context != null) {
            int sdkVersion = Build.VERSION.SDK_INT;
            // The system UI visibility flags used below need API 16; older devices get the window
            // fullscreen flag, which hides only the status bar.
            if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN) {
                context.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                View decorView = context.getWindow().getDecorView();
                // The LAYOUT flags let content draw behind the bars and the other two hide them;
                // without an immersive flag, the first touch brings the bars back.
                int option = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                decorView.setSystemUiVisibility(option);
            }
        }

    }

    /**
     * 设置EditText 左侧Drawable状态
     */
    public static void setFocusDrawableLeftStyle(final EditText editText, Context context, int defaultResId, int focusResId) {
        if (editText == null) {
            return;
        }
        // Both drawables are loaded once here and shared by the listener for every later focus
        // change.
        final Drawable defaultDrawable = context.getResources().getDrawable(defaultResId);
        final Drawable focusDrawable = context.getResources().getDrawable(focusResId);
        // setCompoundDrawables draws nothing unless bounds are set, so each drawable gets its
        // intrinsic size, e.g. 0,0 to 48,48 for a 48-pixel icon.
        defaultDrawable.setBounds(0, 0, defaultDrawable.getIntrinsicWidth(), defaultDrawable.getIntrinsicHeight());
        focusDrawable.setBounds(0, 0, focusDrawable.getIntrinsicWidth(), focusDrawable.getIntrinsicHeight());
        // This replaces any focus listener set earlier, and the drawable from the layout stays
        // until the first focus change.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    editText.setCompoundDrawables(focusDrawable, null, null, null);
                } else {
                    editText.setCompoundDrawables(defaultDrawable, null, null, null);
                }
            }
        });
    }

    /**
     * 创建LISTVIEW加载时的FooterView
     */
    public static View createFooterView(Context context) {
        // With a null parent the root's layout params are dropped and the view is not attached;
        // the caller adds it, for example as a list footer.
        return LayoutInflater.from(context).inflate(R.layout.layout_footer, null);
    }

}
