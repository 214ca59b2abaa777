/*
 * Lets the user pick up to four interest labels and save them. initDate chains two requests: first
 * the full label list, then the labels already chosen. After both succeed, the flow layout is
 * drawn with the current choices marked, and ChangeFieldCache is seeded with them. Each tap
 * toggles a label in that cache, and the header's done button sends the cached ids as either user
 * labels or device labels. If the first request fails, an error view appears whose retry button
 * repeats the load.
 */
package com.dordelio.post.page.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordelio.post.R;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.common.SharedPreferenceCommon;
import com.dordelio.post.model.LabelsModel;
import com.dordelio.post.model.LableField;
import com.dordelio.post.model.mine.PublishMessage;
import com.dordelio.post.page.login.network.LoginRequest;
import com.dordelio.post.page.mine.network.MineNetWork;
import com.dordelio.post.utils.FlowLayoutUtil;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.view.FlowLayout;
import com.dordelio.post.view.MyProgressLayout;

import java.util.ArrayList;
import java.util.List;

public class InterestLabelActivity extends BaseActivity {
    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;
    @Bind(R.id.head_title)
    TextView headTitle;
    @Bind(R.id.lable_flow_view)
    FlowLayout lableFlowView;
    @Bind(R.id.progressLayout)
    MyProgressLayout progressLayout;
    FlowLayoutUtil flowLayoutUtil;
    /**
     * Ids of the currently selected labels. It starts as the saved choices from the server and is
     * what the done button submits.
     */
    List<String> ChangeFieldCache = new ArrayList<>();
    private LoginRequest loginRequest;
    LabelsModel labelsModel = new LabelsModel();
    private MineNetWork mineNetWork;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_label_interest);
        ButterKnife.bind(this);
    }

    @Override
    public void initDate() {
        homeToSearch.setText("完成");
        headTitle.setText("兴趣标签");
        homeToSearch.setTextSize(14);
        loginRequest = new LoginRequest(this);
        mineNetWork = new MineNetWork(this);
        flowLayoutUtil = new FlowLayoutUtil(this);
        getLable();

    }

    private void getLable() {
        loginRequest.UserLabels(new MyInterface.NetWorkInterfaceT() {
            @Override
            public void Success(Object boby) {
                labelsModel = (LabelsModel) boby;
                // The second request runs only after the first succeeds, so labelsModel is filled
                // before setStyleData uses it.
                loginRequest.GetdevicesLabels(new MyInterface.NetWorkInterfaceS() {
                    @Override
                    public void Success(Object boby) {
                        Contant.showContent(progressLayout);
                        PublishMessage publishMessage = (PublishMessage) boby;
                        // Clearing before adding keeps a reload from duplicating ids already held.
                        ChangeFieldCache.clear();
                        ChangeFieldCache.addAll(publishMessage.getLabels());
                        flowLayoutUtil.setStyleData(R.layout.publish_label_selection_item_text, labelsModel.getLabels(), publishMessage.getLabels(), lableFlowView, new MyInterface.LableOnClickInterface() {
                            @Override
                            public void OnClick(List<LableField> list, int postion, TextView textView) {
                                SaveClickDate(textView, list, postion);
                            }
                        });

                    }
                });
            }

            @Override
            public void onError(Object boby) {
                showError(false, 3, "重试", boby.toString());
            }
        });
    }

    /**
     * Keeps the view state and the cache in step. Deselecting restores the title colour and drops
     * the id. Selecting is allowed only while fewer than four ids are held, so with four cached, a
     * fifth tap only shows a toast and leaves the label unselected.
     */
    private void SaveClickDate(TextView tv, List<LableField> list, int postion) {
        if (tv.isSelected()) {
            tv.setSelected(false);
            tv.setTextColor(getResources().getColor(R.color.titleColor));
            ChangeFieldCache.remove(list.get(postion).getId());
        } else {
            if (ChangeFieldCache.size() < 4) {
                tv.setSelected(true);
                tv.setTextColor(getResources().getColor(R.color.white));
                ChangeFieldCache.add(list.get(postion).getId());
            } else {
                MyToast.showToast(this, "最多选择4个");
            }
        }
    }


    /**
     * Only the retry button (btn_try) has an action: it puts the layout back into loading and
     * calls getLable again.
     */
    public void showError(boolean isHasBack, int type, String butError, String tvError) {
        progressLayout.showErrorView(isHasBack, type, butError, tvError, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_try:
                        Contant.showReload(progressLayout);
                        progressLayout.showLoading();
                        getLable();
                        break;
                }
            }
        });
    }

    @OnClick({R.id.head_back_view, R.id.home_to_search})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_back_view:
                onBackPressed();
                break;
            case R.id.home_to_search:
                // Stored login data decides the target. With it, the ids go to
                // MineNetWork.ChangeLabel; without it, they go to LoginRequest.DevicesLabels with
                // false.
                if (SharedPreferenceCommon.GetLoginDate(this) != null) {
                    mineNetWork.ChangeLabel(FlowLayoutUtil.GetInterstChoiceIdArray(ChangeFieldCache));
                } else {
                    loginRequest.DevicesLabels(FlowLayoutUtil.GetInterstChoiceIdArray(ChangeFieldCache), false);
                }
                break;
        }
    }
}
