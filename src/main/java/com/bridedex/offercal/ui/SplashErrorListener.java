/*
 * Error callback for splash screen requests; it adds nothing to the superclass unauthorized
 * handling.
 */
package com.bridedex.offercal.ui;

import com.android.volley.VolleyError;
import com.bridedex.offercal.net.UnauthorizedListener;

class SplashErrorListener extends UnauthorizedListener {
    final SplashActivity activity;

    SplashErrorListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
