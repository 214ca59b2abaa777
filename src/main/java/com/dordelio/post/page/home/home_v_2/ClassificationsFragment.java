/*
 * Shows one category's shares as a paged list with pull-to-refresh and load-more, plus a header
 * row of sub-category chips built by ClassFragmentPresenter. getInstance stores the model and ids;
 * initData then wires the request helper, adapter and presenter and fetches page 1. Every fetch
 * goes through getShareList, which reads pageNum with first_id, second_id and third_id; refresh,
 * chip taps and the retry button reset or reuse that state. A field change, from an EventBus
 * message or changeDate, swaps the model and ids and sets isChange, and the reload waits until
 * setUserVisibleHint reports the fragment visible.
 */
package com.dordelio.post.page.home.home_v_2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.adapter.home_v_2.ClassFragmentAdpter;
import com.dordelio.post.base.BaseFragment;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.evenbus.HomeChageFieldEven;
import com.dordelio.post.model.main.find.FindSharesItem;
import com.dordelio.post.model.main.home.ClassPageModel;
import com.dordelio.post.model.main.home.ClassificationsModel;
import com.dordelio.post.page.home.home.HomeRequest;
import com.dordelio.post.utils.CommonUtils;
import com.dordelio.post.utils.CustomLoadMoreView;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.view.CustomProgressDialog;
import com.dordelio.post.view.MyPersonalProgressLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Setup data goes through fields set in getInstance, not through arguments. Only the model,
 * first_id, second_id and position survive state saving.
 */
