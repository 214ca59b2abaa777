/*
 * A full-screen popup with two horizontal rows of tappable items: share targets, and actions on
 * one piece of content such as goods, a question or an answer. The constructor inflates the
 * layout, hides any row that is switched off or empty, and wires up the click listeners. Callers
 * then call setShareInfo and setGoodsDetailsModel before any tap, so the listeners know which
 * content, type and id to act on. An action tap dismisses the panel and dispatches on the item's
 * numeric id; close and delete first open a second yes/no popup, whose listener makes the network
 * call. A share tap either copies the web URL or hands off to the Umeng share helper.
 */
package com.dordelio.post.utils.share;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.base.BaseRequest;
import com.dordelio.post.common.BottomString;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.common.ResultCode;
import com.dordelio.post.model.BottomSelectModel;
import com.dordelio.post.model.ShareInfo;
import com.dordelio.post.model.details.Goods;
import com.dordelio.post.page.mine.ReportPageActivity;
import com.dordelio.post.page.publish.network.PublishNetWork;
import com.dordelio.post.page.publish.question.AnswerPublishActivity;
import com.dordelio.post.page.publish.question.QuestionPublishSecondActivity;
import com.dordelio.post.page.rongcloud.RongCouldToChat;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.decoration.ItemDecoration;
import com.dordelio.post.utils.umeng.UmengUtils;
import com.dordelio.post.view.actionbar.BottomSelectPopupWindow;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多操作面板
 */

public class RecyclerSelectPopupWindow extends PopupWindow {


    Resources resources;
    /**
     * Network helper for the top, edit, re-release, close and delete requests on the current
     * goods, question or answer.
     */
    PublishNetWork publishNetWork;
    /**
     * Set by setGoodsDetailsModel when the type is "goods"; its id feeds most of the action
     * requests.
     */
    Goods goodsDetailsModel;
    /**
     * Sends the favourite or unfavourite request made in CollectionsRequest.
     */
    BaseRequest baseRequest;


    /**
     * Built once and reused for both close and delete; its item taps arrive at PopWindowListener.
     */
    BottomSelectPopupWindow bottomSelectPopupWindow;//删除提示

    private UmengUtils umengUtils;
    /**
     * Stays null until setShareInfo is called, and a share tap then only shows a failure toast.
     */
    private ShareInfo shareInfo; //分享带过来的数据

    private View view;
    /**
     * Both rows use the same adapter class over BottomSelectModel items but have separate
     * instances and listeners.
     */
    private PopupWindowRecyclerAdpter shareRecyclerSelectAdapter;
    private PopupWindowRecyclerAdpter operationRecyclerSelectAdapter;
    private RecyclerView operationRecycler, shareRecycler;
    /**
     * The divider between the two rows, shown only when both rows are visible.
     */
    private TextView no_line_view;
    TextView shareText;
    TextView tvCancel;

    /**
     * Id and shareType are passed unchanged to UmengUtils.ShareWeb.
     */
    private String Id, shareType;
    /**
     * The same list instance is given to the operation adapter, so CollectionsRequest can edit a
     * tapped row by its position.
     */
    private List<BottomSelectModel> operationList = new ArrayList<>();
    RongCouldToChat rongCouldToChat;
    private Context mContext;

