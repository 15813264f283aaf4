/*
 * Handles a failed subscribe for a topic row: after the UnauthorizedListener base handling it
 * shows a network-failure toast and unchecks the row's checkbox, returning it to unsubscribed.
 */
package com.bridedex.offercal.ui;

import com.bridedex.offercal.net.UnauthorizedListener;
import com.bridedex.offercal.util.ToastUtil;

class SubscribeErrorListener extends UnauthorizedListener {

    final TopicFollowHolder owner;

    SubscribeErrorListener(TopicFollowHolder holder) {
        owner = holder;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        super.onErrorResponse(volleyError);
        ToastUtil.showToast("订阅失败，请检查网络连接");
        owner.checkBox.setChecked(false);
    }
}
