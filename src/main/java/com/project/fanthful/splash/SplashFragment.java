/*
 * Inflates the splash layout, then posts a delayed task once the view exists. After SPLASH_DELAY
 * the task reads a shared-preferences flag and opens either the main screen or the welcome screen,
 * then finishes the host activity. Destroying the view cancels the pending task, so it only runs
 * while the view is alive.
 */
package com.project.fanthful.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.project.fanthful.MainActivity;
import com.project.fanthful.R;

import torvebex.md.com.mylibrary.BaseFragment;
import torvebex.md.com.mylibrary.utils.MySharedpreferences;

/**
 * 启动页：显示片刻 logo 后，第一次启动进入欢迎页（WelcomeLoginActivity），以后直接进入首页（MainActivity），并关闭启动页。
 */
public class SplashFragment extends BaseFragment {

    /**
     * 已经显示过欢迎页的标记
     */
    public static final String KEY_WELCOME_SHOWN = "welcomeShown";
    /**
     * 启动页停留时间（毫秒）
     */
    private static final long SPLASH_DELAY = 1500;

    /**
     * A no-argument Handler binds to the looper of the thread that builds the fragment, so the
     * delayed task runs on that thread.
     */
    private Handler handler = new Handler();

    private Runnable next = new Runnable() {
        @Override
        public void run() {
            Activity activity = getActivity();
            // The task fires 1.5 s later, so the fragment may be detached or the activity already
            // closing; starting a screen then would be wrong.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            Intent intent;
            if (MySharedpreferences.getBoolean(KEY_WELCOME_SHOWN)) {
                intent = new Intent(activity, MainActivity.class);
            } else {
                // The flag is written before the welcome screen starts, so every later launch goes
                // straight to MainActivity even if the welcome screen is left early.
                MySharedpreferences.putBoolean(KEY_WELCOME_SHOWN, true);
                intent = new Intent(activity, WelcomeLoginActivity.class);
            }
            startActivity(intent);
            // Finishing the host removes the splash from the back stack, so Back from the next
            // screen does not return here.
            activity.finish();
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_splash, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        handler.postDelayed(next, SPLASH_DELAY);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this the delayed task could still fire after the view is gone.
        handler.removeCallbacks(next);
    }
}