    /**
     * 初始化更多操作面板
     *
     * @param context         上下文
     * @param isShare         是否使用分享
     * @param operationLisTst 要用的于编辑数据
     */
    public RecyclerSelectPopupWindow(final Context context, boolean isShare,
                                     List<BottomSelectModel> operationLisTst) {
        super(context);
        resources = context.getResources();
        publishNetWork = new PublishNetWork(context);
        baseRequest = new BaseRequest(context);
        umengUtils = new UmengUtils(context);
        rongCouldToChat = new RongCouldToChat(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the popup's own width and height set below decide its
        // size.
        view = inflater.inflate(R.layout.recycler_select_popup, null);
        this.mContext = context;

        this.operationList = operationLisTst;
        // The hint and button text are reset on every use in the operation listener, because one
        // instance serves both close and delete.
        bottomSelectPopupWindow = new BottomSelectPopupWindow(mContext, PopWindowListener);

        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        shareRecycler = (RecyclerView) view.findViewById(R.id.share_recycler);
        operationRecycler = (RecyclerView) view.findViewById(R.id.operation_recycler);
        no_line_view = (TextView) view.findViewById(R.id.no_line_view);
        shareText = (TextView) view.findViewById(R.id.share_text);

        // Each RecyclerView gets its own LayoutManager, since one manager cannot be attached to
        // two RecyclerViews.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        shareRecycler.addItemDecoration(new ItemDecoration(context, 24, 14));
        shareRecycler.setLayoutManager(layoutManager);

        LinearLayoutManager operaLayoutManager = new LinearLayoutManager(context);
        operaLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        operationRecycler.addItemDecoration(new ItemDecoration(context, 24, 14));
        operationRecycler.setLayoutManager(operaLayoutManager);

        shareRecyclerSelectAdapter = new PopupWindowRecyclerAdpter();
        // When sharing is off, the share row and its heading are hidden and isShowLine is cleared,
        // so the divider is hidden too.
        if (isShare) {
            shareRecycler.setVisibility(View.VISIBLE);
            shareText.setVisibility(View.VISIBLE);
            shareRecycler.setAdapter(shareRecyclerSelectAdapter);
            //初始化分享数据到适配器中
            shareRecyclerSelectAdapter.setNewData(BottomString.getShareModle());
        } else {
            shareText.setVisibility(View.GONE);
            shareRecycler.setVisibility(View.GONE);
            isShowLine = false;
        }

        operationRecyclerSelectAdapter = new PopupWindowRecyclerAdpter();

        // A null or empty list hides the operation row; the adapter is still created so its click
        // listener can be set below.
        if (operationLisTst != null && operationLisTst.size() > 0) {
            operationRecycler.setVisibility(View.VISIBLE);
            operationRecycler.setAdapter(operationRecyclerSelectAdapter);
            //初始化操作数据到适配器中
            operationRecyclerSelectAdapter.setNewData(operationLisTst);
        } else {
            operationRecycler.setVisibility(View.GONE);
            isShowLine = false;
        }
        // isShowLine starts true from its field initializer, which runs before this body, so the
        // divider shows only when both rows stayed visible.
        if (isShowLine) {
            no_line_view.setVisibility(View.VISIBLE);
        } else {
            no_line_view.setVisibility(View.GONE);
        }


        //设置弹出窗体的View
        this.setContentView(view);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        // 设置弹出窗体的高-1满屏 -2自适应
        this.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
        // 设置弹出窗体可点击事件
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.popup_window_anim);

        // 0xb0000000 is black at alpha 0xb0 (176 of 255, about 69%), which dims the screen behind
        // the panel.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        // view添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        view.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                // pop_layout's top edge and event.getY() share the root view's coordinates, so y <
                // height means the touch is in the dimmed area above the panel; with the panel top
                // at 1200px, a release at y=800 dismisses and one at y=1300 does not.
                int height = view.findViewById(R.id.pop_layout).getTop();

                int y = (int) event.getY();

                // Only the release is checked, so a drag that ends inside the panel keeps it open.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Consumes every touch on the root, so nothing underneath reacts while the popup
                // is shown.
                return true;
            }

        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
        operationRecyclerSelectAdapter.setOnItemClickListener(operationItemClickListener);

