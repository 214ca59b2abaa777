/*
 * A bottom pop-up for a purchase-request detail page offers a row of share targets and a row of
 * operations, either of which the constructor hides when it has nothing to show. The caller
 * supplies data through setShareInfo and setGoodsDetailsModel; share taps read the first and
 * operation taps the second. An operation tap closes this window, then PopClick branches on the
 * item id. It either calls PublishNetWork, opens ReportPageActivity, toggles the collection state
 * through CollectionsRequest, or opens a BottomSelectPopupWindow confirmation whose answer
 * PopWindowListener carries out.
 */
package com.dordelio.post.utils.share;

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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.base.BaseRequest;
import com.dordelio.post.common.BottomString;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.BottomSelectModel;
import com.dordelio.post.model.ShareInfo;
import com.dordelio.post.model.details.PurchaseDetailsModel;
import com.dordelio.post.page.mine.ReportPageActivity;
import com.dordelio.post.page.publish.network.PublishNetWork;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.decoration.ItemDecoration;
import com.dordelio.post.utils.umeng.UmengUtils;
import com.dordelio.post.view.actionbar.BottomSelectPopupWindow;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * 求购  底部弹出 操作条  弹窗
 */
public class PurchaseSelectPopupWindow extends PopupWindow {
    /**
     * Root of the inflated layout; the touch listener below measures against a child of it.
     */
    private View view;
    TextView tvCancel;
    public TextView shareText;

    private Context mContext;

    private RecyclerView shareRecycler, operationRecycler;
    private PopupWindowRecyclerAdpter shareRecyclerSelectAdapter, operationRecyclerSelectAdapter;
    private List<BottomSelectModel> operationList = new ArrayList<>();
    private UmengUtils umengUtils;
    Resources resources;
    PublishNetWork publishNetWork;
    BaseRequest baseRequest;
    //    商品Id
    private long favorable_id = -20;
    //    Shareid接口的ID
    private String Id, favorable_type, shareType;
    //    下面的提示语
    private TextView no_line_view;

    /**
     * Stays true only when both rows are shown; hiding either row clears it, which hides
     * no_line_view.
     */
    private boolean isShowLine = true;

    /**
     * @param context    上下文
     * @param isShare    是否支持分享，如果为false关闭分享
     * @param operaions  操作列表
     */

    public PurchaseSelectPopupWindow(final Context context, boolean isShare, List<BottomSelectModel> operaions) {
        super(context);
        resources = context.getResources();
        publishNetWork = new PublishNetWork(context);
        baseRequest = new BaseRequest(context);
        umengUtils = new UmengUtils(context);
        view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.recycler_select_popup, null);
        mContext = context;
        this.operationList = operaions;
        // PopWindowListener is a field initializer, so it is already assigned when the constructor
        // body runs here.
        bottomSelectPopupWindow = new BottomSelectPopupWindow(context, PopWindowListener);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        shareRecycler = (RecyclerView) view.findViewById(R.id.share_recycler);
        operationRecycler = (RecyclerView) view.findViewById(R.id.operation_recycler);
        no_line_view = (TextView) view.findViewById(R.id.no_line_view);
        shareText = (TextView) view.findViewById(R.id.share_text);


        // Each RecyclerView gets its own LinearLayoutManager because one layout manager cannot be
        // attached to two RecyclerViews.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        shareRecycler.addItemDecoration(new ItemDecoration(context, 24, 14));
        shareRecycler.setLayoutManager(layoutManager);


        LinearLayoutManager operaLayoutManager = new LinearLayoutManager(context);
        operaLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        operationRecycler.addItemDecoration(new ItemDecoration(context, 24, 14));
        operationRecycler.setLayoutManager(operaLayoutManager);


        // The adapter is built even when sharing is off, so the click listener set on it later has
        // an object to attach to.
        shareRecyclerSelectAdapter = new PopupWindowRecyclerAdpter();
        if (isShare) {
            shareRecycler.setVisibility(View.VISIBLE);
            shareText.setVisibility(View.VISIBLE);
            shareRecycler.setAdapter(shareRecyclerSelectAdapter);
            shareRecyclerSelectAdapter.setNewData(BottomString.getShareModle());
        } else {
            shareText.setVisibility(View.GONE);
            shareRecycler.setVisibility(View.GONE);
            isShowLine = false;
        }


