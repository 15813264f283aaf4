/*
 * Error callback for the share report; it only runs the superclass handling, so the already raised
 * share count stays.
 */
package com.bridedex.offercal.ui;

import com.android.volley.VolleyError;
import com.bridedex.offercal.net.UnauthorizedListener;

class ShareErrorListener extends UnauthorizedListener {
    final ShareArticleTask parent;

    ShareErrorListener(ShareArticleTask parent) {
        this.parent = parent;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
