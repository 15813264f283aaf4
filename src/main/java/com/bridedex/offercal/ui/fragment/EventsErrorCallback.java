/*
 * Handles a failed events request: after the inherited unauthorized handling it stops the refresh
 * indicator, shows a network-error toast, puts the list footer into the Error state and makes a
 * footer tap retry instead of scrolling.
 */
package com.bridedex.offercal.ui.fragment;

import com.bridedex.offercal.R;
import com.bridedex.offercal.net.UnauthorizedListener;
import com.bridedex.offercal.util.ToastUtil;
import com.bridedex.offercal.view.LoadState;

/**
 * 懒加载错误重试Listener
 */
class EventsErrorCallback extends UnauthorizedListener {

    final EventsFragment fragment;

    EventsErrorCallback(EventsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        super.onErrorResponse(error);
        fragment.setRefreshing(false);
        ToastUtil.showToastById(R.string.network_error);
        fragment.mListView.setState(LoadState.Error);
        // Clearing the load-next listener stops scrolling from requesting pages until
        // EventsRetryClickListener sets the fragment back.
        fragment.mListView.setLoadNextListener(null);
        fragment.mListView.getFooterView().setOnClickListener(new EventsRetryClickListener(this));
    }
}
