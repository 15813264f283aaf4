/*
 * Handles a failed unsubscribe: after the UnauthorizedListener base handling it shows a
 * network-failure toast and checks the row's checkbox again, restoring the subscribed state on
 * screen.
 */
package com.bridedex.offercal.ui;

import com.bridedex.offercal.net.UnauthorizedListener;
import com.bridedex.offercal.util.ToastUtil;

class UnsubscribeErrorListener extends UnauthorizedListener {

    final TopicFollowHolder owner;

    UnsubscribeErrorListener(TopicFollowHolder holder) {
        owner = holder;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        super.onErrorResponse(volleyError);
        ToastUtil.showToast("取消订阅失败，请检查网络连接");
        owner.checkBox.setChecked(true);
    }

}
