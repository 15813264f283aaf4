/*
 * Footer tap handler set after a saved-articles load error: it reloads the list from the start and
 * sets the fragment back as load-next listener so scrolling pages again.
 */
package com.bridedex.offercal.ui.fragment;

import android.view.View;

/**
 * 我的文章列表“重试”点击Listener
 */
class SavedArticlesRetryClickListener implements android.view.View.OnClickListener {

    final SavedArticlesErrorCallback parent;

    SavedArticlesRetryClickListener(SavedArticlesErrorCallback errorCallback) {
        parent = errorCallback;
    }

    @Override
    public void onClick(View view) {
        parent.fragment.reloadFromStart();
        parent.fragment.mListView.setLoadNextListener(parent.fragment);
    }
}
