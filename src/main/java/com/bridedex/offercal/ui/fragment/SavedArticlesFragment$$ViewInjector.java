/*
 * Binds SavedArticlesFragment's pull-to-refresh container, paging grid and empty-state text to
 * views found by numeric id, and nulls them again in reset. ButterKnife.inject must run first,
 * because onCreateView uses all three fields right after it.
 */
package com.bridedex.offercal.ui.fragment;

import android.view.View;

public class SavedArticlesFragment$$ViewInjector {
  public static void inject(butterknife.ButterKnife.Finder finder, final com.bridedex.offercal.ui.fragment.SavedArticlesFragment target, Object source) {
    View view;
    // Each lookup fails, naming the field, when the layout lacks the id. The cast then requires
    // the exact view class the fragment declares.
    view = finder.findRequiredView(source, 2131361969, "field 'mPullToRefreshLayout'");
    target.mPullToRefreshLayout = (uk.co.senab.actionbarpulltorefresh.extras.actionbarcompat.PullToRefreshLayout) view;
    view = finder.findRequiredView(source, 2131361970, "field 'mListView'");
    target.mListView = (com.bridedex.offercal.view.PageStaggeredGridView) view;
    view = finder.findRequiredView(source, 2131361971, "field 'mEmptyView'");
    target.mEmptyView = (android.widget.TextView) view;
  }

  public static void reset(com.bridedex.offercal.ui.fragment.SavedArticlesFragment target) {
    target.mPullToRefreshLayout = null;
    target.mListView = null;
    target.mEmptyView = null;
  }
}
