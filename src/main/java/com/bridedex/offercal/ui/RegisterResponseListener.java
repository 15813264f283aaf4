package com.bridedex.offercal.ui;

import com.android.volley.Response.Listener;
import com.bridedex.offercal.model.User;
import com.bridedex.offercal.util.ToastUtil;

class RegisterResponseListener implements Listener<User.UserRequestData> {
    final RegisterActivity activity;

    RegisterResponseListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(User.UserRequestData userRequestData) {
        // Finishes only when the first returned user is non-null; an empty user list does not.
        if (!userRequestData.data.users.isEmpty() && userRequestData.data.users.get(0) != null) {
            ToastUtil.showToast("\u6ce8\u518c\u6210\u529f");
            this.activity.finish();
        }
    }
}
