/*
 * Holds the app's single Volley RequestQueue, created on first use of the class with App's
 * context. addRequest tags requests so that cancelRequests can drop a whole group by that tag.
 */
package com.bridedex.offercal.net;

import com.android.volley.toolbox.Volley;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.bridedex.offercal.App;

public class RequestManager {
    public static RequestQueue requestQueue = Volley.newRequestQueue(App.getContext());

    public static void addRequest(Request<?> request, Object tag) {
        // With a null tag the request is queued untagged and cancelRequests cannot reach it.
        if (tag != null) {
            request.setTag(tag);
        }
        requestQueue.add(request);
    }

    public static void cancelRequests(Object tag) {
        requestQueue.cancelAll(tag);
    }
}
