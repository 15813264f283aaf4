package com.bridedex.offercal.api;

import java.util.Map;

/**
 * Appends the params to the url as a query string; values are taken as already encoded.
 */
public class UrlBuilder {

    public static String buildUrl(String url, Map<String, String> params) {
        StringBuilder builder = new StringBuilder(url);
        // Starts with '&' when the url already has a query, so "a?x=1" plus {y=2} gives
        // "a?x=1&y=2".
        char separator = url.contains("?") ? '&' : '?';
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.append(separator).append(param.getKey()).append('=').append(param.getValue());
            separator = '&';
        }
        return builder.toString();
    }
}
