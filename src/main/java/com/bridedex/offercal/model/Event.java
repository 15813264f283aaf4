/*
 * Holds one event parsed from JSON with Gson, together with response wrapper types whose data
 * carries a list of events. Rows keep the full event in their json column, and fromCursor and
 * fromJson parse it back into an Event.
 */
package com.bridedex.offercal.model;

import android.database.Cursor;

import com.google.gson.Gson;

import java.util.ArrayList;

public class Event extends BaseModel {
    /**
     * Response envelope that pairs code and message with a Data whose events list holds the parsed
     * events, while the other Data fields stay raw strings.
     */
    public class EventRequestData {
        public int        code;
        public String     message;
        public Data       data;
    }

    public class Data {
        public ArrayList<Event> events;
        public String           users;
        public String           topics;
        public String           actions;
        public String           articles;
    }

    public final static String SUGGESTED_EVENT = "suggestion";
    public final static String CUSTOM_EVENT    = "usercreated";

    public String              createdFrom;
    public String              description;

    public String              updateTime;
    public String              bannerHorizontal;
    public ArrayList<Topic>    topics;
    public String              startTime;
    public String              banner;
    public String              title;
    public String              status;
    public String              type;
    public String              createdUserId;
    public String              place;
    public String              bannerVertical;
    public String              createdTime;
    public String              summary;

    /**
     * As with Article.fromCursor, the cursor must include the json column and be positioned on a
     * row.
     */
    public static Event fromCursor(Cursor cursor) {
        return new Gson().fromJson(cursor.getString(cursor.getColumnIndex("json")), Event.class);
    }

    @Override
    public Event fromJson(String json) {
        return new Gson().fromJson(json, Event.class);
    }
}
