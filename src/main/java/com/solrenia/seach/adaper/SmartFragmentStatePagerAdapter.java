/*
 * Keeps a lookup of the fragments a FragmentStatePagerAdapter currently has in place, keyed by
 * page position, so callers can reach a live page through getItemFragment. instantiateItem adds
 * each fragment the pager attaches and destroyItem removes it, so the map follows what the pager
 * holds.
 */
package com.solrenia.seach.adaper;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Keeps the fragments it has created, by position, until the pager destroys them.
 */
public abstract class SmartFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    private final SparseArray<Fragment> registeredFragments = new SparseArray<>();

    public SmartFragmentStatePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The superclass may return a fragment restored from saved state rather than a new one; in
        // either case put replaces any earlier entry for this position.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The entry goes before the superclass tears the fragment down, so getItemFragment stops
        // returning it from this point on.
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * Null while the page at position has no fragment.
     */
    public Fragment getItemFragment(int position) {
        return registeredFragments.get(position);
    }
}
