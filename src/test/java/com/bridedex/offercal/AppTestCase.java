package com.bridedex.offercal;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.android.volley.toolbox.Volley;
import com.bridedex.offercal.dao.DataProvider;
import com.bridedex.offercal.net.RequestManager;

import backend.BackendServer;
import cn.sharesdk.framework.Platform;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app's own classes under Robolectric against a fresh stand-in server on a loopback port.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestCase {
    protected BackendServer server;
    protected App app;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
        // Each test starts its own server, so the address is set again each time.
        System.setProperty("offercal.server", server.getUrl());
        app = (App) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The database helper and the request queue are static: each test gets its own.
        Field helper = DataProvider.class.getDeclaredField("helper");
        helper.setAccessible(true);
        helper.set(null, null);
        // The old queue is stopped before it is replaced, ending its dispatcher threads.
        RequestManager.requestQueue.stop();
        RequestManager.requestQueue = Volley.newRequestQueue(app);
    }

    @After
    public void stopServer() {
        server.stop();
        // Every test ends with the share outcome at ERROR, whatever the test set.
        Platform.setTestOutcome(Platform.Outcome.ERROR);
    }

    /** Runs the main looper until the condition holds; answers arrive from other threads. */
    protected static void idleUntil(BooleanSupplier condition) {
        // At most 400 rounds of 50 ms: 20 s of looper time and about 8 s of real sleep.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            if (i == 400) {
                throw new AssertionError("condition not reached");
            }
            idle(50);
        }
    }

    /** Moves the clock on by the given time, letting other threads answer on the way. */
    protected static void idle(long millis) {
        for (long t = 0; t < millis; t += 50) {
            // Steps of at most 50 ms; idle(120) runs 50, 50 and 20.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(50, millis - t)));
            try {
                // Gives worker threads real time to post their answers to the main looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The offsets of the pages asked for from now on at URLs holding the part, in the order they are answered. */
    protected static List<String> offsetsAsked(String urlPart) {
        List<String> offsets = Collections.synchronizedList(new ArrayList<>());
        // The listener belongs to the current queue, which the next test replaces.
        RequestManager.requestQueue.addRequestFinishedListener(request -> {
            String offset = Uri.parse(request.getUrl()).getQueryParameter("offset");
            // Requests without an offset, or at other URLs, are left out.
            if (offset != null && request.getUrl().contains(urlPart)) {
                offsets.add(offset);
            }
        });
        return offsets;
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume until it is visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the activity that the given one started last. */
    protected static Activity follow(Activity from) throws ClassNotFoundException {
        // Taking the intent consumes it, so the same intent is never followed twice.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("no activity started");
        }
        // Only explicit intents work here, since the component names the class to build.
        return launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    /** Sends a request straight to the stand-in server, as a second client would. */
    protected String call(String method, String path, String token, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getUrl() + path).openConnection();
        connection.setRequestMethod(method);
        if (token != null) {
            connection.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        StringBuilder text = new StringBuilder();
        // Status 400 and above is read from the error stream, so the error body is returned
        // instead of an exception.
        try (InputStreamReader in = new InputStreamReader(connection.getResponseCode() < 400
                ? connection.getInputStream() : connection.getErrorStream(), StandardCharsets.UTF_8)) {
            char[] buffer = new char[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                text.append(buffer, 0, n);
            }
        }
        return text.toString();
    }

    /** Logs the seeded user in through the server and stores the token as LoginSuccessListener does. */
    protected String logIn() throws Exception {
        String answer = call("POST", "/core/v1/users?action=login", null,
                "{\"email\":\"demo@offercal.example\",\"password\":\"demo123\"}");
        // Reads data.users[0].accessToken; an answer of any other shape throws.
        String token = new com.google.gson.JsonParser().parse(answer).getAsJsonObject().getAsJsonObject("data")
                .getAsJsonArray("users").get(0).getAsJsonObject().get("accessToken").getAsString();
        App.setAccessToken(token);
        return token;
    }
}
