/*
 * Base for fragments that queue network requests tagged with themselves, give a default error
 * listener subclasses may override, and cancel all their tagged requests in onDestroy.
 */
package com.bridedex.offercal.ui.fragment;

import android.support.v4.app.Fragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.bridedex.offercal.net.RequestManager;

public abstract class BaseFragment extends Fragment {
    protected Response.ErrorListener createErrorListener() {
        return new ErrorMessageCallback(this);
    }

    protected void addRequest(Request request) {
        RequestManager.addRequest(request, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        RequestManager.cancelRequests(this);
    }
}
