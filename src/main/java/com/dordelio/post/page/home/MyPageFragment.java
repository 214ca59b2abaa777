package com.dordelio.post.page.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.integration.android.IntentIntegrator;
import com.dordelio.post.R;
import com.dordelio.post.base.BaseFragment;
import com.dordelio.post.base.BaseRequest;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.common.SharedPreferenceCommon;
import com.dordelio.post.model.ShareAPPModel;
import com.dordelio.post.model.evenbus.PushMessageNumModel;
import com.dordelio.post.model.evenbus.UmPushModel;
import com.dordelio.post.model.login.LoginModel;
import com.dordelio.post.model.mine.MyUserModel;
import com.dordelio.post.model.order.OrderMessage;
import com.dordelio.post.page.login.network.LoginRequest;
import com.dordelio.post.page.mine.EditPersonalInformationActivity;
import com.dordelio.post.page.mine.MessagePageActivity;
import com.dordelio.post.page.mine.MyCollectionActivity;
import com.dordelio.post.page.mine.MyFansActivity;
import com.dordelio.post.page.mine.MyOrderListActivity;
import com.dordelio.post.page.mine.MyPublishActivity;
import com.dordelio.post.page.mine.MySettingActivity;
import com.dordelio.post.page.mine.MyWalletActivity;
import com.dordelio.post.page.mine.network.MineNetWork;
import com.dordelio.post.page.mine.personal.MySharePageActivity;
import com.dordelio.post.page.mine.personal.PersonalCenterActivity;
import com.dordelio.post.page.rongcloud.RongCouldToChat;
import com.dordelio.post.page.scan.ScanActivity;
import com.dordelio.post.utils.BaseUtil;
import com.dordelio.post.utils.CommonUtils;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.glide.GlideLoader;
import com.dordelio.post.utils.share.RecyclerSelectPopupWindow;
import com.dordelio.post.view.RoundImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyPageFragment extends BaseFragment {

    @Bind(R.id.scan_view)
    LinearLayout scanView;
    @Bind(R.id.my_head_img_margin)
    ImageView myHeadImgMargin;
    @Bind(R.id.my_head_img_view)
    RelativeLayout myHeadImgView;
    @Bind(R.id.imageView)
    ImageView imageView;
    @Bind(R.id.my_head_img)
    RoundImageView myHeadImg;
    @Bind(R.id.my_name_text)
    TextView myNameText;
    @Bind(R.id.my_sex_svg)
    IconFontTextview mySexSvg;
    @Bind(R.id.my_head_view)
    LinearLayout myHeadView;
    @Bind(R.id.edit_info)
    LinearLayout editInfo;
    @Bind(R.id.share_num_tv)
    TextView shareNumTv;
    @Bind(R.id.share_view)
    LinearLayout shareView;
    @Bind(R.id.fans_num_tv)
    TextView fansNumTv;
    @Bind(R.id.fans_view)
    LinearLayout fansView;
    @Bind(R.id.follower_num_tv)
    TextView followerNumTv;
    @Bind(R.id.follower_view)
    LinearLayout followerView;
    @Bind(R.id.my_collection_tv)
    TextView myCollectionTv;
    @Bind(R.id.my_collection_view)
    LinearLayout myCollectionView;
    @Bind(R.id.my_publish_view)
    LinearLayout myPublishView;
    @Bind(R.id.my_order_view)
    LinearLayout myOrderView;
    @Bind(R.id.my_wallet_view)
    LinearLayout myWalletView;
    @Bind(R.id.my_setteing_view)
    LinearLayout mySetteingView;
    @Bind(R.id.technical_support)
    LinearLayout technicalSupport;
    @Bind(R.id.scroll_view)
    NestedScrollView scrollView;
    @Bind(R.id.app_share)
    LinearLayout appShare;
    @Bind(R.id.messge_svg)
    IconFontTextview messgeSvg;
    @Bind(R.id.message_red_view)
    TextView messageRedView;
    @Bind(R.id.to_message_page)
    RelativeLayout toMessagePage;
    @Bind(R.id.head_my_page)
    RelativeLayout headMyPage;

    private Context mContext;
    private BaseRequest baseRequest;
    private RongCouldToChat rongCouldToChat;
    BaseUtil baseUtil;
    LoginRequest loginRequest;
    private MineNetWork mineNetWork;

    LoginModel loginModel = new LoginModel();
    private boolean isLogin = false;
    RecyclerSelectPopupWindow recyclerSelectPopupWindow;
    ShareAPPModel shareAPPModel = null;

    private int comment_no_read = 0;
    private int rongcloud_num = 0;
    private int system_no_read = 0;
    private int remind_no_read = 0;

    private int noReadNum = 0;

    public static MyPageFragment newInstance() {
        return new MyPageFragment();
    }

    @Override
    public void onAttach(Context context) {
        mContext = context;
        super.onAttach(context);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_my_page, container, false);
        return view;
    }

    @Override
    protected void initData() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Contant.SHAREPAGE);
        getActivity().registerReceiver(broadcastReceiver, intentFilter);
        recyclerSelectPopupWindow = new RecyclerSelectPopupWindow(mContext, true, null);
        baseRequest = new BaseRequest(mContext);
        loginRequest = new LoginRequest(getActivity());
        baseUtil = new BaseUtil(getActivity());
        mineNetWork = new MineNetWork(getActivity());
        rongCouldToChat = new RongCouldToChat(getActivity());
        loginModel = SharedPreferenceCommon.GetLoginDate(getActivity());
        //没有登录则不显示更多项
        myHeadImgMargin.setVisibility(View.GONE);
        if (loginModel == null || loginModel.getAccess_token() == null || loginModel.getUser() == null) {
            isLogin = false;
            mySexSvg.setVisibility(View.GONE);
            myNameText.setText("登录/注册");
            GlideLoader.load(getActivity(), myHeadImg, R.mipmap.my_nologin_icon);
            followerNumTv.setText("0");
            fansNumTv.setText("0");
            shareNumTv.setText("0");
            myCollectionTv.setText("0");
        } else {
            isLogin = true;
            getEditDate();
        }
        onScroll();
    }

    private void onScroll() {
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY >= 0 && scrollY < 66) {
                    headMyPage.setBackgroundColor(getResources().getColor(R.color.transparent));
                } else
                    headMyPage.setBackgroundColor(getResources().getColor(R.color.barBlack));
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            EventBus.getDefault().unregister(this);
            mContext.unregisterReceiver(broadcastReceiver);
            ButterKnife.unbind(this);
        } catch (Exception e) {
            Log.e("MessagePageFragment", "Receiver or ButterKnife not registered");
        }

        ButterKnife.unbind(this);
    }

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) { //更新关注数、粉丝数

                getEditDate();
            }
        }
    };

    @OnClick({R.id.my_publish_view, R.id.my_order_view, R.id.my_wallet_view,
            R.id.scan_view, R.id.my_setteing_view, R.id.app_share, R.id.technical_support,
            R.id.edit_info, R.id.share_view, R.id.fans_view, R.id.follower_view, R.id.my_head_view, R.id.to_message_page, R.id.my_collection_view})
    void onClick(View view) {
        if (!CommonUtils.isFastDoubleClick()) {
            Intent intent;
            switch (view.getId()) {
                case R.id.my_publish_view: //发布
                    if (!JumpCenter.JumeLogin(getActivity())) {
                        intent = new Intent(getActivity(), MyPublishActivity.class);
                        startActivity(intent);
                    }
                    break;
                case R.id.my_order_view: //我的订单
                    if (!JumpCenter.JumeLogin(getActivity())) {
                        intent = new Intent(getActivity(), MyOrderListActivity.class);
                        startActivity(intent);
                    }
                    break;
                case R.id.my_wallet_view: //钱包
                    if (!JumpCenter.JumeLogin(getActivity())) {
                        intent = new Intent(getActivity(), MyWalletActivity.class);
                        startActivity(intent);
                    }
                    break;
                case R.id.scan_view: //扫一扫
                    if (!isLogin) {
                        JumpCenter.judgeJumeLogin(getActivity());
                    } else {
                        IntentIntegrator intentIntegrator = new IntentIntegrator(this.getActivity());
                        intentIntegrator
                                .setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES)
                                .setCaptureActivity(ScanActivity.class)
                                .setPrompt("扫描页面中的二维码登录网页版操作")
                                .setCameraId(0)
                                .setBeepEnabled(true)
                                .setBarcodeImageEnabled(true)
                                .initiateScan();
                    }
                    break;
                case R.id.my_setteing_view: //设置
                    intent = new Intent(getActivity(), MySettingActivity.class);
                    startActivity(intent);
                    break;

                case R.id.technical_support: //技术支持
                    rongCouldToChat.ToPrivateChat("588", "POST技术支持");
                    break;
                case R.id.app_share://分享APP
                    if (recyclerSelectPopupWindow != null) {
                        if (shareAPPModel == null || shareAPPModel.getShare() == null) { //刷新
                            baseRequest.ShareAPP(new MyInterface.NetWorkInterfaceS() {
                                @Override
                                public void Success(Object o) {
                                    shareAPPModel = (ShareAPPModel) o;
                                    recyclerSelectPopupWindow.setShareInfo(shareAPPModel.getShare(), "0", "0");
                                    recyclerSelectPopupWindow.showAtLocation(appShare, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                }
                            });
                        } else {
                            recyclerSelectPopupWindow.setShareInfo(shareAPPModel.getShare(), "0", "0");
                            recyclerSelectPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        }
                    }
                    break;
                case R.id.fans_view: //我的粉丝数
                    if (isLogin) {
                        intent = new Intent(getActivity(), MyFansActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("uidStr", loginModel.getUser().getUid());
                        startActivity(intent);
                    } else {
                        JumpCenter.judgeJumeLogin(getActivity());
                    }
                    break;
                case R.id.follower_view: //我的关注数
                    if (isLogin) {
                        intent = new Intent(getActivity(), MyFansActivity.class);
                        intent.putExtra("type", 2);
                        intent.putExtra("uidStr", loginModel.getUser().getUid());
                        startActivity(intent);
                    } else {
                        JumpCenter.judgeJumeLogin(getActivity());
                    }
                    break;
                case R.id.to_message_page: //我的消息页
                    if (!JumpCenter.JumeLogin(getActivity())) {
                        intent = new Intent(mContext, MessagePageActivity.class);
                        startActivity(intent);
                    }
                    break;
                case R.id.my_head_view:
                    if (isLogin) {
                        intent = new Intent(getActivity(), PersonalCenterActivity.class);
                        intent.putExtra("Uid", loginModel.getUser().getUid());
                        startActivity(intent);
                    } else {
                        JumpCenter.judgeJumeLogin(getActivity());
                    }
                    break;
                case R.id.edit_info:
                    if (isLogin) {
                        intent = new Intent(getActivity(), EditPersonalInformationActivity.class);
                        startActivity(intent);
                    } else {
                        JumpCenter.judgeJumeLogin(getActivity());
                    }
                    break;
                case R.id.share_view:
                    if (isLogin) {
                        intent = new Intent(getActivity(), MySharePageActivity.class);
                        startActivity(intent);
                    } else {
                        JumpCenter.judgeJumeLogin(getActivity());
                    }
                    break;
                case R.id.my_collection_view:
                    if (!JumpCenter.JumeLogin(getActivity())) {
                        intent = new Intent(getActivity(), MyCollectionActivity.class);
                        startActivity(intent);
                    }
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderMessage mMessage) {
        if (mMessage.isLogin()
                || mMessage.isChangeInfo()) { //登录、修改信息
            loginModel = SharedPreferenceCommon.GetLoginDate(getActivity());
            if (loginModel == null || loginModel.getAccess_token() == null || loginModel.getUser() == null) {
                isLogin = false;
                mySexSvg.setVisibility(View.GONE);
                myNameText.setText("登录/注册");
                GlideLoader.load(getActivity(), myHeadImg, R.mipmap.my_nologin_icon);
                followerNumTv.setText("0");
                fansNumTv.setText("0");
                shareNumTv.setText("0");
                myCollectionTv.setText("0");
                myHeadImgMargin.setVisibility(View.GONE);
            } else {
                isLogin = true;
                final LoginModel.User user = loginModel.getUser();
                mySexSvg.setVisibility(View.VISIBLE);
                myNameText.setText(user.getNickname());
                GlideLoader.load(getActivity(), myHeadImg, user.getAvatar_url());
                baseUtil.setHasBgGender(mySexSvg, user.getGender());
                getEditDate();
                myHeadImgMargin.setVisibility(View.VISIBLE);
            }
        }
    }

    private void getEditDate() {
        if (mineNetWork != null && loginModel != null && loginModel.getAccess_token() != null && loginModel.getUser() != null) {
            mineNetWork.getUsersMe(new MyInterface.NetWorkInterfaceT() {
                @Override
                public void Success(Object o) {
                    MyUserModel myUserModel = (MyUserModel) o;
                    MyUserModel.MyUser editUser = myUserModel.getUser();
                    GlideLoader.load(getActivity(), myHeadImg, editUser.getAvatar_url());
                    mySexSvg.setVisibility(View.VISIBLE);
                    myHeadImgMargin.setVisibility(View.VISIBLE);
                    myNameText.setText(editUser.getNickname());
                    baseUtil.setHasBgGender(mySexSvg, editUser.getGender());
                    followerNumTv.setText(editUser.getFollower_count() + "");
                    fansNumTv.setText(editUser.getFan_count() + "");
                    shareNumTv.setText(editUser.getShare_count() + "");
                    myCollectionTv.setText(editUser.getCollection_count() + "");
                }

                @Override
                public void onError(Object o) {

                }
            });
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            getEditDate();
        }
    }

    //接收PushModel---RongCloud、UM
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(PushMessageNumModel numModel) {
        if (numModel != null) {
            if (numModel.getComment_no_read() != -99) {
                comment_no_read = numModel.getComment_no_read();
            }
            if (numModel.getSystem_no_read() != -99) {
                system_no_read = numModel.getSystem_no_read();
            }
            if (numModel.getRemind_no_read() != -99) {
                remind_no_read = numModel.getRemind_no_read();
            }
            if (numModel.getRongcloud_num() != -99) {
                rongcloud_num = numModel.getRongcloud_num();
            }
        }
        setDotView();
    }

    //接收PushModel---UM
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(UmPushModel umPushModel) {
        if (umPushModel != null) {
            if (umPushModel.isComment_no_read()) {
                comment_no_read++;
            }
            if (umPushModel.isSystem_no_read()) {
                system_no_read++;
            }
            if (umPushModel.isRemind_no_read()) {
                remind_no_read++;
            }
        }
        setDotView();
    }

    private void setDotView() {
        noReadNum = comment_no_read + rongcloud_num + system_no_read + remind_no_read;
        if (noReadNum > 0) {
            messageRedView.setVisibility(View.VISIBLE);
            messageRedView.setText(noReadNum > 99 ? "99+" : noReadNum + "");
        } else {
            messageRedView.setVisibility(View.GONE);
        }
    }

    public void setNum(int comment_no_read, int rongcloud_num, int system_no_read, int remind_no_read) {
        this.comment_no_read = comment_no_read;
        this.rongcloud_num = rongcloud_num;
        this.system_no_read = system_no_read;
        this.remind_no_read = remind_no_read;
    }

}
