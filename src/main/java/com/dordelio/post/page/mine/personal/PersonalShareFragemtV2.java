/*
 * Shows one user's shares as a paged list with a sort header, loading pages through MineNetWork.
 * initData builds the adapter, header and popup, then requests page 1 sorted newest first. After
 * that, the adapter's load-more hook requests each next page, and pageNum advances only after a
 * non-empty reply. Picking a sort in the popup or getting a delete event bumps requestSeq, resets
 * pageNum to 1 and reloads, so stale replies are dropped. Errors and the empty state reach
 * progressLayout only while the view is bound and isInit is true.
 */
package com.dordelio.post.page.mine.personal;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.adapter.home_v_2.ClassFragmentAdpter;
import com.dordelio.post.base.BaseFragment;
import com.dordelio.post.common.BottomString;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.BottomSelectModel;
import com.dordelio.post.model.evenbus.OperationModel;
import com.dordelio.post.model.main.find.FindSharesItem;
import com.dordelio.post.model.main.home.ClassPageModel;
import com.dordelio.post.page.mine.network.MineNetWork;
import com.dordelio.post.utils.CustomLoadMoreView;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.view.MyPersonalProgressLayout;
import com.dordelio.post.view.actionbar.BottomSelectPopupWindow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalShareFragemtV2 extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    @Bind(R.id.share_list)
    RecyclerView shareList;
    private String Uid;
    private MineNetWork mineNetWork;
    int pageNum = 1;
    /**
     * Bumped by a sort change or a delete event so that replies to requests sent before it are
     * ignored.
     */
    private int requestSeq = 0;
    private ClassFragmentAdpter shareFragmentAdpter;
    private Context mContext;
    BottomSelectPopupWindow bottomSelectPopupWindow;
    @Bind(R.id.progressLayout)
    MyPersonalProgressLayout progressLayout;
    /**
     * True from initData until onDestroyView. showError and the delete-event handler do nothing
     * while it is false, so they never touch an unbound progressLayout.
     */
    public boolean isInit = false;

    /**
     * Stores the uid both in the field and in the arguments bundle. initData rereads it from the
     * arguments, so a fragment rebuilt from its arguments still has it.
     */
    public static PersonalShareFragemtV2 newInstance(String mUid) {
        PersonalShareFragemtV2 fragment = new PersonalShareFragemtV2();
        fragment.Uid = mUid;
        Bundle args = new Bundle();
        args.putString("uid", mUid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // The context is kept for initData, which builds the network helper, popup, layout manager
        // and header view from it.
        mContext = context;
        super.onAttach(context);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_personal_share, viewGroup, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        isInit = true;
        if (getArguments() != null) {
            Uid = getArguments().getString("uid");
        }
        mineNetWork = new MineNetWork(mContext);
        bottomSelectPopupWindow = new BottomSelectPopupWindow(mContext, listener);
        shareFragmentAdpter = new ClassFragmentAdpter();
        shareList.setLayoutManager(new LinearLayoutManager(mContext));
        shareFragmentAdpter = new ClassFragmentAdpter();
        shareFragmentAdpter.isFirstOnly(false);
        shareFragmentAdpter.setOnLoadMoreListener(this, shareList);
        shareFragmentAdpter.setLoadMoreView(new CustomLoadMoreView(0));
        shareList.setAdapter(shareFragmentAdpter);
        // The header holds the sort row, and sortLlView and sortTv are read from it here. They
        // exist only after initData, and the popup listener relies on that.
        View headView = LayoutInflater.from(mContext).inflate(R.layout.fragment_my_share_head, null);
        sortLlView = (LinearLayout) headView.findViewById(R.id.sort_ll_view);
        sortTv = (TextView) headView.findViewById(R.id.sort_tv);
        shareFragmentAdpter.addHeaderView(headView);
        // Starts with the newest-first key, the same value as sortName[0], before the first
        // request.
        sortStr = "-created_at";
        getDate(sortStr);
        shareFragmentAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The clicked row's redirect type and url decide where JumpCenter sends the user.
                FindSharesItem sharesItem = (FindSharesItem) baseQuickAdapter.getData().get(i);
                JumpCenter.jumepCenter(getActivity(), sharesItem.getRedirect().getUrl_type(), sharesItem.getRedirect().getUrl());
            }
        });
        sortLlView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the popup's button text and hint, then shows the personal sort options
                // under the clicked row.
                bottomSelectPopupWindow.setButtomText("");
                bottomSelectPopupWindow.setHintTextState(false, "");
                bottomSelectPopupWindow.initCommentWindow(bottomSelectPopupWindow, v, BottomString.getPersonalsortStr());
            }
        });
    }

    /**
     * Requests page pageNum with the given sort key. The seq captured here is checked in each
     * callback, so a reply arriving after a sort change or delete reload is dropped without
     * touching the list or pageNum.
     */
    public void getDate(String sort) {
        final int seq = requestSeq;

        mineNetWork.GetShareList(pageNum, Uid, sort, new MyInterface.NetWorkInterface() {
            @Override
            public void Success(Object boby) {
                // Example: page 2 is in flight with seq 0 when the user picks a new sort.
                // requestSeq becomes 1 and pageNum becomes 1, so the late page-2 reply sees 0 != 1
                // and is not appended to the new list.
                if (seq != requestSeq) {
                    return;
                }
                ClassPageModel shareModel = (ClassPageModel) boby;
                if (shareModel != null && shareModel.getShares() != null && shareModel.getShares().size() > 0) {


                    // Page 1 replaces the list and later pages append. pageNum moves on only here,
                    // so an empty or failed reply leaves it on the same page for a retry.
                    if (pageNum == 1) {
                        shareFragmentAdpter.setNewData(shareModel.getShares()); // 數據加載进来
                    } else {
                        shareFragmentAdpter.addData(shareModel.getShares());
                    }
                    Contant.showContent(progressLayout);
                    shareFragmentAdpter.loadMoreComplete();
                    pageNum++;

                } else {
                    // An empty first page shows the no-shares message. On any page, an empty reply
                    // tells the adapter there is nothing more to load.
                    if (pageNum == 1) {

                        showError(11, "", "您还没有发布分享数据");
                    }
                    shareFragmentAdpter.loadMoreEnd();

                }
            }

            @Override
            public void onError(Object boby) {
                if (seq != requestSeq) {
                    return;
                }

                // Only a failed first page replaces the screen with a retry error, using the
                // server's text when it is not empty. A failed later page just marks load-more as
                // failed so the adapter can offer it again.
                if (pageNum == 1) {
                    showError(3, "重试", StringUtils.isEmpty((String) boby) ? "网络请求失败" : (String) boby);
                }

                shareFragmentAdpter.loadMoreFail();

            }

            @Override
            public void onFinsh() {

            }
        });

    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Binds views and registers for events on the created view. onDestroyView undoes both and
        // clears isInit.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        isInit = false;
    }
    /**
     * Index 0 is the key for the 最新排序 option and index 1 is the key for 最热排序; the popup listener
     * copies one of them into sortStr.
     */
    private final String sortName[] = new String[]{"-created_at", "-show_view_count"};
    public String sortStr = "-created_at";
    @Override
    public void onLoadMoreRequested() {
        // Loads the next page with the current sort key; pageNum already points at that page.
        getDate(sortStr);
    }

    BaseQuickAdapter.OnItemClickListener listener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            BottomSelectModel selectModel = (BottomSelectModel) baseQuickAdapter.getData().get(i);
            // A name that matches neither option leaves sortStr and the label unchanged, yet the
            // list is still reloaded below.
            switch (selectModel.getName()){
                case "最新排序":
                    sortStr = sortName[0];
                    sortTv.setText("最新排序");

                    break;
                case "最热排序":
                    sortStr = sortName[1];
                    sortTv.setText("最热排序");
                    break;
                default:break;
            }
            bottomSelectPopupWindow.dismiss();
            Contant.showReload(progressLayout);
            progressLayout.showLoading();
            // The sequence is bumped and pageNum reset before getDate, so the new request captures
            // the new seq and fetches page 1, while replies still in flight are ignored.
            requestSeq++;
            pageNum = 1;
            getDate(sortStr);
        }
    };
    private LinearLayout sortLlView;
    private TextView sortTv;
    public void showError(int type, String butError, String tvError) {
        // Does nothing after onDestroyView, when isInit is false and the bound views have been
        // cleared.
        if(progressLayout!=null&&isInit){
            progressLayout.showErrorView(   type, butError, tvError, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        //重新加载
                        default:
                            // Retry reloads with the current sort and does not reset pageNum,
                            // since this error is only shown while pageNum is 1.
                            Contant.showReload(progressLayout);
                            progressLayout.showLoading();
                            getDate(sortStr);

                            break;
                    }

                }
            });
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OperationModel operationModel) {
        // Only delete operations trigger a reload, and only while the view is set up. The list
        // then restarts from page 1 under the current sort.
        if (operationModel.isDel()) {
            if(mContext!=null&&isInit){
                Contant.showReload(progressLayout);
                progressLayout.showLoading();
                requestSeq++;
                pageNum = 1 ;
                getDate(sortStr);
            }

        }
    }
}
