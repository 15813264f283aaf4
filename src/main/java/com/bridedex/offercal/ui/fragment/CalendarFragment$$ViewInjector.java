/*
 * Binds a CalendarFragment's horizontal day strip, pull-to-refresh layout, sticky-header event
 * list and empty-text view to views looked up by id in the source, and reset sets all four fields
 * back to null.
 */
package com.bridedex.offercal.ui.fragment;

import butterknife.ButterKnife.Finder;

import com.bridedex.offercal.R;

public class CalendarFragment$$ViewInjector {
  /**
   * Every lookup is required, so the layout must contain all four ids, and each cast must match
   * the view type used in that layout.
   */
  public static void inject(Finder finder, final com.bridedex.offercal.ui.fragment.CalendarFragment target, Object source) {
    target.kbCalendarList = (org.lucasr.twowayview.TwoWayView) finder.findRequiredView(source, R.id.kb_calendar_list, "field 'kbCalendarList'");
    target.mPullToRefreshLayout = (uk.co.senab.actionbarpulltorefresh.extras.actionbarcompat.PullToRefreshLayout) finder.findRequiredView(source, R.id.pull_to_refresh_layout, "field 'mPullToRefreshLayout'");
    target.mListView = (com.bridedex.offercal.view.PageStickyListHeadersListView) finder.findRequiredView(source, R.id.list, "field 'mListView'");
    target.mEmptyView = (android.widget.TextView) finder.findRequiredView(source, R.id.calendar_empty_view, "field 'mEmptyView'");
  }

  public static void reset(com.bridedex.offercal.ui.fragment.CalendarFragment target) {
    target.kbCalendarList = null;
    target.mPullToRefreshLayout = null;
    target.mListView = null;
    target.mEmptyView = null;
  }
}
