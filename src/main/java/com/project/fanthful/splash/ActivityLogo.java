/*
 * Splash activity that puts a SplashFragment into the act_navigate layout and fetches the H5 URL
 * settings once at startup. onCreate first checks whether a launcher tap hit a task that is
 * already running, and if so it closes itself before any setup. It then creates the fragment in
 * initView and attaches it in initFragment, which must run in that order because initFragment adds
 * the instance that initView made. request() runs in parallel with the fragment and stores the
 * server's H5 URLs in the H5UrlsManager singleton. The back key is swallowed, so the user cannot
 * leave this screen with it.
 */
package com.project.fanthful.splash;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.android.sohu.sdk.common.toolbox.LogUtils;
import com.project.fanthful.R;
import com.project.fanthful.network.Response.HelpCenterResponse;
import com.project.fanthful.network.request.SettingRequest;
import com.project.fanthful.utils.H5UrlsManager;
import com.project.fanthful.utils.ToastUtils;

import torvebex.md.com.mylibrary.BaseActivity;
import torvebex.md.com.mylibrary.okhttp.MDBaseResponseCallBack;

public class ActivityLogo extends BaseActivity {
    private static final String TAG = "ActivityLogo";

    /**
     * 启动页
     */
    private SplashFragment mSplashFragment;

    @SuppressLint("InlinedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_navigate);

        // A launcher intent (ACTION_MAIN plus CATEGORY_LAUNCHER) reaching an instance that is not
        // the root of its task means the app's task already exists. Finishing here stops a second
        // splash from stacking on top of it. Any other intent, or a root instance, goes on to the
        // normal setup.
        if (!isTaskRoot()) {
            LogUtils.d(TAG, "FirstNavigationActivityGroup, isTaskRoot = false");
            final Intent intent = getIntent();
            final String intentAction = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                    && Intent.ACTION_MAIN.equals(intentAction)) {
                LogUtils.d(TAG, "FirstNavigationActivityGroup, launching with diffrent intent, finish!");
                finish();

                // Returning skips initView, initFragment and request, so a finishing instance adds
                // no fragment and sends no network call.
                return;
            }
        }

        initView();
        initFragment();
        request();
    }
    /**
     * Asks the server for the H5 URLs. A status of "1" saves the whole response through
     * H5UrlsManager. Any other status, or a null response, shows the error_data toast. onError
     * shows nothing.
     */
    private void request() {
        SettingRequest.requestH5Ur(new MDBaseResponseCallBack<HelpCenterResponse>() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(HelpCenterResponse response) {
                if (response != null && response.getStatus().equals("1")) {
                    H5UrlsManager.getInstance().saveH5Url(response);
                } else {
                    ToastUtils.showShort(getString(R.string.error_data));
                }
            }
        });
    }
    protected void initView() {

        mSplashFragment = new SplashFragment();

    }

    private void initFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // A recreated activity gets its splash fragment back from the fragment manager.
        if (fm.findFragmentByTag("NavigateEditorFragment") != null) {
            return;
        }
        // commitAllowingStateLoss lets the add go through even after the activity's state has been
        // saved, where a plain commit would throw.
        FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.fragment_editor,
                    mSplashFragment,
                    "NavigateEditorFragment");
            ft.show(mSplashFragment);
        ft.commitAllowingStateLoss();
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Only the down event of the back key is consumed, by returning true, so back never closes
        // the splash. All other keys reach the default handling.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
