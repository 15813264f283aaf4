/*
 * Success callback for a Device request from the splash screen; it keeps the activity reference
 * and takes no action on the result.
 */
package com.bridedex.offercal.ui;

import com.android.volley.Response.Listener;
import com.bridedex.offercal.model.Device;

class DeviceResponseListener implements Listener<Device> {
    final SplashActivity activity;

    DeviceResponseListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Device device) {
    }
}
