/*
 * Lists the goods a user has published, page by page, in a vertical list wrapped by a progress
 * layout for the loading, content and error states. initData wires the adapter and requests the
 * first page. Load-more, the retry button and delete events all go through getDate, which shares
 * pageNum and requestGeneration with them. A delete event from the EventBus restarts at page one
 * under a new generation, so replies to older requests are ignored. The fragment listens on the
 * bus only between onCreateView and onDestroyView, and isInit keeps error display and event
 * handling to the time after initData.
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
import com.dordelio.post.adapter.mime.PersonalGoodsAdapter;
import com.dordelio.post.base.BaseFragment;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.evenbus.OperationModel;
import com.dordelio.post.model.mine.PersonalGoodsModel;
import com.dordelio.post.page.mine.network.MineNetWork;
import com.dordelio.post.utils.CustomLoadMoreView;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.decoration.PersonalGoodsVerticalItemDecoration;
import com.dordelio.post.view.MyPersonalProgressLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalGoodsFragemt extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    PersonalGoodsAdapter personalGoodsAdapter;
    @Bind(R.id.goods_list)
    RecyclerView goodsList;
    @Bind(R.id.progressLayout)
    MyPersonalProgressLayout progressLayout;
    private Context mContext;


    private MineNetWork mineNetWork;
    /**
     * Page to fetch next, starting at 1. It only increases after a non-empty page arrives. Page 1
     * replaces the list, and later pages are appended.
     */
    int pageNum = 1;
    /** Bumped when a delete restarts paging, so replies to earlier requests are ignored. */
    private int requestGeneration = 0;
    /**
     * Filled by newInstance and refreshed from the "uid" argument in initData, so it is recovered
     * when the fragment is recreated from its arguments.
     */
    private String Uid;

    /**
     * Keeps uid on the field and in the arguments Bundle, and initData reads the Bundle value
     * back.
     */
    public static PersonalGoodsFragemt newInstance(String uid) {
        PersonalGoodsFragemt fragment = new PersonalGoodsFragemt();
        fragment.Uid = uid;
        Bundle args = new Bundle();
        args.putString("uid", uid);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        // Stored for initData, which builds MineNetWork and the layout manager with it.
        // onMessageEvent also requires it to be non-null.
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
        // Raised before the first request so that an empty or failed first page can still show the
        // error view.
        isInit = true;
        if (getArguments() != null) {
            Uid = getArguments().getString("uid");
        }
        mineNetWork = new MineNetWork(mContext);
        personalGoodsAdapter = new PersonalGoodsAdapter();
        goodsList.setLayoutManager(new LinearLayoutManager(mContext));
        // Adds a spacing decoration between goods rows, built from the activity and the value 10.
        goodsList.addItemDecoration(new PersonalGoodsVerticalItemDecoration(getActivity(), 10));
        // The adapter calls onLoadMoreRequested on this fragment when the list scrolls to its end.
        personalGoodsAdapter.setOnLoadMoreListener(this, goodsList);
        personalGoodsAdapter.setLoadMoreView(new CustomLoadMoreView(0));
        goodsList.setAdapter(personalGoodsAdapter);
        getDate();

        personalGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items in the adapter are the PersonalGoodsModel.GoodsModel entries that getDate
                // supplied. Their redirect url type and url are handed to JumpCenter.
                PersonalGoodsModel.GoodsModel goodsModel = (PersonalGoodsModel.GoodsModel) adapter.getData().get(position);
                JumpCenter.jumepCenter(getActivity(), goodsModel.getRedirect().getUrl_type(),goodsModel.getRedirect().getUrl());
            }
        });
    }

    private void getDate() {
        // The captured generation is compared in both callbacks. Example: page 2 is sent at
        // generation 0, then a delete raises it to 1. When page 2 returns, it is dropped instead
        // of being appended to the reloaded list.
        final int generation = requestGeneration;
        mineNetWork.GetGoodsList(pageNum,Uid, new MyInterface.NetWorkInterfaceT() {
            @Override
            public void Success(Object boby) {
                if (generation != requestGeneration) {
                    return;
                }
                PersonalGoodsModel personalGoodsModel = (PersonalGoodsModel) boby;

                // A null model, null trades and an empty trades list are all treated as no data.
                if (personalGoodsModel != null && personalGoodsModel.getTrades() != null && personalGoodsModel.getTrades().size() > 0) {
                    if (pageNum == 1) {
                        personalGoodsAdapter.setNewData(personalGoodsModel.getTrades());
                    } else {
                        personalGoodsAdapter.addData(personalGoodsModel.getTrades());
                    }
                    Contant.showContent(progressLayout);
                    personalGoodsAdapter.loadMoreComplete();
                    // Example: after page 2 is added, pageNum is 3 for the next load-more.
                    pageNum++;
                } else {
                    // An empty first page shows the empty-state message (type 11, no button text).
                    // An empty later page only ends loading in the footer.
                    if (pageNum == 1) {
                        showError(11, "", "您还没有发布商品数据");
                    }
                    personalGoodsAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(Object boby) {
                if (generation != requestGeneration) {
                    return;
                }
                // Only a failed first page switches to the error view with retry text. A failed
                // later page just marks the footer failed, and pageNum stays, so a retry repeats
                // that page.
                if (pageNum == 1) {
                    showError(3, "重试", StringUtils.isEmpty((String) boby) ? "网络请求失败" : (String) boby);
                }
                personalGoodsAdapter.loadMoreFail();
            }

        });
    }

    @Override
    public void onLoadMoreRequested() {
        getDate();
    }


    /**
     * Skipped when progressLayout is null or isInit is false. The retry click shows loading and
     * calls getDate again for the current pageNum.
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
     * True from initData until onDestroyView, and checked by showError and onMessageEvent.
     */
    public boolean isInit = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        // Registers for OperationModel events for as long as the view exists. onDestroyView
        // unregisters.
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
        // Only delete events act, and only while the view is set up. pageNum returns to 1 and the
        // generation is bumped before getDate, so the fresh reply replaces the list and any older
        // reply is ignored.
        if (operationModel.isDel() && mContext != null && isInit) {
            Contant.showReload(progressLayout);
            progressLayout.showLoading();
            pageNum = 1;
            requestGeneration++;
            getDate();
        }
    }
}
