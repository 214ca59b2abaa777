/*
 * Builds a full-screen, dimmed bottom sheet with two horizontal rows: share targets and per-item
 * operations. A caller constructs it with a type string, then calls setShareInfo and
 * setShareoperation to fill the rows and store the item id before showing it. Tapping a share
 * target either copies the item's web URL or hands off to UmengUtils. Tapping an operation either
 * opens a BottomSelectPopupWindow confirmation or starts ReportPageActivity. The confirmation's
 * choice comes back through PopWindowListener, which for type "5" sends a delete request and posts
 * a DelShowTimeVideo event on success. The id, type string, share info and share type are shared
 * between these paths.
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
import com.dordelio.post.model.evenbus.DelShowTimeVideo;
import com.dordelio.post.page.mine.ReportPageActivity;
import com.dordelio.post.page.publish.network.PublishNetWork;
import com.dordelio.post.page.rongcloud.RongCouldToChat;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.decoration.ItemDecoration;
import com.dordelio.post.utils.umeng.UmengUtils;
import com.dordelio.post.view.actionbar.BottomSelectPopupWindow;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShowSelectPopupWindow extends PopupWindow {
    private Context mContext;

    private View view;
    TextView tvCancel;
    BottomSelectPopupWindow bottomSelectPopupWindow;
    private RecyclerView shareRecycler;
    private RecyclerView operationRecycler;
    private TextView no_line_view;
    TextView shareText;
    Resources resources;
    /**
     * Type string from the constructor; it selects the report "Type" extra and whether a confirmed
     * action sends a delete request.
     */
    String mTypeStr;
    private String favorable_type;
    private long favorable_id = -20;
    private boolean isShowLine = true;
    private String shareType;

    PublishNetWork publishNetWork;
    BaseRequest baseRequest ;
    private UmengUtils umengUtils;
    RongCouldToChat rongCouldToChat;
    public ShowSelectPopupWindow(Context mContext, String type) {
        super(mContext);
        this.mContext = mContext;
        mTypeStr = type;
        resources = mContext.getResources();
        publishNetWork = new PublishNetWork(mContext);
        baseRequest = new BaseRequest(mContext);
        umengUtils = new UmengUtils(mContext);
        rongCouldToChat = new RongCouldToChat(mContext);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.recycler_select_popup, null);
        // PopWindowListener is a field initializer, so it has already run before this constructor
        // body and is non-null here.
        bottomSelectPopupWindow = new BottomSelectPopupWindow(mContext,PopWindowListener);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        shareRecycler = (RecyclerView) view.findViewById(R.id.share_recycler);
        operationRecycler = (RecyclerView) view.findViewById(R.id.operation_recycler);
        no_line_view = (TextView) view.findViewById(R.id.no_line_view);
        shareText = (TextView) view.findViewById(R.id.share_text);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        shareRecycler.addItemDecoration(new ItemDecoration(mContext, 24,14));
        shareRecycler.setLayoutManager(layoutManager);

        LinearLayoutManager operaLayoutManager = new LinearLayoutManager(mContext);
        operaLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        operationRecycler.addItemDecoration(new ItemDecoration(mContext, 24,14));
        operationRecycler.setLayoutManager(operaLayoutManager);

        shareRecyclerSelectAdapter = new PopupWindowRecyclerAdpter();
        shareRecycler.setAdapter(shareRecyclerSelectAdapter);

        operationRecyclerSelectAdapter = new PopupWindowRecyclerAdpter();
        operationRecycler.setAdapter(operationRecyclerSelectAdapter);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.popup_window_anim);
        // Semi-transparent black (ARGB alpha 0xb0) fills the area around the sheet, since the
        // window covers the whole screen.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // dismiss when the touch is released above the content area
                int height = view.findViewById(R.id.pop_layout).getTop();
                // The y coordinate is relative to the full-screen root, so a release above
                // pop_layout's top falls in the dimmed area; with a top of 1200, releasing at
                // y=800 dismisses and releasing at 1300 does not.
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch on the root, including those that do not
                // dismiss.
                return true;
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        operationRecyclerSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Operation ids are read from the list passed to setShareoperation; ids other than
                // 3, 5 and 7 only dismiss the sheet.
                BottomSelectModel bottomSelectModle = (BottomSelectModel) adapter.getData().get(position);
                // The sheet closes before any confirmation opens, so the two popups are not shown
                // together.
                ShowSelectPopupWindow.this.dismiss();
                switch (bottomSelectModle.getId()) {
                    case 3:  //关闭
                        bottomSelectPopupWindow.setButtomText("否");
                        bottomSelectPopupWindow.setHintTextState(true,"是否确定关闭?");
                        // The confirmation is anchored on the tapped item view; the chosen entry
                        // is handled by PopWindowListener.
                        bottomSelectPopupWindow.initCommentWindow(bottomSelectPopupWindow, view, BottomString.getDetails(2));
                        break;
                    case 5:
                        Intent intent = new Intent(mContext, ReportPageActivity.class);
                        // Maps this popup's type string to a different report "Type" value, for
                        // example "5" becomes "7"; an unmatched type adds no "Type" extra.
                        switch (mTypeStr){
                            case "2":
                                intent.putExtra("Type","2");
                                break;
                            case "5":
                                intent.putExtra("Type","7");
                                break;
                            case "3":
                                intent.putExtra("Type","5");
                                break;
                            case "4":
                                intent.putExtra("Type","6");
                                break;
                            case "1":
                                intent.putExtra("Type","4");
                                break;
                        }
                        // Id is whatever the last setShareoperation call stored, and is null if it
                        // was never called.
                        intent.putExtra("IdStr",Id);
                        mContext.startActivity(intent);
                        break;
                    case 7:  //删除
                        bottomSelectPopupWindow.setButtomText("否");
                        bottomSelectPopupWindow.setHintTextState(true,"是否确定删除?");
                        bottomSelectPopupWindow.initCommentWindow(bottomSelectPopupWindow, view, BottomString.getDetails(1));

                        break;
                }

            }
        });
        shareRecyclerSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any exception while reading the item or sharing shows the same failure toast as
                // a missing shareInfo; either way the sheet is dismissed afterwards.
                try {
                    BottomSelectModel bottomSelectModle = (BottomSelectModel) adapter.getData().get(position);
                    if(shareInfo != null){
                        // The MORE entry copies the web URL to the clipboard instead of sharing to
                        // a platform.
                        if (bottomSelectModle.getShareType() == SHARE_MEDIA.MORE) {
                            ClipboardManager mClipboardManager = (ClipboardManager)mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData mClipData = ClipData.newPlainText("Label", shareInfo.getWeb_url());
                            mClipboardManager.setPrimaryClip(mClipData);
                            MyToast.showToast(mContext, "复制成功，可以发给朋友们了。");
                        }else {
                            // Other platforms share the stored ShareInfo along with the item id
                            // and the share type given to setShareInfo.
                            umengUtils.ShareWeb(bottomSelectModle.getShareType(), shareInfo,Id,shareType);
                        }
                    }else {
                        MyToast.showToast(mContext, "分享数据准备失败");
                    }

                } catch (Exception e) {
                    MyToast.showToast(mContext, "分享数据准备失败");
                }
                ShowSelectPopupWindow.this.dismiss();
            }
        });
    }

    private PopupWindowRecyclerAdpter shareRecyclerSelectAdapter;
    private PopupWindowRecyclerAdpter operationRecyclerSelectAdapter;

    private ShareInfo shareInfo;
    private String Id;
    /**
     * Must be called before a share target is tapped; otherwise the click only shows the failure
     * toast.
     */
    public void setShareInfo(ShareInfo info,String Type) {
        shareInfo = info;
        shareType = Type;
    }
    /**
     * Local favourite state; it starts false and flips only when the request succeeds.
     */
    boolean isCollections = false;
    private List<BottomSelectModel> operationList = new ArrayList<>();
    private void CollectionsRequest(String id, String type, int position) {
        // Sends the current flag; only Success is handled here, so on failure the flag and the
        // list stay unchanged.
        baseRequest.Collections(isCollections, id,type, new MyInterface.NetWorkInterfaceS() {
            @Override
            public void Success(Object boby) {
                isCollections = !isCollections;
                    // Updates the entry at position in the stored operationList, then rebinds the
                    // whole list so its highlight, label and icon refresh.
                    operationList.get(position).setIsred(isCollections);

                    operationList.get(position).setName(isCollections?"已收藏":"收藏");
                    operationList.get(position).setSvg(isCollections?R.string.collection:R.string.to_collection);
                operationRecyclerSelectAdapter.setNewData(operationList);
                if(isCollections){
                    MyToast.showToast(mContext, "收藏成功");
                }else {
                    MyToast.showToast(mContext, "已取消收藏");
                }
            }
        });
    }

    /**
     * Keeps the caller's list and id for later clicks. The divider is shown only when both rows
     * are shown in this call.
     */
    public void setShareoperation(boolean isShare, List<BottomSelectModel> operation,String id) {
        // The list is kept by reference, so a later CollectionsRequest edits the caller's own
        // models.
        operationList = operation;
        Id = id;
        isShowLine = true;
        if (isShare) {
            shareRecycler.setVisibility(View.VISIBLE);
            shareText.setVisibility(View.VISIBLE);
            shareRecyclerSelectAdapter.setNewData(BottomString.getShareModle());
        } else {
            shareText.setVisibility(View.GONE);
            shareRecycler.setVisibility(View.GONE);
            isShowLine = false;
        }
        // A null or empty list hides the operation row. For example, isShare true with an empty
        // list shows the share row but hides the divider.
        if (operation != null&&operation.size()>0) {
            operationRecycler.setVisibility(View.VISIBLE);
            operationRecyclerSelectAdapter.setNewData(operation);

        } else {
            operationRecycler.setVisibility(View.GONE);
            isShowLine = false;
        }

        if (isShowLine) {
            no_line_view.setVisibility(View.VISIBLE);
        } else {
            no_line_view.setVisibility(View.GONE);
        }
    }

    /**
     * Same as the three-argument overload, but it also records the item's position for later use.
     */
    public void setShareoperation(boolean isShare, List<BottomSelectModel> operation,String id,int position) {
        operationList = operation;
        Id = id;
        // Stored in the field position, which is separate from the listeners' own position
        // parameters.
        this.position = position;
        isShowLine = true;
        if (isShare) {
            shareRecycler.setVisibility(View.VISIBLE);
            shareText.setVisibility(View.VISIBLE);
            shareRecyclerSelectAdapter.setNewData(BottomString.getShareModle());
        } else {
            shareText.setVisibility(View.GONE);
            shareRecycler.setVisibility(View.GONE);
            isShowLine = false;
        }
        if (operation != null&&operation.size()>0) {
            operationRecycler.setVisibility(View.VISIBLE);
            operationRecyclerSelectAdapter.setNewData(operation);

        } else {
            operationRecycler.setVisibility(View.GONE);
            isShowLine = false;
        }

        if (isShowLine) {
            no_line_view.setVisibility(View.VISIBLE);
        } else {
            no_line_view.setVisibility(View.GONE);
        }
    }

    int position;
    /**
     * popupWindow 监听
     */
    public BaseQuickAdapter.OnItemClickListener PopWindowListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Entries here come from the BottomString.getDetails list passed at the confirmation's
            // creation; only id 1 acts, and only when the type string is "5".
            BottomSelectModel bottomSelectModle = (BottomSelectModel) adapter.getData().get(position);
            switch (bottomSelectModle.getId()) {
                case 1:
                    switch (mTypeStr) {
                        case "5":
                            baseRequest.delShowTimesLike(Id,new MyInterface.NetWorkInterfaceS() {
                                        @Override
                                        public void Success(Object boby) {
                                            DelShowTimeVideo delShowTimeVideo = new DelShowTimeVideo();
                                            delShowTimeVideo.setDel(true);
                                            // The event is posted only after the delete request
                                            // reports success.
                                            EventBus.getDefault().post(delShowTimeVideo);

                                        }
                                    });
                            break;
                    }
                    break;
            }
            // The confirmation closes on any choice, without waiting for a delete request to
            // return.
            bottomSelectPopupWindow.dismiss();
        }
    };

}
