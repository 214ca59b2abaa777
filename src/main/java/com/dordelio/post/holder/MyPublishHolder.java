/*
 * Renders one row of a list of published items (Releases) and handles the actions offered on that
 * row. The constructor binds the views with ButterKnife and creates a MineNetWork helper. bindData
 * fills the views from the item and wires up three entry points: the operation button opens a
 * bottom menu, the menu listener turns each choice into a MineNetWork call, and the audit-failure
 * link opens a dialog. Each changing call gets an OrdeTypeModel holding the row position and
 * action type, plus the callback the adapter handed in. bindData must run before any click,
 * because the popup and all listeners are created there.
 */
package com.dordelio.post.holder;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordelio.post.R;
import com.dordelio.post.common.BottomString;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.BottomSelectModel;
import com.dordelio.post.model.mine.MyPublishMolde;
import com.dordelio.post.model.mine.OrdeTypeModel;
import com.dordelio.post.page.mine.network.MineNetWork;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.glide.GlideLoader;
import com.dordelio.post.view.CustomDialog;
import com.dordelio.post.view.actionbar.BottomSelectPopupWindow;

public class MyPublishHolder extends BaseViewHolder {
    @Bind(R.id.notification_time)
    TextView notificationTime;
    @Bind(R.id.notification_type_img)
    ImageView notificationTypeImg;
    @Bind(R.id.notification_title)
    TextView notificationTitle;
    @Bind(R.id.notification_img)
    ImageView notificationImg;
    @Bind(R.id.notfication_dec_title)
    TextView notficationDecTitle;
    @Bind(R.id.notfication_dec)
    TextView notficationDec;
    @Bind(R.id.publish_ret_text)
    TextView publishRetText;
    @Bind(R.id.audit_failure)
    TextView auditFailure;
    @Bind(R.id.operation_but)
    TextView operationBut;
    /**
     * Only the audit dialog uses this, to look up its two button colours.
     */
    Resources resources;
    private Context mContext;
    BottomSelectPopupWindow sublistSelectPopupWindow;
    /**
     * This window is rebuilt on each bindData, so its listener always captures the item most
     * recently bound to this row. The same window shows both the operation menu and the yes/no
     * confirmation.
     */
    BottomSelectPopupWindow bottomSelectPopupWindow;
    MineNetWork mineNetWork;
    /**
     * The adapter supplies this callback, and it is passed unchanged to topGood, rereleaseGood,
     * delGood and closeGood.
     */
    private MyInterface.NetWorkInterfaceS WorkInterfaceS;

    /**
     * ButterKnife.bind has to run before any bound field is used. The item view's context is
     * reused for popups, image loading and the dialog.
     */
    public MyPublishHolder(View view, MyInterface.NetWorkInterfaceS WorkInterfaceS) {
        super(view);
        ButterKnife.bind(this, view);
        mContext = view.getContext();
        resources = mContext.getResources();
        this.WorkInterfaceS = WorkInterfaceS;
        mineNetWork = new MineNetWork(mContext);
    }


