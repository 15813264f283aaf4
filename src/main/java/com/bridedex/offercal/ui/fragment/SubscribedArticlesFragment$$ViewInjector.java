/*
 * Binds SubscribedArticlesFragment's pull-to-refresh container, sticky-header paging list and
 * empty-state text to views found by numeric id, and nulls them in reset. Each lookup fails with
 * the field name when the id is missing, and each cast needs the exact class the fragment
 * declares. onCreateView uses all three fields right after injection.
 */
package com.bridedex.offercal.ui.fragment;

import android.view.View;

public class SubscribedArticlesFragment$$ViewInjector {
  public static void inject(butterknife.ButterKnife.Finder finder, final com.bridedex.offercal.ui.fragment.SubscribedArticlesFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361973, "field 'mPullToRefreshLayout'");
    target.mPullToRefreshLayout = (uk.co.senab.actionbarpulltorefresh.extras.actionbarcompat.PullToRefreshLayout) view;
    view = finder.findRequiredView(source, 2131361974, "field 'mListView'");
    target.mListView = (com.bridedex.offercal.view.PageStickyListHeadersListView) view;
    view = finder.findRequiredView(source, 2131361975, "field 'mEmptyView'");
    target.mEmptyView = (android.widget.TextView) view;
  }

  public static void reset(com.bridedex.offercal.ui.fragment.SubscribedArticlesFragment target) {
    target.mPullToRefreshLayout = null;
    target.mListView = null;
    target.mEmptyView = null;
  }
}
