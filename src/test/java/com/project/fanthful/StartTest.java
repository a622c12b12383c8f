package com.project.fanthful;

import android.app.Activity;

import com.project.fanthful.splash.WelcomeLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** A new install's first start shows the welcome page; a later one the home tab, filled by the server. */
    @Test
    public void launcherLeadsThroughTheSplashToTheHomeTab() throws Exception {
        AppStart.freshServer();
        Activity first = AppStart.launch();
        assertEquals(WelcomeLoginActivity.class, first.getClass());
        first.finish();

        Activity main = AppStart.launch();
        assertEquals(MainActivity.class, main.getClass());
        StringBuilder shown = new StringBuilder();
        AppStart.texts(main.getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.toString().contains("星空手办·旅人"));
        assertTrue(shown.toString(), shown.toString().contains("¥ 219.0"));
    }
}
