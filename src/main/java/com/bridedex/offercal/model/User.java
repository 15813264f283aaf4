/*
 * Holds the account fields of one user, parsed from JSON with Gson, plus response wrapper types
 * whose data carries a list of users. fromJson parses into a User but is declared to return
 * BaseModel, so callers must cast to reach the User fields. toJson, inherited from BaseModel,
 * serializes every field, including password and accessToken.
 */
package com.bridedex.offercal.model;

import com.google.gson.Gson;

import java.util.ArrayList;

public class User extends BaseModel {
    public class UserRequestData {
        public int     code;
        public String  message;
        public Data    data;

    }

    public class Data {
        public ArrayList<User> users;
        public String          articles;
        public String          events;
        public String          topics;
        public String          actions;
    }

    public String          lastname;
    public String          type;
    public String          updateTime;
    public String          status;
    public String          fullname;
    public String          lastActivityTime;
    public String          email;
    public String          createdTime;
    public String          password;
    public String          firstname;
    public String          accessToken;

    @Override
    public BaseModel fromJson(String json) {
        return new Gson().fromJson(json, User.class);
    }
}
