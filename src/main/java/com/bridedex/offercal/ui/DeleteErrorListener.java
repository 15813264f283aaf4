/*
 * Handles a failed DELETE: after the UnauthorizedListener base handling it dismisses the event
 * activity's progress dialog, reached through DeleteConfirmListener's owner, then shows a
 * network-failure toast.
 */
package com.bridedex.offercal.ui;

import com.bridedex.offercal.net.UnauthorizedListener;
import com.bridedex.offercal.util.ToastUtil;

class DeleteErrorListener extends UnauthorizedListener {

    final DeleteConfirmListener owner;

    DeleteErrorListener(DeleteConfirmListener listener) {
        owner = listener;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        super.onErrorResponse(volleyError);
        owner.owner.activity.progressDialog.dismiss();
        ToastUtil.showToast("删除失败，请检查网络连接");
    }
}