    /**
     * Rows are recycled, so every optional view has its visibility set in both branches. A value
     * left over from the previous item would otherwise show.
     */
    public void bindData(final MyPublishMolde.Releases item) {
        bottomSelectPopupWindow = new BottomSelectPopupWindow(mContext, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A new model is made for each click. The position is read when the click happens,
                // so it reflects the row's current place, and it can be -1 if the row was just
                // removed.
                OrdeTypeModel ordeTypeModel = new OrdeTypeModel();
                BottomSelectModel bottomSelectModle = (BottomSelectModel) adapter.getData().get(position);
                ordeTypeModel.setPosition(getAdapterPosition());
                // The menu closes before the action runs. Cases 3 and 7 then reopen this same
                // window with a hint and a confirmation list.
                bottomSelectPopupWindow.dismiss();
                switch (bottomSelectModle.getId()) {
                    case 1://置顶
                        ordeTypeModel.setType(1);
                        // Network actions run only for type 1 items, the ones titled 转让. For any
                        // other type, the choice only closes the menu.
                        if (item.getType() == 1) {
                            mineNetWork.topGood(item.getRedirect().getUrl(), ordeTypeModel, WorkInterfaceS);
                        }
                        break;
                    case 2://编辑
                        ordeTypeModel.setType(2);
                        if (item.getType() == 1) {
                            mineNetWork.getEidt(item.getRedirect().getUrl());
                        }
                        break;
                    case 3: //关闭
                        ordeTypeModel.setType(3);
                        sublistSelectPopupWindow = new BottomSelectPopupWindow(mContext, this);
                        bottomSelectPopupWindow.setButtomText("否");
                        bottomSelectPopupWindow.setHintTextState(true, "是否确定关闭?");
                        // Reopens the same window, anchored at the tapped entry, with the close
                        // confirmation list. The answer comes back through this same listener.
                        bottomSelectPopupWindow.initCommentWindow(bottomSelectPopupWindow, view, BottomString.getListDetails(2));
                        break;
                    case 4:
                        ordeTypeModel.setType(4);
                        break;
                    case 5:
                        ordeTypeModel.setType(5);
                        break;
                    case 6://刷新
                        ordeTypeModel.setType(6);
                        if (item.getType() == 1) {
                            mineNetWork.rereleaseGood(item.getRedirect().getUrl(), ordeTypeModel, WorkInterfaceS);
                        }
                        break;
                    case 7://删除
                        ordeTypeModel.setType(7);
                        sublistSelectPopupWindow = new BottomSelectPopupWindow(mContext, this);
                        bottomSelectPopupWindow.setButtomText("否");
                        bottomSelectPopupWindow.setHintTextState(true, "是否确定删除?");
                        bottomSelectPopupWindow.initCommentWindow(bottomSelectPopupWindow, view, BottomString.getListDetails(1));
                        break;

                    // Second step of deleting. It acts only when the chosen entry's name is "是"
                    // and the item is type 1, and it reports type 7, the same as case 7.
                    case 10://是否删除
                        ordeTypeModel.setType(7);
                        if ("是".equals(bottomSelectModle.getName())) {
                            if (item.getType() == 1) {
                                mineNetWork.delGood(item.getRedirect().getUrl(), ordeTypeModel, WorkInterfaceS);
                            }
                        }
                        break;
                    // Second step of closing. It follows the same "是" and type 1 rules and reports
                    // type 3, the same as case 3.
                    case 11://是否关闭

                        ordeTypeModel.setType(3);
                        if ("是".equals(bottomSelectModle.getName())) {
                            if (item.getType() == 1) {
                                mineNetWork.closeGood(item.getRedirect().getUrl(), ordeTypeModel, WorkInterfaceS);
                            }
                        }

                        break;
                }
            }
        });

        // The created_at value goes through StringUtils.getTimeDateString before display.
        notificationTime.setText(StringUtils.getTimeDateString(item.getCreated_at()));
        GlideLoader.load(mContext, notificationTypeImg, item.getIcon());
        if (item.getType() == 1) {
            notificationTitle.setText("转让");
        } else {
            notificationTitle.setText("求购");
        }
        // An empty cover URL hides the image. A non-empty one makes it visible again, undoing a
        // GONE a recycled row may still carry.
        if (StringUtils.isEmpty(item.getModel().getCover_url())) {
            notificationImg.setVisibility(View.GONE);
        } else {
            notificationImg.setVisibility(View.VISIBLE);
            GlideLoader.load(mContext, notificationImg, item.getModel().getCover_url());
        }
        notficationDecTitle.setText(item.getModel().getTitle());
        // Price follows the same rule: it is hidden when empty and shown with its text otherwise.
        if (StringUtils.isEmpty(item.getModel().getPrice())) {
            notficationDec.setVisibility(View.GONE);
        } else {
            notficationDec.setVisibility(View.VISIBLE);
            notficationDec.setText(item.getModel().getPrice());
        }

        // Every branch sets both views' visibility because rows are recycled. Status "1" and
        // unknown codes hide both. "3" also shows the audit-failure link.
        switch (item.getModel().getStatus()) {
            case "1":
                publishRetText.setVisibility(View.GONE);
                auditFailure.setVisibility(View.GONE);
                break;
            case "2":
                //	待审核
                publishRetText.setText("审核中");
                publishRetText.setVisibility(View.VISIBLE);
                auditFailure.setVisibility(View.GONE);
                break;
            case "3":
                //	审核失败
                publishRetText.setText("审核失败");
                auditFailure.setVisibility(View.VISIBLE);
                publishRetText.setVisibility(View.VISIBLE);
                break;
            case "6":
                //	交易中
                publishRetText.setText("交易中");
                auditFailure.setVisibility(View.GONE);
                publishRetText.setVisibility(View.VISIBLE);
                break;
            default:
                publishRetText.setVisibility(View.GONE);
                auditFailure.setVisibility(View.GONE);
                break;
        }
        // Clears any hint left over from a close or delete confirmation, then fills the menu with
        // this item's own operations.
        operationBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                bottomSelectPopupWindow.setHintTextState(false, "");
                bottomSelectPopupWindow.initCommentWindow(bottomSelectPopupWindow, view, BottomString.getOperations(item.getOperations(), false));
            }
        });
        // The dialog shows the item's refuse reason. The "取消" button only dismisses it, while "编辑"
        // also opens editing.
        auditFailure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new CustomDialog.Builder(mContext)
                        .setTitle("审核失败")
                        .setDisplayView(false)
                        .setMessage(item.getRefuse_reason())
                        .setPositiveButton("取消", resources.getColor(R.color.titleColor), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setNegativeButton("编辑", resources.getColor(R.color.post_red), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Editing from the dialog follows the same type 1 rule as the menu's edit
                        // entry.
                        if (item.getType() == 1) {
                            mineNetWork.getEidt(item.getRedirect().getUrl());
                        }
                        dialog.dismiss();
                    }
                }).create().show();
            }
        });
    }
}
