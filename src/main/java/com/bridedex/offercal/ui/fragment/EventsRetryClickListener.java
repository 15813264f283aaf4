/*
 * Footer tap handler set after an events load error: it asks the fragment to reload and sets the
 * fragment back as load-next listener so scrolling pages again.
 */
package com.bridedex.offercal.ui.fragment;

import android.view.View;

/**
 * 懒加载“重试”点击listener
 */
class EventsRetryClickListener implements android.view.View.OnClickListener {

    final EventsErrorCallback parent;

    EventsRetryClickListener(EventsErrorCallback errorCallback) {
        parent = errorCallback;
    }

    @Override
    public void onClick(View view) {
        parent.fragment.reload();
        parent.fragment.mListView.setLoadNextListener(parent.fragment);
    }
}
