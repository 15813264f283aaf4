/*
 * Completes a login response: the first returned user's access token is stored in App and the
 * login screen closes. An empty list only shows a wrong-credentials toast and keeps the screen
 * open.
 */
package com.bridedex.offercal.ui;

import com.bridedex.offercal.App;
import com.bridedex.offercal.model.User;
import com.bridedex.offercal.util.ToastUtil;

class LoginSuccessListener implements com.android.volley.Response.Listener<User.UserRequestData> {

    final LoginActivity activity;

    LoginSuccessListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(User.UserRequestData resp) {
        // An empty user list is a failed login, the same as a null user.
        User user = resp.data.users.isEmpty() ? null : resp.data.users.get(0);
        if (user == null) {
            ToastUtil.showToast("用户名或密码错误，请确认后重试");
        } else {
            App.setAccessToken(user.accessToken);
            ToastUtil.showToast("登录成功");
            activity.finish();
        }
    }
}
