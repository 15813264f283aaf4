/*
 * Shows a share failure as a toast: an error whose message equals PLATFORM_NOT_INSTALL_ERROR gets
 * the not-installed text; any other error, including a null message, gets the generic share error.
 */
package com.bridedex.offercal.ui;

import com.bridedex.offercal.R;
import com.bridedex.offercal.util.ToastUtil;

class ShowErrorToastRunnable implements Runnable {

    final EventActivity activity;

    final Throwable error;

    ShowErrorToastRunnable(EventActivity activity, Throwable error) {
        this.activity = activity;
        this.error = error;
    }

    @Override
    public void run() {
        if (error.getMessage() != null && error.getMessage().equals("PLATFORM_NOT_INSTALL_ERROR")) {
            ToastUtil.showToastById(R.string.share_platform_not_install_error);
        } else {
            ToastUtil.showToastById(R.string.share_error);
        }
    }
}
