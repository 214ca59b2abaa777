/*
 * Shows a paged ranking list of users that switches between a weekly list and a total list, with
 * an optional header row for the signed-in user's own rank. initDate builds the adapter and issues
 * the first request. Later pages arrive when the adapter asks for more, and tapping a tab resets
 * the type and page before requesting again. TypeStr and pageNum are the shared request state:
 * getDaet reads them, its success callback advances pageNum, and each callback checks them against
 * the values it was sent with, so replies for an abandoned tab or page are ignored.
 */
package com.dordelio.post.page.home.questions;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.adapter.questions.ManitoListPageAdapter;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.common.SharedPreferenceCommon;
import com.dordelio.post.model.login.LoginModel;
import com.dordelio.post.model.questions.AnswersGodsModel;
import com.dordelio.post.model.questions.GodsModel;
import com.dordelio.post.utils.CommonUtils;
import com.dordelio.post.utils.CustomLoadMoreView;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.glide.GlideLoader;
import com.dordelio.post.view.CustomProgressDialog;
import com.dordelio.post.view.MyProgressLayout;
import com.dordelio.post.view.RoundImageView;

/**
 * 大神列表页
 */

public class ManitoListPageActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @Bind(R.id.manito_bg_img)
    ImageView manitoBgImg;
    @Bind(R.id.manito_weekly_ranking)
    TextView manitoWeeklyRanking;
    @Bind(R.id.manito_total_ranking)
    TextView manitoTotalRanking;
    @Bind(R.id.manito_head_dec)
    TextView manitoHeadDec;
    @Bind(R.id.manito_back_view)
    IconFontTextview manitoBackView;
    @Bind(R.id.manito_to_search)
    IconFontTextview manitoToSearch;
    @Bind(R.id.manito_title)
    TextView manitoTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.tv_my_agree_count)
    TextView tvMyAgreeCount;
    @Bind(R.id.my_right_view)
    LinearLayout myRightView;
    @Bind(R.id.img_my_okami_portrait)
    RoundImageView imgMyOkamiPortrait;
    @Bind(R.id.tv_my_name)
    TextView tvMyName;
    @Bind(R.id.tv_my_ranking)
    TextView tvMyRanking;
    @Bind(R.id.manito_head_view)
    LinearLayout manitoHeadView;
    @Bind(R.id.personal_appbarlayout)
    AppBarLayout personalAppbarlayout;
    @Bind(R.id.manito_recycler)
    RecyclerView manitoRecycler;
    @Bind(R.id.progressLayout)
    MyProgressLayout progressLayout;
    private ManitoListPageAdapter manitoListPageAdapter;
    /**
     * Ranking type sent with every request: "1" for the weekly list and "2" for the total list, as
     * set by the tab clicks. It is kept in step with isWeeklySelect.
     */
    private String TypeStr="1";
    /**
     * Page to request next, starting at 1. It grows only after a non-empty page, and the value 1
     * also marks the request that fills the header and replaces the list.
     */
    private int pageNum=1;
    private boolean isWeeklySelect=true;
    CustomProgressDialog customProgressDialog;
    QuestionsRequest questionsRequest;
    /**
     * Set only when a first page comes back with the user's own entry and stored login data
     * exists. It stays null otherwise, and the header click then does nothing.
     */
    LoginModel loginModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manito_list_page);
        // Fields are filled here, so every @Bind view, including manitoRecycler and
        // progressLayout, must be bound before initDate dereferences them.
        ButterKnife.bind(this);
    }


    @Override
    public void initDate() {
        customProgressDialog = new CustomProgressDialog(this);
        questionsRequest = new QuestionsRequest(this);
        manitoListPageAdapter = new ManitoListPageAdapter();
        manitoRecycler.setLayoutManager(new LinearLayoutManager(this));
        manitoListPageAdapter = new ManitoListPageAdapter();
        manitoListPageAdapter.isFirstOnly(false);
        // Registers this activity as the load-more listener, so scrolling to the end of the list
        // calls onLoadMoreRequested.
        manitoListPageAdapter.setOnLoadMoreListener(this, manitoRecycler);
        manitoListPageAdapter.setLoadMoreView(new CustomLoadMoreView(0));
        manitoRecycler.setAdapter(manitoListPageAdapter);
        getDaet();

        manitoListPageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // isFastDoubleClick drops quick repeat taps so one tap opens the user page only
                // once. The item's own user uid is passed with the same jump code 4 that the
                // header uses.
                if(!CommonUtils.isFastDoubleClick()){
                    JumpCenter.jumepCenter(ManitoListPageActivity.this,4,((GodsModel)baseQuickAdapter.getItem(i)).getUser().getUid());
                }
            }
        });
    }

    /**
     * Uses the current pageNum, which Success has already advanced past the last loaded page.
     */
    @Override
    public void onLoadMoreRequested() {
        getDaet();
    }

    private void getDaet() {
        // The type and page are captured at call time so the callbacks can tell whether the user
        // has since switched tabs. For example, if weekly page 3 is in flight when the total tab
        // is tapped, TypeStr becomes "2" and pageNum 1, so the late reply carrying "1" and 3 is
        // dropped.
        final String requestType = TypeStr;
        final int requestPage = pageNum;
        questionsRequest.getAnswersGods(TypeStr, pageNum, new MyInterface.NetWorkInterface() {
            @Override
            public void Success(Object boby) {
                if(!requestType.equals(TypeStr) || requestPage!=pageNum){
                    return;
                }
                Contant.showContent(progressLayout);
                AnswersGodsModel answersGodsModel= (AnswersGodsModel) boby;
                // Header data (own rank, cover image and description) is refreshed only from the
                // first page of each type.
                if(pageNum==1){
                    if(answersGodsModel.getMy() != null){
                        manitoListPageAdapter.setIsHasMy(true);
                        manitoHeadView.setVisibility(View.VISIBLE);
                        tvMyAgreeCount.setText(""+answersGodsModel.getMy().getAgree_count());
                        // A place of 0 means the user is unranked and shows the no-ranking text;
                        // otherwise a place of 5 is shown as 第5名.
                        if(answersGodsModel.getMy().getPlace()==0){
                            tvMyRanking.setText("暂无排名");
                        }else{
                            tvMyRanking.setText("第"+answersGodsModel.getMy().getPlace()+"名");
                        }

                        loginModel= SharedPreferenceCommon.GetLoginDate(ManitoListPageActivity.this);
                        if(loginModel!=null){
                            GlideLoader.load(ManitoListPageActivity.this,imgMyOkamiPortrait,loginModel.getUser().getAvatar_url());
                            tvMyName.setText(loginModel.getUser().getNickname());
                        }
                    }else{
                        manitoListPageAdapter.setIsHasMy(false);
                        manitoHeadView.setVisibility(View.GONE);
                    }
                    GlideLoader.load(ManitoListPageActivity.this,manitoBgImg,answersGodsModel.getRanking().getCover_url());
                    manitoHeadDec.setText(answersGodsModel.getRanking().getDescription());
                }
              // A non-empty page replaces the list on page 1 or is appended on later pages, and
              // then pageNum moves on; for example, 20 items on page 1 leave pageNum at 2. An
              // empty or null page ends loading without advancing, and on page 1 it also clears
              // the list.
              if(answersGodsModel.getGods() != null && answersGodsModel.getGods().size() >0){
                  if(pageNum==1){
                      manitoListPageAdapter.setNewData(answersGodsModel.getGods());
                  }else{
                      manitoListPageAdapter.addData(answersGodsModel.getGods());
                  }
                  pageNum++;
                  manitoListPageAdapter.loadMoreComplete();
              }else {
                  if(pageNum==1){
                      manitoListPageAdapter.setNewData(new ArrayList<GodsModel>());
                  }
                  manitoListPageAdapter.loadMoreEnd();
              }
            }

            @Override
            public void onError(Object boby) {
                if(!requestType.equals(TypeStr) || requestPage!=pageNum){
                    return;
                }
                // Only a first-page failure replaces the screen with the error view. It uses the
                // server text, or a default network-failure message when that text is empty. Later
                // pages just mark load-more as failed, leaving the list footer to offer a retry.
                if(pageNum==1){
                showError(true,3,"重试",StringUtils.isEmpty((String) boby)?"网络请求失败":(String) boby);
                }
                manitoListPageAdapter.loadMoreFail();
            }

            @Override
            public void onFinsh() {
                // Hides the loading dialog shown by a tab switch. This runs for every finished
                // request, without the staleness check.
                customProgressDialog.baseViewLoadingdismiss();
            }
        });
    }

    public void showError(boolean isHasBack, int type, String butError,String tvError){
        if(progressLayout!=null){
        progressLayout.showErrorView(isHasBack, type, butError, tvError, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.btn_try:
                        // Retry re-runs getDaet with the unchanged TypeStr and pageNum, which is
                        // still 1 because failures never advance it.
                        Contant.showReload(progressLayout);
                        progressLayout.showLoading();
                        getDaet();
                        break;
                }
            }
        });
        }
    }

    @OnClick({R.id.manito_weekly_ranking, R.id.manito_total_ranking, R.id.manito_head_view,R.id.manito_back_view})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.manito_weekly_ranking:
                // Tapping the already selected tab does nothing. Otherwise the type flips, the
                // page resets to 1 so the reply rebuilds both header and list, the tab backgrounds
                // swap, and the dialog stays up until onFinsh.
                if(!isWeeklySelect){
                    isWeeklySelect=true;
                    TypeStr="1";
                    pageNum=1;
                    manitoWeeklyRanking.setBackground(getResources().getDrawable(R.drawable.manito_select_bg));
                    manitoTotalRanking.setBackground(getResources().getDrawable(R.drawable.manito_unselect_bg));
                    customProgressDialog.baseViewLoadingshow();
                    getDaet();
                }
                break;
            case R.id.manito_total_ranking:
                // Mirror of the weekly case for type "2".
                if(isWeeklySelect){
                    isWeeklySelect=false;
                    TypeStr="2";
                    pageNum=1;
                    manitoWeeklyRanking.setBackground(getResources().getDrawable(R.drawable.manito_unselect_bg));
                    manitoTotalRanking.setBackground(getResources().getDrawable(R.drawable.manito_select_bg));
                    customProgressDialog.baseViewLoadingshow();
                    getDaet();
                }
                break;

            case R.id.manito_head_view:
              if(!CommonUtils.isFastDoubleClick()){
                  // Opens the user's own page only when loginModel was loaded by a first-page
                  // reply.
                  if(loginModel!=null){
             JumpCenter.jumepCenter(this,4,loginModel.getUser().getUid());
                  }
              }
                break;

            case R.id.manito_back_view:
                onBackPressed();
                break;
        }
    }
}
