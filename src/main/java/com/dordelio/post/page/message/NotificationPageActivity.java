package com.dordelio.post.page.message;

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
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.evenbus.PushMessageNumModel;
import com.dordelio.post.page.message.network.MessageRequest;
import com.dordelio.post.presenter.TabEntity;
import com.dordelio.post.utils.GsonUtil;
import com.dordelio.post.utils.IconFontTextview;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotificationPageActivity extends BaseActivity implements OnTabSelectListener {
    @Bind(R.id.notification_tabs)
    CommonTabLayout notificationTabs;
    @Bind(R.id.notification_tabs_view_pager)
    ViewPager notificationTabsViewPager;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    String[] titles = {"评论","提醒","系统通知"};
    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;
    @Bind(R.id.head_title)
    TextView headTitle;
    private int type =0;
    //网络请求
    MessageRequest messageRequest;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_page);
        ButterKnife.bind(this);
    }

    @Override
    public void initDate() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        headTitle.setText("通知消息");
        type = getIntent().getIntExtra("type",0);
        messageRequest = new MessageRequest(this);

        CommentMessageFragment commentMessageFragment = CommentMessageFragment.newInstance();
        RemindFragment remindFragment = RemindFragment.newInstance();
        NotificationFragment notSystemFragment =NotificationFragment.newInstance();
        MessageFragementAdapter NotificationAdapter = new MessageFragementAdapter(getSupportFragmentManager());
        Fragment[] fragments = new Fragment[]{
                commentMessageFragment,
                remindFragment,
                notSystemFragment
        };
        NotificationAdapter.addFragment(Arrays.asList(fragments),Arrays.asList(titles));
        notificationTabsViewPager.setAdapter(NotificationAdapter);
        for(int i=0;i<titles.length;i++){
            mTabEntities.add(new TabEntity(titles[i], 0, 0));
        }
        notificationTabs.setTabData(mTabEntities);

        notificationTabsViewPager.setOffscreenPageLimit(fragments.length);

        initOnListener();
        getDate();
    }

    private void initOnListener() {
        notificationTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                notificationTabsViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        notificationTabsViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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

        if(type >0){
            notificationTabsViewPager.setCurrentItem(type-1);
        }else{
            notificationTabsViewPager.setCurrentItem(0);
        }

    }


    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    @OnClick(R.id.head_back_view)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_back_view:
                onBackPressed();
                break;
        }
    }
    //网络请求消息模块
    public void getDate(){
        messageRequest.GetNotificationHome(new MyInterface.NetWorkInterfaceT() {
            @Override
            public void Success(Object boby) {
                PushMessageNumModel pushMessageNumModel = GsonUtil.parseJsonWithGson((String)boby,PushMessageNumModel.class);
                pushMessageNumModel.setRongcloud_num(-99);
                setNotificationTabsMsg(pushMessageNumModel);
                EventBus.getDefault().post(pushMessageNumModel);
            }

            @Override
            public void onError(Object boby) {

            }
        });
    }
    //订阅模块
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final PushMessageNumModel numModel) {
        setNotificationTabsMsg(numModel);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void setNotificationTabsMsg(PushMessageNumModel numModel){

        if(numModel !=null && notificationTabs !=null){

            if(numModel.getComment_no_read() >0){
                notificationTabs.showMsg(0,numModel.getComment_no_read());
            }else if(numModel.getComment_no_read() !=-99){
                notificationTabs.hideMsg(0);
            }

            if(numModel.getRemind_no_read() >0){
                notificationTabs.showMsg(1,numModel.getRemind_no_read());
            }else if(numModel.getRemind_no_read() !=-99){
                notificationTabs.hideMsg(1);
            }

            if(numModel.getSystem_no_read() >0){
                notificationTabs.showMsg(2,numModel.getSystem_no_read());
            }else if(numModel.getSystem_no_read() !=-99){
                notificationTabs.hideMsg(2);
            }

        }

    }
}
