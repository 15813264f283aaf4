/*
 * Sends the sign-up form. It collects four text fields into a JSON body and builds the signup URL
 * from query parameters, adding URL-encoded guide topics when any are stored. It then posts the
 * request with response and error listeners created by the registration activity.
 */
package com.bridedex.offercal.ui;

import android.view.View;

import com.android.volley.Request;
import com.bridedex.offercal.App;
import com.bridedex.offercal.api.UrlBuilder;
import com.bridedex.offercal.model.User;
import com.bridedex.offercal.net.GsonRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONObject;

class RegisterSubmitListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterSubmitListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        HashMap fields = new HashMap();
        fields.put("firstname", this.activity.mFirstNameEditText.getText().toString());
        fields.put("lastname", this.activity.mLastNameEditText.getText().toString());
        fields.put("email", this.activity.mEmailEditText.getText().toString());
        fields.put("password", this.activity.mPasswordEditText.getText().toString());
        // The body holds firstname, lastname, email and password as strings taken unchanged from
        // the edit texts.
        JSONObject jsonObject = new JSONObject(fields);
        HashMap headers = new HashMap();
        headers.put("Content-Type", "application/json; charset=utf-8");
        HashMap<String, String> queryParams = new HashMap<>();
        queryParams.put("action", "signup");
        // This URL carries only the action parameter; it stays in use when no topics are stored or
        // encoding fails.
        String url = UrlBuilder.buildUrl("https://api.service.example/core/v1/users", queryParams);
        if (!App.getGuideTopics().isEmpty()) {
            try {
                // Topics are encoded before going into the map, and the URL is rebuilt from the
                // same map, so it carries both action and topics.
                queryParams.put("topics", URLEncoder.encode(App.getGuideTopics(), "utf-8"));
                url = UrlBuilder.buildUrl("https://api.service.example/core/v1/users", queryParams);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // The JSON body and its content type are passed explicitly, alongside the matching header.
        this.activity.addRequest(new GsonRequest(Request.Method.POST, url, User.UserRequestData.class, headers, null, jsonObject.toString(), "application/json; charset=utf-8", this.activity.createResponseListener(), this.activity.createErrorListener()));
    }
}
