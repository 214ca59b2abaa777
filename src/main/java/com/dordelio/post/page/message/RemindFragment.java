package com.dordelio.post.page.message;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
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
import com.dordelio.post.adapter.home.RemindMessageAdpter;
import com.dordelio.post.base.BaseFragment;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.evenbus.PushMessageNumModel;
import com.dordelio.post.model.message.NotificationRemind;
import com.dordelio.post.model.message.RemindModel;
import com.dordelio.post.page.message.network.MessageRequest;
import com.dordelio.post.view.MyProgressLayout;

import org.greenrobot.eventbus.EventBus;

public class RemindFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener{
    @Bind(R.id.remind_recyclerView)
    RecyclerView remindRecyclerView;
    @Bind(R.id.remind_refreshLayout)
    SwipeRefreshLayout remindRefreshLayout;
    @Bind(R.id.progressLayout)
    MyProgressLayout progressLayout;
    private Context mContext;

    MessageRequest messageRequest;
    RemindMessageAdpter remindMessageAdpter;

    int pageNum =1;
    int requestSeq = 0;

    public static RemindFragment newInstance() {

        return new RemindFragment();
    }

    @Override
    public void onAttach(Context context) {
        this.mContext = context;
        super.onAttach(context);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_remind, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        messageRequest = new MessageRequest(mContext);
        remindMessageAdpter = new RemindMessageAdpter();
        remindRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        remindMessageAdpter.isFirstOnly(false);
        remindRefreshLayout.setColorSchemeColors(Color.RED);
        remindRefreshLayout.setOnRefreshListener(this);
        remindMessageAdpter.setOnLoadMoreListener(this,remindRecyclerView);
        remindRecyclerView.setAdapter(remindMessageAdpter);
        setRefreshing(true);

        ininListen();
        GetDate();
    }

    private void ininListen(){
        remindMessageAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NotificationRemind notificationRemind  = (NotificationRemind)adapter.getData().get(position);
                JumpCenter.jumepCenter(mContext,notificationRemind.getRedirect().getUrl_type(),notificationRemind.getRedirect().getUrl());
            }
        });
    }

    private void  GetDate(){
        //获取提醒信息
        final int seq = requestSeq;
        messageRequest.GetRemindList(pageNum, new MyInterface.NetWorkInterface() {
            @Override
            public void Success(Object boby) {
                if (seq != requestSeq) return;
                RemindModel remindModel = (RemindModel) boby;
                if (remindModel != null && remindModel.getNotifications() != null && remindModel.getNotifications().size() > 0) {
                    if (pageNum == 1) {
                        PushMessageNumModel pushMessageNumModel = new PushMessageNumModel();
                        pushMessageNumModel.setRongcloud_num(-99);
                        pushMessageNumModel.setSystem_no_read(-99);
                        pushMessageNumModel.setRemind_no_read(0);
                        pushMessageNumModel.setComment_no_read(-99);
                        EventBus.getDefault().post(pushMessageNumModel);

                        remindMessageAdpter.setNewData(remindModel.getNotifications());
                    } else {
                        remindMessageAdpter.addData(remindModel.getNotifications());

                    }
                    pageNum++;
                    Contant.showContent(progressLayout);
                    remindMessageAdpter.loadMoreComplete();
                } else {
                    if (pageNum == 1) {
                        showError(false, 1, "", "你还没有提醒信息");
                    }
                    remindMessageAdpter.loadMoreEnd();
                }
            }
            @Override
            public void onError(Object boby) {
                if (seq != requestSeq) return;
                if (pageNum == 1) {
                    showError(false, 3, "重试", boby.toString());
                }
                remindMessageAdpter.loadMoreFail();
            }

            @Override
            public void onFinsh() {
                if (seq != requestSeq) return;
                setRefreshing(false);
            }
        });
    }

    @Override
    public void onRefresh() {
        requestSeq++;
        pageNum = 1;
        GetDate();
    }

    @Override
    public void onLoadMoreRequested() {
        GetDate();
    }
    public void setRefreshing(final boolean refreshing) {
        if (remindRefreshLayout != null) {
            remindRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    if (remindRefreshLayout != null) {
                        remindRefreshLayout.setRefreshing(refreshing);
                    }
                }
            });
        }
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
    }
    public void showError(boolean isHasBack, int type, String butError, String tvError) {
        if(progressLayout == null)return;
        progressLayout.showErrorView(isHasBack, type, butError, tvError, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_try:
                        pageNum = 1;
                        Contant.showReload(progressLayout);
                        progressLayout.showLoading();
                        GetDate();
                        break;
                }
            }
        });
    }
}
