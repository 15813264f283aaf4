/*
 * Runnable that reports a failed share. It shows the platform-not-installed message only when the
 * error message equals the fixed marker string, and the general failure message otherwise,
 * including when the message is null.
 */
package com.bridedex.offercal.ui;

import com.bridedex.offercal.R;
import com.bridedex.offercal.util.ToastUtil;

class ShareFailureTask implements Runnable {
    final ArticleActivity activity;
    final Throwable error;

    ShareFailureTask(ArticleActivity activity, Throwable error) {
        this.activity = activity;
        this.error = error;
    }
    @Override
    public void run() {
        if (this.error.getMessage() == null || !this.error.getMessage().equals("PLATFORM_NOT_INSTALL_ERROR")) {
            ToastUtil.showToastById(R.string.share_failure);
        } else {
            ToastUtil.showToastById(R.string.share_platform_not_install);
        }
    }
}
