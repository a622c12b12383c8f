/*
 * Robolectric tests of BaseActivity's wait dialog. Showing it puts a WaitDialog on screen and
 * makes DialogManager report showing, and hiding it clears both. The back key closes the dialog
 * without finishing the activity, and a second show takes the first dialog out of the window. Each
 * step is followed by idle(), so anything the activity posts to the main looper runs before the
 * checks.
 */
package torvebex.md.com.mylibrary;

import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import torvebex.md.com.mylibrary.views.dialog.DialogManager;
import torvebex.md.com.mylibrary.views.dialog.WaitDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * Runs every task queued on the paused main looper. Without this, posted work would not happen
     * before the assertions.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsAndHidesTheWaitDialog() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();

        activity.showWaitDialog("提交中");
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof WaitDialog);
        assertTrue(dialog.isShowing());
        assertTrue(DialogManager.getInstance().isShowing());

        activity.hideWaitDialog();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(DialogManager.getInstance().isShowing());
    }

    @Test
    public void backClosesTheWaitDialogAndKeepsTheActivity() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        activity.showWaitDialog();
        idle();

        // onKeyDown returning true means the back press was consumed. isFinishing below shows the
        // activity did not also close itself.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        idle();
        assertFalse(DialogManager.getInstance().isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aReplacedOrHiddenDialogLeavesTheWindow() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        activity.showWaitDialog();
        idle();
        Dialog first = ShadowDialog.getLatestDialog();
        activity.showWaitDialog("提交中");
        idle();
        Dialog second = ShadowDialog.getLatestDialog();
        // A detached decor view means the first dialog was dismissed, not just covered, when the
        // second one replaced it.
        assertFalse(first.getWindow().getDecorView().isAttachedToWindow());

        activity.hideWaitDialog();
        idle();
        assertFalse(second.getWindow().getDecorView().isAttachedToWindow());
    }
}
