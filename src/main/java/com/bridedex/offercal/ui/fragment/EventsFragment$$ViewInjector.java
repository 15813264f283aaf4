/*
 * Binds an EventsFragment's pull-to-refresh layout, staggered grid and empty-text view to the
 * views with those ids in the source; reset sets all three back to null so no destroyed layout
 * stays referenced.
 */
package com.bridedex.offercal.ui.fragment;

import butterknife.ButterKnife.Finder;

import com.bridedex.offercal.R;

public class EventsFragment$$ViewInjector {
  /**
   * All three lookups are required, so the layout must contain each id.
   */
  public static void inject(Finder finder, final com.bridedex.offercal.ui.fragment.EventsFragment target, Object source) {
    target.mPullToRefreshLayout = (uk.co.senab.actionbarpulltorefresh.extras.actionbarcompat.PullToRefreshLayout) finder.findRequiredView(source, R.id.pull_to_refresh, "field 'mPullToRefreshLayout'");
    target.mListView = (com.bridedex.offercal.view.PageStaggeredGridView) finder.findRequiredView(source, R.id.base_staggered_list_view, "field 'mListView'");
    target.mEmptyView = (android.widget.TextView) finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
  }

  public static void reset(com.bridedex.offercal.ui.fragment.EventsFragment target) {
    target.mPullToRefreshLayout = null;
    target.mListView = null;
    target.mEmptyView = null;
  }
}
