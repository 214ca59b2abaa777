/*
 * Hosts full-screen short-video playback. initDate reads the video list, the start position, the
 * page number and the load-more flag from the launching Intent into public fields, then shows one
 * ShortVideoListFragment in a view pager. The fragment is created only once initDate sets the
 * adapter, after those fields are filled, and it reads them in its own initData. The inner pager
 * adapter tracks the primary page and forwards activity pause, resume, destroy, back and finish to
 * it through FragmentLifecycle.
 */
package com.dordelio.post.page.showTime;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.model.showTime.ShowModel;
import com.dordelio.post.view.ScrollEnableViewPager;

import java.util.ArrayList;
import java.util.List;

public class ShowTimeDecActivity extends BaseActivity {
    private static final int FLING_MIN_DISTANCE = 100;
    private static final int FLING_MIN_VELOCITY = 10;

    @Bind(R.id.showtime_view_page)
    ScrollEnableViewPager showtimeViewPage;
    @Bind(R.id.show_page)
    FrameLayout showPage;

    /**
     * Replaced by the Intent's list in initDate; the fragment and its adapter share this same list
     * object.
     */
    public List<ShowModel> showModels = new ArrayList<>();
    /**
     * Index of the tapped video; the fragment scrolls to it first, and it picks the item that
     * seeds chageDate.
     */
    public int VideoFlge = 0;
    public int pageNum = 0;
    public boolean isLoadMore = true;
    ShowModel chageDate;

    List<Fragment> mFragmentList;
    myFragmentPagerAdapter myFragmentPagerAdapter;
    PersonalCenterFragment personalCenterFragment;
    ShortVideoListFragment shortVideoListFragment;
    GestureDetector mGestureDetector;
    float x1 = 0.0F;
    float x2 = 0.0F;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout-fullscreen and layout-stable let content draw behind the now transparent status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0或者以上，改变状态栏背景的颜色的（全透明）
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // Keeps the screen on while videos play.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_show_time_dec);
        ButterKnife.bind(this);
    }

    @Override
    public void initDate() {
        // A missing "listDate" extra, or a position outside that list, makes the showModels.get
        // call below throw.
        pageNum = getIntent().getIntExtra("pageNum", 0);
        showModels = (List<ShowModel>) getIntent().getSerializableExtra("listDate");
        VideoFlge = getIntent().getIntExtra("position", 0);

        isLoadMore = getIntent().getBooleanExtra("isLoadMore", true);
        chageDate = showModels.get(VideoFlge);
        mFragmentList = new ArrayList<>();
        shortVideoListFragment = shortVideoListFragment.newInstance(pageNum);
        mFragmentList.add(shortVideoListFragment);
        myFragmentPagerAdapter = new myFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList);
        showtimeViewPage.setAdapter(myFragmentPagerAdapter);

    }

    /**
     * Before the first setPrimaryItem there is no current fragment, so nothing is forwarded.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (myFragmentPagerAdapter != null && myFragmentPagerAdapter.getCurrentFragment() != null) {
            myFragmentPagerAdapter.getCurrentFragment().onActivityResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (myFragmentPagerAdapter != null && myFragmentPagerAdapter.getCurrentFragment() != null) {
            myFragmentPagerAdapter.getCurrentFragment().onActivityPause();

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (myFragmentPagerAdapter != null && myFragmentPagerAdapter.getCurrentFragment() != null) {
            myFragmentPagerAdapter.getCurrentFragment().onActivityDestroy();
        }
    }

    @Override
    public void onBackPressed() {
        if (myFragmentPagerAdapter != null && myFragmentPagerAdapter.getCurrentFragment() != null) {
            myFragmentPagerAdapter.getCurrentFragment().onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Stops playback on finish as well as in onDestroy, so the fragment can receive
     * onActivityDestroy twice.
     */
    @Override
    public void finish() {
        if (myFragmentPagerAdapter != null && myFragmentPagerAdapter.getCurrentFragment() != null) {
            myFragmentPagerAdapter.getCurrentFragment().onActivityDestroy();
        }
        super.finish();
    }

    /**
     * Always records the item, but forwards it only when both the item and personalCenterFragment
     * are non-null.
     */
    public void setPersonalDate(ShowModel date) {
        chageDate = date;
        if (date != null && personalCenterFragment != null) {
            personalCenterFragment.chageDate(chageDate);
        }
    }


    /**
     * Pages are the prebuilt fragments in the given list; the class adds tracking of the primary
     * page.
     */
    private class myFragmentPagerAdapter extends FragmentStatePagerAdapter {
        private FragmentLifecycle mCurrentFragment;
        private List<Fragment> mlist;

        public myFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.mlist = fragments;

        }

        @Override
        public Fragment getItem(int position) {
            return mlist.get(position);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            if (getCurrentFragment() != object) {
                if (mCurrentFragment != null) {
                    mCurrentFragment.onFragmentPause();
                }
                mCurrentFragment = ((FragmentLifecycle) object);
                mCurrentFragment.onFragmentResume();
            }
            super.setPrimaryItem(container, position, object);

        }

        @Override
        public int getCount() {
            return mlist.size();
        }


        /**
         * Null until the first setPrimaryItem; callers in the activity check for this.
         */
        public FragmentLifecycle getCurrentFragment() {
            return mCurrentFragment;
        }
    }


}
