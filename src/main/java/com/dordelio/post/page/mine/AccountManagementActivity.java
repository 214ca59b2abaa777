/*
 * Shows and edits the account's login links: the phone number, whether WeChat is bound, and
 * whether a password is set. initDate fills the screen from the "mobile" intent extra, then
 * getDateState replaces it with the server's account info and sets isBandWx. isBandWx decides
 * whether a tap on the WeChat row opens an unbind confirmation or starts WeChat authorization
 * through the UMeng SDK. A completed authorization is sent to the server with BindWeixin, and
 * confirming the popup calls relieveBindWx. The password row opens SetPasswordActivity, and
 * onActivityResult updates the password label from its result and also passes activity results on
 * to the SDK.
 */
package com.dordelio.post.page.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.BottomString;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.common.ResultCode;
import com.dordelio.post.common.SharedPreferenceCommon;
import com.dordelio.post.model.mine.AccountInfoModel;
import com.dordelio.post.page.mine.network.MineNetWork;
import com.dordelio.post.utils.CommonUtils;
import com.dordelio.post.utils.GsonUtil;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.view.CustomProgressDialog;
import com.dordelio.post.view.actionbar.BottomSelectPopupWindow;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.json.JSONObject;

/**
 * Desc : 账号管理
 */
public class AccountManagementActivity extends BaseActivity {
    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;
    @Bind(R.id.head_title)
    TextView headTitle;
    @Bind(R.id.phone_num)
    TextView phoneNum;
    @Bind(R.id.wx_svg)
    IconFontTextview wxSvg;
    @Bind(R.id.wx_text)
    TextView wxText;
    @Bind(R.id.wx_view)
    RelativeLayout wxView;
    @Bind(R.id.password_svg)
    IconFontTextview passwordSvg;
    @Bind(R.id.password_text)
    TextView passwordText;
    @Bind(R.id.password_view)
    RelativeLayout passwordView;
    /**
     * Latest known phone number, distinct from the phoneNum view. It starts as the intent extra,
     * is then replaced by the server's value, and is passed on to SetPasswordActivity.
     */
    private String PhoneNum;
    /**
     * Set from the server's account info, made true by a successful bind and false by a successful
     * unbind; it picks the WeChat row's branch in onClick.
     */
    private boolean isBandWx = false;
    BottomSelectPopupWindow bottomSelectPopupWindow;
    CustomProgressDialog customProgressDialog;
    private MineNetWork mineRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_management);
        ButterKnife.bind(this);
    }

    @Override
    public void initDate() {
        // getStringExtra returns null when the extra is absent, so the number stays empty until
        // getDateState succeeds.
        PhoneNum = getIntent().getStringExtra("mobile");
        mineRequest = new MineNetWork(this);
        customProgressDialog = new CustomProgressDialog(this);
        headTitle.setText("帐号管理");
        phoneNum.setText(PhoneNum);
        // The listener ignores which item was tapped: any item dismisses the popup and sends the
        // unbind request.
        bottomSelectPopupWindow = new BottomSelectPopupWindow(this, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                bottomSelectPopupWindow.dismiss();
                relieveBindWx();
            }
        });
        bottomSelectPopupWindow.setButtomText("否");
        bottomSelectPopupWindow.setHintTextState(true, "是否确定解除微信绑定?");
        // Started last so that the server's state, when it arrives, overwrites the values set
        // above.
        getDateState();
    }

    @OnClick({R.id.head_back_view, R.id.wx_view, R.id.password_view})
    void onClick(View v) {
        // A guard on top of the binder's debouncing, so a quick second tap cannot open two popups,
        // two authorizations or two password screens.
        if (!CommonUtils.isFastDoubleClick()) {
            switch (v.getId()) {
                case R.id.head_back_view:
                    onBackPressed();
                    break;
                //微信
                case R.id.wx_view:
                    // When bound, ask for confirmation first, because the popup sends the unbind
                    // straight to the server. When not bound, getPlatformInfo opens WeChat
                    // authorization and reports back through authListener.
                    if (isBandWx) {
                        bottomSelectPopupWindow.initCommentWindow(bottomSelectPopupWindow, v, BottomString.getDetails(2));
                    } else {
                        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                    }
                    break;
                //修改密码或则设置密码
                case R.id.password_view:
                    Intent intent = new Intent(this, SetPasswordActivity.class);
                    intent.putExtra("mobile", PhoneNum);
                    // The request code lets onActivityResult pick out this screen's result.
                    startActivityForResult(intent, ResultCode.CODE_SET_PASSWORD);
                    break;
            }
        }
    }

    /**
     * 获取绑定状态和设置密码状态
     */
    private void getDateState() {
        mineRequest.AccountInfo(new MyInterface.NetWorkInterfaceS() {
            @Override
            public void Success(Object boby) {
                // The body is cast to String before parsing, so this callback depends on
                // MineNetWork passing in the raw JSON text.
                AccountInfoModel accountInfoModel = GsonUtil.parseJsonWithGson((String) boby, AccountInfoModel.class);
                isBandWx = accountInfoModel.isBind_wechat();
                // An unset password shows an empty label rather than a hint; an unbound WeChat
                // does the same below.
                if (accountInfoModel.isSet_password()) {
                    passwordText.setText("已设置");
                } else {
                    passwordText.setText("");
                }
                if (isBandWx) {
                    wxText.setText("已绑定");
                } else {
                    wxText.setText("");
                }
                // The server's number replaces the intent extra, so later password requests carry
                // it.
                PhoneNum = accountInfoModel.getMobile();
                phoneNum.setText(PhoneNum);
            }
        });
    }

    /**
     * 微信
     */
    UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // The loading indicator stays up until one of the three outcome callbacks below
            // dismisses it.
            customProgressDialog.baseViewLoadingshow();
        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // The profile map is saved as JSON before the bind request is sent, so it is kept even
            // if binding later fails.
            JSONObject jsonObject = new JSONObject(data);
            MyToast.showCenterToast(AccountManagementActivity.this, "微信授权成功");
            SharedPreferenceCommon.SaveWXDate(AccountManagementActivity.this, jsonObject.toString());
            customProgressDialog.baseViewLoadingdismiss();
            // Loading is already dismissed, so no indicator shows while this request runs. Map.get
            // returns null for a missing openid or unionid key, and that null is passed on
            // unchanged. The flag and label change only on success.
            mineRequest.BindWeixin(data.get("openid"), data.get("unionid") , new MyInterface.NetWorkInterfaceS() {
                @Override
                public void Success(Object boby) {
                    MyToast.showCenterToast(AccountManagementActivity.this, "微信绑定成功");
                    wxText.setText("已绑定");
                    isBandWx = true;
                }
            });
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {

            // A failed authorization leaves isBandWx and the WeChat label unchanged.
            MyToast.showCenterToast(AccountManagementActivity.this, "微信授权失败");
            customProgressDialog.baseViewLoadingdismiss();
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            MyToast.showCenterToast(AccountManagementActivity.this, "微信授权被取消");
            customProgressDialog.baseViewLoadingdismiss();
        }
    };

    /**
     * 监听返回
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded before the result-code check and for every request code, so the SDK can finish
        // the WeChat authorization it started from this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancelled password screen, leaves the label as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ResultCode.CODE_SET_PASSWORD:
                    // When the extra is missing, the default of false clears the label.
                    boolean haspassword = data.getBooleanExtra("haspassword",false);
                    if(haspassword){
                        passwordText.setText("已设置");
                    }else {
                        passwordText.setText("");
                    }
                    break;
                default:
                    break;
            }
        }

    }
    /**
     * Called only from the confirmation popup. The flag and label are reset only in Success, so a
     * request that does not succeed leaves the row showing bound.
     */
    private void relieveBindWx() {
        mineRequest.relieveBind(new MyInterface.NetWorkInterfaceS() {
            @Override
            public void Success(Object boby) {
                isBandWx = false;
                wxText.setText("");
            }
        });
    }
}
