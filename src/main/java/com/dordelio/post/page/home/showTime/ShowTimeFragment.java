/*
 * Shows the show-time screen as a ViewPager whose pages come from a list of child fragments, here
 * a single ShowTimeListFragment. initView inflates the layout and binds the annotated views,
 * initData builds the pager, and onDestroyView releases the bindings. The inner adapter reads the
 * outer mFragments list, so that list must be filled before the adapter is attached to the pager.
 */
package com.dordelio.post.page.home.showTime;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 秀场
 */
public class ShowTimeFragment extends BaseFragment {


    @Bind(R.id.show_time_view_pager)
    ViewPager showTimeViewPager;
    @Bind(R.id.show_recommend_tv)
    TextView showRecommendTv;
    @Bind(R.id.show_recommend_hint)
    TextView showRecommendHint;
    @Bind(R.id.show_recommend_view)
    RelativeLayout showRecommendView;
    @Bind(R.id.show_topic_tv)
    TextView showTopicTv;
    @Bind(R.id.show_topic_hint)
    TextView showTopicHint;
    @Bind(R.id.show_topic_view)
    RelativeLayout showTopicView;
    ShowPagerAdapter showPagerAdapter;
    List<Fragment> mFragments;

    public static ShowTimeFragment newInstance() {
        return new ShowTimeFragment();
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_show_time, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        setupViewPager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    //初始化viewpager
    private void setupViewPager() {
        // The child fragment manager nests the list page under this fragment's lifecycle rather
        // than the activity's.
        showPagerAdapter = new ShowPagerAdapter(getChildFragmentManager());
        mFragments = new ArrayList<>();
        mFragments.add(new ShowTimeListFragment());
        // getCount and getItem read mFragments once the pager uses the adapter, so the list is
        // created and filled before it is attached.
        showTimeViewPager.setAdapter(showPagerAdapter);
    }

    private class ShowPagerAdapter extends FragmentStatePagerAdapter {

        public ShowPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count follows mFragments, so the single entry gives the pager one page.
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the pre-built instance at position instead of creating a new one. The state
            // adapter may destroy that page and ask for it again later.
            return mFragments.get(position);
        }
    }
}
