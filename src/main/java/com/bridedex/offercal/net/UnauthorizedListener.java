package com.bridedex.offercal.net;

import com.a.a.ac;
import com.a.a.w;
import com.bridedex.offercal.App;
import com.bridedex.offercal.util.ToastUtil;

public class UnauthorizedListener implements w {
    @Override
    public void a(ac error) {
        try {
            // Any failure reading the status, such as a missing response on a network error, is
            // caught below and ignored.
            if (error.a.a == 401) {
                App.clearAccessToken();
                ToastUtil.showToast("登录态已过期，请重新登录");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
