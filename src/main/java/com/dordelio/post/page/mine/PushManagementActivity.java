/*
 * Push notification settings screen (推送管理). On start it checks whether system notifications are
 * allowed, asks the server for the current push state, and wires the two switches so that each
 * toggle is sent to the server. A switch settles on the requested state only if the request
 * succeeds and reverts if it fails. onResume repeats the system check, so returning from the
 * settings page updates the warning views. The switch values come only from GetPushState and the
 * toggle replies; system notification permission only controls what is visible.
 */
package com.dordelio.post.page.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordelio.post.R;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.mine.PushStateModel;
import com.dordelio.post.page.mine.network.MineNetWork;
import com.dordelio.post.utils.CommonUtils;
import com.dordelio.post.utils.GsonUtil;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.SystemUtils;
import com.dordelio.post.view.SwitchView;

import org.json.JSONException;
import org.json.JSONObject;

public class PushManagementActivity extends BaseActivity {

    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;
    @Bind(R.id.head_title)
    TextView headTitle;
    /**
     * Whether the system allows this app's notifications; refreshed in initDate and onResume and
     * read by setUI.
     */
    private boolean isNotification = true;

    @Bind(R.id.to_system_seting)
    TextView toSystemSeting;
    /**
     * Visible only while isNotification is false.
     */
    @Bind(R.id.not_notification_view)
    LinearLayout notNotificationView;//通知 关闭 显示
    /**
     * Reflects the server's allow_push value.
     */
    @Bind(R.id.app_push_switch)
    SwitchView appPushSwitch;
    /**
     * Reflects is_call; its row is shown only when the server sends that key.
     */
    @Bind(R.id.im_push_switch)
    SwitchView imPushSwitch;
    @Bind(R.id.im_push_view)
    LinearLayout imPushView;
    /**
     * Shown together with notNotificationView when notifications are off, as a tap target to
     * system settings.
     */
    @Bind(R.id.un_app_push_switch)
    TextView unAppPushSwitch;
    @Bind(R.id.un_push_switch)
    TextView unPushSwitch;
    /**
     * Created in initDate before getState and listener use it.
     */
    private MineNetWork mineNetWork;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_management);
        ButterKnife.bind(this);
    }

    @Override
    public void initDate() {
        headTitle.setText("推送管理");
        mineNetWork = new MineNetWork(this);
        isNotification = SystemUtils.isNotificationEnabled(this);


        getState();
        setUI();
        listener();
    }

    /**
     * Both switches follow the same pattern. Turning one on or off sends the requested value, and
     * on success the switch is set to that value; on error it is set to the opposite, so the
     * switch ends showing what the server accepted.
     */
    private void listener() {

        imPushSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(final SwitchView view) {
                //开
                mineNetWork.SetIsCall(true, new MyInterface.NetWorkInterfaceT() {
                    // Server accepted enabling IM push; keep the switch on.
                    @Override
                    public void Success(Object boby) {
                        view.toggleSwitch(true);
                    }

                    // Request failed; put the switch back to off.
                    @Override
                    public void onError(Object boby) {
                        view.toggleSwitch(false);
                    }
                });

            }

            @Override
            public void toggleToOff(final SwitchView view) {
                //关
                mineNetWork.SetIsCall(false, new MyInterface.NetWorkInterfaceT() {
                    @Override
                    public void Success(Object boby) {
                        view.toggleSwitch(false);
                    }

                    @Override
                    public void onError(Object boby) {
                        view.toggleSwitch(true);
                    }
                });


            }
        });
        // Same pattern as the IM switch, but sends the app-wide allow-push flag through SetIsPush.
        appPushSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(final SwitchView view) {
                mineNetWork.SetIsPush(true, new MyInterface.NetWorkInterfaceT() {
                    @Override
                    public void Success(Object boby) {
                        view.toggleSwitch(true);
                    }

                    @Override
                    public void onError(Object boby) {
                        view.toggleSwitch(false);
                    }
                });
            }

            @Override
            public void toggleToOff(final SwitchView view) {
                mineNetWork.SetIsPush(false, new MyInterface.NetWorkInterfaceT() {
                    @Override
                    public void Success(Object boby) {
                        view.toggleSwitch(false);
                    }

                    @Override
                    public void onError(Object boby) {
                        view.toggleSwitch(true);
                    }
                });
            }
        });
    }

    /**
     * Only the success path is handled, so if the request fails both switches keep their default
     * state.
     */
    private void getState() {
        mineNetWork.GetPushState(new MyInterface.NetWorkInterfaceS() {
            @Override
            public void Success(Object boby) {
                try {
                    // Gson supplies the values, while the separate JSONObject parse is used only
                    // to check whether the "is_call" key exists at all.
                    PushStateModel stateModel= GsonUtil.parseJsonWithGson((String)boby,PushStateModel.class);
                    JSONObject json = new JSONObject((String) boby);
                    // A reply without "is_call" hides the whole IM row; with it, the row is shown
                    // and the switch is set to the value sent.
                    if (json.has("is_call")){
                        imPushView.setVisibility(View.VISIBLE);
                        imPushSwitch.toggleSwitch(stateModel.is_call());
                    }else{
                        imPushView.setVisibility(View.GONE);
                    }
                    // The app switch is set on every parsed reply, whether or not is_call is
                    // present.
                    appPushSwitch.toggleSwitch(stateModel.isAllow_push());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //再次检测是否有通知权限 并设置UI显示
        if (this != null) {
            isNotification = SystemUtils.isNotificationEnabled(this);
            setUI();
        }
    }

    /**
     * 设置UI 显示
     */
    private void setUI() {
        // Both warning views are shown or hidden together; the switches themselves stay visible
        // either way.
        if (isNotification) {
            notNotificationView.setVisibility(View.GONE);
            unAppPushSwitch.setVisibility(View.GONE);
        } else {
            notNotificationView.setVisibility(View.VISIBLE);
            unAppPushSwitch.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The binder only forwards clicks from these three ids; isFastDoubleClick adds a second guard
     * against double taps.
     */
    @OnClick({R.id.head_back_view, R.id.to_system_seting, R.id.un_app_push_switch})
    void onClick(View view) {
        if (!CommonUtils.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.head_back_view:
                    onBackPressed();
                    break;
                // Both the settings link and the "not enabled" label fall through to the same call
                // that opens the app's system settings.
                case R.id.to_system_seting:
                case R.id.un_app_push_switch:
                      SystemUtils.getAppDetailSettingIntent(this);
                    break;
            }
        }

    }
}
