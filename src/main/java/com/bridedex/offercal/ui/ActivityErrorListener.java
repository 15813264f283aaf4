/*
 * Handles a failed network request for any BaseActivity: the UnauthorizedListener base handling
 * runs first, then the error's message is shown in a long toast.
 */
package com.bridedex.offercal.ui;

import com.bridedex.offercal.net.UnauthorizedListener;
import com.bridedex.offercal.util.ToastUtil;

class ActivityErrorListener extends UnauthorizedListener {

    final BaseActivity activity;

    ActivityErrorListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        super.onErrorResponse(error);
        ToastUtil.showLongToast(error.getMessage());
    }
}
