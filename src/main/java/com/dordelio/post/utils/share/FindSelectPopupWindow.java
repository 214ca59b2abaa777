/*
 * Shows a full-screen sheet with two horizontal rows: share targets from
 * BottomString.getShareModle() when isShare is true, and operations supplied by the caller. The
 * divider appears only when both rows are visible. Share taps need setShareInfo to be called
 * first, or the user gets a failure toast. Operation taps read homePageShareModel, so
 * setGoodsDetailsModel must come first. Collect toggles the state through BaseRequest, rewrites
 * the tapped item in place and notifies the CollectionsOnClick listener. Delete opens a
 * confirmation BottomSelectPopupWindow whose taps go to PopWindowListener, which issues delShares.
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
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.base.BaseRequest;
import com.dordelio.post.common.BottomString;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.BottomSelectModel;
import com.dordelio.post.model.ShareInfo;
import com.dordelio.post.model.details.HomePageShareModel;
import com.dordelio.post.page.details.network.DetailsRequest;
import com.dordelio.post.page.mine.ReportPageActivity;
import com.dordelio.post.page.publish.network.PublishNetWork;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.decoration.ItemDecoration;
import com.dordelio.post.utils.umeng.UmengUtils;
import com.dordelio.post.view.actionbar.BottomSelectPopupWindow;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class FindSelectPopupWindow extends PopupWindow {

    private View view;
    private Context mContext;
    TextView tvCancel,shareText;
    private RecyclerView shareRecycler, operationRecycler;
    private  TextView no_line_view;

    private PopupWindowRecyclerAdpter shareRecyclerSelectAdapter, operationRecyclerSelectAdapter;
    private List<BottomSelectModel> operationList = new ArrayList<>();
    HomePageShareModel homePageShareModel;
    private long favorable_id = -20;
    BottomSelectPopupWindow bottomSelectPopupWindow;
    private ShareInfo shareInfo;
    private String Id,shareType;
    /**
     * Starts true and becomes false as soon as either row is hidden. It decides the divider's
     * visibility in the constructor.
     */
    private boolean isShowLine=true;
    /**
     * Current collection state. It is sent with each collect request and flipped only on success.
     */
    boolean  isCollections=false;

    /**
     * Optional listener set through CollectionsOnClick that receives the new collection state
     * after each successful toggle.
     */
    MyInterface.NetWorkInterfaceS netWorkInterfaceS;

    Resources resources;
    PublishNetWork publishNetWork;
    BaseRequest baseRequest;

    DetailsRequest detailsRequest;
    private UmengUtils umengUtils;
    public FindSelectPopupWindow(Context context, boolean isShare, final List<BottomSelectModel> operationList) {
        super(context);
        resources = context.getResources();
        publishNetWork = new PublishNetWork(context);
        baseRequest = new BaseRequest(context);
        detailsRequest=new DetailsRequest(context);
        umengUtils=new UmengUtils(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.recycler_select_popup, null);
        this.mContext = context;
        // The list is kept by reference, so CollectionsRequest later changes the caller's own item
        // objects.
        this.operationList = operationList;
        // PopWindowListener is a field initializer, and field initializers run before this
        // constructor body, so it is already non-null here.
        bottomSelectPopupWindow = new BottomSelectPopupWindow(context, PopWindowListener);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        shareRecycler = (RecyclerView) view.findViewById(R.id.share_recycler);
        operationRecycler = (RecyclerView) view.findViewById(R.id.operation_recycler);
        no_line_view = (TextView) view.findViewById(R.id.no_line_view);
        shareText = (TextView) view.findViewById(R.id.share_text);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        shareRecycler.addItemDecoration(new ItemDecoration(context, 24, 14));
        shareRecycler.setLayoutManager(layoutManager);

        LinearLayoutManager operaLayoutManager = new LinearLayoutManager(context);
        operaLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        operationRecycler.addItemDecoration(new ItemDecoration(context, 24, 14));
        operationRecycler.setLayoutManager(operaLayoutManager);

        // The adapter is always created, so its click listener below can be set, but it is
        // attached only when the share row is shown.
        shareRecyclerSelectAdapter = new PopupWindowRecyclerAdpter();
        if(isShare){
            shareRecycler.setVisibility(View.VISIBLE);
            shareText.setVisibility(View.VISIBLE);
            shareRecycler.setAdapter(shareRecyclerSelectAdapter);
            shareRecyclerSelectAdapter.setNewData(BottomString.getShareModle());
        }else{
            shareText.setVisibility(View.GONE);
            shareRecycler.setVisibility(View.GONE);
            isShowLine=false;
        }

        operationRecyclerSelectAdapter = new PopupWindowRecyclerAdpter();
        // A null or empty list hides the operations row and, through isShowLine, the divider.
        if(operationList!=null&&operationList.size()>0) {
            operationRecycler.setVisibility(View.VISIBLE);
            operationRecycler.setAdapter(operationRecyclerSelectAdapter);
            operationRecyclerSelectAdapter.setNewData(operationList);
        }else{
            operationRecycler.setVisibility(View.GONE);
            isShowLine=false;
        }

        // For example, isShare=true with an empty operation list leaves isShowLine false, so the
        // divider is hidden.
        if(isShowLine){
            no_line_view.setVisibility(View.VISIBLE);
        }else{
            no_line_view.setVisibility(View.GONE);
        }

        // 设置弹出窗体的View
        this.setContentView(view);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可获取焦点
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.popup_window_anim);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        // view添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        view.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                // Same dismiss rule as the other popups: a release above pop_layout's top closes
                // the sheet, and all touches are consumed.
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
        // 取消按钮
        tvCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });

        operationRecyclerSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BottomSelectModel bottomSelectModle = (BottomSelectModel) adapter.getData().get(position);
                // The sheet closes before dispatch, so the confirmation popup for id 7 opens on
                // its own.
                dismiss();
                // Id 0 toggles collection, 5 opens the report page and 7 asks for delete
                // confirmation; any other id does nothing. The position is passed on so the same
                // item can be rewritten after the request succeeds.
                switch (bottomSelectModle.getId()) {

                    case 0:
                        CollectionsRequest(homePageShareModel.getId() + "","3",position);
                        break;
                    case 5:
                        Intent intent = new Intent(mContext, ReportPageActivity.class);
                        // Sends the report page type "4" and the shared item's id as a string.
                        intent.putExtra("Type", "4");
                        intent.putExtra("IdStr", homePageShareModel.getId() + "");
                        mContext.startActivity(intent);
                        break;
                    case 7:
                        bottomSelectPopupWindow.setButtomText("否");
                        bottomSelectPopupWindow.setHintTextState(true, "是否确定删除?");
                        // The confirmation is anchored to the tapped item view and lists
                        // BottomString.getDetails(1); its choices are handled by
                        // PopWindowListener.
                        bottomSelectPopupWindow.initCommentWindow(bottomSelectPopupWindow, view, BottomString.getDetails(1));
                        break;
                    default:
                        break;
                }
            }
        });

        shareRecyclerSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any exception while reading the item or sharing becomes the same failure toast,
                // and the sheet closes afterwards on every path.
                try {
                    BottomSelectModel bottomSelectModle = (BottomSelectModel) adapter.getData().get(position);
                    if(shareInfo!=null) {
                        // The SHARE_MEDIA.MORE entry copies the web URL to the clipboard instead
                        // of sharing through UmengUtils.
                        if (bottomSelectModle.getShareType() == SHARE_MEDIA.MORE) {
                            ClipboardManager mClipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData mClipData = ClipData.newPlainText("Label", shareInfo.getWeb_url());
                            mClipboardManager.setPrimaryClip(mClipData);
                            MyToast.showToast(mContext, "复制成功，可以发给朋友们了。");
                        } else {
                            // The id and type passed here are the ones stored by setShareInfo.
                            umengUtils.ShareWeb(bottomSelectModle.getShareType(), shareInfo,
                                    Id,shareType);
                        }
                    }else{
                        MyToast.showToast(mContext, "分享数据准备失败");
                    }
                } catch (Exception e) {
                    MyToast.showToast(mContext, "分享数据准备失败");
                }
                dismiss();
            }
        });
    }

    /**
     * Must run before the user taps a share target; otherwise shareInfo is null and the tap only
     * shows a failure toast.
     */
    public void setShareInfo(ShareInfo shareInfo,String Type,String id) {
        this.shareInfo = shareInfo;
        this.shareType=Type;
        this.Id=id;
    }

    /**
     * The cast throws ClassCastException for any object that is not a HomePageShareModel. On
     * success, the id and collection flag are copied from the model.
     */
    public void setGoodsDetailsModel(Object goodsDetailsModel) {
        this.homePageShareModel = (HomePageShareModel) goodsDetailsModel;
        favorable_id=homePageShareModel.getId();
        isCollections=homePageShareModel.is_collection();
    }

    /**
     * The previous list object, if it is a different one, is emptied before the reference is replaced, which empties it for
     * anyone else holding it. A null or empty list only hides the row; the divider is not updated
     * here.
     */
    public void setOperationList(List<BottomSelectModel> operationList,boolean isCollections) {
        // This replaces any collection state copied earlier by setGoodsDetailsModel.
        this.isCollections=isCollections;
        if(this.operationList!=null&&this.operationList!=operationList) {
            this.operationList.clear();
        }
        this.operationList = operationList;
        if(operationList!=null&&operationList.size()>0) {
            operationRecycler.setVisibility(View.VISIBLE);
            operationRecycler.setAdapter(operationRecyclerSelectAdapter);
            operationRecyclerSelectAdapter.setNewData(operationList);
        }else{
            operationRecycler.setVisibility(View.GONE);
            isShowLine=false;
        }
    }
    //底部选择点击事件
    public BaseQuickAdapter.OnItemClickListener PopWindowListener = new BaseQuickAdapter.OnItemClickListener() {
        // Id 1, the confirmed delete, calls delShares with the shared item's id. Every id ends
        // with the confirmation popup dismissed.
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            BottomSelectModel bottomSelectModle =  (BottomSelectModel)adapter.getData().get(position);

            switch (bottomSelectModle.getId()){
                case 1:
                    detailsRequest.delShares(homePageShareModel.getId()+"");
                    break;
                default:
                    bottomSelectPopupWindow.dismiss();
                    break;
            }
            bottomSelectPopupWindow.dismiss();
        }
    };

    /**
     * The current isCollections is sent so the request can either add or remove. On success the
     * flag flips and the item at position is rewritten. For example, false becomes true, the name
     * becomes "已收藏", the icon becomes R.string.collection and the toast reads "收藏成功". The new
     * state is then forwarded to netWorkInterfaceS if one is set.
     */
    private void CollectionsRequest(String id, String type, final int position) {
        baseRequest.Collections(isCollections, id, type, new MyInterface.NetWorkInterfaceS() {
            @Override
            public void Success(Object obj) {
                isCollections = !isCollections;
                operationList.get(position).setIsred(isCollections);
                operationList.get(position).setName(isCollections ? "已收藏" : "收藏");
                operationList.get(position).setSvg(isCollections ? R.string.collection : R.string.to_collection);
                // The same list is passed back so the adapter redraws the rewritten item.
                operationRecyclerSelectAdapter.setNewData(operationList);
                if (isCollections) {
                    MyToast.showToast(mContext, "收藏成功");
                } else {
                    MyToast.showToast(mContext, "已取消收藏");
                }
                if(netWorkInterfaceS!=null){
                    netWorkInterfaceS.Success(isCollections);
                }
            }
        });
    }

    /**
     * Only one listener is kept, so each call replaces the previous one.
     */
    public void CollectionsOnClick(MyInterface.NetWorkInterfaceS netWorkInterfaceS){

        this.netWorkInterfaceS=netWorkInterfaceS;

    }
}
