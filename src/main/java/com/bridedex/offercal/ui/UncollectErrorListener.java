/*
 * After a failed unsave request and the superclass handling, shows a fixed toast and re-checks the
 * collect box. The DELETE was only sent while the saved flag was true, and that flag stays
 * unchanged.
 */
package com.bridedex.offercal.ui;

import com.android.volley.VolleyError;
import com.bridedex.offercal.net.UnauthorizedListener;
import com.bridedex.offercal.util.ToastUtil;

class UncollectErrorListener extends UnauthorizedListener {
    final ArticleCollectClickListener parent;

    UncollectErrorListener(ArticleCollectClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        ToastUtil.showToast("\u53d6\u6d88\u6536\u85cf\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5");
        this.parent.activity.mCollectCheckBox.setChecked(true);
    }
}
