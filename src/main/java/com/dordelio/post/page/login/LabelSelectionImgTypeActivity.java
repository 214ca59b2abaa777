/*
 * Category picker shown during login. It loads the category list from HomeRequest into a grid, and
 * when the user taps one it sends that single category's id to LoginRequest.DevicesAssortments
 * along with the isFristPage flag from the intent. On a first run the device's push token is
 * registered through BaseRequest.Devices before the category is sent, so the two calls happen in
 * that order. A failed load replaces the grid with an error view whose retry button reloads the
 * list. Swipe-back is disabled and the back key is intercepted, so leaving takes two presses
 * within two seconds and sends the user to the home screen.
 */
package com.dordelio.post.page.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.adapter.mime.LabelSelectionImgAdapter;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.base.BaseRequest;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.common.SharedPreferenceCommon;
import com.dordelio.post.model.main.home.AssortMents;
import com.dordelio.post.model.main.home.ClassificationsListModel;
import com.dordelio.post.page.home.home.HomeRequest;
import com.dordelio.post.page.login.network.LoginRequest;
import com.dordelio.post.utils.FlowLayoutUtil;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.view.MyProgressLayout;
import com.dordelio.post.view.update.BulletinWindowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @Tab 选择分类
 */


public class LabelSelectionImgTypeActivity extends BaseActivity {


    LabelSelectionImgAdapter labelSelectionImgAdapter;
    @Bind(R.id.label_title)
    TextView labelTitle;
    @Bind(R.id.list_select)
    GridView listSelect;
    @Bind(R.id.progressLayout)
    MyProgressLayout progressLayout;
    /**
     * Set by the first back press and cleared by a Timer 2000 ms later; while it is true, the next
     * back press leaves to the launcher.
     */
    private Boolean isExit = false;

    private LoginRequest loginRequest;
    private HomeRequest homeRequest;
    private BaseRequest baseRequest;

    /**
     * Written on each grid tap and read later inside the asynchronous Devices callback, so by the
     * time that callback runs it reflects the most recent tap.
     */
    List<AssortMents> ChangeFieldCache = new ArrayList<>();
    private boolean isFristPage = true;


    String Field = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interested_img_type);
        ButterKnife.bind(this);

    }

    @Override
    public void initDate() {
        homeRequest = new HomeRequest(this);
        getSwipeBackLayout().setEnableGesture(false);
        // Defaults to true when the extra is absent, and is passed unchanged to
        // DevicesAssortments.
        isFristPage = getIntent().getBooleanExtra("isFristPage", true);
        loginRequest = new LoginRequest(this);
        baseRequest = new BaseRequest(this);

        List<AssortMents> lableFields = new ArrayList<AssortMents>();
        labelSelectionImgAdapter = new LabelSelectionImgAdapter(LabelSelectionImgTypeActivity.this, lableFields);
        listSelect.setAdapter(labelSelectionImgAdapter);

        // When an update is announced, the title, name, content and url extras are copied onto the
        // bulletin window's intent, which opens over this screen while the category list still
        // loads beneath it.
        if (getIntent().getBooleanExtra("is_update", false)) {
            Intent intent = new Intent(LabelSelectionImgTypeActivity.this, BulletinWindowActivity.class);
            intent.putExtra("title", getIntent().getStringExtra("title"));
            intent.putExtra("name", getIntent().getStringExtra("name"));
            intent.putExtra("content", getIntent().getStringExtra("content"));
            intent.putExtra("url", getIntent().getStringExtra("url"));
            startActivity(intent);
        }


        listSelect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                Field = labelSelectionImgAdapter.getItem(position).getId();
                // Cleared first so the list holds exactly the tapped item, making GetIdArray
                // produce a one-id array.
                ChangeFieldCache.clear();
                ChangeFieldCache.add(labelSelectionImgAdapter.getItem(position));
                // On a first launch the device is registered with its push token first, and
                // DevicesAssortments runs only inside that registration's Success callback.
                if (SharedPreferenceCommon.GetIsFirst(LabelSelectionImgTypeActivity.this)) {
                    baseRequest.Devices(SharedPreferenceCommon.GetUmengToken(LabelSelectionImgTypeActivity.this), new MyInterface.NetWorkInterfaceS() {
                        @Override
                        public void Success(Object boby) {
                            loginRequest.DevicesAssortments(FlowLayoutUtil.GetIdArray(ChangeFieldCache), isFristPage, Field);
                        }
                    });

                } else {
                    loginRequest.DevicesAssortments(FlowLayoutUtil.GetIdArray(ChangeFieldCache), isFristPage, Field);
                }
            }
        });

        getLable();


    }

    public void showError(boolean isHasBack, int type, String butError, String tvError) {
        progressLayout.showErrorView(isHasBack, type, butError, tvError, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_try:
                        // 点击重试
                        Contant.showReload(progressLayout);
                        progressLayout.showLoading();
                        getLable();
                        break;
                }
            }
        });
    }

    //................网络端获取标签列表......................

    private void getLable() {
        homeRequest.getAssortMents(new MyInterface.NetWorkInterfaceT() {
            @Override
            public void Success(Object boby) {
                Contant.showContent(progressLayout);
                ClassificationsListModel labelsModel = (ClassificationsListModel) boby;
                // The content is revealed before the adapter is filled; notifyDataSetChanged makes
                // the grid redraw with the new items.
                labelSelectionImgAdapter.addAllDate(labelsModel.getAssortments());
                labelSelectionImgAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Object boby) {
                // Type 3 and the retry label "重试" are passed to MyProgressLayout, and the error
                // text is whatever onError received, converted with toString.
                showError(false, 3, "重试", boby.toString());
            }
        });


    }

    //................返回键实现效果......................

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every back event except the key release is consumed and routed to closeApp, so the
        // default back handling never sees the press.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() != KeyEvent.ACTION_UP) {
            closeApp();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void closeApp() {
        // Example: a press at 0 s sets isExit and shows a toast; a press at 1.5 s finds it true
        // and opens the launcher; if no second press comes, the Timer clears it at 2 s and the
        // next press shows the toast again.
        if (!isExit) {
            isExit = true;
            MyToast.showToast(this, "再次点击点击退出应用");
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 2000);
        } else {
            // Launches the home screen with a MAIN/HOME intent instead of finishing, so this
            // activity stays in its task.
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
        }

    }
}
