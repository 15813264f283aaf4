/*
 * Contract for JSON conversion in both directions, where implementations may narrow the return
 * type of fromJson to their own class.
 */
package com.bridedex.offercal.model;

public interface JsonSerializer {
    JsonSerializer fromJson(final String json);

    String toJson();
}
