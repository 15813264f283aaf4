/*
 * Shows one page of an onboarding pager, chosen by the page number stored in the fragment's
 * arguments. Pages 0 to 2 show a single picture with a caption. Page 3 switches to a grid of six
 * topic tiles picked at random from nine, each with an icon, a title and a checkbox, plus a finish
 * control. onCreateView inflates the layout and lets ButterKnife fill the view fields. It then
 * calls setGridMode to choose which views show before filling them in.
 */
package com.bridedex.offercal.ui.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bridedex.offercal.R;

import java.util.ArrayList;
import java.util.Random;

public class GuideFragment extends BaseFragment {
    @InjectView(R.id.image_view) ImageView mImageView;
    @InjectView(R.id.text_view) TextView mTextView;
    @InjectView(R.id.grid_layout) GridLayout mGridLayout;
    @InjectView(R.id.last_text) LinearLayout mLastText;
    @InjectView(R.id.finish_button) ImageButton mFinishButton;

    @InjectView(R.id.first_background) ImageView mOneBackground;
    @InjectView(R.id.first_title) TextView mOneTitle;
    @InjectView(R.id.first_checkbox) CheckBox mOneCheckBox;

    @InjectView(R.id.second_background) ImageView mTwoBackground;
    @InjectView(R.id.second_title) TextView mTwoTitle;
    @InjectView(R.id.second_checkbox) CheckBox mTwoCheckBox;

    @InjectView(R.id.third_background) ImageView mThreeBackground;
    @InjectView(R.id.third_title) TextView mThreeTitle;
    @InjectView(R.id.third_checkbox) CheckBox mThreeCheckBox;

    @InjectView(R.id.fourth_background) ImageView mFourBackground;
    @InjectView(R.id.fourth_title) TextView mFourTitle;
    @InjectView(R.id.fourth_checkbox) CheckBox mFourCheckBox;

    @InjectView(R.id.fifth_background) ImageView mFiveBackground;
    @InjectView(R.id.fifth_title) TextView mFiveTitle;
    @InjectView(R.id.fifth_checkbox) CheckBox mFiveCheckBox;

    @InjectView(R.id.sixth_background) ImageView mSixBackground;
    @InjectView(R.id.sixth_title) TextView mSixTitle;
    @InjectView(R.id.sixth_checkbox) CheckBox mSixCheckBox;

    @InjectView(R.id.finish_hint) TextView mFinishHint;
    @InjectView(R.id.finish_layout) View mFinishLayout;
    @InjectView(R.id.last_text_top) TextView mLastTextTop;

    /**
     * Replaced with a new empty list each time page 3 builds its view, and nothing in this class
     * adds to it. It stays null on pages 0 to 2.
     */
    ArrayList<String> titles;

