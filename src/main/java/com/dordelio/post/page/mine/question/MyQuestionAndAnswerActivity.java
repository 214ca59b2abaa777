/*
 * Hosts three list pages (own questions, own answers, followed questions) in a view pager paired
 * with a tab bar. initDate builds the fragments in the same order as titles and hands both lists
 * to one pager adapter. It then creates one tab per title and links tab and pager selection both
 * ways. The two question pages share MyQuestionFragment and differ only in the API path passed to
 * newInstance.
 */
package com.dordelio.post.page.mine.question;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dordelio.post.R;
import com.dordelio.post.api.NetworkInterfaceApi;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.page.message.MessageFragementAdapter;
import com.dordelio.post.presenter.TabEntity;
import com.dordelio.post.utils.IconFontTextview;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 我的问题和回答列表
 */
public class MyQuestionAndAnswerActivity extends BaseActivity {
    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;
    @Bind(R.id.head_title)
    TextView headTitle;
    @Bind(R.id.question_tabs)
    CommonTabLayout questionTabs;
    @Bind(R.id.question_view_pager)
    ViewPager questionViewPager;
    /**
     * Order must match the fragments array in initDate; it also sets the tab count, one tab per
     * entry.
     */
    String[] titles = new String[]{"我的问题", "我的回答", "关注的问题"};
    MyQuestionRequest myQuestionRequest;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myquestion_and_answer);
        ButterKnife.bind(this);
    }

    @Override
    public void initDate() {
        headTitle.setText("我的问答");
        myQuestionRequest = new MyQuestionRequest(this);
        //加载viewpager
        MyQuestionFragment myQuestionFragment = MyQuestionFragment.newInstance(NetworkInterfaceApi.myQuestionsApi);
        MyAnswerFragment myAnswerFragment = MyAnswerFragment.newInstance();
        MyQuestionFragment myFollowQuestionFragment = MyQuestionFragment.newInstance(NetworkInterfaceApi.myFollowQuestionsApi);
        MessageFragementAdapter pagerAdapter = new MessageFragementAdapter(getSupportFragmentManager());
        // Index in this array is the page position that tab selection and page selection exchange.
        Fragment[] fragments = {myQuestionFragment, myAnswerFragment, myFollowQuestionFragment};
        pagerAdapter.addFragment(Arrays.asList(fragments), Arrays.asList(titles));
        questionViewPager.setAdapter(pagerAdapter);

        // The two zeros are passed as the tab's icon arguments.
        for (int j = 0; j < titles.length; j++) {
            mTabEntities.add(new TabEntity(titles[j], 0, 0));
        }
        questionTabs.setTabData(mTabEntities);
        // With three pages, a limit of 3 keeps every fragment alive when switching tabs, so their
        // lists are not reloaded.
        questionViewPager.setOffscreenPageLimit(3);
        // Listeners are added after tab data and the adapter exist, so positions always refer to
        // real pages.
        initOnListener();
    }

    @OnClick(R.id.head_back_view)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_back_view:
                onBackPressed();
                break;
        }
    }

    private void initOnListener() {
        questionTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab tap moves the pager; the page-change listener below moves the tab back in
                // step.
                questionViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        questionViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab bar in step when the user swipes instead of tapping.
                questionTabs.setCurrentTab(position);
            }
        });
    }
}
