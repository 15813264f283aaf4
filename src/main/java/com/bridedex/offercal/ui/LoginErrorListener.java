/*
 * Turns a failed login into a toast: a generic network message by default, or the server's message
 * field when the error carries a response body.
 */
package com.bridedex.offercal.ui;

import org.json.JSONException;
import org.json.JSONObject;

import com.bridedex.offercal.net.UnauthorizedListener;
import com.bridedex.offercal.util.ToastUtil;

class LoginErrorListener extends UnauthorizedListener {

    final LoginActivity activity;

    LoginErrorListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        super.onErrorResponse(error);
        String msg = "请求失败，请联网后再试";
        // Without a network response there is no body to read, so the generic text stays.
        if (error.networkResponse != null) {
            try {
                // The body is decoded with the platform default charset; if it is not JSON or
                // lacks message, the exception is logged and the generic text is kept.
                JSONObject jsonObject = new JSONObject(new String(error.networkResponse.data));
                msg = "登录失败：" + jsonObject.getString("message");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ToastUtil.showToast(msg);
    }
}