    /**
     * Stores the page under extra_page, the only key onCreateView reads. A fragment created any
     * other way has null arguments, and onCreateView would then fail.
     */
    public static GuideFragment newInstance(int page) {
        GuideFragment fragment = new GuideFragment();
        Bundle args = new Bundle();
        args.putInt("extra_page", page);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Toggles between the picture page and the tile grid, and hides the finish hint in both modes.
     * mLastTextTop is only touched in picture mode, where it becomes INVISIBLE and so still takes
     * up its space, unlike the views set to GONE.
     */
    private void setGridMode(boolean enable) {
        mFinishHint.setVisibility(View.GONE);
        if (enable) {
            mImageView.setVisibility(View.GONE);
            mTextView.setVisibility(View.GONE);
            mGridLayout.setVisibility(View.VISIBLE);
            mLastText.setVisibility(View.VISIBLE);
            mLastText.setVisibility(View.VISIBLE);
            mFinishButton.setVisibility(View.VISIBLE);
            mFinishLayout.setVisibility(View.VISIBLE);
        } else {
            mImageView.setVisibility(View.VISIBLE);
            mTextView.setVisibility(View.VISIBLE);
            mGridLayout.setVisibility(View.GONE);
            mLastText.setVisibility(View.GONE);
            mLastTextTop.setVisibility(View.INVISIBLE);
            mFinishButton.setVisibility(View.GONE);
            mFinishLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide, container, false);
        ButterKnife.inject(this, view);
        // A value other than 0 to 3 matches no case, so the view is returned as inflated, with no
        // mode set and no content filled in.
        int page = getArguments().getInt("extra_page");
        switch (page) {
            case 0:
                setGridMode(false);
                mImageView.setImageResource(R.drawable.guide_progress_dis);
                mTextView.setText("求职就靠职业笔记");
                break;
            case 1:
                setGridMode(false);
                mImageView.setImageResource(R.drawable.guide_filter_dis);
                mTextView.setText("每天精选全职/实习资讯");
                break;
            case 2:
                setGridMode(false);
                mImageView.setImageResource(R.drawable.guide_intelligent_dis);
                mTextView.setText("简历石沉大海？网申全军覆没？\n职业锦囊来帮你");
                break;
            case 3:
                setGridMode(true);
                // The finish button starts disabled, and nothing in this class enables it again.
                mFinishButton.setEnabled(false);
                Resources resources = getResources();
                // The loop below indexes titleList with x up to 8, so this string array must hold
                // at least nine entries, lined up with the nine icons in iconResID.
                String [] titleList = resources.getStringArray(R.array.public_article_titles);
                int [] iconResID = {R.drawable.icon_announcement, R.drawable.icon_bank, R.drawable.icon_computer,
                                    R.drawable.icon_finance, R.drawable.icon_lawyer, R.drawable.icon_star,
                                    R.drawable.icon_internet, R.drawable.icon_others, R.drawable.icon_consultancy};

                // Slot arrays for the six tiles in display order; slot j receives the j-th chosen
                // item.
                ImageView[] backgrounds = {mOneBackground, mTwoBackground, mThreeBackground, mFourBackground,
                        mFiveBackground, mSixBackground};
                TextView [] textViews = {mOneTitle, mTwoTitle, mThreeTitle, mFourTitle, mFiveTitle, mSixTitle};
                CheckBox [] checkBoxes = {mOneCheckBox, mTwoCheckBox, mThreeCheckBox, mFourCheckBox,
                                          mFiveCheckBox, mSixCheckBox};

                //Randomly select 6 items from arrays
                int [] index = {0,1,2,3,4,5,6,7,8};
                boolean [] flags = new boolean[index.length];
                int count = 0;
                Random random = new Random();
                // Draws from 0 to 8 until six distinct indexes are flagged, ignoring repeat draws,
                // so exactly six flags end up true. For example, the draws 4, 1, 4, 7, 0, 8, 2
                // stop after the 2, with flags at 0, 1, 2, 4, 7 and 8.
                while (count < 6) {
                    int nextInt = random.nextInt(9);
                    if (!flags[nextInt]) {
                        ++count;
                        flags[nextInt] = true;
                    }
                }
                int j = 0;
                titles = new ArrayList<>();
                // Walks the flags in ascending order, so the chosen items keep their order from
                // the nine-item arrays: with the flags above, slots 0 to 5 get items 0, 1, 2, 4, 7
                // and 8. Because exactly six flags are set, j ends at 6 and never passes the last
                // slot.
                for (int x = 0; x < flags.length; ++x) {
                    if (flags[x]) {
                        backgrounds[j].setImageResource(iconResID[x]);
                        textViews[j].setText(titleList[x]);
                        // The listener receives x, the item's index in titleList, not the slot
                        // number j.
                        checkBoxes[j].setOnCheckedChangeListener(new GuideCheckListener(this, titleList, x));
                        ++j;
                    }
                }

                mFinishButton.setOnClickListener(new GuideFinishClickListener(this));
                mFinishLayout.setOnClickListener(new GuideFinishHintClickListener(this));
                break;
        }

        return view;
    }
}
