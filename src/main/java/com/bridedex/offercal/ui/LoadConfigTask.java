/*
 * Runnable that queues the remote config request on the splash activity and holds the local
 * version, so the success listener can put it beside the fetched one.
 */
package com.bridedex.offercal.ui;

import com.bridedex.offercal.model.Version;
import com.bridedex.offercal.net.GsonRequest;

class LoadConfigTask implements Runnable {
    final SplashActivity activity;
    final Version version;

    LoadConfigTask(SplashActivity activity, Version version) {
        this.activity = activity;
        this.version = version;
    }
    @Override
    public void run() {
        this.activity.addRequest(new GsonRequest<Version>("https://config.service.example/external/app/config.json", Version.class, new ConfigResponseListener(this), new ConfigErrorListener(this)));
    }
}
