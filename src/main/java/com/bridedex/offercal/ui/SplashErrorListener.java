package com.bridedex.offercal.ui;

import com.a.a.ac;
import com.bridedex.offercal.net.UnauthorizedListener;

class SplashErrorListener extends UnauthorizedListener {
    final SplashActivity activity;

    SplashErrorListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ac acVar) {
        // Only the shared unauthorized handling runs; the splash flow is not changed.
        super.a(acVar);
    }
}
