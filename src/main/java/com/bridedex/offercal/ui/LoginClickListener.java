/*
 * Submits the login form: the email and password typed into LoginActivity become a JSON body,
 * which is POSTed to the users endpoint with an action parameter of login. The activity creates
 * both the response and error listeners, so the outcome is handled by whatever it supplies.
 */
package com.bridedex.offercal.ui;

import android.view.View;

import com.android.volley.Request;
import com.bridedex.offercal.api.UrlBuilder;
import com.bridedex.offercal.model.User;
import com.bridedex.offercal.net.GsonRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class LoginClickListener implements View.OnClickListener {

    final LoginActivity loginActivity;

    LoginClickListener(LoginActivity activity) {
        loginActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // The username field is sent under the key email; both values go as typed, with no
        // trimming or empty check, so blank fields are still posted.
        Map<String, String> credentials = new HashMap<String, String>();
        credentials.put("email", loginActivity.mUsernameEditText.getText().toString());
        credentials.put("password", loginActivity.mPasswordEditText.getText().toString());

        // JSONObject escapes quotes and other special characters in the typed text, so the body
        // stays valid JSON.
        JSONObject jsonObject = new JSONObject(credentials);
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/json; charset=utf-8");

        HashMap<String, String> params = new HashMap<>();
        params.put("action", "login");
        // The action parameter selects login on the shared users endpoint; UrlBuilder combines it
        // with the base URL.
        String url = UrlBuilder.buildUrl("https://api.service.example/core/v1/users", params);

        // method 1 is POST
        loginActivity.addRequest(new GsonRequest<User.UserRequestData>(
                Request.Method.POST, url, User.UserRequestData.class
                , headers, null, jsonObject.toString()
                , "application/json; charset=utf-8", loginActivity.createResponseListener()
                , loginActivity.createErrorListener()));
    }

}
