/*
 * Binds an ArticlesFragment's pull-to-refresh layout and staggered grid to the views with those
 * ids in the given source, and reset sets both fields back to null.
 */
package com.bridedex.offercal.ui.fragment;

import butterknife.ButterKnife.Finder;

import com.bridedex.offercal.R;

public class ArticlesFragment$$ViewInjector {
  /**
   * findRequiredView throws when an id has no view, naming the field in its message, so the layout
   * passed in must contain both ids.
   */
  public static void inject(Finder finder, final com.bridedex.offercal.ui.fragment.ArticlesFragment target, Object source) {
    target.mPullToRefreshLayout = (uk.co.senab.actionbarpulltorefresh.extras.actionbarcompat.PullToRefreshLayout) finder.findRequiredView(source, R.id.pull_to_refresh, "field 'mPullToRefreshLayout'");
    target.mListView = (com.bridedex.offercal.view.PageStaggeredGridView) finder.findRequiredView(source, R.id.base_staggered_list_view, "field 'mListView'");
  }

  public static void reset(com.bridedex.offercal.ui.fragment.ArticlesFragment target) {
    target.mPullToRefreshLayout = null;
    target.mListView = null;
  }
}
