/*
 * Volley error listener that treats HTTP 401 as an expired session: it drops the saved token and
 * tells the user to sign in again.
 */
package com.bridedex.offercal.net;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;
import com.bridedex.offercal.App;
import com.bridedex.offercal.util.ToastUtil;

public class UnauthorizedListener implements ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
        // Errors with no HTTP response, such as a timeout, have a null networkResponse; the
        // exception is caught and printed, and other status codes do nothing.
        try {
            if (error.networkResponse.statusCode == 401) {
                App.clearAccessToken();
                ToastUtil.showToast("登录态已过期，请重新登录");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
