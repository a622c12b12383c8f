/*
 * Checks that clearAll on the shared ActivityManageUtils instance finishes every activity still
 * registered with it, while an activity removed before the call stays running.
 */
package com.project.fanthful.utils;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ActivityManageUtilsTest {

    /** 登录流程走完：登记过的界面全部关闭，已移出登记的不受影响 */
    @Test
    public void clearAllFinishesTheAddedActivities() {
        Activity login = Robolectric.buildActivity(Activity.class).setup().get();
        Activity register = Robolectric.buildActivity(Activity.class).setup().get();
        Activity removed = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityManageUtils.getInstance().add(login);
        ActivityManageUtils.getInstance().add(register);
        ActivityManageUtils.getInstance().add(removed);
        // Removing this activity before clearAll is what keeps it out of the finished set.
        ActivityManageUtils.getInstance().remove(removed);

        ActivityManageUtils.getInstance().clearAll();

        assertTrue(login.isFinishing());
        assertTrue(register.isFinishing());
        assertFalse(removed.isFinishing());
    }
}
