/*
 * Holds version and default-venue settings read from JSON with Gson. Unlike the models, it
 * implements JsonSerializer directly, so it has no id field and supplies its own toJson.
 */
package com.bridedex.offercal.model;

import com.google.gson.Gson;

public class Version implements JsonSerializer {
    public String  defaultVenueId;
    public String  appLastestVersion;
    public String  androidAppDownloadURL;
    public String  appUpdate;
    public int     appMajorVersion;
    public int     appMaintenanceVersion;
    public int     appMinorVersion;
    public String  defaultVenueName;

    @Override
    public Version fromJson(String json) {
        return new Gson().fromJson(json, Version.class);
    }

    @Override
    public String toJson() {
        return new Gson().toJson(this);
    }
}
