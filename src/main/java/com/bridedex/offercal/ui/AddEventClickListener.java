/*
 * Adds a shown event to the logged-in user's own calendar when its button is tapped, or sends the
 * user to LoginActivity if no one is logged in. The event JSON is parsed into an Event, marked
 * with the id it came from, reduced to a JSON tree without createdTime and id, and POSTed. The
 * success and error listeners hold this listener so they can reach the event activity.
 */
package com.bridedex.offercal.ui;

import android.content.Intent;
import android.view.View;

import com.android.volley.Request;
import com.bridedex.offercal.App;
import com.bridedex.offercal.model.Event;
import com.bridedex.offercal.net.GsonRequest;
import com.bridedex.offercal.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

class AddEventClickListener implements View.OnClickListener {

    final EventActivity activity;

    final String eventJson;

    AddEventClickListener(EventActivity activity, String eventJson) {
        this.activity = activity;
        this.eventJson = eventJson;
    }

    @Override
    public void onClick(View v) {
        if (App.isLoggedIn()) {
            Event event = new Event().fromJson(eventJson);
            // This must run before toJson below, so the copy's JSON carries the source event's id
            // as createdFrom even after the id field is stripped.
            event.createdFrom = event.id;

            // Going through a Gson tree lets fields be removed by name; the cast assumes
            // event.toJson() produces a JSON object, not an array or primitive.
            com.google.gson.JsonObject jsonObject = (com.google.gson.JsonObject)new com.google.gson.JsonParser().parse(event.toJson());
            jsonObject.remove("createdTime");
            jsonObject.remove("id");

            Map<String, String> headers = new HashMap<>();
            headers.put("Content-Type", "application/json; charset=utf-8");

            String url = "https://api.service.example/core/v1/users/me/events";
            // method 1 is POST
            activity.addRequest(new GsonRequest<Event.EventRequestData>(Request.Method.POST, url
                    , Event.EventRequestData.class, headers, null, jsonObject.toString()
                    , "application/json; charset=utf-8", new AddEventSuccessListener(this)
                    , new AddEventErrorListener(this)));
        } else {
            // Not logged in: a toast asks the user to log in, and the login screen opens on top of
            // the event screen; nothing is sent.
            ToastUtil.showToast("请先登录");
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }

    }
}
