/*
 * Describes one device as a flat set of string fields for JSON with Gson. fromJson parses into a
 * Device, and toJson comes from BaseModel, so the id field is serialized along with the rest.
 */
package com.bridedex.offercal.model;

import com.google.gson.Gson;

public class Device extends BaseModel {
    public String deviceMacAddress;
    public String deviceModel;
    public String pushNotificationService;
    public String pushNotificationToken;
    public String osVersion;
    public String language;
    public String appVersion;
    public String appBuild;
    public String osName;
    public String deviceIdentifier;
    public String type;
    public String channelName;
    public String ipAddress;
    public String locale;
    public String deviceName;
    public String user_id;

    @Override
    public Device fromJson(String json) {
        return new Gson().fromJson(json, Device.class);
    }
}
