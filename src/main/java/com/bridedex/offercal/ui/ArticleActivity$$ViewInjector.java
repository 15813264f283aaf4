/*
 * Binds the views of ArticleActivity's layout to its fields and clears them again. inject looks up
 * each id in the source through ButterKnife's Finder, casts the view to the field's type and
 * stores it on the target. reset sets the same nineteen fields back to null. inject has to run
 * after the layout is in place, because every lookup is required.
 */
package com.bridedex.offercal.ui;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ObservableWebView;
import com.bridedex.offercal.R;

public class ArticleActivity$$ViewInjector {
    /**
     * Each findRequiredView call throws an error naming the quoted field when the id is not in
     * source, so a missing id stops the injection instead of leaving a null field. The cast after
     * it throws ClassCastException if the layout declares that id with an incompatible widget
     * type.
     */
    public static void inject(Finder finder, final ArticleActivity target, Object source) {
        target.mFlexibleSpaceView = (ImageView) finder.findRequiredView(source, R.id.flexible_space, "field 'mFlexibleSpaceView'");
        target.mTitleView = (TextView) finder.findRequiredView(source, R.id.title, "field 'mTitleView'");
        target.mScrollView = (ObservableScrollView) finder.findRequiredView(source, R.id.scroll, "field 'mScrollView'");
        target.mBodyLayout = (LinearLayout) finder.findRequiredView(source, R.id.body_layout, "field 'mBodyLayout'");
        target.mWebView = (ObservableWebView) finder.findRequiredView(source, R.id.article_web_view, "field 'mWebView'");
        target.mCoverTitleView = (TextView) finder.findRequiredView(source, R.id.cover_title, "field 'mCoverTitleView'");
        target.mCoverSummaryView = (TextView) finder.findRequiredView(source, R.id.cover_summary, "field 'mCoverSummaryView'");
        target.mCoverTimeView = (TextView) finder.findRequiredView(source, R.id.cover_time, "field 'mCoverTimeView'");
        target.mCoverHitsView = (TextView) finder.findRequiredView(source, R.id.cover_hits, "field 'mCoverHitsView'");
        target.mTabView = (LinearLayout) finder.findRequiredView(source, R.id.tab_view, "field 'mTabView'");
        target.mTabShareButton = (Button) finder.findRequiredView(source, R.id.tab_share_button, "field 'mTabShareButton'");
        // The tab like control is found by the tab_collect id and typed as a CheckBox. Its bottom
        // counterpart, assigned further down, is typed only as a Button.
        target.mTabLikeCheckBox = (CheckBox) finder.findRequiredView(source, R.id.tab_collect, "field 'mTabLikeCheckBox'");
        target.mBottomShareButton = (Button) finder.findRequiredView(source, R.id.bottom_share_button, "field 'mBottomShareButton'");
        target.mBottomShareTextView = (TextView) finder.findRequiredView(source, R.id.bottom_share_count, "field 'mBottomShareTextView'");
        target.mBottomLikeCheckbox = (Button) finder.findRequiredView(source, R.id.bottom_collect_button, "field 'mBottomLikeCheckbox'");
        target.mBottomLikeTextView = (TextView) finder.findRequiredView(source, R.id.bottom_collect_count, "field 'mBottomLikeTextView'");
        target.mCollectCheckBox = (CheckBox) finder.findRequiredView(source, R.id.collect_checkbox, "field 'mCollectCheckBox'");
        target.mBackButton = (ImageButton) finder.findRequiredView(source, R.id.back, "field 'mBackButton'");
        target.mTopicsTitle = (TextView) finder.findRequiredView(source, R.id.topics_title, "field 'mTopicsTitle'");
    }

    /**
     * Clears the fields inject set, in the same order, so the activity drops its references to the
     * old view tree. A field added to inject also has to be added here.
     */
    public static void reset(com.bridedex.offercal.ui.ArticleActivity target) {
        target.mFlexibleSpaceView = null;
        target.mTitleView = null;
        target.mScrollView = null;
        target.mBodyLayout = null;
        target.mWebView = null;
        target.mCoverTitleView = null;
        target.mCoverSummaryView = null;
        target.mCoverTimeView = null;
        target.mCoverHitsView = null;
        target.mTabView = null;
        target.mTabShareButton = null;
        target.mTabLikeCheckBox = null;
        target.mBottomShareButton = null;
        target.mBottomShareTextView = null;
        target.mBottomLikeCheckbox = null;
        target.mBottomLikeTextView = null;
        target.mCollectCheckBox = null;
        target.mBackButton = null;
        target.mTopicsTitle = null;
    }
}
