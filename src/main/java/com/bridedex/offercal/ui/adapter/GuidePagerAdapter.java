/*
 * Supplies exactly four guide pages, creating each fragment for positions 0 to 3 on demand.
 */
package com.bridedex.offercal.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.bridedex.offercal.ui.fragment.GuideFragment;

/**
 * The four guide pages, each a GuideFragment for its page number.
 */
public class GuidePagerAdapter extends FragmentPagerAdapter {

    public GuidePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // The position is passed straight to the fragment, so pages are numbered from 0.
        return GuideFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return 4;
    }
}
