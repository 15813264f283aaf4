/*
 * Binds GuideActivity's pager and circle indicator by id through ButterKnife's Finder, failing if
 * either id is missing. reset sets both fields back to null.
 */
package com.bridedex.offercal.ui;

import android.support.v4.view.ViewPager;

import butterknife.ButterKnife.Finder;

import com.bridedex.offercal.R;

import me.relex.circleindicator.CircleIndicator;

public class GuideActivity$$ViewInjector {
  public static void inject(Finder finder, final com.bridedex.offercal.ui.GuideActivity target, Object source) {
    target.mViewPager = (ViewPager) finder.findRequiredView(source, R.id.pager, "field 'mViewPager'");
    target.mIndicator = (CircleIndicator) finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
  }

  public static void reset(com.bridedex.offercal.ui.GuideActivity target) {
    target.mViewPager = null;
    target.mIndicator = null;
  }
}
