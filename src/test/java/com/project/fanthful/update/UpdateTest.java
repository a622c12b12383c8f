/*
 * Tests the update flow from an UpdateDialog shown over AboutUsActivity. Confirming without
 * storage permission only requests WRITE_EXTERNAL_STORAGE and leaves the dialog as the latest one.
 * Confirming with the permission hides it and shows a DownloadDialog that fetches the APK from the
 * server. A finished download is recognised by the progress bar at 100, an install Intent with the
 * package-archive type and a saved file matching the server's resource byte for byte. After
 * cancelling, no install may start.
 */
package com.project.fanthful.update;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.ProgressBar;

import com.project.fanthful.AppStart;
import com.project.fanthful.R;
import com.project.fanthful.me.AboutUsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import storeserver.StoreServer;

import static com.project.fanthful.me.MineTest.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** The update dialog's confirm leads to the download dialog, which fetches the update from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    private Activity activity;
    private UpdateDialog update;

    @Before
    public void setUp() throws Exception {
        // The download dialog needs a running server to fetch the APK from.
        AppStart.freshServer();
        activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        update = new UpdateDialog(activity);
        update.show();
    }

    /** Confirms the update with the storage permission granted and returns the download dialog shown. */
    private DownloadDialog confirm() {
        // Granting the permission first is what lets okBtn go on to the download instead of
        // requesting it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        update.findViewById(R.id.okBtn).performClick();
        assertFalse(update.isShowing());
        return (DownloadDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void downloadsTheUpdateWithProgressAndInstallsIt() throws Exception {
        update.findViewById(R.id.okBtn).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertSame(update, ShadowDialog.getLatestDialog());

        // The update dialog is shown again so confirm can click it a second time, now with the
        // permission granted.
        update.show();
        DownloadDialog download = confirm();
        until(() -> !download.isShowing());
        assertEquals(100, ((ProgressBar) download.findViewById(R.id.progress)).getProgress());
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install Intent's data URI points at the saved file, which is compared with the APK
        // that StoreServer serves from its classpath resources.
        File apk = new File(install.getData().getPath());
        try (InputStream served = StoreServer.class.getResourceAsStream("files/fanthful-1.1.apk")) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(apk.toPath()));
        }
    }

    @Test
    public void cancelStopsTheDownload() throws Exception {
        DownloadDialog download = confirm();
        download.findViewById(R.id.cancelBtn).performClick();
        assertFalse(download.isShowing());
        // Running the clock for 2000 ms after cancelling gives a download time to finish, yet no
        // install Intent may follow.
        AppStart.run(2000);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
