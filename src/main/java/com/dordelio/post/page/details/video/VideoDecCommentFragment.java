/*
 * Shows the comments of one item, keyed by desId, in a paged RecyclerView backed by a progress
 * layout that shows loading, content or error states. initData builds the request helper, the
 * load-more adapter and a bottom menu, then loads page 1; each later load-more request fetches the
 * next page and appends it. Tapping a comment stores it and opens the menu, whose entries depend
 * on whether the comment is the user's own. The copy, reply and delete entries act on that stored
 * comment. The host activity keeps the comment count in step through setCommentNumber,
 * addCommentDate and setCommentView.
 */
package com.dordelio.post.page.details.video;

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
import com.dordelio.post.page.details.image.InputBoxPopupWindow;
import com.dordelio.post.page.details.network.DetailsRequest;
import com.dordelio.post.utils.CustomLoadMoreView;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.SystemUtils;
import com.dordelio.post.view.MyPersonalProgressLayout;
import com.dordelio.post.view.actionbar.BottomSelectPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class VideoDecCommentFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    @Bind(R.id.goods_list)
    RecyclerView goodsList;
    @Bind(R.id.progressLayout)
    MyPersonalProgressLayout progressLayout;
    GoodsDetailsAdpter goodsDetailsAdpter;
    /**
     * Next page to request. It starts at 1 and rises only after a non-empty page arrives; a value
     * of 1 means the result replaces the list instead of being appended.
     */
    int pageNum = 1;
    DetailsRequest detailsRequest;
    /**
     * Sent with every list request and reply. It is set by newInstance or restored in onCreate.
     */
    String desId;
    /**
     * changeCommentsModle holds the last tapped comment. The popup listener and the delete
     * callback act on it later.
     */
    private CommentsModel changeCommentsModle = new CommentsModel();
    /**
     * Entries currently shown in the bottom menu. PopWindowListener reads its name by the tapped
     * position, so it must be the same list handed to the popup.
     */
    private List<BottomSelectModel> bottomSelectModles = new ArrayList<>();
    InputBoxPopupWindow inputBoxPopupWindow;
    /**
     * Count reported to the host activity. It stays 0 until setCommentNumber or addCommentDate
     * supplies a value, and each successful delete lowers it by one.
     */
    private int CommentNumber = 0;

    public static VideoDecCommentFragment newInstance(String desId, InputBoxPopupWindow inputBoxPopupWindow) {
        VideoDecCommentFragment viewPageFragment = new VideoDecCommentFragment();
        viewPageFragment.desId = desId;
        viewPageFragment.inputBoxPopupWindow = inputBoxPopupWindow;
        return viewPageFragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_img_dec_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        // detailsRequest must exist before getCommentList below, and goodsList must already be
        // bound by initView.
        detailsRequest = new DetailsRequest(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        goodsList.setLayoutManager(layoutManager);
        goodsDetailsAdpter = new GoodsDetailsAdpter();
        goodsDetailsAdpter.isFirstOnly(false);
        // Scrolling to the end of goodsList calls onLoadMoreRequested, which loads pageNum.
        goodsDetailsAdpter.setOnLoadMoreListener(this, goodsList);
        goodsDetailsAdpter.setLoadMoreView(new CustomLoadMoreView(1));
        goodsList.setAdapter(goodsDetailsAdpter);
        bottomSelectPopupWindow = new BottomSelectPopupWindow(getActivity(), PopWindowListener);
        getCommentList();
        listener();
    }

    private void listener() {
        goodsDetailsAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                changeCommentsModle = (CommentsModel) adapter.getData().get(position);
                // The entry list is rebuilt on each tap from is_self, so one's own comments can
                // offer different actions.
                bottomSelectModles = BottomString.getBottomSelectModle(changeCommentsModle.is_self());
                bottomSelectPopupWindow.setNewDate(bottomSelectModles);
                bottomSelectPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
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
        // Unbinding nulls goodsList and progressLayout. This is why later callbacks check those
        // fields for null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onLoadMoreRequested() {
        getCommentList();
    }

    public void getCommentList() {
        detailsRequest.getCommentsList(pageNum, desId, new MyInterface.NetWorkInterfaceA() {
            @Override
            public void Success(Object boby) {
                PurchaseDetailsPageModel commentsModles = (PurchaseDetailsPageModel) boby;
                if (commentsModles != null && commentsModles.getComments() != null && commentsModles.getComments().size() > 0) {
                    // Example: the first load replaces the list and pageNum becomes 2; the next
                    // load-more requests page 2 and appends it.
                    if (pageNum == 1) {
                        goodsDetailsAdpter.setNewData(commentsModles.getComments());
                    } else {
                        goodsDetailsAdpter.addData(commentsModles.getComments());
                    }
                    goodsDetailsAdpter.loadMoreComplete();
                    // The page advances only here. An error or an empty page leaves pageNum
                    // unchanged, so a retry asks for the same page again.
                    pageNum++;
                    Contant.showContent(progressLayout);
                } else {
                    // An empty later page only ends load-more and keeps the rows already shown;
                    // only an empty first page shows the empty state.
                    if (pageNum == 1) {
                        showError(7, "", "暂无评论");
                    }
                    goodsDetailsAdpter.loadMoreEnd();
                }
            }

            @Override
            public void onError(Object boby) {
                // The error body is read as a String. When it is empty a default message is shown,
                // and the error view offers a retry button.
                showError(3, "重试", StringUtils.isEmpty((String) boby) ? "网络请求失败" : (String) boby);
                goodsDetailsAdpter.loadMoreFail();
            }

            @Override
            public void onFinsh() {

            }

            @Override
            public void UnLogin() {

            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept across recreation. inputBoxPopupWindow is not saved: after recreation a reply
        // takes the page's.
        outState.putSerializable("desId", desId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // desId is read back with getString; putSerializable stored it as a String.
            desId = savedInstanceState.getString("desId");
        }
    }

    BottomSelectPopupWindow bottomSelectPopupWindow;
    //底部弹出栏显示

    public BaseQuickAdapter.OnItemClickListener PopWindowListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            bottomSelectPopupWindow.dismiss();
            // The tapped position indexes bottomSelectModles, and the entry's name picks the
            // action.
            switch (bottomSelectModles.get(position).getName()) {
                case "复制":
                    SystemUtils.copyContent(getActivity(), changeCommentsModle.getContent());
                    break;
                case "回复":
                    // When JumeLogin returns true, this branch does nothing more.
                    if (JumpCenter.JumeLogin(getActivity())) {
                    } else {
                        if (changeCommentsModle.getUser() != null) {
                            // A recreated fragment has no popup of its own: the page's serves.
                            if (inputBoxPopupWindow == null) {
                                inputBoxPopupWindow = ((VideoDetailsActivityNew) getActivity()).inputBoxPopupWindow;
                            }
                            inputBoxPopupWindow.setUpDate(changeCommentsModle.getUser().getNickname(), desId, changeCommentsModle.getId(), "3", view);
                        } else {
                            MyToast.showToast(getActivity(), "评论对象为空");
                        }
                    }
                    break;
                case "删除":
                    // The comment is captured here, so a later tap that replaces
                    // changeCommentsModle before the response arrives cannot change which row is
                    // removed.
                    final CommentsModel delCommentsModle = changeCommentsModle;
                    detailsRequest.DelComments(delCommentsModle.getId(), new MyInterface.NetWorkInterfaceS() {
                        @Override
                        public void Success(Object boby) {
                            // The response can arrive after the fragment is detached. The early
                            // return then also skips the count update.
                            if (getActivity() == null) {
                                return;
                            }
                            MyToast.showToast(getActivity(), "评论删除成功");
                            // Removes the deleted comment by its current position in the list.
                            int delPosition = goodsDetailsAdpter.getData().indexOf(delCommentsModle);
                            // indexOf returns -1 when the list no longer holds the comment, so
                            // remove is skipped. New comments inserted at the top by
                            // addCommentDate shift positions, but the lookup still finds the right
                            // row.
                            if (delPosition >= 0) {
                                goodsDetailsAdpter.remove(delPosition);
                            }
                            // Example: a count of 5 becomes 4 and is passed to the host. This runs
                            // even when no row was removed.
                            CommentNumber--;
                            ((VideoDetailsActivityNew) getActivity()).setCommentView(CommentNumber);
                            // When the last row is deleted, the layout goes through its reload and
                            // loading states and then shows the empty message.
                            if (progressLayout != null && (goodsDetailsAdpter.getData() == null || goodsDetailsAdpter.getData().size() <= 0)) {
                                Contant.showReload(progressLayout);
                                progressLayout.showLoading();
                                showError(7, "", "暂无评论");
                            }
                        }
                    });
                    break;

            }

        }
    };


    /**
     * 重新加载当前页
     */
    public void showError(int type, String butError, String tvError) {
        // progressLayout is null after onDestroyView; the error view is then silently skipped.
        if (progressLayout != null)
            progressLayout.showErrorView(type, butError, tvError, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the retry button reacts. It reloads pageNum, so a failure while loading
                    // page 3 retries page 3.
                    switch (v.getId()) {
                        case R.id.btn_try:
                            Contant.showReload(progressLayout);
                            progressLayout.showLoading();
                            getCommentList();
                            break;
                    }

                }
            });
    }

    /**
     * 在列表顶部插入新评论并更新评论数
     */
    public void addCommentDate(CommentsModel commentsModel, int commentNumber) {
        // Before initData or after the views are destroyed, the call is ignored entirely,
        // including the count.
        if (goodsDetailsAdpter != null && goodsList != null) {
            CommentNumber = commentNumber;
            goodsDetailsAdpter.addData(0,commentsModel);
            goodsList.smoothScrollToPosition(0);
            // Switches away from an empty or error state once the inserted comment makes the list
            // non-empty.
            if (goodsDetailsAdpter.getData() != null && goodsDetailsAdpter.getData().size() > 0) {
                Contant.showContent(progressLayout);
            }
        }
    }

    /**
     * Only stores the value; the host is notified only on the next delete.
     */
    public void setCommentNumber(int commentNumber) {
        CommentNumber = commentNumber;
    }
}
