/*
 * On a failed calendar request, runs the base UnauthorizedListener handling, stops the spinner,
 * shows a loading-failed toast and switches the list footer to Error with a retry click handler.
 */
package com.bridedex.offercal.ui.fragment;

import com.bridedex.offercal.R;
import com.bridedex.offercal.net.UnauthorizedListener;
import com.bridedex.offercal.util.ToastUtil;
import com.bridedex.offercal.view.LoadState;

class CalendarErrorCallback extends UnauthorizedListener {

    final CalendarFragment fragment;

    CalendarErrorCallback(CalendarFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        super.onErrorResponse(error);
        fragment.setRefreshing(false);
        ToastUtil.showToastById(R.string.loading_failed);

        fragment.mListView.setState(LoadState.Error);
        // Detaching the load-next listener stops scrolling from sending more requests until the
        // retry click reattaches it.
        fragment.mListView.setLoadNextListener(null);
        fragment.mListView.getFooterView().setOnClickListener(
                new CalendarRetryListener(this));
    }
}
