package com.dordelio.post.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages follow insertion order, and fragments are only ever appended. After the adapter is
 * attached, call notifyDataSetChanged after adding so the pager sees the new count.
 */
public class HomePageFragementAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments = new ArrayList<>();

    public HomePageFragementAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(List<Fragment> fragments, List<String> titles) {
        mFragments.addAll(fragments);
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
}
