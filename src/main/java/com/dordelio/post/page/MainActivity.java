package com.dordelio.post.page;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dordelio.post.R;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.base.BaseApplication;
import com.dordelio.post.base.BaseRequest;
import com.dordelio.post.common.BaseConstant;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.common.SharedPreferenceCommon;
import com.dordelio.post.model.evenbus.HomeChageFieldEven;
import com.dordelio.post.model.evenbus.PushMessageNumModel;
import com.dordelio.post.model.evenbus.UmPushModel;
import com.dordelio.post.model.login.LoginModel;
import com.dordelio.post.model.main.home.AssortMents;
import com.dordelio.post.model.main.home.ClassificationsListModel;
import com.dordelio.post.model.main.home.ClassificationsModel;
import com.dordelio.post.page.home.LookForPageFragment;
import com.dordelio.post.page.home.MyPageFragment;
import com.dordelio.post.page.home.QuestionsFragment;
import com.dordelio.post.page.home.home.HPFindPageFragment;
import com.dordelio.post.page.home.home.HPRecommendPageFragmentV2;
import com.dordelio.post.page.home.home.HPTrackPageFragment;
import com.dordelio.post.page.home.home.HomeRequest;
import com.dordelio.post.page.home.home_v_2.ClassificationsFragment;
import com.dordelio.post.page.home.showTime.ShowTimeFragment;
import com.dordelio.post.page.login.network.LoginRequest;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.publishwindow.HomePublishPopupWindow;
import com.dordelio.post.utils.publishwindow.HomeSelectTopPopupWindow;
import com.dordelio.post.view.update.BulletinWindowActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The five bottom tabs. Home is a pager of the follow, recommend and discovery pages plus one page
 * per classification of the chosen field; the other tabs are fragments made on first use.
 */
