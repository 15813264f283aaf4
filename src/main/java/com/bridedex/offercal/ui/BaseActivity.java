/*
 * Base activity that ties Volley requests to their activity: addRequest passes each request to
 * RequestManager with this activity, and onDestroy asks RequestManager to cancel the requests
 * given under it.
 */
package com.bridedex.offercal.ui;

import android.os.Bundle;

import com.bridedex.offercal.net.RequestManager;

public class BaseActivity extends android.support.v7.app.ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the default title for every subclass.
        setTitle(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RequestManager.cancelRequests(this);
    }

    protected void addRequest(com.android.volley.Request<?> request) {
        RequestManager.addRequest(request, this);
    }

    /**
     * Default error handling for subclasses: the error message shown as a long toast.
     */
    protected com.android.volley.Response.ErrorListener createErrorListener() {
        return new ActivityErrorListener(this);
    }
}
