/*
 * Handles a retry click on the subscribed articles error footer. It calls the fragment's
 * reloadFromStart and reattaches it as the load-next listener that the error callback removed.
 */
package com.bridedex.offercal.ui.fragment;

import android.view.View;

class SubscribedArticlesRetryListener implements android.view.View.OnClickListener {

    final SubscribedArticlesErrorCallback parent;

    SubscribedArticlesRetryListener(SubscribedArticlesErrorCallback subscribedArticlesErrorCallback) {
        parent = subscribedArticlesErrorCallback;
    }

    @Override
    public void onClick(View v) {
        parent.fragment.reloadFromStart();
        parent.fragment.mListView.setLoadNextListener(parent.fragment);
    }
}
