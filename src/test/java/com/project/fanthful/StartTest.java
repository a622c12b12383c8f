/*
 * Robolectric checks of the launch path against a fresh StoreServer. AppStart.launch runs
 * ActivityLogo and builds the screen it starts. The first test expects the welcome page on the
 * first start and MainActivity showing server data on a later one; the second recreates the splash
 * and the main screen and checks that their fragments are restored, not added again.
 */
package com.project.fanthful;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.project.fanthful.splash.ActivityLogo;
import com.project.fanthful.splash.SplashFragment;
import com.project.fanthful.splash.WelcomeLoginActivity;
import com.project.fanthful.store.StoreFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.project.fanthful.planet.PlanetJobsTest.fragment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** A new install's first start shows the welcome page; a later one the home tab, filled by the server. */
    @Test
    public void launcherLeadsThroughTheSplashToTheHomeTab() throws Exception {
        AppStart.freshServer();
        Activity first = AppStart.launch();
        assertEquals(WelcomeLoginActivity.class, first.getClass());
        // The second launch runs in the same test process, after the first start has happened;
        // this time the splash is expected to lead to MainActivity.
        first.finish();

        Activity main = AppStart.launch();
        assertEquals(MainActivity.class, main.getClass());
        StringBuilder shown = new StringBuilder();
        AppStart.texts(main.getWindow().getDecorView(), shown);
        // Both texts come from the server's seed data, so they show that the home tab's request
        // was answered; the first argument prints everything shown if the check fails.
        assertTrue(shown.toString(), shown.toString().contains("星空手办·旅人"));
        assertTrue(shown.toString(), shown.toString().contains("¥ 219.0"));
    }

    /** After a rotation the splash and the main screen's tabs keep the fragments they had, with no second one added. */
    @Test
    public void recreatedScreensKeepTheirOneFragment() throws Exception {
        AppStart.freshServer();
        // recreate() destroys and rebuilds the activity as a configuration change would; one
        // fragment afterwards means the restored SplashFragment was not joined by a new one.
        ActivityController<ActivityLogo> logo = Robolectric.buildActivity(ActivityLogo.class).setup().recreate();
        assertEquals(1, logo.get().getSupportFragmentManager().getFragments().size());
        fragment(logo.get(), SplashFragment.class);

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Switches to the second tab before recreating, so both tab fragments exist in the
        // manager.
        main.get().findViewById(R.id.layout_tab2).performClick();
        AppStart.run(300);
        main.recreate();
        AppStart.run(300);
        StringBuilder kept = new StringBuilder();
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            // Only fragments in the tab container count; null entries in the manager's list are
            // skipped.
            if (f != null && f.getId() == R.id.contentFramlayout) {
                kept.append(f.getClass().getSimpleName()).append(f.isHidden() ? " hidden\n" : " shown\n");
            }
        }
        // After recreation the first tab is shown again and the second is kept but hidden, in the
        // manager's order.
        assertEquals("StoreFragment shown\nCategoryFragment hidden\n", kept.toString());
        assertTrue(fragment(main.get(), StoreFragment.class).isVisible());
    }
}
