/*
 * Shows one user's profile: header details, follow state and a tabbed pager of that user's
 * content, keyed by UidStr taken from a ShowModel. newInstance or chageDate set UidStr. initData
 * then builds the network and popup helpers, decides from the saved login whether the profile is
 * the viewer's own, and calls GetDate, whose success callback stores personalCenterModel, rebuilds
 * the tabs and fills the header. Clicks go through onClick, choices in the bottom popup go through
 * listener, and EventBus events for login, profile changes or deletions trigger another GetDate.
 * personalCenterModel stays null until the first successful load, and several click paths read it.
 */
package com.dordelio.post.page.showTime;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.base.BaseFragment;
import com.dordelio.post.common.BottomString;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.common.SharedPreferenceCommon;
import com.dordelio.post.model.BottomSelectModel;
import com.dordelio.post.model.evenbus.OperationModel;
import com.dordelio.post.model.login.LoginModel;
import com.dordelio.post.model.mine.PersonalCenterModel;
import com.dordelio.post.model.order.OrderMessage;
import com.dordelio.post.model.showTime.ShowModel;
import com.dordelio.post.page.details.network.DetailsRequest;
import com.dordelio.post.page.mine.EditPersonalInformationActivity;
import com.dordelio.post.page.mine.MyFansActivity;
import com.dordelio.post.page.mine.ReportPageActivity;
import com.dordelio.post.page.mine.network.MineNetWork;
import com.dordelio.post.page.mine.personal.MineFragmentAdapter;
import com.dordelio.post.page.mine.personal.MyAchievementActivity;
import com.dordelio.post.page.mine.personal.PersonalAnswerFragemt;
import com.dordelio.post.page.mine.personal.PersonalGoodsFragemt;
import com.dordelio.post.page.mine.personal.PersonalShareFragemtV2;
import com.dordelio.post.page.mine.personal.PersonalShowTimeFragment;
import com.dordelio.post.page.rongcloud.RongCouldToChat;
import com.dordelio.post.utils.BaseUtil;
import com.dordelio.post.utils.CommonUtils;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.ToolUtil;
import com.dordelio.post.utils.glide.GlideLoader;
import com.dordelio.post.utils.mytablayout.TabLayout;
import com.dordelio.post.view.MyProgressLayout;
import com.dordelio.post.view.RoundImageView;
import com.dordelio.post.view.actionbar.BottomSelectPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户个人主页
 */

public class PersonalCenterFragment extends BaseFragment implements FragmentLifecycle {

