/*
 * Gives each model a string id and JSON conversion through Gson. toJson serializes the runtime
 * subclass, while fromJson here yields only a BaseModel.
 */
package com.bridedex.offercal.model;

import com.google.gson.Gson;

public class BaseModel implements JsonSerializer {
    public String id;

    @Override
    public BaseModel fromJson(String json) {
        return new Gson().fromJson(json, BaseModel.class);
    }

    @Override
    public String toJson() {
        return new Gson().toJson(this);
    }
}
