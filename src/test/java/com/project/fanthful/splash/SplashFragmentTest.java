package com.project.fanthful.splash;

import android.content.Intent;
import android.os.Looper;

import com.project.fanthful.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import storeserver.StoreServer;
import torvebex.md.com.mylibrary.okhttp.OkHttpClientManager;
import torvebex.md.com.mylibrary.utils.MySharedpreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashFragmentTest {

    private StoreServer server;

    @Before
    public void setUp() throws Exception {
        // ActivityLogo asks for the H5 addresses: the stand-in server answers
        server = StoreServer.start(0);
        System.setProperty(OkHttpClientManager.SERVER_PROPERTY, server.getUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty(OkHttpClientManager.SERVER_PROPERTY);
        server.stop();
    }

    /** The first start leads to the welcome page; every later start goes straight to the main screen. */
    @Test
    public void firstStartShowsWelcomeThenMain() {
        assertEquals(WelcomeLoginActivity.class.getName(), nextAfterSplash().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), nextAfterSplash().getComponent().getClassName());
        assertTrue(MySharedpreferences.getBoolean(SplashFragment.KEY_WELCOME_SHOWN));
    }

    private Intent nextAfterSplash() {
        ActivityController<ActivityLogo> logo = Robolectric.buildActivity(ActivityLogo.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(logo.get().isFinishing());
        return shadowOf(logo.get()).getNextStartedActivity();
    }
}
