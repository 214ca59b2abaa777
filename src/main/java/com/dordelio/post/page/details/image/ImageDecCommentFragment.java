/*
 * Shows a paged comment list for one item, identified by desId, and lets the user copy, delete or
 * reply to a tapped comment. initData sets up the adapter and its load-more hook, then fetches
 * page 1. Each non-empty reply either replaces the list (page 1) or appends to it, then advances
 * pageNum, and onLoadMoreRequested fetches the next page. Tapping a row stores that comment and
 * opens a bottom popup, and PopWindowListener acts on the chosen option against the stored
 * comment. The hosting ImageTextDetailsActivityNew pushes new comments in through addCommentDate
 * and sets the count through setCommentNumber; each delete lowers that count and reports it back
 * to the activity.
 */
package com.dordelio.post.page.details.image;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.adapter.details.GoodsDetailsAdpter;
import com.dordelio.post.base.BaseFragment;
import com.dordelio.post.common.BottomString;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.BottomSelectModel;
import com.dordelio.post.model.details.CommentsModel;
import com.dordelio.post.model.details.PurchaseDetailsPageModel;
import com.dordelio.post.page.details.network.DetailsRequest;
import com.dordelio.post.utils.CustomLoadMoreView;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.SystemUtils;
import com.dordelio.post.view.MyPersonalProgressLayout;
import com.dordelio.post.view.actionbar.BottomSelectPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class ImageDecCommentFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    @Bind(R.id.goods_list)
    RecyclerView goodsList;
    @Bind(R.id.progressLayout)
    MyPersonalProgressLayout progressLayout;
    GoodsDetailsAdpter goodsDetailsAdpter;
    DetailsRequest detailsRequest;
    /**
     * Next page to request. It only advances after a non-empty page arrives, so an error or an
     * empty reply leaves it unchanged, and a retry asks for the same page again.
     */
    int pageNum = 1;
    /**
     * Every list request and reply uses this id. It is set by newInstance and, after recreation,
     * restored in onCreate.
     */
    String desId;
    /**
     * Comes from newInstance, so it is null in a fragment that was recreated from saved state; the
     * reply branch handles that case.
     */
    InputBoxPopupWindow inputBoxPopupWindow;
    BottomSelectPopupWindow bottomSelectPopupWindow;

    /**
     * 保存 被点击的对象
     */
    private CommentsModel changeCommentsModle = new CommentsModel();
    /**
     * The options currently shown in the bottom popup. PopWindowListener indexes into this list by
     * the tapped position, so it must stay the same list that was passed to setNewDate.
     */
    private List<BottomSelectModel> bottomSelectModles = new ArrayList<>();

    /**
     * The values go straight into fields rather than into an arguments bundle. Only desId survives
     * recreation, through onSaveInstanceState; the popup reference does not.
     */
    public static ImageDecCommentFragment newInstance(String desId, InputBoxPopupWindow inputBoxPopupWindow) {
        ImageDecCommentFragment fragment = new ImageDecCommentFragment();
        fragment.desId = desId;
        fragment.inputBoxPopupWindow = inputBoxPopupWindow;
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_img_dec_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {

        detailsRequest = new DetailsRequest(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        goodsList.setLayoutManager(layoutManager);
        goodsDetailsAdpter = new GoodsDetailsAdpter();
        // Per the adapter library, rows animate every time they are shown, not only the first
        // time.
        goodsDetailsAdpter.isFirstOnly(false);
        // The adapter calls onLoadMoreRequested when goodsList scrolls to its end, which drives
        // paging.
        goodsDetailsAdpter.setOnLoadMoreListener(this, goodsList);
        goodsDetailsAdpter.setLoadMoreView(new CustomLoadMoreView(1));
        goodsList.setAdapter(goodsDetailsAdpter);

        bottomSelectPopupWindow = new BottomSelectPopupWindow(getActivity(), PopWindowListener);
        // The first fetch runs only after the adapter and the popup exist, because its callback
        // writes to goodsDetailsAdpter.
        getCommentList();
        listener();
    }

    /**
     * Starts at 0 and is overwritten by addCommentDate or setCommentNumber. Each successful delete
     * lowers it by one and sends the new value to the activity.
     */
    private int CommentNumber = 0;

    private void listener() {
        goodsDetailsAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The model is captured here because the popup callback reads it later, so it
                // always describes the most recent tap.
                changeCommentsModle = (CommentsModel) adapter.getData().get(position);
                // The popup's options are rebuilt for each tap from whether the tapped comment
                // belongs to the current user, so they can differ from row to row.
                bottomSelectModles = BottomString.getBottomSelectModle(changeCommentsModle.is_self());
                bottomSelectPopupWindow.setNewDate(bottomSelectModles);
                bottomSelectPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        //绑定
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls goodsList and progressLayout through the ViewBinder; callbacks that arrive after
        // this must not touch them.
        ButterKnife.unbind(this);
    }

    @Override
    public void onLoadMoreRequested() {
        // Reuses getCommentList, which reads the current pageNum. Example: after pages 1 and 2
        // have loaded, pageNum is 3, so this requests page 3.
        getCommentList();
    }

    public void getCommentList() {
        detailsRequest.getCommentsList(pageNum, desId, new MyInterface.NetWorkInterfaceA() {
            @Override
            public void Success(Object boby) {
                PurchaseDetailsPageModel commentsModles = (PurchaseDetailsPageModel) boby;
                // A null body, a null list or an empty list all count as "no more". Only on page 1
                // does this show the empty state (type 7). On later pages the rows already loaded
                // stay, and loadMoreEnd stops further load-more calls.
                if (commentsModles == null || commentsModles.getComments() == null || commentsModles.getComments().size() <= 0) {
                    if (pageNum == 1) {
                        showError(7, "", "暂无评论");
                    }
                    goodsDetailsAdpter.loadMoreEnd();
                } else {
                    if (pageNum == 1) {
                        // Page 1 replaces the data instead of appending, so a retry after an error
                        // does not duplicate rows.
                        goodsDetailsAdpter.setNewData(commentsModles.getComments());
                    } else {
                        goodsDetailsAdpter.addData(commentsModles.getComments());
                    }
                    goodsDetailsAdpter.loadMoreComplete();
                    pageNum++;
                    Contant.showContent(progressLayout);
                }
            }

            @Override
            public void UnLogin() {

            }

            @Override
            public void onError(Object boby) {
                // Treats the error body as a String and falls back to a generic message when it is
                // empty. Unlike the empty case, this shows the retry view (type 3) on any page,
                // and loadMoreFail lets the footer try again.
                showError(3, "重试", StringUtils.isEmpty((String) boby) ? "网络请求失败" : (String) boby);
                goodsDetailsAdpter.loadMoreFail();
            }

            @Override
            public void onFinsh() {
            }
        });
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored as Serializable. Because the value is a String, getString in onCreate
        // reads it back.
        outState.putSerializable("desId", desId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores desId before initData issues any request that needs it.
            desId = savedInstanceState.getString("desId");
        }
    }

    /**
     * Does nothing once the view is unbound, since network callbacks can arrive after
     * onDestroyView.
     */
    public void showError(int type, String butError, String tvError) {
        if (progressLayout != null) {
            progressLayout.showErrorView(type, butError, tvError, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        // The retry button resets the layout to loading and refetches the same
                        // pageNum.
                        case R.id.btn_try:
                            Contant.showReload(progressLayout);
                            progressLayout.showLoading();
                            getCommentList();
                            break;
                    }
                }
            });
        }
    }

    /**
     * 回复弹出框点击监听回调
     */
    public BaseQuickAdapter.OnItemClickListener PopWindowListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            // Dismisses the popup before acting, so for delete and reply it is gone before the
            // request or the input box appears.
            bottomSelectPopupWindow.dismiss();
            // Matches on the displayed option label. A label BottomString produces that is not
            // listed here falls through and does nothing.
            switch (bottomSelectModles.get(position).getName()) {
                case "复制":
                    SystemUtils.copyContent(getActivity(), changeCommentsModle.getContent());
                    break;
                case "删除":
                    // Keeps a local copy so that a later tap, which overwrites
                    // changeCommentsModle, cannot change which row this response removes.
                    final CommentsModel deletedComment = changeCommentsModle;
                    detailsRequest.DelComments(changeCommentsModle.getId(), new MyInterface.NetWorkInterfaceS() {
                        @Override
                        public void Success(Object boby) {
                            // Once the fragment is detached there is no activity, so this skips
                            // all UI work and the count update.
                            if (getActivity() == null) {
                                return;
                            }
                            MyToast.showToast(getActivity(), "评论删除成功");
                            // The index is looked up when the response arrives, because rows can
                            // shift in the meantime, for example when addCommentDate inserts at 0.
                            // If the row is already gone, indexOf gives -1 and nothing is removed.
                            int deletedIndex = goodsDetailsAdpter.getData().indexOf(deletedComment);
                            if (deletedIndex >= 0) {
                                goodsDetailsAdpter.remove(deletedIndex);
                            }
                            CommentNumber--;
                            ((ImageTextDetailsActivityNew) getActivity()).setCommentView(CommentNumber);
                            // When the list is left empty, this switches to the same no-comments
                            // state that an empty first page uses.
                            if (progressLayout != null && (goodsDetailsAdpter.getData() == null || goodsDetailsAdpter.getData().size() <= 0)) {
                                Contant.showReload(progressLayout);
                                progressLayout.showLoading();
                                showError(7, "", "暂无评论");
                            }
                        }
                    });
                    break;
                case "回复":
                    if (!JumpCenter.JumeLogin(getActivity())) {
                        if (changeCommentsModle.getUser() != null) {
                            // A recreated fragment has no popup of its own: the page's serves.
                            if (inputBoxPopupWindow == null) {
                                inputBoxPopupWindow = ((ImageTextDetailsActivityNew) getActivity()).inputBoxPopupWindow;
                            }
                            // The tapped comment's nickname becomes the hint, and its id is sent
                            // as the parent id. The tapped view anchors the input popup.
                            inputBoxPopupWindow.setUpDate(changeCommentsModle.getUser().getNickname(), desId, changeCommentsModle.getId(), "3", view);
                        } else {
                            MyToast.showToast(getActivity(), "评论对象为空");
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Skipped entirely, count included, while the adapter or the list is not set up, that is,
     * before initData or after onDestroyView.
     */
    public void addCommentDate(CommentsModel commentsModel, int commentNumber) {
        if (goodsDetailsAdpter != null && goodsList != null) {
            CommentNumber = commentNumber;
            // New comments go in at the top, and the scroll below brings that row into view.
            goodsDetailsAdpter.addData(0, commentsModel);
            goodsList.smoothScrollToPosition(0);
            if (goodsDetailsAdpter.getData() != null && goodsDetailsAdpter.getData().size() > 0) {
                // Replaces any empty or error state once the list has at least one row.
                Contant.showContent(progressLayout);
            }
        }
    }

    /**
     * 设置评论数
     * @param commentNumber
     */
    public void setCommentNumber(int commentNumber) {
        CommentNumber = commentNumber;
    }
}
