/*
 * Handles a retry click on the topics grid's error footer. It reloads from offset 0 and reattaches
 * the fragment as the load-next listener that TopicsErrorCallback removed.
 */
package com.bridedex.offercal.ui.fragment;

import android.view.View;

class TopicsRetryListener implements android.view.View.OnClickListener {

    final TopicsErrorCallback parent;

    TopicsRetryListener(TopicsErrorCallback topicsErrorCallback) {
        parent = topicsErrorCallback;
    }

    @Override
    public void onClick(View v) {
        parent.fragment.reload();
        parent.fragment.mGridView.setLoadNextListener(parent.fragment);
    }
}
