/*
 * Walks the app from its launcher intent through the chain of activities it starts. Each activity
 * is set up, given three seconds of main-looper time and drawn into a PNG. The guide is also
 * driven to its last page and finished. The loop stops at the first activity that starts nothing.
 */
package com.bridedex.offercal;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;


import backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start, not a test: runs the app as Android does (App, then the launcher intent of
 * SplashActivity) against the stand-in server of stubs/, follows each activity that is started
 * and saves a picture of each screen reached into target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    /**
     * Numbers the pictures in the order they are saved; the two-digit prefix keeps file names
     * sorting in that order up to 99.
     */
    private int shots;

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start();
        System.setProperty("offercal.server", server.getUrl());
        App app = (App) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = launch(launch);
        while (activity != null) {
            settle(3000);
            save(activity);
            if (activity.getClass().getSimpleName().equals("GuideActivity")) {
                finishGuide(activity);
            }
            // getNextStartedActivity takes the intent off the shadow's queue, and when nothing was
            // started the loop ends.
            Intent next = shadowOf(activity).getNextStartedActivity();
            activity = next == null ? null : launch(next);
        }
        server.stop();
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    private void finishGuide(Activity guide) {
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) guide.findViewById(R.id.pager);
        pager.setCurrentItem(3, false);
        settle(100);
        save(guide);
        for (android.support.v4.app.Fragment page : ((android.support.v4.app.FragmentActivity) guide)
                .getSupportFragmentManager().getFragments()) {
            // The fragment list can hold null slots, hence the check; the box is checked before
            // the finish button is clicked.
            if (page != null && page.getArguments().getInt("extra_page") == 3) {
                ((CheckBox) page.getView().findViewById(R.id.first_checkbox)).setChecked(true);
                page.getView().findViewById(R.id.finish_button).performClick();
            }
        }
    }

    private static void settle(long millis) {
        // Time moves in 100 ms steps, so 3000 means 30 steps and 150 rounds up to 200. The 20 ms
        // of real sleep in each step lets work on other threads post back, and an interrupt ends
        // the wait early.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void save(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's current size; createBitmap rejects a width or height
        // of 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // The first screen saved, for example, is written as 01- followed by the activity's simple
        // name and .png, relative to the working directory.
        File file = new File(dir, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
        System.out.println("screen: " + file);
    }
}
