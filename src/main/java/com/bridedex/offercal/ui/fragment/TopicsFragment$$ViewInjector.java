/*
 * Binds TopicsFragment's two view fields by id from a source, and clears them again. inject casts
 * each required view and passes the field name for the finder's error message; reset sets both
 * fields to null.
 */
package com.bridedex.offercal.ui.fragment;

import butterknife.ButterKnife.Finder;

import com.bridedex.offercal.R;

public class TopicsFragment$$ViewInjector {
  public static void inject(Finder finder, final com.bridedex.offercal.ui.fragment.TopicsFragment target, Object source) {
    target.mPullToRefreshLayout = (uk.co.senab.actionbarpulltorefresh.extras.actionbarcompat.PullToRefreshLayout) finder.findRequiredView(source, R.id.ptr_layout, "field 'mPullToRefreshLayout'");
    target.mGridView = (com.bridedex.offercal.view.PageStaggeredGridView) finder.findRequiredView(source, R.id.list_view, "field 'mGridView'");
  }

  public static void reset(TopicsFragment target) {
    target.mPullToRefreshLayout = null;
    target.mGridView = null;
  }
}
