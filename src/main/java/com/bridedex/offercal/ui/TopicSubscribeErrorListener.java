/*
 * After a failed subscribe request and the superclass handling, shows a fixed toast and unchecks
 * the subscribe box; the topic flag and follower count stay as they were.
 */
package com.bridedex.offercal.ui;

import com.android.volley.VolleyError;
import com.bridedex.offercal.net.UnauthorizedListener;
import com.bridedex.offercal.util.ToastUtil;

class TopicSubscribeErrorListener extends UnauthorizedListener {
    final TopicSubscribeClickListener parent;

    TopicSubscribeErrorListener(TopicSubscribeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        ToastUtil.showToast("订阅失败，请检查网络连接");
        this.parent.activity.mSubscribe.setChecked(false);
    }
}
