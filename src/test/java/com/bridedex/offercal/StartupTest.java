/*
 * Launches from the launcher intent and checks which screen follows: the guide on a first run, the
 * main screen once guide topics are stored, and an update dialog when the server reports a newer
 * major version.
 */
package com.bridedex.offercal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.bridedex.offercal.ui.GuideActivity;
import com.bridedex.offercal.ui.MainActivity;
import com.bridedex.offercal.ui.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class StartupTest extends AppTestCase {

    private Activity startFromLauncher() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = launch(SplashActivity.class, launcher);
        // The fixed 2.5 seconds pass first; then the looper runs until the splash screen finishes,
        // failing after 400 rounds.
        idle(2500);
        idleUntil(splash::isFinishing);
        return follow(splash);
    }

    @Test
    public void firstRunOpensTheGuideAndLaterRunsTheMainScreen() throws Exception {
        assertEquals(GuideActivity.class, startFromLauncher().getClass());
        App.setGuideTopics("银行");
        assertEquals(MainActivity.class, startFromLauncher().getClass());
        // No dialog may have been shown across both launches.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void newerMajorVersionForcesTheUpdateDialog() throws Exception {
        App.setGuideTopics("银行");
        server.setLatestVersion("2.0.0", 2, 0, 0);
        startFromLauncher();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("退出应用", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
    }
}
