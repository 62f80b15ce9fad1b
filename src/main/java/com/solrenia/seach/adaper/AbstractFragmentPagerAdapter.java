/*
 * Drives a two-page fragment pager whose pages come from the owning activity: getItem asks the
 * activity for the fragment at each position, and the titles come from the activity's string
 * resources.
 */
package com.solrenia.seach.adaper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.game.humpbackwhale.recover.master.R;
import com.solrenia.seach.activity.AbstractActivity;

public abstract class AbstractFragmentPagerAdapter<T extends AbstractActivity> extends SmartFragmentStatePagerAdapter {
    public T activity;

    public AbstractFragmentPagerAdapter(FragmentManager fm, T activity) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        return activity.getPageFragment(position);
    }

    // Returns the page title for the given position
    @Override
    public CharSequence getPageTitle(int position) {
        // Only positions 0 and 1 have titles. Any other position falls through to an empty string,
        // which fits the fixed count of 2.
        switch (position) {
            case 0:
                return activity.getString(R.string.photos);
            case 1:
                return activity.getString(R.string.videos);
        }
        return "";
    }

    @Override
    public int getCount() {
        return 2;
    }

}
