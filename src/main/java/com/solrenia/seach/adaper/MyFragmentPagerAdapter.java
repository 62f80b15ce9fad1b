package com.solrenia.seach.adaper;

import androidx.fragment.app.FragmentManager;

import com.solrenia.seach.activity.AbstractPagerActivity;

/**
 * The photo and video pages of an AbstractPagerActivity.
 */
public class MyFragmentPagerAdapter extends AbstractFragmentPagerAdapter<AbstractPagerActivity> {

    public MyFragmentPagerAdapter(FragmentManager fm, AbstractPagerActivity activity) {
        super(fm, activity);
    }
}
