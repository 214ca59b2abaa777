/*
 * Shows one user's profile: reads the uid from the launching intent, fetches the profile through
 * MineNetWork and fills the header views from it. The same load builds the pager's tabs from the
 * post counts and shows the follow status on the track button. initDate creates the helpers,
 * decides whether the profile is the user's own and then calls GetDate. GetDate's success callback
 * stores personalCenterModel, which onClick and the popup listener read later. The error view's
 * retry button and EventBus events about login, profile edits or deletions call GetDate again.
 * Tabs are built only on the first successful load; later loads only relabel them through
 * setTitles.
 */
package com.dordelio.post.page.mine.personal;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.BottomString;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.common.SharedPreferenceCommon;
import com.dordelio.post.model.BottomSelectModel;
import com.dordelio.post.model.evenbus.OperationModel;
import com.dordelio.post.model.login.LoginModel;
import com.dordelio.post.model.mine.PersonalCenterModel;
import com.dordelio.post.model.order.OrderMessage;
import com.dordelio.post.page.details.network.DetailsRequest;
import com.dordelio.post.page.mine.EditPersonalInformationActivity;
import com.dordelio.post.page.mine.MyFansActivity;
import com.dordelio.post.page.mine.ReportPageActivity;
import com.dordelio.post.page.mine.network.MineNetWork;
import com.dordelio.post.page.rongcloud.RongCouldToChat;
import com.dordelio.post.utils.BaseUtil;
import com.dordelio.post.utils.CommonUtils;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.StringUtils;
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

public class PersonalCenterActivity extends BaseActivity {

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
    /**
     * True only when a stored login with a token and a user has a uid equal to UidStr. It hides
     * rightView and picks the menu passed to the popup from the search icon.
     */
    private boolean IsSelf = false;
    /**
     * Tab labels, kept in the same order as mFragments; judgeTab looks for the words 分享 and 交易 in
     * them to find tab positions.
     */
    List<String> titles = new ArrayList<>();
    /**
     * Created in setupViewPager, so that call must come before the first successful GetDate
     * callback, which adds fragments to this list.
     */
    List<Fragment> mFragments;
    /**
     * Replaced on every successful load; the achievement case in onClick checks it for null before
     * reading counts from it.
     */
    PersonalCenterModel personalCenterModel;
    DetailsRequest detailsRequest;
    MineFragmentAdapter adapter;
    /**
     * Uid of the profile shown, from the Uid intent extra. It is passed to the tab fragments, the
     * report page and the fans and follower pages.
     */
    String UidStr = "";
    BaseUtil baseUtil;
    MineNetWork mineNetWork;
    LoginModel loginModel = new LoginModel();
    private int COLOR1 = Color.parseColor("#FF1844");
    private int COLOR2 = Color.parseColor("#ffffff");
    private RongCouldToChat rongCouldToChat;