public class MainActivity extends BaseActivity implements BaseConstant {
    private static final int[] TAB_IDS = {R.id.main_tab_home, R.id.main_tab_ask, R.id.main_tab_showtime, R.id.main_tab_goods, R.id.main_tab_my};
    private final Fragment[] tabFragments = new Fragment[TAB_IDS.length];
    private final List<Fragment> homeFragments = new ArrayList<>();
    private final List<String> homeTitles = new ArrayList<>();
    private HomeAdapter homeAdapter;
    private ViewPager homePager;
    private TabLayout homeTabs;
    private TextView fieldTv;
    private HPTrackPageFragment trackFragment;
    private List<AssortMents> assortMents = new ArrayList<>();
    private List<ClassificationsModel> classifications = new ArrayList<>();
    private int fieldIndex;
    private int comment_no_read, rongcloud_num, system_no_read, remind_no_read;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tab and home fragments are made again rather than restored.
        super.onCreate(null);
        setContentView(R.layout.activity_main);
    }

    @Override
    public void initDate() {
        setSwipeBackEnable(false);
        homePager = (ViewPager) findViewById(R.id.main_home_pager);
        homeTabs = (TabLayout) findViewById(R.id.main_home_tabs);
        fieldTv = (TextView) findViewById(R.id.main_field);
        homeFragments.add(trackFragment = HPTrackPageFragment.newInstance());
        homeFragments.add(HPRecommendPageFragmentV2.newInstance(SharedPreferenceCommon.GetField(this)));
        homeFragments.add(HPFindPageFragment.newInstance());
        homeTitles.addAll(Arrays.asList("关注", "推荐", "发现"));
        homePager.setAdapter(homeAdapter = new HomeAdapter());
        homePager.setCurrentItem(1);
        homeTabs.setupWithViewPager(homePager);
        new HomeRequest(this).getAssortMents(new MyInterface.NetWorkInterfaceT() {
            @Override
            public void Success(Object object) {
                assortMents = ((ClassificationsListModel) object).getAssortments();
                String field = SharedPreferenceCommon.GetField(MainActivity.this);
                for (int i = 0; i < assortMents.size(); i++) {
                    if (assortMents.get(i).getId().equals(field)) fieldIndex = i;
                }
                if (!assortMents.isEmpty()) showField(fieldIndex);
            }

            @Override
            public void onError(Object error) {
            }
        });
        fieldTv.setOnClickListener(v -> selectField());
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int index = i;
            findViewById(TAB_IDS[i]).setOnClickListener(v -> setTab(index));
        }
        findViewById(R.id.main_publish).setOnClickListener(v ->
                new HomePublishPopupWindow(this).showAtLocation(homePager, Gravity.BOTTOM, 0, 0));
        setTab(BT_HOME);

        EventBus.getDefault().register(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Contant.SWITCHPAGE);
        filter.addAction(Contant.TRACKDOT);
        registerReceiver(receiver, filter);
        LoginModel loginModel = SharedPreferenceCommon.GetLoginDate(this);
        if (loginModel != null && loginModel.getAccess_token() != null) {
            new LoginRequest(this).GetPushNum();
            // The IM connection lasts as long as the process, so a kept login connects again here.
            if (loginModel.getUser() != null && !StringUtils.isEmpty(loginModel.getUser().getRong_cloud_token())) {
                new BaseRequest(this).connect(loginModel.getUser().getRong_cloud_token());
            }
        }
        checkIntent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        checkIntent();
    }

    /**
     * An update notice from the start, and a push redirect kept by the application while the app
     * was closed.
     */
    private void checkIntent() {
        if (getIntent().getBooleanExtra("is_update", false)) {
            startActivity(new Intent(this, BulletinWindowActivity.class).putExtras(getIntent()));
        }
        BaseApplication application = (BaseApplication) getApplication();
        if (application.getUrlType() != 0) {
            JumpCenter.PushjumepCenter(this, application.getUrlType(), application.getUrl());
            application.setUrl("");
            application.setUrlType(0);
        }
    }

    private void setTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        boolean made = false;
        for (int i = BT_ASK; i < TAB_IDS.length; i++) {
            if (i == index && tabFragments[i] == null) {
                tabFragments[i] = newTab(i);
                transaction.add(R.id.main_tab_container, tabFragments[i]);
                made = true;
            }
            if (tabFragments[i] != null) {
                if (i == index) transaction.show(tabFragments[i]);
                else transaction.hide(tabFragments[i]);
                tabFragments[i].setUserVisibleHint(i == index);
            }
        }
        transaction.commit();
        if (made && index == BT_MYPAGE) {
            // A new Me tab shows the counts given by setNum once it listens: an event that changes none.
            getSupportFragmentManager().executePendingTransactions();
            EventBus.getDefault().post(new PushMessageNumModel());
        }
        for (int i = 0; i < TAB_IDS.length; i++) {
            ((TextView) findViewById(TAB_IDS[i])).setTextColor(i == index ? 0xFFFF1844 : 0xFF333333);
        }
        findViewById(R.id.main_home_view).setVisibility(index == BT_HOME ? View.VISIBLE : View.GONE);
        findViewById(R.id.main_tab_container).setVisibility(index == BT_HOME ? View.GONE : View.VISIBLE);
    }

    private Fragment newTab(int index) {
        switch (index) {
            case BT_ASK:
                return QuestionsFragment.newInstance();
            case BT_SHOWTIME:
                return ShowTimeFragment.newInstance();
            case BT_GOODS:
                return LookForPageFragment.newInstance();
            default:
                MyPageFragment myPageFragment = MyPageFragment.newInstance();
                myPageFragment.setNum(comment_no_read, rongcloud_num, system_no_read, remind_no_read);
                return myPageFragment;
        }
    }

    /**
     * Shows the classification pages of the field at index, after the three fixed home pages.
     */
    private void showField(int index) {
        fieldIndex = index;
        AssortMents field = assortMents.get(index);
        fieldTv.setText(field.getName());
        homeFragments.subList(3, homeFragments.size()).clear();
        homeTitles.subList(3, homeTitles.size()).clear();
        classifications = field.getChildren() != null ? field.getChildren() : new ArrayList<>();
        for (int i = 0; i < classifications.size(); i++) {
            homeFragments.add(ClassificationsFragment.getInstance(classifications.get(i), field.getId(), i));
            homeTitles.add(classifications.get(i).getName());
        }
        homeAdapter.notifyDataSetChanged();
    }

    private void selectField() {
        if (assortMents.isEmpty()) return;
        List<String> names = new ArrayList<>();
        for (AssortMents field : assortMents) {
            names.add(field.getName());
        }
        HomeSelectTopPopupWindow window = new HomeSelectTopPopupWindow(this, null);
        window.setDate(names, position -> {
            window.dismiss();
            if (position == fieldIndex) return;
            AssortMents field = assortMents.get(position);
            SharedPreferenceCommon.SaveField(this, field.getId());
            showField(position);
            // A recommend page off screen has no view and misses the event below: it is made anew.
            if (homeFragments.get(1).getView() == null) {
                homeFragments.set(1, HPRecommendPageFragmentV2.newInstance(field.getId()));
            }
            HomeChageFieldEven even = new HomeChageFieldEven();
            even.changField = true;
            even.fieldId = field.getId();
            even.assortMents = field;
            EventBus.getDefault().post(even);
        });
        window.showWindow(findViewById(R.id.main_home_top), fieldIndex);
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Contant.SWITCHPAGE.equals(intent.getAction())) {
                // "pageId" is the id of a classification of the shown field.
                for (int i = 0; i < classifications.size(); i++) {
                    if (classifications.get(i).getId() == intent.getIntExtra("pageId", 0)) {
                        homePager.setCurrentItem(3 + i);
                    }
                }
            } else {
                boolean dot = intent.getIntExtra("dynamicNoRead", 0) > 0;
                trackFragment.setIsHasDot(dot);
                homeTitles.set(0, dot ? "关注•" : "关注");
                homeTabs.getTabAt(0).setText(homeTitles.get(0));
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PushMessageNumModel numModel) {
        // -99 leaves a count unchanged.
        if (numModel.getComment_no_read() != -99) comment_no_read = numModel.getComment_no_read();
        if (numModel.getSystem_no_read() != -99) system_no_read = numModel.getSystem_no_read();
        if (numModel.getRemind_no_read() != -99) remind_no_read = numModel.getRemind_no_read();
        if (numModel.getRongcloud_num() != -99) rongcloud_num = numModel.getRongcloud_num();
        showNum();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UmPushModel umPushModel) {
        if (umPushModel.isComment_no_read()) comment_no_read++;
        if (umPushModel.isSystem_no_read()) system_no_read++;
        if (umPushModel.isRemind_no_read()) remind_no_read++;
        showNum();
    }

    private void showNum() {
        int num = comment_no_read + rongcloud_num + system_no_read + remind_no_read;
        ((TextView) findViewById(R.id.main_tab_my)).setText(num > 0 ? "我的 " + (num > 99 ? "99+" : num) : "我的");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(receiver);
    }

    /**
     * Classification pages come and go with the field, so each page is known by its fragment.
     */
    private class HomeAdapter extends FragmentPagerAdapter {
        HomeAdapter() {
            super(getSupportFragmentManager());
        }

        @Override
        public Fragment getItem(int position) {
            return homeFragments.get(position);
        }

        @Override
        public int getCount() {
            return homeFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return homeTitles.get(position);
        }

        @Override
        public long getItemId(int position) {
            return System.identityHashCode(homeFragments.get(position));
        }

        @Override
        public int getItemPosition(Object object) {
            int position = homeFragments.indexOf(object);
            return position < 0 ? POSITION_NONE : position;
        }
    }
}
