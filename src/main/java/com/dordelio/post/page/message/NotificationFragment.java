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
import com.dordelio.post.adapter.message.NotificationAdpter;
import com.dordelio.post.base.BaseFragment;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.evenbus.PushMessageNumModel;
import com.dordelio.post.model.message.NotificationModel;
import com.dordelio.post.page.message.network.MessageRequest;
import com.dordelio.post.view.MyProgressLayout;

import org.greenrobot.eventbus.EventBus;

// 系统通知
public class NotificationFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    //网络请求
    MessageRequest messageRequest;
    private int pageNum = 1;



    @Bind(R.id.message_recyclerView)
    RecyclerView messageRecyclerView;
    @Bind(R.id.message_refreshLayout)
    SwipeRefreshLayout messageRefreshLayout;
    NotificationAdpter notificationAdpter;


    private Context mContext;
    @Bind(R.id.progressLayout)
    MyProgressLayout progressLayout;

    public static NotificationFragment newInstance() {

        return new NotificationFragment();
    }

    @Override
    public void onAttach(Context context) {
        this.mContext = context;
        super.onAttach(context);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification_page, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        pageNum = 1;
        messageRequest = new MessageRequest(mContext);
        notificationAdpter = new NotificationAdpter();
        messageRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        notificationAdpter.isFirstOnly(false);
        messageRefreshLayout.setColorSchemeColors(Color.RED);
        messageRefreshLayout.setOnRefreshListener(this);
        notificationAdpter.setOnLoadMoreListener(this,messageRecyclerView);
        messageRecyclerView.setAdapter(notificationAdpter);
        getDate();


        notificationAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NotificationModel.Notifications notifications = (NotificationModel.Notifications)adapter.getData().get(position);
                JumpCenter.jumepCenter(mContext,notifications.getRedirect().getUrl_type(),notifications.getRedirect().getUrl());
            }
        });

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

    public void setRefreshing(final boolean refreshing) {
        if (messageRefreshLayout != null) {
            messageRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    if (messageRefreshLayout != null) {
                        messageRefreshLayout.setRefreshing(refreshing);
                    }
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        getDate();
    }

    @Override
    public void onLoadMoreRequested() {
        getDate();
    }


    private void getDate() {
        //获取消息中心通知信息
        final int requestPage = pageNum;
        messageRequest.GetNotificationList(pageNum, new MyInterface.NetWorkInterface() {
            @Override
            public void Success(Object boby) {
                if (requestPage != pageNum) {
                    return;
                }
                NotificationModel notificationModel = (NotificationModel) boby;
                if (notificationModel != null && notificationModel.getNotifications() != null && notificationModel.getNotifications().size() > 0) {
                    Contant.showContent(progressLayout);
                    if (pageNum == 1) {
                        notificationAdpter.setNewData(notificationModel.getNotifications());

                        PushMessageNumModel pushMessageNumModel = new PushMessageNumModel();
                        pushMessageNumModel.setRongcloud_num(-99);
                        pushMessageNumModel.setSystem_no_read(0);
                        pushMessageNumModel.setRemind_no_read(-99);
                        pushMessageNumModel.setComment_no_read(-99);
                        EventBus.getDefault().post(pushMessageNumModel);
                    } else {
                        notificationAdpter.addData(notificationModel.getNotifications());
                    }
                    notificationAdpter.loadMoreComplete();
                    pageNum++;
                } else {
                    if (pageNum == 1) {
                        showError(false, 1, "", "你还没有通知信息");
                    }
                    notificationAdpter.loadMoreEnd();
                }

            }

            @Override
            public void onError(Object boby) {
                if (requestPage != pageNum) {
                    return;
                }
                if (pageNum == 1) {
                    showError(false, 3, "重试", boby.toString());
                }
                notificationAdpter.loadMoreFail();
            }

            @Override
            public void onFinsh() {
                setRefreshing(false);
            }
        });

    }

    public void showError(boolean isHasBack, int type, String butError, String tvError) {
        if (progressLayout == null) {
            return;
        }
        progressLayout.showErrorView(isHasBack, type, butError, tvError, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_try:
                        pageNum = 1;
                        Contant.showReload(progressLayout);
                        progressLayout.showLoading();
                        getDate();
                        break;
                }
            }
        });
    }
}