    BottomSelectPopupWindow bottomSelectPopupWindow;
    /**
     * Chooses an action by the display name of the tapped item, so the case labels must match the
     * names in the BottomString lists exactly. The popup is dismissed after any tap, including one
     * whose name matches no case.
     */
    BaseQuickAdapter.OnItemClickListener listener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            switch (((BottomSelectModel) adapter.getData().get(position)).getName()) {
                case "是":
                    // Sends the same toTrack request as the track button, then redraws the button
                    // from the result. The cast requires the request to deliver an Integer status.
                    detailsRequest.toTrack(personalCenterModel.getUser().getId(), new MyInterface.NetWorkInterfaceS() {
                        @Override
                        public void Success(Object boby) {
                            setTrackState((int) boby);
                        }
                    });
                    break;
                case "举报":
                    // Opens the report page with Type "1" and the uid of the profile shown.
                    Intent intent2 = new Intent(PersonalCenterActivity.this,ReportPageActivity.class);
                    intent2.putExtra("Type","1");
                    intent2.putExtra("IdStr",UidStr);
                    startActivity(intent2);
                    break;
                case "修改个人信息":
                    Intent intent = new Intent(PersonalCenterActivity.this,EditPersonalInformationActivity.class);
                    startActivity(intent);
                    break;
            }
            // The popup is shared by the track confirmation and the search menu, so one dismiss
            // here closes whichever is open.
            bottomSelectPopupWindow.dismiss();

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_center_main);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initDate() {
        // A missing fromWhere extra gives 0, which falls through judgeTab to the first tab.
        UidStr = getIntent().getStringExtra("Uid");
        fromWhere = getIntent().getIntExtra("fromWhere", 0);
        mineNetWork = new MineNetWork(this);
        rongCouldToChat = new RongCouldToChat(this);
        bottomSelectPopupWindow = new BottomSelectPopupWindow(this, listener);
        detailsRequest = new DetailsRequest(this);
        loginModel = SharedPreferenceCommon.GetLoginDate(this);
        // A stored login without a token or user is treated like a visitor, so rightView stays
        // visible in both non-self branches.
        if (loginModel != null && loginModel.getAccess_token() != null && loginModel.getUser() != null) {
            if (UidStr.equals(loginModel.getUser().getUid())) {
                IsSelf = true;
                rightView.setVisibility(View.GONE);
            }
            else {
                IsSelf = false;
                rightView.setVisibility(View.VISIBLE);
            }
        } else {
            IsSelf = false;
            rightView.setVisibility(View.VISIBLE);
        }

        // setupViewPager must run before GetDate, because the load callback adds fragments to the
        // list it creates.
        setSupportActionBar(toolbar);
        setupViewPager();

        // baseUtil must exist by the time the load callback uses it to format gender and address.
        baseUtil = new BaseUtil(this);
        GetDate();
    }


    /**
     * Creates the empty fragment list and ties the toolbar's background to the app bar's scroll
     * position. The tabs themselves are built later in GetDate.
     */
    private void setupViewPager() {
        mFragments = new ArrayList<>();
        // toolbar fades in as the app bar collapses
        personalAppbarlayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The fraction is |verticalOffset| divided by the total scroll range. For example,
                // with a range of 300, an offset of -150 gives 0.5, so an opaque colorPrimary is
                // drawn at alpha (int)(255*0.5)=127, and an offset of -300 gives the full color.
                if (toolbar != null)
                    toolbar.setBackgroundColor(changeAlpha(getResources().getColor(R.color.colorPrimary), Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange()));

            }
        });

    }

    /**
     * One handler for all eight bound buttons. When CommonUtils.isFastDoubleClick() returns true
     * the click is dropped; otherwise it is dispatched by view id.
     */
    @OnClick({R.id.head_back_view, R.id.post_uers_view,
            R.id.home_to_search, R.id.to_direct_messages, R.id.to_track_tv,
            R.id.fans_view, R.id.follower_view, R.id.achievement_view
    })
    void onClick(View view) {
        if (CommonUtils.isFastDoubleClick() == true) {
        } else
            switch (view.getId()) {
                case R.id.head_back_view:
                    onBackPressed();
                    break;

                case R.id.to_direct_messages:
                    // Opens a private chat using the loaded user's id and nickname.
                    rongCouldToChat.ToPrivateChat(personalCenterModel.getUser().getId(), personalCenterModel.getUser().getNickname());
                    break;
                case R.id.to_track_tv:
                    // The button's current text decides the action. setTrackState writes 追踪 only
                    // for status 0, so that case sends toTrack directly, while the icon texts for
                    // statuses 1 and 2 open a confirmation popup with the bottom button text 否 and
                    // a hint instead.
                    if ("追踪".equals(toTrackTv.getText() + "")) {
                        detailsRequest.toTrack(personalCenterModel.getUser().getId(), new MyInterface.NetWorkInterfaceS() {
                            @Override
                            public void Success(Object boby) {
                                setTrackState((int) boby);
                            }
                        });

                    } else {
                        bottomSelectPopupWindow.setButtomText("否");
                        bottomSelectPopupWindow.setHintTextState(true, "是否取消追踪该PO友?");
                        bottomSelectPopupWindow.initCommentWindow(bottomSelectPopupWindow, view, BottomString.getDetails(2));
                    }
                    break;
                case R.id.post_uers_view:
                    ClipboardManager mClipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    // Copies the part after the full-width colon of the label written in GetDate;
                    // for "POST ID：123" the clipboard gets "123".
                    ClipData mClipData = ClipData.newPlainText("Label", StringUtils.isEmpty(postUersId.getText().toString().split("：")[1]) ? "" : postUersId.getText().toString().split("：")[1]);
                    mClipboardManager.setPrimaryClip(mClipData);
                    MyToast.showToast(this, "复制成功");
                    break;
                case R.id.fans_view:
                    Intent intent = new Intent(this,MyFansActivity.class);
                    // The fans and follower buttons open the same screen; only type differs, 1 for
                    // fans and 2 for followers, with the same uid.
                    intent.putExtra("type",1);//1粉丝 2关注
                    intent.putExtra("uidStr",UidStr);
                    startActivity(intent);
                    break;
                case R.id.follower_view:
                    Intent intent2 = new Intent(this,MyFansActivity.class);
                    intent2.putExtra("type",2);//1粉丝 2关注
                    intent2.putExtra("uidStr",UidStr);
                    startActivity(intent2);
                    break;
                case R.id.achievement_view:
                    if (personalCenterModel!=null) {
                        // The four counts are passed as strings by appending "" to each getter's
                        // result.
                        Intent intent3 = new Intent(this,MyAchievementActivity.class);
                        intent3.putExtra("appreciate", personalCenterModel.getUser().getLike_count() + "");
                        intent3.putExtra("worship", personalCenterModel.getUser().getAgree_count() + "");
                        intent3.putExtra("collection", personalCenterModel.getUser().getCollection_count() + "");
                        intent3.putExtra("praise_count", personalCenterModel.getUser().getPraise_count() + "");
                        startActivity(intent3);
                    }
                    break;
                case R.id.home_to_search:
                    // Clears the button text and hint that the track confirmation may have left on
                    // the shared popup before showing the menu chosen by IsSelf.
                    bottomSelectPopupWindow.setButtomText("");
                    bottomSelectPopupWindow.setHintTextState(false, "");
                    bottomSelectPopupWindow.initCommentWindow(bottomSelectPopupWindow, view, BottomString.getPersonalOperation(IsSelf));
                    break;
            }

    }

    /**
     * Does nothing until initDate has created mineNetWork. Each successful call refreshes the
     * header and the track state; the tabs are built only the first time.
     */
    private void GetDate() {
        if (mineNetWork != null)
            mineNetWork.GetUserDate(UidStr, new MyInterface.NetWorkInterface() {
                @Override
                public void Success(Object boby) {

                    // The model is stored before the destroyed check, so a late response still
                    // replaces it but touches no views.
                    personalCenterModel = (PersonalCenterModel) boby;
                    if (isDestroyed())
                        return;
                    if (personalCenterModel.getUser() != null) {
                        PersonalCenterModel.PersonalUser personalUser = personalCenterModel.getUser();
                        // A non-null adapter means the tabs already exist, so only their labels
                        // change. The set of tabs chosen on the first load stays, even if a count
                        // later crosses zero.
                        if (adapter != null) {
                            setTitles("分享 " + personalUser.getShare_count(), "问答 " + personalUser.getInterlocution_count(), "ShowTime " + personalUser.getShowtime_count(), "交易 " + personalUser.getTrade_count());
                        } else {
                            // The 分享 and 交易 tabs appear only when their counts are above 0, while
                            // 问答 and ShowTime always appear, giving two to four tabs. For example,
                            // a share count of 0 and a trade count of 5 give 问答, ShowTime, 交易.
                            if (personalUser.getShare_count()>0){
                                titles.add("分享 " + personalUser.getShare_count());
                                PersonalShareFragemtV2 personalShareFragemt = PersonalShareFragemtV2.newInstance(UidStr);
                                mFragments.add(personalShareFragemt);}
                            titles.add("问答 " + personalUser.getInterlocution_count());
                            PersonalAnswerFragemt personalAnswerFragemt = PersonalAnswerFragemt.newInstance(UidStr);
                            mFragments.add(personalAnswerFragemt);
                            titles.add("ShowTime " + personalUser.getShowtime_count());
                            PersonalShowTimeFragment personalShowTimeFragment = PersonalShowTimeFragment.newInstance(UidStr);
                            mFragments.add(personalShowTimeFragment);
                            if (personalUser.getTrade_count()>0){
                                titles.add("交易 " + personalUser.getTrade_count());
                                PersonalGoodsFragemt personalGoodsFragemt = PersonalGoodsFragemt.newInstance(UidStr);
                                mFragments.add(personalGoodsFragemt);}
                            adapter = new MineFragmentAdapter(getSupportFragmentManager(), mFragments, titles);
                            viewpager.setAdapter(adapter);
                            tabs.setupWithViewPager(viewpager);
                            // The offscreen limit equals the tab count, so every tab's fragment
                            // stays alive while the user swipes.
                            viewpager.setOffscreenPageLimit(titles.size());
                            // Selects the starting tab from fromWhere once titles holds the final
                            // labels.
                            viewpager.setCurrentItem(judgeTab());
                        }
                        GlideLoader.load(PersonalCenterActivity.this, headImg, personalUser.getAvatar_url());
                        headTitle.setText(personalUser.getNickname());
                        baseUtil.setHasBgGender(headSex, personalUser.getGender());
                        headName.setText(personalUser.getNickname());
                        // Shows the address only when both province and city are present;
                        // otherwise the region reads 未知.
                        if (personalUser.getCity()!=null&&personalUser.getProvince()!=null)
                            headAddress.setText("地区：" + baseUtil.retAddress(personalUser.getProvince().getName(),personalUser.getCity().getName()));
                        else headAddress.setText("地区：未知");
                        headAutograph.setText("个性签名：" + personalUser.getDescription());
                        headName.setText( personalUser.getNickname());
                        fansNumTv.setText( personalUser.getFan_count());
                        followerNumTv.setText( personalUser.getFollower_count());
                        achievementNumTv.setText("" + personalUser.getAchievement());
                        // Hides the copyable ID row when the user has no rid, so the clipboard
                        // case in onClick only runs when the label holds an ID.
                        if (StringUtils.isEmpty( personalUser.getRid()))
                            postUersView.setVisibility(View.GONE);
                        else {
                            postUersView.setVisibility(View.VISIBLE);
                            postUersId.setText("POST ID：" + personalUser.getRid());
                        }
                        // Applies the follow status from the profile, then swaps the progress
                        // layout to its content.
                        setTrackState(personalUser.getFollow_status());
                        Contant.showContent(progressLayout);
                    } else
                        showError(3, "重试", "数据加载失败");
                }

                @Override
                public void onError(Object boby) {
                    // The error body is cast to String and shown with the retry button.
                    showError(3, "重试", (String) boby);
                }

                @Override
                public void onFinsh() {
                }
            });
    }

    /**
     * Shows the error state with a retry button. Only a tap on btn_try is handled: it resets the
     * layout, shows loading and runs GetDate again.
     */
    public void showError(int drawableID, String btnError, String content) {
        if (progressLayout != null)
            progressLayout.showErrorView(drawableID, btnError, content, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.btn_try:
                            //loading
                            Contant.showReload(progressLayout);
                            progressLayout.showLoading();
                            GetDate();
                            break;
                    }
                }
            });
    }


    /**
     * Maps the follow status to the track button. Status 0 shows 追踪 on a red background at size 14
     * and hides the message button. Statuses 1 and 2 show an icon string at size 20 and reveal the
     * message button. Any other value changes nothing. The destroyed check is needed because
     * network callbacks call this method.
     */
    public void setTrackState(int flag) {
        if (isDestroyed())
            return;
        switch (flag) {
            case 0://未关注
                toTrackTv.setText("追踪");
                toTrackTv.setTextSize(14);
                toTrackTv.setBackground(getResources().getDrawable(R.drawable.red_button_corner));
                toDirectMessages.setVisibility(View.GONE);
                break;
            case 1://关注了
                toTrackTv.setBackground(getResources().getDrawable(R.drawable.private_letter_corner));
                toTrackTv.setText(R.string.followed_icon);
                toTrackTv.setTextSize(20);
                toDirectMessages.setVisibility(View.VISIBLE);
                break;
            case 2://互相关注
                toTrackTv.setBackground(getResources().getDrawable(R.drawable.private_letter_corner));
                toTrackTv.setText(R.string.follow_each_other_ic);
                toTrackTv.setTextSize(20);
                toDirectMessages.setVisibility(View.VISIBLE);
                break;
        }
    }

    //透明度渐变
    public int changeAlpha(int color, float fraction) {
        // Keeps the color's red, green and blue and scales only its alpha. For an opaque color and
        // a fraction of 0.4, alpha becomes (int)(255*0.4)=102.
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * Delivered on the main thread. A login or profile-change event reloads the profile so the
     * header and follow state match the new session or data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderMessage orderMessage) {
        if (orderMessage.isLogin()||orderMessage.isChangeInfo())
            GetDate();
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops the bus from delivering events to this activity, and unbinding sets
        // the view fields to null. Network callbacks that arrive later rely on their isDestroyed
        // checks.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * After a deletion event, shows the loading state and reloads the profile so the counts in the
     * header and tab labels update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OperationModel operationModel) {
        if (operationModel.isDel()){
            Contant.showReload(progressLayout);
            progressLayout.showLoading();
            GetDate();
        }
    }
    /**
     * body always holds the labels in the order 分享, 问答, ShowTime, 交易, and this method maps them
     * onto the tabs that exist. With four tabs each label maps directly. With fewer, a first tab
     * containing 分享 gets body[0..2]. Otherwise the first two tabs get 问答 and ShowTime, and a third
     * tab gets 交易.
     */
    private void setTitles(String... body){
        if (tabs.getTabCount()<4)
        {
            if (tabs.getTabAt(0).getText().toString().indexOf("分享")!=-1){
                tabs.getTabAt(0).setText(body[0]);
                tabs.getTabAt(1).setText(body[1]);
                tabs.getTabAt(2).setText(body[2]);
            }else {
                tabs.getTabAt(0).setText(body[1]);
                tabs.getTabAt(1).setText(body[2]);
                if (tabs.getTabCount()==3){ tabs.getTabAt(2).setText(body[3]);}
            }
        }
        else{
        tabs.getTabAt(0).setText(body[0]);
        tabs.getTabAt(1).setText(body[1]);
        tabs.getTabAt(2).setText(body[2]);
        tabs.getTabAt(3).setText(body[3]);
        }
    }
    /**
     * Maps fromWhere to a tab index, allowing for the optional 分享 tab. For example, with titles
     * [问答 3, ShowTime 1, 交易 2], fromWhere 3 gives index 1 and fromWhere 4 gives index 2. Values 1,
     * 0 and any unlisted value give 0.
     */
    private int judgeTab(){
        int  choiceTab = 0;//0：分享 1：问答 2：ShowTime
        switch (fromWhere){
            case 1://分享
                 choiceTab = 0;
                break;
            case 2://问答
                if (titles.get(0).indexOf("分享")!=-1)
                 choiceTab = 1;
                else  choiceTab = 0;
                break;
            case 3://ShowTime
                if (titles.get(0).indexOf("分享")!=-1)
                 choiceTab = 2;
                 else choiceTab = 1;

                break;
            case 4://交易
                if (titles.get(titles.size()-1).indexOf("交易")!=-1)
                    choiceTab = (titles.size() - 1);else   choiceTab = 0;
                break;

        }
        return choiceTab;
    }
    /**
     * Read from the fromWhere extra in initDate and used only by judgeTab to choose the first tab
     * shown.
     */
    private int fromWhere;
}
