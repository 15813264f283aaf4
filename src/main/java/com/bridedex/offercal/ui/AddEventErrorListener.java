/*
 * Reports a failed add-event POST started by AddEventClickListener: the UnauthorizedListener base
 * handling runs first, then a fixed toast asks the user to check the network.
 */
package com.bridedex.offercal.ui;

import com.bridedex.offercal.net.UnauthorizedListener;
import com.bridedex.offercal.util.ToastUtil;

class AddEventErrorListener extends UnauthorizedListener {

    final AddEventClickListener owner;

    AddEventErrorListener(AddEventClickListener listener) {
        owner = listener;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        super.onErrorResponse(volleyError);
        ToastUtil.showToast("添加失败，请检查网络连接");
    }
}
