/*
 * Holds one topic parsed from JSON with Gson, including nested subTopics, per-topic counts and
 * response wrapper types whose data carries a list of topics. fromCursor reads the json column of
 * a row, fromJson parses a plain string, and both return a Topic.
 */
package com.bridedex.offercal.model;

import android.database.Cursor;

import com.google.gson.Gson;

import java.util.ArrayList;

public class Topic extends BaseModel {
    /*
     * COUNT DEFINITION
     */
    public class Count {
        public int followers;
        public int articles;
        public int events;
    }

    /**
     * Response envelope that pairs code and message with a Data whose topics list holds the parsed
     * topics.
     */
    public class TopicRequestData {
        public int       code;
        public String    message;
        public Data      data;
    }

    public class Data {
        public ArrayList<Topic> topics;
        public String           articles;
        public String           events;
        public String           users;
        public String           actions;
    }

    public ArrayList<Topic> subTopics;
    public String           avatar;
    public Count            counts;
    public String           createdTime;
    public String           name;
    public String           status;
    public String           description;
    public String           type;
    public boolean          subscribed;

    public static Topic fromCursor(Cursor cursor) {
        return new Gson().fromJson(cursor.getString(cursor.getColumnIndex("json")), Topic.class);
    }

    @Override
    public Topic fromJson(String json) {
        return new Gson().fromJson(json, Topic.class);
    }
}
