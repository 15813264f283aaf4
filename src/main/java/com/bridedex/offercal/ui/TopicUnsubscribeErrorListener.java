/*
 * After a failed unsubscribe and the superclass handling, shows a fixed toast and re-checks the
 * subscribe box. The DELETE was only sent while the subscribed flag was true, and that flag is
 * left unchanged.
 */
package com.bridedex.offercal.ui;

import com.android.volley.VolleyError;
import com.bridedex.offercal.net.UnauthorizedListener;
import com.bridedex.offercal.util.ToastUtil;

class TopicUnsubscribeErrorListener extends UnauthorizedListener {
    final TopicSubscribeClickListener parent;

    TopicUnsubscribeErrorListener(TopicSubscribeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        ToastUtil.showToast("\u53d6\u6d88\u8ba2\u9605\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5");
        this.parent.activity.mSubscribe.setChecked(true);
    }
}
