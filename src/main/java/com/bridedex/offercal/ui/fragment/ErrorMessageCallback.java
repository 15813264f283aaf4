/*
 * A general request error handler for any BaseFragment. After the base UnauthorizedListener
 * handling, it shows the Volley error's message as a long toast and leaves list and spinner state
 * untouched.
 */
package com.bridedex.offercal.ui.fragment;

import com.bridedex.offercal.net.UnauthorizedListener;
import com.bridedex.offercal.util.ToastUtil;

class ErrorMessageCallback extends UnauthorizedListener {

    final BaseFragment fragment;

    ErrorMessageCallback(BaseFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        super.onErrorResponse(error);

        ToastUtil.showLongToast(error.getMessage());
    }
}
