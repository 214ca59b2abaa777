/*
 * Holds the fragments and their tab titles in two parallel lists that are filled through
 * addFragment. Position n maps to fragment n and title n, and the page count comes from the
 * fragment list alone.
 */
package com.dordelio.post.page.message;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter for the tabbed pages; titles pair with the fragments by index.
 */
public class MessageFragementAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    public MessageFragementAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Appends to the lists rather than replacing them, so a second call adds more tabs. Both lists
     * must grow by the same number of entries, or getPageTitle fails for the later positions.
     */
    public void addFragment(List<Fragment> fragments, List<String> titles) {
        mFragments.addAll(fragments);
        mTitles.addAll(titles);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