        shareRecyclerSelectAdapter.setOnItemClickListener(shareItemClickListener);

    }

    /**
     * Call before any share tap: the share info supplies the URL to copy, and Type and Id go
     * straight to the share helper.
     */
    public void setShareInfo(ShareInfo shareInfo, String Type, String Id) {

        this.shareInfo = shareInfo;

        this.shareType = Type;

        this.Id = Id;

    }


    /**
     * Starts at -20 and is replaced by the goods id when a goods model is set.
     */
    private long favorable_id = -20;
    private String favorable_type;

    /**
     * @param object         user对象就是goods
     * @param favorable_type 类型
     */
    public void setGoodsDetailsModel(Object object, String favorable_type) {
        // favorable_type must be non-null because equals is called on it; the object must be a
        // String id for "question" or "answer" and a Goods for "goods", or the cast throws
        // ClassCastException.
        this.favorable_type = favorable_type;
        if (favorable_type.equals("question") || favorable_type.equals("answer")) {

            questionsId = (String) object;

        } else {
            // For goods, the id is also stored as text in questionsId, so report and edit code can
            // read either field.
            if (favorable_type.equals("goods")) {

                goodsDetailsModel = (Goods) object;
                isCollections = goodsDetailsModel.is_collection();
                favorable_id = goodsDetailsModel.getId();
                questionsId = goodsDetailsModel.getId() + "";
            }

            // For any type other than question or answer, this reads the flag from
            // goodsDetailsModel, so a Goods must already have been set by this call or an earlier
            // one.
            isCollections = goodsDetailsModel.is_collection();
        }
    }


    private boolean isShowLine = true;
    /**
     * The current favourite state; it is sent with the request and flipped only after a successful
     * reply.
     */
    boolean isCollections = false;

    /**
     * The question or answer id, or the goods id as text.
     */
    private String questionsId = "";

    // 为弹出窗口实现监听类 更多界面
    private BaseQuickAdapter.OnItemClickListener operationItemClickListener = new BaseQuickAdapter
            .OnItemClickListener() {

        public void onItemClick(BaseQuickAdapter adapter, final View view, int position) {

            // Actions are chosen by the model's id, not its list position; position is used only
            // to update the favourite row.
            BottomSelectModel bottomSelectModle = (BottomSelectModel) (adapter.getData()).get(position);
            // Dismissed before dispatch, so any page or confirmation popup opened below appears
            // without this panel behind it.
            dismiss();

            switch (bottomSelectModle.getId()) {
                //收藏
                case 0:
                    // Favourite acts only on goods and sends "1" as the type; other types do
                    // nothing.
                    switch (favorable_type) {
                        case "goods":
                            CollectionsRequest(goodsDetailsModel.getId() + "", "1", position);
                            break;
                    }
                    break;
                //置顶
                case 1:
                    if (favorable_type.equals("goods")) {
                        publishNetWork.topGood(goodsDetailsModel.getId() + "");
                    }
                    break;
                //关闭
                case 3:
                    bottomSelectPopupWindow.setButtomText("否");
                    bottomSelectPopupWindow.setHintTextState(true, "是否确定关闭?");
                    // Anchored on the tapped item view, with items from
                    // BottomString.getDetails(2); a tap there reaches PopWindowListener, where
                    // item id 2 closes goods.
                    bottomSelectPopupWindow.initCommentWindow(bottomSelectPopupWindow, view, BottomString.getDetails(2));
                    break;
                //删除
                case 7:
                    bottomSelectPopupWindow.setButtomText("否");
                    bottomSelectPopupWindow.setHintTextState(true, "是否确定删除?");
                    // Same flow as close, with items from BottomString.getDetails(1); item id 1 in
                    // PopWindowListener deletes by type.
                    bottomSelectPopupWindow.initCommentWindow(bottomSelectPopupWindow, view, BottomString.getDetails(1));
                    break;
                //举报
                case 5:
                    Intent intent = new Intent(mContext, ReportPageActivity.class);
                    // The report type is "2" for goods, "5" for a question and "6" for an answer;
                    // any other type opens the report page with no extras.
                    switch (favorable_type) {
                        case "goods":
                            intent.putExtra("Type", "2");
                            intent.putExtra("IdStr", goodsDetailsModel.getId() + "");
                            break;
                        case "question":
                            intent.putExtra("Type", "5");
                            intent.putExtra("IdStr", questionsId);
                            break;
                        case "answer":
                            intent.putExtra("Type", "6");
                            intent.putExtra("IdStr", questionsId);
                            break;
                    }
                    mContext.startActivity(intent);
                    break;
                //编辑
                case 2:
                    switch (favorable_type) {
                        case "goods":
                            publishNetWork.getEidt(goodsDetailsModel.getId() + "");
                            break;
                        case "question":
                            Intent intent2 = new Intent(mContext, QuestionPublishSecondActivity.class);
                            intent2.putExtra("QuestionId", questionsId);
                            intent2.putExtra("eidtDate_type", "details");
                            mContext.startActivity(intent2);
                            // The context must be an Activity for this cast; it is added to
                            // Contant.activities after the edit page starts.
                            Contant.activities.add((Activity) mContext);
                            break;
                        case "answer":
                            Intent intent3 = new Intent(mContext, AnswerPublishActivity.class);
                            intent3.putExtra("answersId", questionsId);
                            intent3.putExtra("eidtDate_type", "details");
                            ((BaseActivity) mContext).startActivityForResult(intent3, ResultCode.ANSWER_PUBLISH);
                            break;
                    }
                    break;
                //重新发布
                case 6:
                    publishNetWork.rereleaseGood(goodsDetailsModel.getId() + "");
                    break;
                //客服
                case 4:
                    // Opens a private chat with the goods' customer id, titled with the fixed
                    // label "客服".
                    rongCouldToChat.ToPrivateChat(goodsDetailsModel.getCustomer_id(), "客服");
                    break;
            }//end of switch
        }
    };


    private void CollectionsRequest(String id, String type, final int position) {


        // The current isCollections value goes with the request, and the local state changes only
        // inside Success, so the row follows the server's reply.
        baseRequest.Collections(isCollections, id, type, new MyInterface.NetWorkInterfaceS() {
                    @Override
                    public void Success(Object boby) {
                        // For example, with isCollections false, a success flips it to true, and
                        // the row shows "已收藏", the collection icon and the red highlight.
                        isCollections = !isCollections;
                        operationList.get(position).setIsred(isCollections);
                        operationList.get(position).setName(isCollections ? "已收藏" : "收藏");
                        operationList.get(position).setSvg(isCollections ? R
                                .string.collection : R.string.to_collection);
                        // Resetting the same list redraws the operation row with the edited item.
                        operationRecyclerSelectAdapter.setNewData(operationList);
                        if (isCollections) {
                            MyToast.showToast(mContext, "收藏成功");
                        } else {
                            MyToast.showToast(mContext, "已取消收藏");
                        }

                    }
                }
        );
    }


    //分享的点击
    private BaseQuickAdapter.OnItemClickListener shareItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            try {
                // Any exception in the cast, the clipboard or the share call shows the same
                // failure toast as missing share data.
                BottomSelectModel bottomSelectModle = (BottomSelectModel) (adapter.getData()).get(position);

                if (shareInfo != null) {
                    // SHARE_MEDIA.MORE is used here as the copy-link item rather than handed to
                    // the share helper.
                    if (bottomSelectModle.getShareType() == SHARE_MEDIA.MORE) {
                        //复制链接到剪贴板
                        ClipboardManager mClipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("Label", shareInfo.getWeb_url());
                        mClipboardManager.setPrimaryClip(mClipData);
                        MyToast.showToast(mContext, "复制成功，可以发给朋友们了。");

                    } else {
                        umengUtils.ShareWeb(bottomSelectModle.getShareType(), shareInfo, Id, shareType);
                    }
                } else {
                    MyToast.showToast(mContext, "分享数据准备失败");
                }
            } catch (Exception e) {
                MyToast.showToast(mContext, "分享数据准备失败");
            }

            // The panel closes whether the share worked, failed or threw.
            dismiss();

        }
    };

    // 为弹出窗口实现监听类 关闭 和 删除
    public BaseQuickAdapter.OnItemClickListener PopWindowListener = new BaseQuickAdapter.OnItemClickListener() {

        // Handles taps in the close/delete confirmation popup; every path ends by dismissing it.
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            BottomSelectModel bottomSelectModle = (BottomSelectModel) (adapter.getData()).get(position);

            switch (bottomSelectModle.getId()) {
                //删除
                case 1:

                    // Each delete case dismisses the popup and returns, so the dismiss after the
                    // switch is not reached.
                    switch (favorable_type) {
                        case "goods":
                            publishNetWork.delGood(goodsDetailsModel.getId() + "");
                            bottomSelectPopupWindow.dismiss();
                            return;
                        case "question":
                            publishNetWork.delQuestions(questionsId);
                            bottomSelectPopupWindow.dismiss();
                            return;
                        case "answer":
                            publishNetWork.delAnswer(questionsId);
                            bottomSelectPopupWindow.dismiss();
                            return;
                        default:
                            bottomSelectPopupWindow.dismiss();
                            return;
                    }
                //关闭
                case 2:

                    // Close acts only on goods; for other types the confirmation is just
                    // dismissed.
                    if (favorable_type.equals("goods")) {
                        publishNetWork.closeGood(goodsDetailsModel.getId() + "");

                    }
                    break;
                default:
                    bottomSelectPopupWindow.dismiss();
                    break;
            }
            // Reached by the close case and the default case.
            bottomSelectPopupWindow.dismiss();
        }
    };
}
