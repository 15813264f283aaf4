/*
 * Shows the outcome of a share as a toast: code 5 shows the success string, and every other code,
 * whatever its cause, shows the cancelled string.
 */
package com.bridedex.offercal.ui;

import com.bridedex.offercal.R;
import com.bridedex.offercal.util.ToastUtil;

class ShowResultToastRunnable implements Runnable {

    final EventActivity activity;

    final int code;

    ShowResultToastRunnable(EventActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void run() {
        if (code == 5) {
            ToastUtil.showToastById(R.string.share_success);
        } else {
            ToastUtil.showToastById(R.string.share_cancelled);
        }
    }
}
