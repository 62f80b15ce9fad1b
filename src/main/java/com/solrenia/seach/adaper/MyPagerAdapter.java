/*
 * Serves a fragment list supplied by the caller to a FragmentStatePagerAdapter. The page count
 * follows the list size, and each position returns the list entry at that index. setFragments
 * stores the given list itself, so later changes to it show through getCount and getItem.
 */
package com.solrenia.seach.adaper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.game.humpbackwhale.recover.master.R;
import com.solrenia.seach.App;

import java.util.ArrayList;
import java.util.List;

public class MyPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();

    public MyPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException.
        return fragments.get(position);
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles come from the application instance's strings. Only positions 0 and 1 are named,
        // and every other page gets an empty title.
        switch (position) {
            case 0:
                return App.getInstance().getString(R.string.photos);
            case 1:
                return App.getInstance().getString(R.string.videos);
        }
        return "";
    }


}
