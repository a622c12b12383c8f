/*
 * Signs in, opens the mine tab, goes on to the personal info screen and taps its share entry,
 * which shows a popup of share targets. Picking WeChat ends in a refusal: the "分享失败" toast appears
 * and the popup closes. Both share callback screens, WXEntryActivity and WBShareActivity, are then
 * started directly and must be finishing right after setup. Sign-in, waiting and screen lookups
 * come from PlanetJobsTest's helpers.
 */
package com.project.fanthful.utils;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.PopupWindow;

import com.project.fanthful.AppStart;
import com.project.fanthful.R;
import com.project.fanthful.WBShareActivity;
import com.project.fanthful.me.MineFragment;
import com.project.fanthful.me.PersonalInfoAcitivity;
import com.project.fanthful.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.project.fanthful.planet.PlanetJobsTest.fragment;
import static com.project.fanthful.planet.PlanetJobsTest.next;
import static com.project.fanthful.planet.PlanetJobsTest.shown;
import static com.project.fanthful.planet.PlanetJobsTest.signIn;
import static com.project.fanthful.planet.PlanetJobsTest.toast;
import static com.project.fanthful.planet.PlanetJobsTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sharing the app reaches the share SDK's stand-in, which refuses; its callback screens close. */
@RunWith(RobolectricTestRunner.class)
public class ShareJobsTest {

    @Test
    public void shareIsRefusedAndTheCallbackScreensClose() throws Exception {
        AppStart.freshServer();
        FragmentActivity main = signIn("fanthful", "fan123456");
        // layout_tab4 switches to the mine tab; run(300) gives MineFragment time to attach before
        // it is looked up.
        main.findViewById(R.id.layout_tab4).performClick();
        AppStart.run(300);
        View mine = fragment(main, MineFragment.class).getView();
        until(() -> shown(mine).contains("小星"));
        mine.findViewById(R.id.back_layout).performClick();
        // back_layout on the mine page opens PersonalInfoAcitivity, which holds the share entry.
        Activity settings = next();
        assertEquals(PersonalInfoAcitivity.class, settings.getClass());
        settings.findViewById(R.id.ll_share_soft).performClick();
        // The share popup is read from the application's shadow, as the latest popup window shown.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        pop.getContentView().findViewById(R.id.img_weixin).performClick();
        assertTrue(toast("分享失败"));
        assertFalse(pop.isShowing());

        // Each callback screen is built on its own, with no share in progress, and must already be
        // finishing once setup returns.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(WBShareActivity.class).setup().get().isFinishing());
    }
}
