/*
 * Checks MainActivity's update prompt by launching it with two serialised Version objects in the
 * intent: the server's latest and a fixed local 1.0.0. The latest AlertDialog is then read from
 * Robolectric's shadow. Each dialogFor call resets the shadow first, so a null result means that
 * launch showed no dialog. App's stored maintenance number carries over between launches within a
 * test, and the tests read and set it.
 */
package com.bridedex.offercal.ui;

import android.app.AlertDialog;
import android.content.Intent;

import com.bridedex.offercal.App;
import com.bridedex.offercal.AppTestCase;
import com.bridedex.offercal.model.Version;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity's update check, given the two versions as ConfigResponseListener passes them. */
public class UpdateRulesTest extends AppTestCase {

    /**
     * Only the three numbers vary; appLastestVersion is their dotted string, so 1, 0, 3 gives
     * 1.0.3.
     */
    private static String version(int major, int minor, int maintenance) {
        Version version = new Version();
        version.appLastestVersion = major + "." + minor + "." + maintenance;
        version.appMajorVersion = major;
        version.appMinorVersion = minor;
        version.appMaintenanceVersion = maintenance;
        version.androidAppDownloadURL = "http://127.0.0.1/app.apk";
        version.appUpdate = "更新说明";
        return version.toJson();
    }

    /** Starts the main screen with the server's latest version against local 1.0.0. */
    private AlertDialog dialogFor(int major, int minor, int maintenance) {
        // Without the reset, getLatestAlertDialog would return a dialog from an earlier launch,
        // and the null checks could not detect a missing prompt.
        ShadowAlertDialog.reset();
        Intent intent = new Intent(app, MainActivity.class)
                .putExtra("latest_version", version(major, minor, maintenance))
                .putExtra("local_version", version(1, 0, 0));
        launch(MainActivity.class, intent);
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void newerMinorOrUnseenMaintenanceOffersAnOptionalUpdate() {
        AlertDialog minor = dialogFor(1, 1, 0);
        assertTrue(minor.isShowing());
        // A minor bump is optional: the dialog is cancelable and its negative button carries the
        // ignore label.
        assertTrue(shadowOf(minor).isCancelable());
        assertEquals("忽略更新", minor.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        minor.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(50);
        assertFalse(minor.isShowing());

        // Ignoring a maintenance update remembers it, so the same one is not offered again.
        AlertDialog maintenance = dialogFor(1, 0, 3);
        assertEquals("忽略更新", maintenance.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        maintenance.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(50);
        // Ignoring stores 3 as the maintenance number, so 1.0.3 is not offered again while 1.0.4
        // still is.
        assertEquals(3, App.getMaintenanceVersion());
        assertNull(dialogFor(1, 0, 3));
        assertTrue(dialogFor(1, 0, 4).isShowing());

        // An older major version asks nothing.
        assertNull(dialogFor(0, 9, 0));
    }

    @Test
    public void theSameVersionAsksNothingAndStoresItsMaintenanceNumber() {
        // Starts from a stored 5 to show that an equal version overwrites it with the server's 0.
        App.setMaintenanceVersion(5);
        assertNull(dialogFor(1, 0, 0));
        assertEquals(0, App.getMaintenanceVersion());
    }
}