        operationRecyclerSelectAdapter = new PopupWindowRecyclerAdpter();
        // A null or empty list hides the operations row and also suppresses the hint line.
        if (operaions != null && operaions.size() > 0) {
            operationRecycler.setVisibility(View.VISIBLE);
            operationRecycler.setAdapter(operationRecyclerSelectAdapter);
            operationRecyclerSelectAdapter.setNewData(operaions);
        } else {
            operationRecycler.setVisibility(View.GONE);
            isShowLine = false;
        }
        // Example: isShare true with an empty operation list leaves isShowLine false, so the hint
        // is hidden.
        if (isShowLine) {
            no_line_view.setVisibility(View.VISIBLE);
        } else {
            no_line_view.setVisibility(View.GONE);
        }

// 导入布局
        this.setContentView(view);
// 设置弹出窗体的宽和高
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        // The window fills the screen so the dimmed background covers everything and taps outside
        // the panel reach the touch listener.
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
// 设置弹出窗体可点击
        this.setFocusable(true);

// 设置弹出窗体的动画和背景
        this.setAnimationStyle(R.style.popup_window_anim);
        // Partly transparent black, drawn behind the panel as the dimmed backdrop.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
// mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Both values are in the root view's coordinates: with the panel top at 800, a
                // release at y 300 dismisses, while one at 900 does not. Returning true consumes
                // every touch on the root.
                int height = view.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });

        /**
         * 取消事件
         */
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        /**
         * 操作列表按钮
         */
        operationRecyclerSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item view is passed on so the confirmation pop-up in PopClick can anchor to
                // it.
                BottomSelectModel bottomSelectModle = (BottomSelectModel) adapter.getData().get(position);
                dismiss();
                PopClick(bottomSelectModle, position, view);
            }
        });
        /**
         * 分享列表按钮
         */
        shareRecyclerSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
