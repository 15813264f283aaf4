/*
 * Drives LoginActivity and RegisterActivity against the test server and also calls their response
 * listeners directly with a user-less answer. The tests cover a wrong and then a right password, a
 * registration that is checked by logging in through the API, a duplicate email, and a 401 that
 * clears the stored token. awaitToast only waits for any toast to exist, so a test that needs a
 * second toast resets ShadowToast first.
 */
package com.bridedex.offercal.ui;

import android.content.Intent;

import com.bridedex.offercal.App;
import com.bridedex.offercal.AppTestCase;
import com.bridedex.offercal.model.User;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Login, registration, and the 401 rule that every error listener shares. */
public class LoginRegisterTest extends AppTestCase {

    /**
     * Returns as soon as any toast has been shown, including one left from earlier in the same
     * test.
     */
    private static void awaitToast() {
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndTheRightOneLogsIn() throws Exception {
        LoginActivity login = launch(LoginActivity.class, new Intent(app, LoginActivity.class));
        login.mUsernameEditText.setText("demo@offercal.example");
        login.mPasswordEditText.setText("wrong");
        login.mLoginButton.performClick();
        awaitToast();
        // The toast shows the server's error message after the 登录失败： prefix.
        assertEquals("登录失败：邮箱或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(App.isLoggedIn());
        assertFalse(login.isFinishing());

        login.mPasswordEditText.setText("demo123");
        login.mLoginButton.performClick();
        // A successful login finishes the screen, so the test waits for that.
        idleUntil(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The stored token is one the server accepts.
        assertTrue(call("GET", "/core/v1/users/me/events", App.getAccessToken(), null).contains("\"events\""));
    }

    @Test
    public void anAnswerWithNoUserIsAWrongLoginAndNoSignup() {
        // An answer whose users array is empty.
        User.UserRequestData noUser = new Gson().fromJson("{\"data\":{\"users\":[]}}", User.UserRequestData.class);
        LoginActivity login = launch(LoginActivity.class, new Intent(app, LoginActivity.class));
        // The listener is called directly, with no request sent.
        new LoginSuccessListener(login).onResponse(noUser);
        assertEquals("用户名或密码错误，请确认后重试", ShadowToast.getTextOfLatestToast());
        assertFalse(App.isLoggedIn());
        assertFalse(login.isFinishing());
        RegisterActivity register = launch(RegisterActivity.class, new Intent(app, RegisterActivity.class));
        // The register listener given the same answer must not finish its screen either.
        new RegisterResponseListener(register).onResponse(noUser);
        assertFalse(register.isFinishing());
    }

    @Test
    public void registeringCreatesAUserWhoCanLogInAndTheEmailCannotBeTakenTwice() throws Exception {
        App.setGuideTopics("银行");
        RegisterActivity register = register("new@offercal.example");
        idleUntil(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // Registering does not log the new user in.
        assertFalse(App.isLoggedIn());
        // Logs in through the API to get the new user's token.
        String answer = call("POST", "/core/v1/users?action=login", null,
                "{\"email\":\"new@offercal.example\",\"password\":\"secret1\"}");
        String token = JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data")
                .getAsJsonArray("users").get(0).getAsJsonObject().get("accessToken").getAsString();
        // The guide topics went along with the signup: the new user follows 银行 (t2).
        assertTrue(call("GET", "/core/v1/topics/t2", token, null).contains("\"subscribed\":true"));

        // Clears 注册成功 so awaitToast waits for the second registration's own toast.
        ShadowToast.reset();
        RegisterActivity again = register("new@offercal.example");
        awaitToast();
        assertEquals("注册失败：该邮箱已注册", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
    }

    private static RegisterActivity register(String email) {
        RegisterActivity register = launch(RegisterActivity.class, new Intent(App.getContext(), RegisterActivity.class));
        register.mFirstNameEditText.setText("小红");
        register.mLastNameEditText.setText("李");
        register.mEmailEditText.setText(email);
        register.mPasswordEditText.setText("secret1");
        register.mRegisterButton.performClick();
        return register;
    }

    @Test
    public void anAnswer401ClearsTheStaleToken() throws Exception {
        App.setAccessToken("stale-token");
        MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        // 我的日程 asks users/me/events with the stale token.
        main.mSlidingMenu.getMenuItems(0).get(2).performClick();
        idle(400);
        idleUntil(() -> !App.isLoggedIn());
        assertEquals(null, App.getAccessToken());
        // The token is also removed from the user_info_database preferences, not only from App.
        assertFalse(app.getSharedPreferences("user_info_database", 0).contains("user_access_token"));
    }
}
