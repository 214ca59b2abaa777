/*
 * Shows a user's shared items in a paged two-column grid inside a progress layout with loading,
 * content and error views. initData sets up the adapter and requests the first page. Load-more,
 * the retry button and delete events all call getDate, which shares pageNum and requestSeq with
 * them. A delete event restarts from page one and bumps requestSeq, so callbacks from older
 * requests return early. Bus registration spans onCreateView to onDestroyView, and isInit keeps
 * error display and event handling to the time after initData.
 */
package com.dordelio.post.page.mine.personal;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.adapter.home.FindFragmentAdpter;
import com.dordelio.post.base.BaseFragment;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.evenbus.OperationModel;
import com.dordelio.post.model.main.find.FindItem;
import com.dordelio.post.model.main.find.FindPageModel;
import com.dordelio.post.page.mine.network.MineNetWork;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.decoration.ThemeItemDecoration;
import com.dordelio.post.view.MyPersonalProgressLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalShareFragemt extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    FindFragmentAdpter shareAdpter;
    @Bind(R.id.share_list)
    RecyclerView shareList;
    @Bind(R.id.progressLayout)
    MyPersonalProgressLayout progressLayout;
    private Context mContext;


    private MineNetWork mineNetWork;
    /**
     * Page requested next, starting at 1. It only advances after a non-empty page, and page 1
     * replaces the grid while later pages append.
     */
    int pageNum = 1;
    /**
     * Bumped by a delete event so that replies to requests sent before it are ignored.
     */
    private int requestSeq = 0;
    private String Uid;

    /**
     * Uid is only set on the field here. No arguments Bundle is attached, and initData reads none.
     */
    public static PersonalShareFragemt newInstance(String uid) {
        PersonalShareFragemt fragment = new PersonalShareFragemt();
        fragment.Uid = uid;
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        // Kept for MineNetWork and the grid layout manager in initData, and checked for null in
        // onMessageEvent.
        this.mContext = context;
        super.onAttach(context);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal_share, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        // Set before the first request so that the reply can show the error view.
        isInit = true;
        mineNetWork = new MineNetWork(mContext);
        shareAdpter = new FindFragmentAdpter();
        // Two items per row.
        shareList.setLayoutManager(new GridLayoutManager(mContext, 2));
        shareList.addItemDecoration(new ThemeItemDecoration(getActivity(), 3, 0));
        // The adapter calls onLoadMoreRequested when the grid reaches its end.
        shareAdpter.setOnLoadMoreListener(this, shareList);
        shareList.setAdapter(shareAdpter);
        getDate();

        shareAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FindItem findItem = (FindItem) adapter.getData().get(position);
                // An item with type 1 opens JumpCenter target 11, and any other type opens 12.
                // Both pass the item's id.
                if (findItem.getType() == 1) {
                    JumpCenter.jumepCenter(getActivity(), 11, findItem.getId());
                } else {
                    JumpCenter.jumepCenter(getActivity(), 12, findItem.getId());
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        getDate();
    }

    public void getDate() {
        // Captures the sequence number at send time. Example: page 3 is sent at seq 0, then a
        // delete makes it 1. The page-3 reply is ignored and cannot be appended to the reloaded
        // grid.
        final int seq = requestSeq;
        mineNetWork.GetShareList(pageNum,Uid, new MyInterface.NetWorkInterface() {
            @Override
            public void Success(Object boby) {
                if (seq != requestSeq) {
                    return;
                }
                FindPageModel findPageModel = (FindPageModel) boby;

                // A null model, null shares and an empty list all count as no data.
                if (findPageModel != null && findPageModel.getShares() != null && findPageModel.getShares().size() > 0) {
                    if (pageNum == 1) {
                        shareAdpter.setNewData(findPageModel.getShares());
                    } else {
                        shareAdpter.addData(findPageModel.getShares());
                    }
                    Contant.showContent(progressLayout);
                    shareAdpter.loadMoreComplete();
                    // Example: after page 1 arrives, pageNum becomes 2.
                    pageNum++;
                } else {
                    // An empty first page shows the empty-state message (type 11, no button text).
                    // An empty later page only ends the footer.
                    if (pageNum == 1) {
                        showError(11, "", "您还没有发布分享数据");
                    }
                    shareAdpter.loadMoreEnd();
                }
            }

            @Override
            public void onError(Object boby) {
                if (seq != requestSeq) {
                    return;
                }
                // The error view is shown on whatever page fails. The text is the String message,
                // or the default when StringUtils.isEmpty reports it empty. pageNum is not
                // advanced, so a retry asks for the same page.
                showError(3, "重试", StringUtils.isEmpty((String) boby) ? "网络请求失败" : (String) boby);
                shareAdpter.loadMoreFail();
            }

            @Override
            public void onFinsh() {

            }
        });

    }


    /**
     * True from initData until onDestroyView, and checked by showError and onMessageEvent.
     */
    public boolean isInit = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        // OperationModel events arrive only while the view exists, and the unregister in
        // onDestroyView pairs with this.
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


    public void showError(int type, String butError, String tvError) {
        if (progressLayout != null && isInit) {
            // Skipped when progressLayout is null or isInit is false. The retry click shows
            // loading and calls getDate for the current pageNum and requestSeq.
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


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OperationModel operationModel) {
        // Reacts only to delete events while the view is set up. Bumping requestSeq discards
        // in-flight replies, and pageNum 1 makes the new reply replace the grid.
        if (operationModel.isDel() && mContext != null && isInit) {
            Contant.showReload(progressLayout);
            progressLayout.showLoading();
            requestSeq++;
            pageNum = 1;
            getDate();
        }
    }
}
