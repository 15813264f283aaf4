/*
 * Holds one article parsed from JSON with Gson, together with the wrapper types for a response
 * whose data carries a list of articles. Stored rows keep the whole article in their json column,
 * so fromCursor and fromJson rebuild it by parsing that text. Fields missing from the JSON keep
 * their Java defaults, such as null, 0 or false.
 */
package com.bridedex.offercal.model;

import android.database.Cursor;

import com.google.gson.Gson;

import java.util.ArrayList;

public class Article extends BaseModel {

    /*
     * Count
     */
    public class Count {
        public int    likes;
        public int    views;
        public int    shares;
        public int    saves;
    }

    public class Data {
        public ArrayList<Article> articles;
        public String             users;
        public String             topics;
        public String             actions;
        public String             events;
    }

    /**
     * Response envelope that pairs code and message with a Data object whose articles list holds
     * the parsed items, while its other fields stay raw strings.
     */
    public class ArticleRequestData {
        public int    code;
        public String message;
        public Data   data;
    }

    /*
     * ARTICLE DEFINITION
     */
    public Count               counts;
    public ArrayList<Topic>    topics;
    public boolean             liked;
    public boolean             saved;
    public String              createdUserId;
    public String              title;
    public String              summary;
    public String              createdTime;
    public String              bannerHorizontal;
    public String              status;
    public String              banner;
    public String              bannerVertical;
    public int                 rank;
    public String              content;
    public String              type;

    public String              updateTime;

    /**
     * The cursor must include the json column and be positioned on a row.
     */
    public static Article fromCursor(Cursor cursor) {
        return new Gson().fromJson(cursor.getString(cursor.getColumnIndex("json")), Article.class);
    }

    @Override
    public Article fromJson(String json) {
        return new Gson().fromJson(json, Article.class);
    }
}
