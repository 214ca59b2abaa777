/*
 * Hosts a search results screen made of a five-tab strip over a ViewPager, with one combined
 * results page and four category pages. initDate reads the keyword, type and starting tab from the
 * launching intent, builds the pages and tabs, and wires the tab strip and the pager so each
 * follows the other. It reads the bound views, so it must run after the binding in onCreate.
 * Pressing Enter in the search box hands the new text to all five pages, and each page decides
 * whether to reload at once or when it next becomes visible.
 */
package com.dordelio.post.page.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dordelio.post.R;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.page.message.MessageFragementAdapter;
import com.dordelio.post.presenter.TabEntity;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.KeyboardHelper;
import com.dordelio.post.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class SearchResultsActivity extends BaseActivity {
    @Bind(R.id.close_svg_view)
    IconFontTextview closeSvgView;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.to_search_page)
    LinearLayout toSearchPage;
    @Bind(R.id.notification_tabs)
    CommonTabLayout notificationTabs;
    @Bind(R.id.search_view_pager)
    ViewPager searchViewPager;
    SearchResultsFragment allResultsFragment;
    SearchClassResultsFragment shareFragment;
    SearchClassResultsFragment questionsFragment;
    SearchClassResultsFragment usersFragment;
    SearchClassResultsFragment goodsFragment;
    /**
     * The order of these titles must match the fragment array built in initDate, and the same
     * index is used for the intent's "position" and for ChoseItem.
     */
    String[] titles = {"全部", "分享", "问答", "用户", "转让"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Index of the tab to open on, taken from the intent with 0 as the default.
     */
    private int ChosePosition = 0;
    /**
     * Public because the combined results fragment reads it directly from this activity when it
     * loads its data.
     */
    public String keysStr;
    public String type;
    /**
     * Created in initDate, so onClick can only open the keyboard after initDate has run.
     */
    KeyboardHelper keyboardHelper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_results);
        ButterKnife.bind(this);

    }

    /**
     * Tapping the search bar opens the keyboard on the edit box, and the close icon acts as the
     * back button.
     */
    @OnClick({R.id.to_search_page, R.id.close_svg_view})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.to_search_page:
                keyboardHelper.openKeyBoard(etSearch);
                break;
            case R.id.close_svg_view:
                onBackPressed();
                break;

        }
    }


    @Override
    public void initDate() {
        keyboardHelper = new KeyboardHelper(this);
        // Keeps the keyboard hidden when the screen opens, until the user taps the search bar.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        keysStr = getIntent().getStringExtra("keyword");
        type = getIntent().getStringExtra("type");
        ChosePosition = getIntent().getIntExtra("position", 0);
        etSearch.setText(keysStr);
        // The combined page takes no keyword here; it reads keysStr from this activity later, so
        // keysStr has to be set before that page loads.
        allResultsFragment = SearchResultsFragment.newInstance();
        // Each category page gets the same keyword and its own type code.
        questionsFragment = SearchClassResultsFragment.newInstance(keysStr, "4");
        shareFragment = SearchClassResultsFragment.newInstance(keysStr, "3");
        usersFragment = SearchClassResultsFragment.newInstance(keysStr, "2");
        goodsFragment = SearchClassResultsFragment.newInstance(keysStr, "1");
        MessageFragementAdapter pagerAdapter = new MessageFragementAdapter(getSupportFragmentManager());
        // This array fixes the page order, and it lines up with titles: page 1 is shareFragment
        // under titles[1].
        Fragment mfragment[] = {allResultsFragment, shareFragment, questionsFragment, usersFragment, goodsFragment};
        pagerAdapter.addFragment(Arrays.asList(mfragment), Arrays.asList(titles));
        searchViewPager.setAdapter(pagerAdapter);
        for (int i = 0; i < titles.length; i++) {
            mTabEntities.add(new TabEntity(titles[i], 0, 0));
        }
        notificationTabs.setTabData(mTabEntities);
        // With five pages and a limit of five, every page stays alive once created, so each one
        // keeps its results and its adapter for UpSearchDate.
        searchViewPager.setOffscreenPageLimit(5);
        // Only the first tab's title is made bold.
        notificationTabs.getTitleView(0).getPaint().setFakeBoldText(true);
        // Listeners are set before setCurrentItem so the page change reaches the tab strip; for
        // example, position 2 leads to onPageSelected(2) and then setCurrentTab(2).
        initOnListener();
        searchViewPager.setCurrentItem(ChosePosition);
    }

    private void initOnListener() {
        // Tapping a tab moves the pager and swiping the pager moves the tab strip; a reselected
        // tab does nothing.
        notificationTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                searchViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        searchViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                notificationTabs.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only when the Enter key is released, and an empty box leaves the current
                // results in place.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (!StringUtils.isEmpty(etSearch.getText().toString())) {
                        shareFragment.UpSearchDate(etSearch.getText().toString());
                        usersFragment.UpSearchDate(etSearch.getText().toString());
                        goodsFragment.UpSearchDate(etSearch.getText().toString());
                        questionsFragment.UpSearchDate(etSearch.getText().toString());
                        allResultsFragment.UpSearchDate(etSearch.getText().toString());
                    }
                }
                // Returning false lets the key event continue to the default handling.
                return false;
            }
        });
    }

    /**
     * Lets other code switch pages, and does nothing when the pager is not bound.
     */
    public void ChoseItem(int position) {
        if (searchViewPager != null) {
            searchViewPager.setCurrentItem(position);
        }
    }
}
