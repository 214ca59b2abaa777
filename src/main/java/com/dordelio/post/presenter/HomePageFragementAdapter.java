/*
 * Feeds a FragmentPagerAdapter from an internal list of fragments, appended in the order the
 * addFragment overloads are called. Page titles are kept in a map keyed by the fragment object,
 * not by position, so getPageTitle finds a title only for fragments added through the titled
 * overload and returns null for the rest.
 */
package com.dordelio.post.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePageFragementAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments = new ArrayList<>();
    private Map<Fragment, String> mTitles = new HashMap<>();

    public HomePageFragementAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(List<Fragment> fragments, List<String> titles) {
        mFragments.addAll(fragments);
        // Pairs fragments and titles by index up to the shorter list; with three fragments and two
        // titles, the third fragment gets no title.
        for (int i = 0; i < fragments.size() && i < titles.size(); i++) {
            mTitles.put(fragments.get(i), titles.get(i));
        }
    }

    public void addFragment(List<Fragment> fragments) {
        mFragments.addAll(fragments);
    }

    public void addFragment(Fragment fragments) {
        mFragments.add(fragments);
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
        return mTitles.get(mFragments.get(position));
    }
}
