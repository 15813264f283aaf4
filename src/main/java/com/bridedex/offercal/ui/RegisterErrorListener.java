/*
 * Reports a failed sign-up request with a toast after the superclass error handling. With no HTTP
 * response, a fixed network message is shown. With one, the body is parsed as JSON and its
 * "message" field is appended to a fixed prefix.
 */
package com.bridedex.offercal.ui;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.VolleyError;
import com.bridedex.offercal.net.UnauthorizedListener;
import com.bridedex.offercal.util.ToastUtil;

class RegisterErrorListener extends UnauthorizedListener {
    final RegisterActivity activity;

    RegisterErrorListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        String message = "\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u8054\u7f51\u540e\u518d\u8bd5";
        // Volley leaves networkResponse null when no response arrived, such as on a timeout or
        // with no connection.
        if (error.networkResponse != null) {
            try {
                message = "\u6ce8\u518c\u5931\u8d25\uff1a" + new JSONObject(new String(error.networkResponse.data)).getString("message");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ToastUtil.showToast(message);
    }
}
