/*
 * Shows the guide as swipeable pages. onCreate fills the pager from a GuidePagerAdapter backed by
 * the support fragment manager and links the circle indicator to that pager.
 */
package com.bridedex.offercal.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bridedex.offercal.R;
import com.bridedex.offercal.ui.adapter.GuidePagerAdapter;

import me.relex.circleindicator.CircleIndicator;

public class GuideActivity extends BaseActivity {
    @InjectView(R.id.pager)
    ViewPager mViewPager;

    @InjectView(R.id.indicator)
    CircleIndicator mIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.inject(this);
        GuidePagerAdapter adapter = new GuidePagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        // The indicator is linked after the adapter is set, so it is bound to a pager that already
        // has its pages.
        mIndicator.setViewPager(mViewPager);
    }
}
