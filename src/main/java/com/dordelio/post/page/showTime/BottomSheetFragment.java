/*
 * A bottom-sheet dialog that lists the comments for the id given to `setCommentId`, loads them
 * page by page, and lets the user post, reply to, copy or delete a comment. A caller creates it
 * with `getInstance` and sets the id and count callback before showing it. `onCreateView` builds
 * the requests, adapter and popups, then either reuses the list saved at the last dismiss (same
 * id) or starts over from page 1. `pageNum` is shared by `getDateList`, the load-more callback and
 * the retry button. `CommentNumber` follows server totals, new posts and deletions, and is shown
 * and reported through `setTvCommentNum`.
 */
package com.dordelio.post.page.showTime;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.adapter.details.GoodsDetailsAdpter;
import com.dordelio.post.common.BottomString;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.BottomSelectModel;
import com.dordelio.post.model.details.CommentsModel;
import com.dordelio.post.model.details.PurchaseDetailsPageModel;
import com.dordelio.post.page.details.image.InputBoxPopupWindow;
import com.dordelio.post.page.details.network.DetailsRequest;
import com.dordelio.post.page.home.showTime.ShowTimeRequest;
import com.dordelio.post.utils.CustomLoadMoreView;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.SystemUtils;
import com.dordelio.post.utils.ToolUtil;
import com.dordelio.post.view.MyProgressLayout;
import com.dordelio.post.view.actionbar.BottomSelectPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetFragment extends BottomSheetDialogFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    @Bind(R.id.comment_num)
    TextView commentNum;
    @Bind(R.id.comment_close)
    IconFontTextview commentClose;
    @Bind(R.id.short_commands_view_top)
    RelativeLayout shortCommandsViewTop;
    @Bind(R.id.short_video_to_command)
    LinearLayout shortVideoToCommand;
    @Bind(R.id.comment_recycler)
    RecyclerView commentRecycler;
    @Bind(R.id.progress_layout)
    MyProgressLayout progressLayout;

    private BottomSheetBehavior mBehavior;
    /**
     * Set by `getInstance`; when the system recreates the fragment through its no-argument
     * constructor, it comes from `onAttach` instead.
     */
    private Context mContext;
    /**
     * `CommentId` is the target to load; `LastCommentId` is the id whose list was last shown, used
     * both for the cache check and as the target when posting.
     */
    private String CommentId = "", LastCommentId = "";
    private ShowTimeRequest showTimeRequest;
    /**
     * Next page to request: starts at 1, advances only after a non-empty page, and is reset to 1
     * for a fresh load.
     */
    private int pageNum = 1;
    /**
     * Total shown in the header: set from the server on each successful page, then moved by one
     * for each local post or deletion.
     */
    private long CommentNumber = 0;
    // 评论数变化的回调
    private MyInterface.NetWorkInterfaceS netWorkInterfaceS;
    /**
     * Used only for deleting comments.
     */
    DetailsRequest detailsRequest;
    /**
     * 大BottomView
     */
    BottomSelectPopupWindow bottomSelectPopupWindow;
    /**
     * 输入框BottomView
     */
    InputBoxPopupWindow inputBoxPopupWindow;
    // 更新的评论
    private CommentsModel changeCommentsModle = new CommentsModel();
    // 展示弹出菜单
    private List<BottomSelectModel> bottomSelectModles = new ArrayList<>();
    GoodsDetailsAdpter goodsDetailsAdpter;
    /**
     * Adapter data captured in `onDismiss`, shown again if the sheet reopens for the same id.
     */
    private List<CommentsModel> myCommentsModels;

    /**
     * 回来的时候隐藏软键盘
     */
    @Override
    public void onResume() {
        super.onResume();
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The field check matters because `ButterKnife.unbind` in `onDestroyView` sets
        // `shortVideoToCommand` back to null.
        if (imm != null && shortVideoToCommand != null) {
            imm.hideSoftInputFromWindow(shortVideoToCommand.getWindowToken(), 0);
        }
    }

    public static BottomSheetFragment getInstance(Context mContext) {
        BottomSheetFragment fragment = new BottomSheetFragment();
        fragment.mContext = mContext;
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps a context passed to `getInstance` in preference to the attaching one.
        if (mContext == null) {
            mContext = context;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // With `SOFT_INPUT_ADJUST_NOTHING` the keyboard neither resizes nor pans the sheet's
        // window.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.fragment_short_video_comment_view, container);
        // Height is three fifths of the screen, dividing first: 1921 px gives 1921/5 = 384, then
        // 384 * 3 = 1152.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ToolUtil.getScreenHeight(getActivity()) / 5 * 3));
        // Must run before any bound field is used below.
        ButterKnife.bind(this, view);

        showTimeRequest = new ShowTimeRequest(mContext);
        detailsRequest = new DetailsRequest(mContext);
        commentRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        goodsDetailsAdpter = new GoodsDetailsAdpter();
        // The adapter calls `onLoadMoreRequested` when the list is scrolled to its end.
        goodsDetailsAdpter.setOnLoadMoreListener(this, commentRecycler);
        goodsDetailsAdpter.setLoadMoreView(new CustomLoadMoreView(0));
        commentRecycler.setAdapter(goodsDetailsAdpter);
        // Popups must exist before any handler set in `listener()` can open them.
        initPop();
        // 同一条的评论且已有缓存时直接展示，否则重新加载
        if (CommentId.equals(LastCommentId) && myCommentsModels != null && myCommentsModels.size() > 0) {
            Contant.showContent(progressLayout);
            goodsDetailsAdpter.setNewData(myCommentsModels);
            setTvCommentNum();
        } else {
            // Starting at 1 makes the first success replace the adapter data instead of appending
            // to it.
            pageNum = 1;
            Contant.showReload(progressLayout);
            progressLayout.showLoading();
            showTimeRequest = new ShowTimeRequest(mContext);
            getDateList();
        }
        // Recorded after the check, so the next opening compares against this id.
        LastCommentId = CommentId;

        listener();

        return view;
    }

    /**
     * Call before the view is created, since `onCreateView` reads `CommentId`. The callback is
     * invoked unguarded in `setTvCommentNum`, so it must be set by then.
     */
    public void setCommentId(String CommentId, MyInterface.NetWorkInterfaceS netWorkInterfaceS) {
        this.CommentId = CommentId;
        this.netWorkInterfaceS = netWorkInterfaceS;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Requests page `pageNum` for `CommentId`. Example: pages 1 and 2 return comments and page 3
     * is empty. That leaves `pageNum` at 3, and the adapter is told there are no more pages.
     */
    private void getDateList() {

        showTimeRequest.getShowTimeComments(CommentId, pageNum, new MyInterface.NetWorkInterface() {
            @Override
            public void Success(Object boby) {
                PurchaseDetailsPageModel commentsModles = (PurchaseDetailsPageModel) boby;
                // 设置总的评论数
                if (commentsModles != null) {
                    // The count is refreshed from any non-null body, even one with no comments.
                    CommentNumber = commentsModles.getComment_count();
                    setTvCommentNum();
                }
                if (commentsModles != null && commentsModles.getComments() != null && commentsModles.getComments().size() > 0) {
                    Contant.showContent(progressLayout);
                    if (pageNum == 1) {
                        goodsDetailsAdpter.setNewData(commentsModles.getComments());
                    } else {
                        goodsDetailsAdpter.addData(commentsModles.getComments());
                    }
                    goodsDetailsAdpter.loadMoreComplete();
                    pageNum++;
                } else {
                    // Only an empty first page means there are no comments at all; an empty later
                    // page just ends paging.
                    if (pageNum == 1) {
                        showError(12, "", "暂无评论，抢个沙发吧");
                    }
                    goodsDetailsAdpter.loadMoreEnd();
                }
            }

            @Override
            public void onError(Object boby) {
                // `pageNum` is unchanged on error, so both the retry button and a later load-more
                // ask for the same page again.
                showError(12, "重试", StringUtils.isEmpty((String) boby) ? "网络请求失败" : (String) boby);
                goodsDetailsAdpter.loadMoreFail();
            }

            @Override
            public void onFinsh() {

            }
        });
    }


    @Override
    public int show(FragmentTransaction transaction, String tag) {
        return super.show(transaction, tag);
    }

    @Override
    public void onLoadMoreRequested() {
        getDateList();
    }

    /**
     * Shows the error or empty view. Its `btn_try` handler switches back to loading and repeats
     * `getDateList` with the current `pageNum`. The null check covers responses arriving after the
     * view was unbound.
     */
    public void showError(int type, String butError, String tvError) {
        if (progressLayout != null) {
            progressLayout.showErrorView(type, butError, tvError, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.btn_try:
                            Contant.showReload(progressLayout);
                            progressLayout.showLoading();
                            getDateList();
                            break;
                    }
                }
            });
        }

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Saved before dismissing so reopening for the same id can skip the network.
        myCommentsModels = goodsDetailsAdpter.getData();
        super.onDismiss(dialog);
    }

    private void listener() {
        goodsDetailsAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped comment is stored for `PopWindowListener`, which acts on it after a
                // menu choice.
                changeCommentsModle = (CommentsModel) adapter.getData().get(position);
                // The menu list is rebuilt per comment and kept in `bottomSelectModles`, because
                // `PopWindowListener` maps the chosen position back through it.
                bottomSelectModles = BottomString.getBottomSelectModle(changeCommentsModle.is_self());//是否展示删除的状态传入
                bottomSelectPopupWindow.setNewDate(bottomSelectModles);
                bottomSelectPopupWindow.showAtLocation(shortVideoToCommand, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
            }
        });

        commentClose.setOnClickListener(new View.OnClickListener() {//全部评论关闭按钮
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        shortVideoToCommand.setOnClickListener(new View.OnClickListener() {//文字框
            @Override
            public void onClick(View view) {
                // The input box opens only when `JumpCenter.JumeLogin` returns false.
                if (!JumpCenter.JumeLogin(mContext)) {
                    inputBoxPopupWindow.setHintDate("你不说点什么，好意思吗？");
                    // `LastCommentId` equals `CommentId` here, because `onCreateView` copied it
                    // before the handlers were set.
                    inputBoxPopupWindow.setUpDate("", LastCommentId, "0", "5", view);
                }

            }
        });
    }

    //初始化弹出框
    private void initPop() {
        // The menu popup routes item taps to `PopWindowListener`.
        bottomSelectPopupWindow = new BottomSelectPopupWindow(mContext, PopWindowListener);
        //评论框
        inputBoxPopupWindow = new InputBoxPopupWindow(mContext, new MyInterface.NetWorkInterfaceS() {
            @Override
            public void Success(Object boby) {
                // A posted comment is inserted at the top, the count goes up by one, and the
                // content view replaces any empty state. The list then scrolls to the new row and
                // the box closes.
                CommentsModel commentsModle = (CommentsModel) boby;
                CommentNumber++;
                setTvCommentNum();
                Contant.showContent(progressLayout);
                goodsDetailsAdpter.addData(0, commentsModle);
                commentRecycler.smoothScrollToPosition(0);
                inputBoxPopupWindow.dismiss();
            }
        });
    }

    // 点击pop里item按钮的回调
    public BaseQuickAdapter.OnItemClickListener PopWindowListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            bottomSelectPopupWindow.dismiss();
            switch (bottomSelectModles.get(position).getName()) {
                case "删除":
                    // Captured in a final local because `changeCommentsModle` is replaced if
                    // another row is tapped before the delete response arrives.
                    final CommentsModel delCommentsModle = changeCommentsModle;
                    detailsRequest.DelComments(changeCommentsModle.getId(), new MyInterface.NetWorkInterfaceS() {
                        @Override
                        public void Success(Object boby) {
                            MyToast.showToast(getActivity(), "评论删除成功");
                            // Removes the row of the comment that was deleted, looked up at its current position.
                            int delIndex = goodsDetailsAdpter.getData().indexOf(delCommentsModle);
                            if (delIndex >= 0) goodsDetailsAdpter.remove(delIndex);
                            // The count drops by one and is shown and reported again.
                            CommentNumber--;
                            setTvCommentNum();
                            // Removing the last comment switches the sheet to the empty-list
                            // message.
                            if (goodsDetailsAdpter.getData() == null || goodsDetailsAdpter.getData().size() <= 0) {
                                Contant.showReload(progressLayout);
                                progressLayout.showLoading();
                                //删完评论的时候
                                showError(12, "", "暂无评论，抢个沙发吧");
                            }
                        }
                    });
                    break;
                case "回复":
                    // Replying requires `JumeLogin` to return false. The box is then addressed to
                    // the author's nickname with the comment's id as the parent.
                    if (!JumpCenter.JumeLogin(getActivity())) {
                        if (changeCommentsModle.getUser() != null) {
                            inputBoxPopupWindow.setUpDate(changeCommentsModle.getUser().getNickname(), LastCommentId, changeCommentsModle.getId(), "5", shortVideoToCommand);
                        } else {
                            MyToast.showToast(getActivity(), "评论对象为空");
                        }
                    }
                    break;
                case "复制":
                    // Hands the comment's text to `SystemUtils.copyContent`.
                    SystemUtils.copyContent(getActivity(), changeCommentsModle.getContent());
                    break;
            }
        }
    };

    /**
     * Formats the count with `StringUtils.getNumFormat` plus the comments suffix, then reports the
     * raw count to the caller's callback. Both steps are skipped while the header view is unbound.
     */
    private void setTvCommentNum() {
        if (commentNum != null) {
            commentNum.setText(StringUtils.getNumFormat(CommentNumber) + "评论");
            netWorkInterfaceS.Success(CommentNumber);
        }
    }
}
