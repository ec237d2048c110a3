package com.obsania.hifzalquran.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.obsania.hifzalquran.utlity.Constants;

/**
 * One PageFragment per pager position, where position N shows page N. Position 0 is the cover, so
 * there are Constants.NO_OF_PAGES + 1 positions. Fragments away from the current page are
 * destroyed, so only the pages the pager keeps alive hold their images.
 */
public class PageFragmentAdapter extends FragmentStatePagerAdapter {

    public PageFragmentAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        return PageFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return Constants.NO_OF_PAGES + 1;
    }
}