//                启动分享
                try {
                    BottomSelectModel bottomSelectModle = (BottomSelectModel) adapter.getData().get(position);
//                    分享前  先检测有没有数据 ，分享方式是不是复制
                    if (shareInfo != null) {
                        // The MORE entry copies the share link to the clipboard instead of opening
                        // a share target.
                        if (bottomSelectModle.getShareType() == SHARE_MEDIA.MORE) {
                            ClipboardManager mClipboardManager = (ClipboardManager) context
                                    .getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData mClipData = null; ////创建新的剪切板文本数据
                            mClipData = ClipData.newPlainText("Label", shareInfo.getWeb_url());
//将文本数据复制到剪贴板
                            mClipboardManager.setPrimaryClip(mClipData);
//            复制成功
                            MyToast.showToast(context, "复制成功，可以发给朋友们了。");
                        } else {
//                            启动的分享方式
                            umengUtils.ShareWeb(bottomSelectModle.getShareType(), shareInfo, Id, shareType);
                        }
                    } else {
                        MyToast.showToast(context, "分享数据准备失败");
                    }
                } catch (Exception e) {
                    MyToast.showToast(context, "分享数据准备失败");
                }


                dismiss();
            }
        });

    }


    /**
     * 底部弹出详情 操作 点击 事件
     *
     * @param bottomSelectModle
     */
    private void PopClick(BottomSelectModel bottomSelectModle, int position, View view) {
        // Ids 0, 1, 2, 3, 5, 6 and 7 are handled. Any other id does nothing, though this window
        // has already been dismissed. Every branch reads goodsDetailsModel, so
        // setGoodsDetailsModel must run first.
        switch (bottomSelectModle.getId()) {
            case 0:
//                收藏接口
                CollectionsRequest(goodsDetailsModel.getId() + "", "2", position);
                break;
            case 1:
//                置顶
                publishNetWork.topPurchases(goodsDetailsModel.getId() + "");
                break;
            case 2:
//               重新编辑
                publishNetWork.getPurchaseEidt(goodsDetailsModel.getId() + "");
                break;
            case 3:
//               关闭求购
                bottomSelectPopupWindow.setButtomText("否");
                bottomSelectPopupWindow.setHintTextState(true, "是否确定关闭?");
                bottomSelectPopupWindow.initCommentWindow(bottomSelectPopupWindow, view, BottomString.getDetails(2));
                break;

            case 5:
//               举报
                Intent intent = new Intent(mContext, ReportPageActivity.class);
                // ReportPageActivity reads the extras "Type" and "IdStr"; here the type is "3" and
                // IdStr is the purchase id as text.
                intent.putExtra("Type", "3");
                intent.putExtra("IdStr", "" + goodsDetailsModel.getId());
                mContext.startActivity(intent);

                break;
            case 6:
//                重新发布求购
                publishNetWork.rereleasePurchase(goodsDetailsModel.getId() + "");
                break;
            case 7:
                //   删除求购
                bottomSelectPopupWindow.setButtomText("否");
                bottomSelectPopupWindow.setHintTextState(true, "是否确定删除?");
                bottomSelectPopupWindow.initCommentWindow(bottomSelectPopupWindow, view, BottomString.getDetails(1));
                break;

        }
    }


    private ShareInfo shareInfo;

    /**
     * 分享 Share_id 处理类
     */
    public void setShareInfo(ShareInfo shareInfo, String Type, String id) {
        // The ids are kept only to be forwarded to UmengUtils.ShareWeb on a share tap.
        this.shareInfo = shareInfo;
        shareType = Type;
        Id = id;
    }

    PurchaseDetailsModel goodsDetailsModel;
    boolean isCollections = false;


    /**
     * The argument is cast to PurchaseDetailsModel, so any other type throws ClassCastException.
     * The collection flag is copied so the first collect tap knows whether to add or remove.
     */
    public void setGoodsDetailsModel(Object goodsDetailsModel, String favorable_type) {
        this.goodsDetailsModel = (PurchaseDetailsModel) goodsDetailsModel;
        this.isCollections = this.goodsDetailsModel.is_collection();
        this.favorable_id = this.goodsDetailsModel.getId();
        this.favorable_type = favorable_type;
        this.isCollections = this.goodsDetailsModel.is_collection();

    }


    BottomSelectPopupWindow bottomSelectPopupWindow;

    /**
     * Handles the choice made in the confirmation pop-up, which is dismissed after any choice.
     */
    public BaseQuickAdapter.OnItemClickListener PopWindowListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            BottomSelectModel bottomSelectModle = (BottomSelectModel) adapter.getData().get(position);
            switch (bottomSelectModle.getId()) {

                case 1:
//                     删除求购
                    publishNetWork.delPurchase(goodsDetailsModel.getId() + "");
                    break;

                case 2:
//                     关闭求购
                    publishNetWork.closePurchase(goodsDetailsModel.getId() + "");
                    break;
                default:
//                    其他方式
                    bottomSelectPopupWindow.dismiss();
                    break;

            }
            bottomSelectPopupWindow.dismiss();
        }
    };


    private void CollectionsRequest(String Id, String Type, final int position) {
        // The flag passed is the state before the tap. Only Success is overridden here, so the
        // flag and item change only after a successful request. Example: not collected sends
        // false; on success the flag becomes true, and the item turns red with the name "已收藏", the
        // collection icon and the toast "收藏成功".
        baseRequest.Collections(isCollections, Id, Type, new MyInterface.NetWorkInterfaceS() {
            @Override
            public void Success(Object boby) {
                isCollections = !isCollections;
                // operationList is the same list object the constructor received, so these edits
                // are visible to whoever passed it in; setNewData then redraws the row.
                operationList.get(position).setIsred(isCollections);
                operationList.get(position).setName(isCollections ? "已收藏" : "收藏");
                operationList.get(position).setSvg(isCollections ? R.string.collection : R.string.to_collection);
                operationRecyclerSelectAdapter.setNewData(operationList);
                if (isCollections) {
                    MyToast.showToast(mContext, "收藏成功");
                } else {
                    MyToast.showToast(mContext, "已取消收藏");
                }

            }
        });
    }

}
