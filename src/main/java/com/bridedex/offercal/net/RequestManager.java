package com.bridedex.offercal.net;

import com.a.a.a.x;
import com.a.a.p;
import com.a.a.s;
import com.bridedex.offercal.App;

public class RequestManager {
    /**
     * Created when this class first loads, which needs App.getContext() to be set already.
     */
    public static s requestQueue = x.a(App.getContext());

    public static void addRequest(p<?> request, Object tag) {
        // Untagged requests cannot be removed later with cancelRequests.
        if (tag != null) {
            request.a(tag);
        }
        requestQueue.a(request);
    }

    public static void cancelRequests(Object tag) {
        requestQueue.a(tag);
    }
}