    /**
     * These fields are filled when the layout is bound and are null again after unbind. That is
     * why the load callback tests viewpager and showError tests progressLayout before touching
     * views.
     */
    @Bind(R.id.head_img)
    RoundImageView headImg;
    @Bind(R.id.head_sex)
    IconFontTextview headSex;
    @Bind(R.id.rl_head_view)
    RelativeLayout rlHeadView;
    @Bind(R.id.to_direct_messages)
    IconFontTextview toDirectMessages;
    @Bind(R.id.to_track_tv)
    IconFontTextview toTrackTv;
    /**
     * Hidden when IsSelf is true and shown otherwise, as set in initData and chageDate.
     */
    @Bind(R.id.right_view)
    LinearLayout rightView;
    @Bind(R.id.head_name)
    TextView headName;
    @Bind(R.id.post_uers_id)
    TextView postUersId;
    @Bind(R.id.post_uers_view)
    LinearLayout postUersView;
    @Bind(R.id.head_address)
    TextView headAddress;
    @Bind(R.id.head_autograph)
    TextView headAutograph;
    @Bind(R.id.fans_num_tv)
    TextView fansNumTv;
    @Bind(R.id.fans_view)
    LinearLayout fansView;
    @Bind(R.id.follower_num_tv)
    TextView followerNumTv;
    @Bind(R.id.follower_view)
    LinearLayout followerView;
    @Bind(R.id.achievement_num_tv)
    TextView achievementNumTv;
    @Bind(R.id.achievement_view)
    LinearLayout achievementView;
    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;
    @Bind(R.id.head_title)
    TextView headTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tabs)
    TabLayout tabs;
    @Bind(R.id.personal_appbarlayout)
    AppBarLayout personalAppbarlayout;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.progressLayout)
    MyProgressLayout progressLayout;
    private Context mContext = null;
    MineFragmentAdapter adapter;
    /**
     * True only when a saved login has a token and a user whose uid equals UidStr. It chooses the
     * items of the home_to_search popup and decides whether rightView is visible.
     */
    private boolean IsSelf = false;
    /**
     * mFragments and titles are parallel lists: entry i of titles labels page i of mFragments.
     * Both are cleared and refilled together on each load.
     */
    List<Fragment> mFragments;
    List<String> titles = new ArrayList<>();
    BottomSelectPopupWindow bottomSelectPopupWindow;
    /**
     * Uid of the profile being shown. It is empty until newInstance or chageDate sets it, and it
     * is passed to every request and child page.
     */
    String UidStr = "";
    MineNetWork mineNetWork;
    BaseUtil baseUtil;
    LoginModel loginModel = new LoginModel();
    DetailsRequest detailsRequest;
    /**
     * Result of the last successful GetDate, or null before the first one.
     */
    PersonalCenterModel personalCenterModel;
    /**
     * Handles taps in the bottom popup by matching the tapped item's name, so these case labels
     * must equal the names of the items the popup was opened with. A name with no case only closes
     * the popup. "是" is the confirm item of the unfollow dialog opened from to_track_tv; toTrack
     * is called for it and the returned follow status goes to setTrackState.
     */
    BaseQuickAdapter.OnItemClickListener listener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            switch (((BottomSelectModel) adapter.getData().get(position)).getName()) {
                case "修改个人信息":
                    Intent intent = new Intent(mContext, EditPersonalInformationActivity.class);
                    startActivity(intent);
                    break;
                case "举报":
                    Intent intent1 = new Intent(mContext, ReportPageActivity.class);
                    intent1.putExtra("Type", "1");
                    intent1.putExtra("IdStr", UidStr);
                    startActivity(intent1);
                    break;
                case "是":
                    detailsRequest.toTrack(
                            personalCenterModel.getUser().getId(),
                            new MyInterface.NetWorkInterfaceS() {
                                @Override
                                public void Success(Object boby) {
                                    setTrackState((int) boby);
                                }
                            }
                    );
                    break;
            }
            bottomSelectPopupWindow.dismiss();
        }
    };
    private RongCouldToChat rongCouldToChat;
    ShowModel showModel;

    /**
     * Requires showModel and its user to be non-null. The uid is copied at creation, so this
     * instance only switches to another user through chageDate.
     */
    public static PersonalCenterFragment newInstance(ShowModel showModel) {
        PersonalCenterFragment personalCenterFragment = new PersonalCenterFragment();
        personalCenterFragment.showModel = showModel;
        personalCenterFragment.UidStr = showModel.getUser().getUid();
        return personalCenterFragment;
    }

    @Override
    public void onAttach(Context context) {
        // Kept before super runs, so that the helpers built in initData and the click handlers all
        // use this context.
        mContext = context;
        super.onAttach(context);
    }

    @Override
    protected View initView(LayoutInflater mInflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = mInflater.inflate(R.layout.activity_personal_center_main, container, false);
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    protected void initData() {
        // The helpers are created first because GetDate does nothing while mineNetWork is null,
        // and listener needs detailsRequest before any popup item can be tapped.
        mineNetWork = new MineNetWork(mContext);
        rongCouldToChat = new RongCouldToChat(mContext);
        bottomSelectPopupWindow = new BottomSelectPopupWindow(mContext, listener);
        detailsRequest = new DetailsRequest(mContext);
        // A missing saved login, or one without a token or user, counts as viewing someone else's
        // profile.
        loginModel = SharedPreferenceCommon.GetLoginDate(mContext);
        if (loginModel != null && loginModel.getAccess_token() != null && loginModel.getUser() != null) {
            if (UidStr.equals(loginModel.getUser().getUid())) {
                IsSelf = true;
                rightView.setVisibility(View.GONE);
            } else {
                IsSelf = false;
                rightView.setVisibility(View.VISIBLE);
            }
        } else {
            IsSelf = false;
            rightView.setVisibility(View.VISIBLE);
        }

        // setupViewPager must run before GetDate because it creates mFragments, which the load
        // callback clears. baseUtil is likewise needed by that callback to show gender and
        // address.
        setupViewPager();
        baseUtil = new BaseUtil(mContext);
        GetDate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This registration is paired with the unregister in onDestroyView. EventBus rejects
        // registering the same subscriber twice, so the two calls must stay matched.
        View mRootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, mRootView);
        //注册订阅者
        EventBus.getDefault().register(this);
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the view fields are null, so network callbacks that arrive later depend
        // on their null and activity checks.
        ButterKnife.unbind(this);
        //解除注册订阅者
        EventBus.getDefault().unregister(this);
    }

    @OnClick({
            R.id.head_back_view,
            R.id.to_direct_messages,
            R.id.to_track_tv,
            R.id.post_uers_view,
            R.id.fans_view,
            R.id.follower_view,
            R.id.achievement_view,
            R.id.home_to_search})
    void onClick(View v) {
        // An extra guard on top of the listener's debouncing: a repeat tap that the utility
        // reports as too fast is ignored.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.head_back_view:
                onBackPressed();
                break;
            case R.id.to_direct_messages:
                // Uses the loaded user's id and nickname, so personalCenterModel must already have
                // loaded.
                rongCouldToChat.ToPrivateChat(personalCenterModel.getUser().getId(), personalCenterModel.getUser().getNickname());

                break;
            case R.id.to_track_tv:
                //已追踪时弹出取消追踪的确认框
                if (!"追踪".equals("" + toTrackTv.getText())) {
                    bottomSelectPopupWindow.setButtomText("否");
                    bottomSelectPopupWindow.setHintTextState(true, "是否取消追踪该PO友?");
                    bottomSelectPopupWindow.initCommentWindow(bottomSelectPopupWindow, v, BottomString.getDetails(2));
                } else {
                    detailsRequest.toTrack(
                            personalCenterModel.getUser().getId(),
                            new MyInterface.NetWorkInterfaceS() {
                                @Override
                                public void Success(Object boby) {
                                    setTrackState((int) boby);
                                }
                            });
                }
                break;
            case R.id.post_uers_view:
                ClipboardManager mClipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the part after the full-width colon that GetDate writes. For "POST
                // ID：12345", split gives ["POST ID", "12345"], and "12345" is placed on the
                // clipboard.
                ClipData mClipData = ClipData.newPlainText("Label", StringUtils.isEmpty(postUersId.getText().toString().split("：")[1]) ? "" : postUersId.getText().toString().split("：")[1]);
                mClipboardManager.setPrimaryClip(mClipData);
                MyToast.showToast(mContext, "复制成功");
                break;
            case R.id.fans_view:
                Intent intent = new Intent(mContext, MyFansActivity.class);
                // MyFansActivity is opened with type 1 here and with type 2 for follower_view,
                // both for the same UidStr.
                intent.putExtra("type", 1);
                intent.putExtra("uidStr", UidStr);
                startActivity(intent);
                break;
            case R.id.follower_view:
                Intent intent1 = new Intent(mContext, MyFansActivity.class);
                intent1.putExtra("type", 2);
                intent1.putExtra("uidStr", UidStr);
                startActivity(intent1);
                break;
            case R.id.achievement_view:
                //跳转到我的成就
                if (personalCenterModel != null) {
                    Intent intent2 = new Intent(mContext, MyAchievementActivity.class);
                    // Each count is sent as a string built by concatenating it onto an empty
                    // string.
                    intent2.putExtra("appreciate", "" + personalCenterModel.getUser().getLike_count());
                    intent2.putExtra("worship", "" + personalCenterModel.getUser().getAgree_count());
                    intent2.putExtra("collection", "" + personalCenterModel.getUser().getCollection_count());
                    intent2.putExtra("praise_count", "" + personalCenterModel.getUser().getPraise_count());
                    startActivity(intent2);
                }
                break;
            case R.id.home_to_search:
                bottomSelectPopupWindow.setButtomText("");
                bottomSelectPopupWindow.setHintTextState(false, "");
                // The popup object is shared with the unfollow dialog, so its bottom button text
                // and hint are cleared here to keep the "否" button and hint from showing. The item
                // list depends on IsSelf.
                bottomSelectPopupWindow.initCommentWindow(bottomSelectPopupWindow, v, BottomString.getPersonalOperation(IsSelf));
                break;
        }
    }

    /**
     * Maps the server's follow status onto the follow button. Status 0 shows the text "追踪" at 14
     * on a red background and hides the message button. Statuses 1 and 2 show different icon
     * strings at 20 and reveal the message button. Any other value changes nothing, and nothing
     * runs once the activity is gone or destroyed.
     */
    public void setTrackState(int follow_status) {
        if (getActivity() != null && !getActivity().isDestroyed()) {
            switch (follow_status) {
                case 0:
                    toTrackTv.setText("追踪");
                    toTrackTv.setTextSize(14);
                    toTrackTv.setBackground(getResources().getDrawable(R.drawable.red_button_corner));
                    toDirectMessages.setVisibility(View.GONE);
                    break;
                case 1:
                    toTrackTv.setBackground(getResources().getDrawable(R.drawable.private_letter_corner));
                    toTrackTv.setText(R.string.followed_icon);
                    toTrackTv.setTextSize(20);
                    toDirectMessages.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    toTrackTv.setBackground(getResources().getDrawable(R.drawable.private_letter_corner));
                    toTrackTv.setText(R.string.follow_each_other_ic);
                    toTrackTv.setTextSize(20);
                    toDirectMessages.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    private void setupViewPager() {
        mFragments = new ArrayList<>();
        // Fades the toolbar colour as the header collapses. The fraction |verticalOffset| /
        // totalScrollRange goes to ToolUtil.changeAlpha, so an offset of -150 on a range of 300
        // gives 0.5, and a fully collapsed header gives 1.
        personalAppbarlayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (toolbar != null) {
                    toolbar.setBackgroundColor(ToolUtil.changeAlpha(getResources().getColor(R.color.colorPrimary), Math.abs(verticalOffset * 1f) / appBarLayout.getTotalScrollRange()));
                }
            }
        });

    }

    /**
     * Loads the profile for the current UidStr. Each successful call replaces the tabs and header
     * instead of adding to them.
     */
    private void GetDate() {
        if(mineNetWork != null){
            mineNetWork.GetUserDate(UidStr, new MyInterface.NetWorkInterface() {
                @Override
                public void Success(Object boby) {
                    // Stored before the attachment check, so click handlers see the newest data
                    // even when the views are not updated.
                    personalCenterModel = (PersonalCenterModel) boby;
                    if(getActivity() != null && !getActivity().isDestroyed() && viewpager != null) {
                        //分享、交易数量大于0时才加入对应的Tab
                        if (personalCenterModel.getUser() != null) {
                            final PersonalCenterModel.PersonalUser user = personalCenterModel.getUser();
                            titles.clear();
                            mFragments.clear();
                            // The Share and Trade tabs are added only for positive counts, while
                            // Q&A and ShowTime are always added. This gives two to four pages, and
                            // judgeTab relies on this order.
                            if (user.getShare_count() > 0) {
                                titles.add("分享" + " " + user.getShare_count());
                                PersonalShareFragemtV2 personalShareFragemt = PersonalShareFragemtV2.newInstance(UidStr);
                                mFragments.add(personalShareFragemt);
                            }
                            titles.add("问答" + " " + user.getInterlocution_count());
                            PersonalAnswerFragemt personalAnswerFragemt = PersonalAnswerFragemt.newInstance(UidStr);
                            mFragments.add(personalAnswerFragemt);
                            titles.add("ShowTime" + " " + user.getShowtime_count());
                            PersonalShowTimeFragment personalShowTimeFragment = PersonalShowTimeFragment.newInstance(UidStr);
                            mFragments.add(personalShowTimeFragment);
                            if (user.getTrade_count() > 0) {
                                titles.add("交易" + " " + user.getTrade_count());
                                mFragments.add(PersonalGoodsFragemt.newInstance(UidStr));
                            }
                            adapter = new MineFragmentAdapter(getChildFragmentManager(), mFragments, titles);
                            viewpager.setAdapter(adapter);
                            tabs.setupWithViewPager(viewpager);
                            // A limit equal to the tab count keeps every page alive while the user
                            // switches tabs.
                            viewpager.setOffscreenPageLimit(titles.size());
                            // 默认选到第几个Tab
                            viewpager.setCurrentItem(judgeTab());
                            GlideLoader.load(mContext, headImg, user.getAvatar_url());
                            headTitle.setText(user.getNickname());
                            //性别显示
                            baseUtil.setHasBgGender(headSex, user.getGender());
                            //名字
                            headName.setText(user.getNickname());
                            //地区
                            if (user.getCity() != null && user.getProvince() != null) {
                                headAddress.setText("地区：" + baseUtil.retAddress(user.getProvince().getName(), user.getCity().getName()));
                            } else {
                                headAddress.setText("地区：未知");
                            }
                            //个性签名
                            headAutograph.setText("个性签名：" + user.getDescription());
                            headName.setText(user.getNickname());
                            //粉丝数量
                            fansNumTv.setText(user.getFan_count());
                            //关注数量
                            followerNumTv.setText(user.getFollower_count());
                            //成就
                            achievementNumTv.setText(user.getAchievement() + "");
                            // The POST ID row is shown only when the rid is non-empty. Its text
                            // uses the full-width colon that the copy handler splits on.
                            if (StringUtils.isEmpty(user.getRid())) {
                                postUersView.setVisibility(View.GONE);
                            } else {
                                postUersView.setVisibility(View.VISIBLE);
                                postUersId.setText("POST ID" + "：" + user.getRid());
                            }
                            // The follow button state comes from the same response, so it
                            // refreshes on every reload.
                            setTrackState(user.getFollow_status());
                            Contant.showContent(progressLayout);
                        } else {
                            // A response without a user is shown as a load failure with a retry
                            // button.
                            showError(3, "重试", "数据加载失败");
                        }
                    }
                }

                @Override
                public void onError(Object boby) {
                    // The cast requires the error object to be the message string.
                    showError(3, "重试", (String) boby);
                }

                @Override
                public void onFinsh() {

                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderMessage message) {
        // Reloads only for login or profile-change messages; other OrderMessage events are
        // ignored.
        if (message.isLogin() || message.isChangeInfo()) {
            GetDate();
        }
    }

    /**
     * 收到删除操作事件后重新加载数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OperationModel operationModel) {
        if(operationModel.isDel()){
            GetDate();
        }
    }

    /**
     * 根据值选择默认选中的Tab
     */
    private int judgeTab() {
        // Picks the ShowTime tab in both layouts. With a share tab the titles start [分享, 问答,
        // ShowTime], giving index 2; without it they start [问答, ShowTime], giving index 1. titles
        // is never empty here because Q&A is always added.
        int choiceTab;
        if (titles.get(0).indexOf("分享") != -1) {
            choiceTab = 2;
        } else {
            choiceTab = 1;
        }
        return choiceTab;
    }

    /**
     * The arguments pass straight to MyProgressLayout, and the null check covers errors that
     * arrive after unbind. Retry puts the layout back into loading and calls GetDate again.
     */
    public void showError(int i, String back_order, String msg) {
        if (progressLayout != null) {
            progressLayout.showErrorView(i, back_order, msg, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.btn_try:
                            Contant.showReload(progressLayout);
                            progressLayout.showLoading();
                            GetDate();
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    public void onFragmentResume() {

    }

    @Override
    public void onActivityPause() {

    }

    @Override
    public void onActivityResume() {

    }

    @Override
    public void onActivityDestroy() {

    }

    /**
     * Empty here, so the head_back_view branch of onClick has no effect in this class.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * 切换显示的用户并重新加载数据
     * @param showModel
     */
    public void chageDate(ShowModel showModel) {
        // Switches this existing instance to another user. IsSelf is recomputed from the
        // loginModel read in initData, and rightView is updated only while the views are bound.
        this.showModel = showModel;
        UidStr = showModel.getUser().getUid();
        IsSelf = loginModel != null && loginModel.getAccess_token() != null && loginModel.getUser() != null
                && UidStr.equals(loginModel.getUser().getUid());
        if (rightView != null) {
            rightView.setVisibility(IsSelf ? View.GONE : View.VISIBLE);
        }
        // The delete-type event reaches every registered OperationModel subscriber, including this
        // fragment while it is registered, whose handler also calls GetDate.
        OperationModel operationModel = new OperationModel();
        operationModel.setDel(true);
        EventBus.getDefault().post(operationModel);
        GetDate();
    }

}
