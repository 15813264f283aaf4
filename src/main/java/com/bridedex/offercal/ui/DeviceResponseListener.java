package com.bridedex.offercal.ui;

import com.a.a.x;
import com.bridedex.offercal.model.Device;

class DeviceResponseListener implements x<Device> {
    final SplashActivity activity;

    DeviceResponseListener(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * The device response is accepted and ignored.
     */
    @Override
    public void a(Device device) {
    }
}
