/*
 * On a failed subscribed-articles request, runs the base UnauthorizedListener handling, stops the
 * spinner, shows a loading-failed toast and switches the list footer to Error.
 */
package com.bridedex.offercal.ui.fragment;

import com.bridedex.offercal.R;
import com.bridedex.offercal.net.UnauthorizedListener;
import com.bridedex.offercal.util.ToastUtil;
import com.bridedex.offercal.view.LoadState;

class SubscribedArticlesErrorCallback extends UnauthorizedListener {

    final SubscribedArticlesFragment fragment;

    SubscribedArticlesErrorCallback(SubscribedArticlesFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        super.onErrorResponse(error);
        fragment.setRefreshing(false);
        ToastUtil.showToastById(R.string.loading_failed);

        fragment.mListView.setState(LoadState.Error);
        // Detaching the load-next listener stops scrolling from sending requests. The footer click
        // then retries through SubscribedArticlesRetryListener, which reattaches it.
        fragment.mListView.setLoadNextListener(null);
        fragment.mListView.getFooterView().setOnClickListener(
                new SubscribedArticlesRetryListener(this));
    }
}
