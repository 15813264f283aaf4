/*
 * Error callback for loading venues; after the superclass handling it shows a fixed toast and
 * leaves the list as it was.
 */
package com.bridedex.offercal.ui;

import com.android.volley.VolleyError;
import com.bridedex.offercal.net.UnauthorizedListener;
import com.bridedex.offercal.util.ToastUtil;

class VenueLoadErrorListener extends UnauthorizedListener {
    final VenueActivity activity;

    VenueLoadErrorListener(VenueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        ToastUtil.showToast("\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u540e\u518d\u8bd5");
    }
}
