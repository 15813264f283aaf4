/*
 * Fills TopicDetailActivity's seven view fields from the layout and clears them again. They cover
 * the action bar layout, title and back button, plus the topic header's rounded icon, title, count
 * and subscribe checkbox. inject uses the ButterKnife finder by resource id and throws for a
 * missing view. reset nulls the same fields.
 */
package com.bridedex.offercal.ui;

import butterknife.ButterKnife;

import com.bridedex.offercal.R;

public class TopicDetailActivity$$ViewInjector {

  /**
   * The topic_header_icon view must be a RoundedImageView for this cast to succeed. The other
   * views are standard Android widgets.
   */
  public static void inject(ButterKnife.Finder finder, com.bridedex.offercal.ui.TopicDetailActivity target, Object source) {
    target.mActionbarLayout = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.actionbar, "field 'mActionbarLayout'");
    target.mActionbarTitle = (android.widget.TextView) finder.findRequiredView(source, R.id.actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarBack = (android.widget.ImageButton) finder.findRequiredView(source, R.id.actionbar_back, "field 'mActionbarBack'");
    target.mRoundedImageView = (com.makeramen.RoundedImageView) finder.findRequiredView(source, R.id.topic_header_icon, "field 'mRoundedImageView'");
    target.mTitleView = (android.widget.TextView) finder.findRequiredView(source, R.id.topic_header_title, "field 'mTitleView'");
    target.mCountView = (android.widget.TextView) finder.findRequiredView(source, R.id.topic_header_count, "field 'mCountView'");
    target.mSubscribe = (android.widget.CheckBox) finder.findRequiredView(source, R.id.topic_header_subscribe, "field 'mSubscribe'");
  }

  /**
   * Clears the same seven references and leaves non-view fields alone.
   */
  public static void reset(com.bridedex.offercal.ui.TopicDetailActivity target) {
    target.mActionbarLayout = null;
    target.mActionbarTitle = null;
    target.mActionbarBack = null;
    target.mRoundedImageView = null;
    target.mTitleView = null;
    target.mCountView = null;
    target.mSubscribe = null;
  }
}
