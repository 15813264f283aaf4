/*
 * Binds the 26 view fields of GuideFragment to views in an inflated layout, and clears them again.
 * inject looks up each view by a numeric id through the ButterKnife Finder, casts it to the
 * field's declared widget type and stores it on the target. reset sets the same 26 fields back to
 * null. ButterKnife.inject in GuideFragment.onCreateView reaches this class and must run before
 * any of these fields is touched. Both methods must cover the same fields so that a reset leaves
 * no view of an old layout behind.
 */
package com.bridedex.offercal.ui.fragment;

import android.view.View;

public class GuideFragment$$ViewInjector {
  /**
   * source is the root passed to ButterKnife.inject, and one local is reused for every lookup.
   * Each result is cast straight to the field's type, so if the view under an id has another
   * class, this fails here with a ClassCastException instead of later in the fragment.
   */
  public static void inject(butterknife.ButterKnife.Finder finder, final com.bridedex.offercal.ui.fragment.GuideFragment target, Object source) {
    View view;
    // findRequiredView fails when no view has the id, and the quoted text names the field in that
    // failure, so GuideFragment cannot show a layout that lacks any of these views.
    view = finder.findRequiredView(source, 2131361944, "field 'mImageView'");
    target.mImageView = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, 2131361964, "field 'mTextView'");
    target.mTextView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, 2131361945, "field 'mGridLayout'");
    target.mGridLayout = (android.widget.GridLayout) view;
    view = finder.findRequiredView(source, 2131361965, "field 'mLastText'");
    target.mLastText = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, 2131361966, "field 'mFinishButton'");
    target.mFinishButton = (android.widget.ImageButton) view;
    // The six tiles are looked up as background, title, checkbox in turn, but each tile's ids do
    // not rise in that order. Keep every id paired with its own field rather than renumbering by
    // position.
    view = finder.findRequiredView(source, 2131361946, "field 'mOneBackground'");
    target.mOneBackground = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, 2131361948, "field 'mOneTitle'");
    target.mOneTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, 2131361947, "field 'mOneCheckBox'");
    target.mOneCheckBox = (android.widget.CheckBox) view;
    view = finder.findRequiredView(source, 2131361949, "field 'mTwoBackground'");
    target.mTwoBackground = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, 2131361951, "field 'mTwoTitle'");
    target.mTwoTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, 2131361950, "field 'mTwoCheckBox'");
    target.mTwoCheckBox = (android.widget.CheckBox) view;
    view = finder.findRequiredView(source, 2131361952, "field 'mThreeBackground'");
    target.mThreeBackground = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, 2131361954, "field 'mThreeTitle'");
    target.mThreeTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, 2131361953, "field 'mThreeCheckBox'");
    target.mThreeCheckBox = (android.widget.CheckBox) view;
    view = finder.findRequiredView(source, 2131361955, "field 'mFourBackground'");
    target.mFourBackground = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, 2131361957, "field 'mFourTitle'");
    target.mFourTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, 2131361956, "field 'mFourCheckBox'");
    target.mFourCheckBox = (android.widget.CheckBox) view;
    view = finder.findRequiredView(source, 2131361958, "field 'mFiveBackground'");
    target.mFiveBackground = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, 2131361960, "field 'mFiveTitle'");
    target.mFiveTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, 2131361959, "field 'mFiveCheckBox'");
    target.mFiveCheckBox = (android.widget.CheckBox) view;
    view = finder.findRequiredView(source, 2131361961, "field 'mSixBackground'");
    target.mSixBackground = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, 2131361963, "field 'mSixTitle'");
    target.mSixTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, 2131361962, "field 'mSixCheckBox'");
    target.mSixCheckBox = (android.widget.CheckBox) view;
    view = finder.findRequiredView(source, 2131361968, "field 'mFinishHint'");
    target.mFinishHint = (android.widget.TextView) view;
    view = finder.findRequiredView(source, 2131361967, "field 'mFinishLayout'");
    // mFinishLayout is declared as a plain View, so no cast is applied and any view class under
    // this id is accepted.
    target.mFinishLayout = view;
    view = finder.findRequiredView(source, 2131361943, "field 'mLastTextTop'");
    target.mLastTextTop = (android.widget.TextView) view;
  }

  /**
   * Nulls every field that inject set, in the same order, so the fragment keeps no reference to
   * views of a destroyed layout. Until inject runs again, any fragment code touching a view field
   * meets null.
   */
  public static void reset(com.bridedex.offercal.ui.fragment.GuideFragment target) {
    target.mImageView = null;
    target.mTextView = null;
    target.mGridLayout = null;
    target.mLastText = null;
    target.mFinishButton = null;
    target.mOneBackground = null;
    target.mOneTitle = null;
    target.mOneCheckBox = null;
    target.mTwoBackground = null;
    target.mTwoTitle = null;
    target.mTwoCheckBox = null;
    target.mThreeBackground = null;
    target.mThreeTitle = null;
    target.mThreeCheckBox = null;
    target.mFourBackground = null;
    target.mFourTitle = null;
    target.mFourCheckBox = null;
    target.mFiveBackground = null;
    target.mFiveTitle = null;
    target.mFiveCheckBox = null;
    target.mSixBackground = null;
    target.mSixTitle = null;
    target.mSixCheckBox = null;
    target.mFinishHint = null;
    target.mFinishLayout = null;
    target.mLastTextTop = null;
  }
}
