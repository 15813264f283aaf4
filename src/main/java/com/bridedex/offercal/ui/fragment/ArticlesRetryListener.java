/*
 * Handles a retry click on the article list's error footer. It reloads the fragment and reattaches
 * it as the load-next listener that the error callback removed.
 */
package com.bridedex.offercal.ui.fragment;

import android.view.View;

class ArticlesRetryListener implements android.view.View.OnClickListener {

    final ArticlesErrorCallback parent;

    ArticlesRetryListener(ArticlesErrorCallback errorCallback) {
        parent = errorCallback;
    }

    @Override
    public void onClick(View v) {
        parent.fragment.reload();
        parent.fragment.mListView.setLoadNextListener(parent.fragment);
    }
}
