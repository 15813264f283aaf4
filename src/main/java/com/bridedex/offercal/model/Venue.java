/*
 * Holds the name and type of a venue, parsed from JSON with Gson. The VenueRequestData envelope
 * carries a Data whose venues list holds the parsed venues.
 */
package com.bridedex.offercal.model;

import com.google.gson.Gson;

import java.util.ArrayList;

public class Venue extends BaseModel {
    public class VenueRequestData {
        public int        code;
        public String     message;
        public Data       data;
    }

    public class Data {
        public ArrayList<Venue> venues;
    }

    public String name;
    public String type;

    @Override
    public Venue fromJson(String json) {
        return new Gson().fromJson(json, Venue.class);
    }
}
