/*
 * Shows recommendations for the current Field as a list with a loading/error overlay and a fixed
 * footer. It hands the notification prompt and the response's collection to
 * HPRecommendPagePresenter. Field comes from newInstance, is saved and restored under the key
 * "Field", and can be replaced by a HomeChageFieldEven event. All loads go through
 * getRecommendDate: the one in initData, the retry button, a login or profile-change event and a
 * field-change event. initData registers with EventBus and onDestroyView unregisters, so events
 * are handled between those two calls.
 */
package com.dordelio.post.page.home.home;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.adapter.home_v_2.HPRecommendAdpter;
import com.dordelio.post.base.BaseFragment;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.common.SharedPreferenceCommon;
import com.dordelio.post.model.evenbus.HomeChageFieldEven;
import com.dordelio.post.model.login.LoginModel;
import com.dordelio.post.model.main.recommend.RecommendModel;
import com.dordelio.post.model.order.OrderMessage;
import com.dordelio.post.presenter.HPRecommendPagePresenter;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.SystemUtils;
import com.dordelio.post.view.MyPersonalProgressLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HPRecommendPageFragmentV2 extends BaseFragment {

    @Bind(R.id.recommend_recycler)
    RecyclerView recommendRecycler;
    private HPRecommendAdpter hpRecommendAdpter;
    private Context mContext = null;
    HomeRequest homeRequest;
    HPRecommendPagePresenter hpRecommendPagePresenter;
    @Bind(R.id.progressLayout)
    MyPersonalProgressLayout progressLayout;

    private String Field;
    /**
     * Field is set directly on the instance rather than through arguments, so onSaveInstanceState
     * is what carries it across recreation.
     */
    public static HPRecommendPageFragmentV2 newInstance(String Field){
        HPRecommendPageFragmentV2 hpRecommendPageFragmentV2  = new HPRecommendPageFragmentV2();
        hpRecommendPageFragmentV2.Field = Field;
        return  hpRecommendPageFragmentV2;
    }
    @Override
    public void onAttach(Context context) {
        mContext = context;
        super.onAttach(context);

    }

    View view;
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         view =  inflater.inflate(R.layout.fragment_hp_recommend_page_v2, container, false);
        ButterKnife.bind(this,view);
        return view;
    }

    LoginModel loginModel = new LoginModel();
    @Override
    protected void initData() {
        // Binds again against the view kept by initView, so the annotated fields are set before
        // they are used below.
        ButterKnife.bind(this,view);
        // The isRegistered check keeps a repeated initData call from registering this instance a
        // second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Inflated once and reused as the footer after each successful load.
        noDataView = LayoutInflater.from(mContext).inflate(R.layout.fragment_hp_recommend_bottom,null);
        homeRequest = new HomeRequest(mContext);
        recommendRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        hpRecommendAdpter = new HPRecommendAdpter();
        recommendRecycler.setAdapter(hpRecommendAdpter);
        hpRecommendPagePresenter = new HPRecommendPagePresenter(mContext, hpRecommendAdpter);
        // Prompt visibility depends on both the system notification setting and the flag read by
        // GetHPIsPush.
        hpRecommendPagePresenter.setNotificationUI(SystemUtils.isNotificationEnabled(getActivity()), SharedPreferenceCommon.GetHPIsPush(mContext));
        getRecommendDate();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    private void getRecommendDate(){
        homeRequest.getRecommendList(Field, new MyInterface.NetWorkInterface() {
            @Override
            public void Success(Object boby) {
                RecommendModel recommendModel = (RecommendModel) boby;
                // Only a non-empty classification list counts as content. The collection is passed
                // to the presenter but does not decide whether the load succeeded.
                if (recommendModel.getClassifications() != null && recommendModel.getClassifications().size() > 0){
                    hpRecommendAdpter.setNewData(recommendModel.getClassifications());
                    hpRecommendPagePresenter.setDate(recommendModel.getCollection());
                    noComment();
                    Contant.showContent(progressLayout);
                }else {
                    showError(false,3,"重试","一条数据都没有");
                }
            }

            @Override
            public void onError(Object boby) {
                // An empty error message falls back to a generic network-failure text.
                showError(false,3,"重试", StringUtils.isEmpty((String)boby) ? "网络请求失败":(String)boby);
            }

            @Override
            public void onFinsh() {

            }
        });
    }

    public void showError(boolean isHasBack, int type, String butError, String tvError) {
        if (progressLayout != null){
            progressLayout.showErrorView(isHasBack, type,butError,tvError ,new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.btn_try:
                            Contant.showReload(progressLayout);
                            progressLayout.showLoading();
                            getRecommendDate();
                            break;
                    }
                }
            });
        }
    }
    View noDataView;
    private void noComment(){
        // Removing all footers first means repeated reloads leave a single copy of noDataView.
        hpRecommendAdpter.removeAllFooterView();
        hpRecommendAdpter.addFooterView(noDataView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter check skips any resume that happens before initData has created it.
        if (getActivity() != null && hpRecommendPagePresenter != null) {
            hpRecommendPagePresenter.setNotificationUI(SystemUtils.isNotificationEnabled(getActivity()),SharedPreferenceCommon.GetHPIsPush(mContext));
        }
    }


    /**
     * 登录或资料变更后重新加载推荐
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderMessage message) {
        if (message.isLogin() || message.isChangeInfo()) {
            loginModel = SharedPreferenceCommon.GetLoginDate(getActivity());
            // Reloads only when the stored login has an access token and a user, and initData has
            // created homeRequest.
            if (loginModel != null && loginModel.getAccess_token() != null && loginModel.getUser() != null && homeRequest!= null) {
                getRecommendDate();
            }
        }

    }

    /**
     * 切换领域后重新加载推荐
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HomeChageFieldEven message) {
        if (message.isChangField() && !StringUtils.isEmpty(message.getFieldId())){
            // Field is updated even when no reload follows, so the next getRecommendDate call uses
            // the new field.
            Field = message.getFieldId();
            if (homeRequest != null && view != null) {
                Contant.showReload(progressLayout);
                progressLayout.showLoading();
                getRecommendDate();
            }
        }

    }

    /**
     * 保存状态，横竖屏切换回调
     * @param outState
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Paired with onViewStateRestored, which reads the same key back when a saved state
        // exists.
        outState.putString("Field", Field);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            Field = savedInstanceState.getString("Field");
        }
    }
}
