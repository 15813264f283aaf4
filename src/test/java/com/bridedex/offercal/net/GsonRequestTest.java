/*
 * Tests GsonRequest in three areas: how it merges caller headers with the stored access token, how
 * it parses a response or reports a ParseError, and how it rewrites the URL from the
 * offercal.server system property. The get helper builds a GET request whose success and error
 * listeners both write into one AtomicReference. A test can therefore wait for that reference to
 * be filled and then check which type arrived.
 */
package com.bridedex.offercal.net;

import com.android.volley.ParseError;
import com.android.volley.Request;
import com.bridedex.offercal.App;
import com.bridedex.offercal.AppTestCase;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class GsonRequestTest extends AppTestCase {

    private static GsonRequest<JsonObject> get(String url, Map<String, String> headers,
            AtomicReference<Object> answer) {
        // Requests built with a null answer are only inspected for headers or URL and are never
        // queued, so their listeners never run.
        return new GsonRequest<>(Request.Method.GET, url, JsonObject.class, headers, null, r -> answer.set(r), e -> answer.set(e));
    }

    @Test
    public void loggedInRequestsCarryTheBearerTokenAndCallerHeadersAfterIt() throws Exception {
        App.setAccessToken("tok");
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Client", "a");
        Map<String, String> expected = new HashMap<>(headers);
        expected.put("Authorization", "Bearer tok");
        // With a token set, the headers are the caller's headers plus Authorization: Bearer tok.
        assertEquals(expected, get("https://x.example/a", headers, null).getHeaders());
        headers.put("Authorization", "Basic b");
        // A caller-supplied Authorization header replaces the bearer one, so caller headers are
        // applied after the token.
        assertEquals("Basic b", get("https://x.example/a", headers, null).getHeaders().get("Authorization"));
        App.clearAccessToken();
        // With no token and null caller headers, getHeaders returns an empty map rather than null.
        assertEquals(Collections.emptyMap(), get("https://x.example/a", null, null).getHeaders());

        // The server only answers /users/me/ to a known bearer token.
        logIn();
        AtomicReference<Object> answer = new AtomicReference<>();
        RequestManager.addRequest(get("https://api.jobhunt.example/core/v1/users/me/articles?type=saved", null, answer), null);
        // The request runs asynchronously; idleUntil keeps processing until one of the listeners
        // fills the reference.
        idleUntil(() -> answer.get() != null);
        assertTrue(String.valueOf(answer.get()), answer.get() instanceof JsonObject);
    }

    @Test
    public void aBodyThatIsNotJsonReachesTheErrorListenerAsParseError() {
        AtomicReference<Object> answer = new AtomicReference<>();
        // This path answers with an image body, which cannot be parsed into a JsonObject.
        RequestManager.addRequest(get("https://api.jobhunt.example/img/1/banner.jpg", null, answer), null);
        idleUntil(() -> answer.get() != null);
        assertTrue(String.valueOf(answer.get()), answer.get() instanceof ParseError);
    }

    @Test
    public void theServerSettingReplacesSchemeAndHostOnlyWhenSet() {
        String url = "https://api.campus-events.example/core/v1/topics?limit=3";
        // With the property set, the test server's base replaces scheme and host, while path and
        // query are kept: /core/v1/topics?limit=3.
        assertEquals(server.getUrl() + "/core/v1/topics?limit=3", get(url, null, null).getUrl());
        // Without the property, the URL stays exactly as given; finally restores it so later tests
        // still reach the test server.
        System.clearProperty("offercal.server");
        try {
            assertEquals(url, get(url, null, null).getUrl());
        } finally {
            System.setProperty("offercal.server", server.getUrl());
        }
    }
}
