/*
 * Shows one user's question-and-answer entries in a paged vertical list, inside a progress layout
 * that switches between loading, content and error views. initData builds the adapter and sends
 * the first request. The adapter's load-more callback and the error view's retry click both call
 * the same getDate, which reads and advances the shared pageNum. A delete event from the EventBus
 * resets paging to page one and bumps requestGeneration, so replies still in flight for the old
 * list are dropped. Bus registration spans onCreateView to onDestroyView, and isInit limits error
 * display and event handling to the time after initData.
 */
package com.dordelio.post.page.mine.personal;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.adapter.mime.PersonalAnswerAdapter;
import com.dordelio.post.base.BaseFragment;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.evenbus.OperationModel;
import com.dordelio.post.model.mine.InterlocutionModel;
import com.dordelio.post.model.mine.MyAnswerListModel;
import com.dordelio.post.page.mine.network.MineNetWork;
import com.dordelio.post.utils.CustomLoadMoreView;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.view.MyPersonalProgressLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalAnswerFragemt extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    PersonalAnswerAdapter personalAnswerAdapter;
    @Bind(R.id.goods_list)
    RecyclerView goodsList;
    @Bind(R.id.progressLayout)
    MyPersonalProgressLayout progressLayout;
    private Context mContext;


    private MineNetWork mineNetWork;
    /**
     * Next page to request, starting at 1. It only advances after a non-empty page arrives, so an
     * empty or failed page is asked for again with the same number. Page 1 replaces the adapter
     * data, and later pages append.
     */
    int pageNum = 1;
    /** Bumped by a delete event so that replies to requests sent before it are ignored. */
    private int requestGeneration;
    /**
     * Set by newInstance and read back from the "uid" argument in initData, so it is restored when
     * the framework recreates the fragment from its arguments.
     */
    private String Uid;

    /**
     * Puts the uid on the field and also in the arguments Bundle, which initData reads.
     */
    public static PersonalAnswerFragemt newInstance(String uid) {
        PersonalAnswerFragemt fragment = new PersonalAnswerFragemt();
        fragment.Uid = uid;
        Bundle args = new Bundle();
        args.putString("uid", uid);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        // mContext is needed by initData for MineNetWork and the layout manager, so initData must
        // run after attach; onMessageEvent also checks it is non-null.
        this.mContext = context;
        super.onAttach(context);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal_goods, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        // Set before the first request so that an empty or failed first reply can show the error
        // view.
        isInit = true;
        if (getArguments() != null) {
            Uid = getArguments().getString("uid");
        }
        mineNetWork = new MineNetWork(mContext);
        personalAnswerAdapter = new PersonalAnswerAdapter();
        goodsList.setLayoutManager(new LinearLayoutManager(mContext));
        // With the fragment as load-more listener, the adapter calls onLoadMoreRequested when the
        // list reaches its end.
        personalAnswerAdapter.setOnLoadMoreListener(this, goodsList);
        personalAnswerAdapter.setLoadMoreView(new CustomLoadMoreView(0));
        goodsList.setAdapter(personalAnswerAdapter);
        getDate();

        personalAnswerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data, whose items are the InterlocutionModel
                // objects that getDate supplied. The item's redirect type and url decide where
                // JumpCenter goes.
                InterlocutionModel interlocutionModel = (InterlocutionModel) adapter.getData().get(position);
                JumpCenter.jumepCenter(getActivity(), interlocutionModel.getRedirect().getUrl_type(),interlocutionModel.getRedirect().getUrl());
            }
        });
    }

    /**
     * 获取我的问答列表
     */
    private void getDate() {
        // Captures the generation when the request is sent. Example: a request goes out at
        // generation 0, then a delete bumps it to 1 and sends page 1. When the old reply arrives,
        // 0 != 1, so both callbacks return without touching the restarted list.
        final int generation = requestGeneration;

        mineNetWork.GetInterlocutionList(pageNum,Uid, new MyInterface.NetWorkInterfaceT() {
            @Override
            public void Success(Object boby) {
                if (generation != requestGeneration) {
                    return;
                }

                MyAnswerListModel myAnswerListModel = (MyAnswerListModel) boby;

                // A null model, a null list and an empty list all count as no more data.
                if (myAnswerListModel != null && myAnswerListModel.getInterlocution() != null && myAnswerListModel.getInterlocution().size() > 0) {
                    if (pageNum == 1) {
                        personalAnswerAdapter.setNewData(myAnswerListModel.getInterlocution());
                    } else {
                        personalAnswerAdapter.addData(myAnswerListModel.getInterlocution());
                    }
                    Contant.showContent(progressLayout);
                    personalAnswerAdapter.loadMoreComplete();
                    // Example: after page 1 arrives, pageNum becomes 2, so the next load-more asks
                    // for page 2.
                    pageNum++;
                } else {
                    // With no items on page 1, the empty-state message (type 11, no button text)
                    // replaces the list. On later pages, only the footer is marked as ended.
                    if (pageNum == 1) {
                        showError(11, "", "您还没有参与过问答");
                    }
                    personalAnswerAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(Object boby) {
                if (generation != requestGeneration) {
                    return;
                }
                // The message is cast to String. The default text is used when StringUtils.isEmpty
                // reports it empty. Only a failed first page replaces the list with the error view.
                if (pageNum == 1) {
                    showError(3, "重试", StringUtils.isEmpty((String) boby) ? "网络请求失败" : (String) boby);
                }
                // pageNum is left unchanged, so the next attempt asks for the same page again.
                personalAnswerAdapter.loadMoreFail();
            }

        });
    }

    @Override
    public void onLoadMoreRequested() {
        getDate();
    }


    /**
     * Does nothing when progressLayout is null or isInit is false, that is, before initData or
     * after onDestroyView. The retry click shows loading and calls getDate with the current
     * pageNum and generation.
     */
    public void showError(int type, String butError, String tvError) {
        if (progressLayout != null && isInit) {
            progressLayout.showErrorView(type, butError, tvError, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.getId();
                    Contant.showReload(progressLayout);
                    progressLayout.showLoading();
                    getDate();
                }
            });
        }
    }


    /**
     * True from initData until onDestroyView. showError and onMessageEvent check it.
     */
    public boolean isInit = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        // OperationModel events reach this fragment only while its view exists. The unregister
        // call in onDestroyView pairs with this line.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        isInit = false;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OperationModel operationModel) {
        // Acts only on delete events, and only while the view is set up. Incrementing
        // requestGeneration before getDate discards any in-flight page. Resetting pageNum to 1
        // makes the new reply replace the list rather than append to it.
        if (operationModel.isDel() && mContext != null && isInit) {
            Contant.showReload(progressLayout);
            progressLayout.showLoading();
            requestGeneration++;
            pageNum = 1;
            getDate();
        }
    }
}