@SuppressLint("ValidFragment")
public class ClassificationsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    ClassFragmentPresenter classFragmentPresenter;
    @Bind(R.id.classification_recycler)
    RecyclerView classificationRecycler;
    @Bind(R.id.classification_refresh)
    SwipeRefreshLayout classificationRefresh;
    @Bind(R.id.progressLayout)
    MyPersonalProgressLayout progressLayout;
    private ClassFragmentAdpter classFragmentAdpter;
    private Context mContext = null;
    private ClassificationsModel classificationsModel;
    private HomeRequest homeRequest;
    CustomProgressDialog customProgressDialog;
    View view;
    /**
     * pageNum is the next page to request and only advances after a non-empty page, so a failed or
     * empty load-more asks for the same page again; position is this fragment's index among the
     * parent's children.
     */
    private int pageNum = 1, position;
    /**
     * isScreen marks a fetch started by a chip tap, so an empty first page clears the old rows;
     * isChange marks a reload waiting for the fragment to become visible.
     */
    private boolean isScreen = false, isChange = false;
    /**
     * third_id is the chosen chip's id; "-1" is the starting value, and every field change puts it
     * back.
     */
    private String second_id = "", first_id = "", third_id = "-1";

    /**
     * second_id is derived from the model id, e.g. id 5 gives "5".
     */
    public static ClassificationsFragment getInstance(ClassificationsModel classificationsModel, String FirstId, int position) {
        ClassificationsFragment cf = new ClassificationsFragment();
        cf.classificationsModel = classificationsModel;
        cf.first_id = FirstId;
        cf.position = position;
        cf.second_id = classificationsModel.getId() + "";
        return cf;
    }

    @Override
    public void onAttach(Context context) {
        // Kept only until initData replaces it with getActivity().
        this.mContext = context;
        super.onAttach(context);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_class, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        // EventBus throws if the same subscriber registers twice, so a repeated initData on this
        // instance would fail without the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this, view);
        // The loading state stays until the first response switches to content or to the error
        // view.
        Contant.showReload(progressLayout);
        progressLayout.showLoading();
        // Setup fetches page 1 itself below, so any pending change reload is dropped.
        isChange = false;
        ButterKnife.bind(this, view);
        this.mContext = getActivity();
        pageNum = 1;
        homeRequest = new HomeRequest(mContext);
        customProgressDialog = new CustomProgressDialog(mContext);
        classFragmentAdpter = new ClassFragmentAdpter();
        classificationRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        classFragmentAdpter = new ClassFragmentAdpter();
        classFragmentAdpter.isFirstOnly(false);
        classificationRefresh.setColorSchemeColors(Color.RED);
        classificationRefresh.setOnRefreshListener(this);
        // Scrolling near the end of classificationRecycler calls onLoadMoreRequested.
        classFragmentAdpter.setOnLoadMoreListener(this, classificationRecycler);
        classFragmentAdpter.setLoadMoreView(new CustomLoadMoreView(0));
        classificationRecycler.setAdapter(classFragmentAdpter);
        // The presenter adds its header to classFragmentAdpter, so the adapter must exist first. A
        // chip tap stores the new third_id, restarts at page 1 and sets isScreen; the dialog it
        // opens is closed in onFinsh.
        classFragmentPresenter = new ClassFragmentPresenter(mContext, classFragmentAdpter, classificationsModel, new MyInterface.ClassInterfaceN() {
            @Override
            public void OnClick(String _id) {
                third_id = _id;
                pageNum = 1;
                isScreen = true;
                getShareList();
                customProgressDialog.baseViewLoadingshow();
            }
        });
        // The first fetch uses the ids set by getInstance or restored from saved state.
        getShareList();
        ClickListener();
    }

    private void ClickListener() {
        classFragmentAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeated fast taps are ignored; type 1 shares and all other types open different
                // targets, each given the share id.
                if (!CommonUtils.isFastDoubleClick()) {
                    FindSharesItem findSharesItem = (FindSharesItem) adapter.getItem(position);
                    if (findSharesItem.getType() == 1) {
                        JumpCenter.jumepCenter(getActivity(), 11, findSharesItem.getId());
                    } else
                        JumpCenter.jumepCenter(getActivity(), 12, findSharesItem.getId());
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound views, which is why setRefreshing and showError check for null;
        // unregistering stops events reaching a fragment without views.
        ButterKnife.unbind(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (classFragmentPresenter != null)
            classFragmentPresenter.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Restarting at page 1 makes the response replace the list instead of appending.
        pageNum = 1;
        getShareList();
    }

    @Override
    public void onLoadMoreRequested() {
        // pageNum already points past the last page shown, so this asks for the next one.
        getShareList();
    }

    private void getShareList() {
        // The page is captured so a late response is dropped: if a load-more for page 3 is still
        // out when a refresh resets pageNum to 1, its reply sees 3 != 1 and returns.
        final int requestPage = pageNum;
        homeRequest.getClassificationsShares(pageNum, first_id, second_id, third_id, new MyInterface.NetWorkInterface() {
            @Override
            public void Success(Object boby) {
                if (requestPage != pageNum) {
                    return;
                }
                ClassPageModel classPageModel = (ClassPageModel) boby;
                // Page 1 replaces the rows, later pages append; after pages 1 and 2 succeed
                // pageNum is 3.
                if (classPageModel.getShares() != null && classPageModel.getShares().size() > 0) {
                    if (pageNum == 1) {
                        classFragmentAdpter.setNewData(classPageModel.getShares());
                    } else {
                        classFragmentAdpter.addData(classPageModel.getShares());
                    }
                    classFragmentAdpter.loadMoreComplete();
                    pageNum++;
                    Contant.showContent(progressLayout);
                } else {
                    // An empty first page shows the error view with a retry button, and an empty
                    // later page just ends load-more. Only a chip fetch clears the rows; an empty
                    // refresh leaves the old rows in the adapter.
                    if (pageNum == 1) {
                        if (isScreen)
                            classFragmentAdpter.setNewData(null);
                        showError(false, 3, "重试", "一条数据都没有");
                    }
                    classFragmentAdpter.loadMoreEnd();
                }
                // Cleared only on success, so after a failed chip fetch isScreen stays set until
                // the next successful response.
                isScreen = false;
            }

            @Override
            public void onError(Object boby) {
                if (requestPage != pageNum) {
                    return;
                }
                // Page 1 shows the server's text when given, else a fixed network-failure text;
                // later pages only mark the load-more footer failed so scrolling can retry.
                if (pageNum == 1)
                    showError(false, 3, "重试", StringUtils.isEmpty((String) boby) ? "网络请求失败" : (String) boby);
                classFragmentAdpter.loadMoreFail();
            }

            @Override
            public void onFinsh() {
                // The stale checks return only from Success and onError, so this still stops the
                // spinner and dialog for a dropped response.
                setRefreshing(false);
                customProgressDialog.baseViewLoadingdismiss();
            }
        });
    }


    /**
     * Does nothing once views are unbound; the btn_try button shows loading again and repeats the
     * fetch with the current page and ids.
     */
    public void showError(boolean isHasBack, int type, String butError, String tvError) {
        if (progressLayout != null) {
            progressLayout.showErrorView(isHasBack, type, butError, tvError, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.btn_try:
                            Contant.showReload(progressLayout);
                            progressLayout.showLoading();
                            getShareList();
                            break;
                    }
                }
            });
        }
    }

    public void setRefreshing(final boolean refreshing) {
        if (classificationRefresh != null) {
            // Posting defers the change to the view's message queue, and the inner check covers
            // views unbound before it runs.
            classificationRefresh.post(new Runnable() {
                @Override
                public void run() {
                    if (classificationRefresh != null) {
                        classificationRefresh.setRefreshing(refreshing);
                    }
                }
            });
        }
    }

    @Override//数据保存
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // third_id and pageNum are not saved.
        outState.putSerializable("classificationsModel", classificationsModel);
        outState.putInt("position", position);
        outState.putString("first_id", first_id);
        outState.putString("second_id", second_id);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // Saved values overwrite what getInstance set; if "position" is absent the current
            // position stays.
            classificationsModel = (ClassificationsModel) savedInstanceState.getSerializable("classificationsModel");
            first_id = savedInstanceState.getString("first_id");
            second_id = savedInstanceState.getString("second_id");
            position = savedInstanceState.getInt("position", position);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HomeChageFieldEven message) {
        // Acts only on a change flag with a non-empty field id. The model is taken from the new
        // children list by position, so that list needs more than position entries. Ids update
        // even before the view exists, so a later initData uses them; with views present the chips
        // update now and the fetch waits for visibility.
        if (message.isChangField() && !StringUtils.isEmpty(message.getFieldId())) {
            first_id = message.getFieldId();
            third_id = "-1";
            classificationsModel = message.getAssortMents().getChildren().get(position);
            second_id = classificationsModel.getId() + "";
            if (homeRequest == null || view == null) {
                return;
            }
            isChange = true;
            classFragmentPresenter.ChangeDate(classificationsModel);
            Contant.showReload(progressLayout);
            progressLayout.showLoading();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pending change reloads from page 1 once, the first time the fragment becomes visible.
        if (isVisibleToUser) {//可见
            if (isChange) {
                isChange = false;
                pageNum = 1;
                getShareList();
            }
        }
    }
    /**
     * Like the change event, but with a model passed in; before initData it returns without
     * storing anything.
     */
    public void  changeDate(ClassificationsModel model,String FirstId){
        if (homeRequest == null || view == null) {
            return;
        }
        classificationsModel=model;
        first_id=FirstId;
        third_id = "-1";
        second_id = classificationsModel.getId() + "";
        isChange = true;
        classFragmentPresenter.ChangeDate(classificationsModel);
        Contant.showReload(progressLayout);
        progressLayout.showLoading();
    }
}
