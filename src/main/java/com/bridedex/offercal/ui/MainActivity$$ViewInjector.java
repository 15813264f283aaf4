/*
 * Fills MainActivity's seven view fields from the layout and clears them again. The fields are the
 * content frame, menu button, title, tab group with its two radio buttons, and the right-hand
 * button. inject resolves each by resource id through the ButterKnife finder and throws when one
 * is missing. reset nulls the same fields.
 */
package com.bridedex.offercal.ui;

import butterknife.ButterKnife;

import com.bridedex.offercal.R;

public class MainActivity$$ViewInjector {

  /**
   * Each cast must match the widget type in the layout. For example, main_right_button is bound as
   * a TextView, so any TextView subclass there fits.
   */
  public static void inject(ButterKnife.Finder finder, com.bridedex.offercal.ui.MainActivity target, Object source) {
    target.mContentLayout = (android.widget.FrameLayout) finder.findRequiredView(source, R.id.main_content, "field 'mContentLayout'");
    target.mMenuButton = (android.widget.ImageButton) finder.findRequiredView(source, R.id.main_menu_button, "field 'mMenuButton'");
    target.mTitleView = (android.widget.TextView) finder.findRequiredView(source, R.id.main_title_view, "field 'mTitleView'");
    target.mTabGroup = (android.widget.RadioGroup) finder.findRequiredView(source, R.id.main_tab_group, "field 'mTabGroup'");
    target.mTabLeftButton = (android.widget.RadioButton) finder.findRequiredView(source, R.id.main_tab_left_button, "field 'mTabLeftButton'");
    target.mTabRightButton = (android.widget.RadioButton) finder.findRequiredView(source, R.id.main_tab_right_button, "field 'mTabRightButton'");
    target.mRightButton = (android.widget.TextView) finder.findRequiredView(source, R.id.main_right_button, "field 'mRightButton'");
  }

  /**
   * Clears exactly the fields that inject set, in the same order, and touches no other state.
   */
  public static void reset(com.bridedex.offercal.ui.MainActivity target) {
    target.mContentLayout = null;
    target.mMenuButton = null;
    target.mTitleView = null;
    target.mTabGroup = null;
    target.mTabLeftButton = null;
    target.mTabRightButton = null;
    target.mRightButton = null;
  }
}
