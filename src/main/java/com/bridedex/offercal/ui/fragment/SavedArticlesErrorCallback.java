/*
 * Handles a failed saved-articles request: after the inherited unauthorized handling it stops
 * refreshing, toasts a network error, puts the footer into the Error state and replaces scroll
 * paging with a footer tap that reloads from the start.
 */
package com.bridedex.offercal.ui.fragment;

import com.bridedex.offercal.R;
import com.bridedex.offercal.net.UnauthorizedListener;
import com.bridedex.offercal.util.ToastUtil;
import com.bridedex.offercal.view.LoadState;

/**
 * 我的文章加载错误重试Listener
 */
class SavedArticlesErrorCallback extends UnauthorizedListener {

    final SavedArticlesFragment fragment;

    SavedArticlesErrorCallback(SavedArticlesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        super.onErrorResponse(error);
        fragment.setRefreshing(false);
        ToastUtil.showToastById(R.string.network_error);
        fragment.mListView.setState(LoadState.Error);
        fragment.mListView.setLoadNextListener(null);
        fragment.mListView.getFooterView().setOnClickListener(new SavedArticlesRetryClickListener(this));
    }
}
