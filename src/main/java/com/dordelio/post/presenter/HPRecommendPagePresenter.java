/*
 * Manages the header of the recommend page: a hint asking the user to enable notifications and a
 * card for the user's collected shares. The constructor inflates the header, adds it to the given
 * list adapter, binds the views and prepares a bottom popup. Tapping the hint's cancel icon opens
 * that popup. Choosing the option with id 1 there stores a preference and hides the hint.
 * setNotificationUI and setDate are driven by the caller, and onDestroy clears the context so
 * later calls do nothing.
 */
package com.dordelio.post.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.adapter.home_v_2.HPRecommendAdpter;
import com.dordelio.post.common.BottomString;
import com.dordelio.post.common.SharedPreferenceCommon;
import com.dordelio.post.model.BottomSelectModel;
import com.dordelio.post.model.main.recommend.CollectionModel;
import com.dordelio.post.page.mine.MyShareCollectionActivity;
import com.dordelio.post.utils.CommonUtils;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.SystemUtils;
import com.dordelio.post.utils.glide.GlideLoader;
import com.dordelio.post.view.actionbar.BottomSelectPopupWindow;

public class HPRecommendPagePresenter {
    /**
     * Null after onDestroy. setNotificationUI, setDate and onClick check it first.
     */
    public Context mContext = null;
    @Bind(R.id.push_hint)
    LinearLayout pushHint;
    @Bind(R.id.cancel_notification)
    IconFontTextview cancelNotification;
    @Bind(R.id.open_notification)
    TextView openNotification;
    @Bind(R.id.home_push_hint_rlview)
    RelativeLayout homePushHintRlview;
    @Bind(R.id.share_pictures)
    ImageView sharePictures;
    @Bind(R.id.more_icon)
    IconFontTextview moreIcon;
    @Bind(R.id.my_share_collection_num)
    TextView myShareCollectionNum;
    @Bind(R.id.my_share_collection_title)
    TextView myShareCollectionTitle;
    @Bind(R.id.share_collection_view)
    RelativeLayout shareCollectionView;
    /**
     * Created once in the constructor and reused every time the cancel icon is tapped.
     */
    BottomSelectPopupWindow bottomSelectPopupWindow;
    public HPRecommendPagePresenter(Context context, HPRecommendAdpter hpRecommendAdpter) {
        this.mContext = context;
        View headView = LayoutInflater.from(mContext).inflate(R.layout.fragment_hp_recommend_head, null);
        // The header is added to the list and then bound. Both steps work on the same view, so the
        // fields are ready before the constructor returns.
        hpRecommendAdpter.addHeaderView(headView);
        ButterKnife.bind(this, headView);
        bottomSelectPopupWindow = new BottomSelectPopupWindow(mContext, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                BottomSelectModel bottomSelectModle = (BottomSelectModel) baseQuickAdapter.getData().get(position);
                // Only id 1 has an effect beyond closing the popup. It saves the preference and
                // then re-runs setNotificationUI with false, which hides the hint whatever the
                // notification state.
                switch (bottomSelectModle.getId()) {
                    case 1:
                        SharedPreferenceCommon.SaveHPIsPush(mContext);
                        setNotificationUI(SystemUtils.isNotificationEnabled(mContext), false);
                        bottomSelectPopupWindow.dismiss();
                        break;
                    default:
                        bottomSelectPopupWindow.dismiss();
                        break;
                }
            }
        });
        bottomSelectPopupWindow.setButtomText("取消");
        // The popup shows a hint line under its options as well as the bottom button.
        bottomSelectPopupWindow.setHintTextState(true, "取消后将不再提醒");
    }

    /**
     * 设置消息状态栏UI
     *
     * @param isNotification 是否开启通知
     * @param isGoneNotification 缓存是否提醒用户通知
     */
    public void setNotificationUI(boolean isNotification, boolean isGoneNotification) {
        // Does nothing after onDestroy, and does nothing if the hint view was never bound.
        if (mContext != null && homePushHintRlview != null) {
            // The hint is visible only when isGoneNotification is true and notifications are off.
            // For example, (false, true) shows it, while (true, true) and (any, false) hide it.
            if (isGoneNotification == false) {
                homePushHintRlview.setVisibility(View.GONE);
                return;
            }else {
                if (isNotification == true) {
                    homePushHintRlview.setVisibility(View.GONE);
                    return;
                } else {
                    homePushHintRlview.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public void setDate(CollectionModel date) {
        if (mContext != null) {
            // A missing model or a model without a share hides the whole collection card.
            if (date != null && date.getShare() != null) {
                shareCollectionView.setVisibility(View.VISIBLE);
                GlideLoader.load(mContext,sharePictures,date.getShare().getCover_url());
                // The count is shown in brackets after the label. A count of 5 appears as "(5)" at
                // the end.
                myShareCollectionNum.setText("我收藏的分享"+"("+date.getCollection_count()+")");
                myShareCollectionTitle.setText(date.getShare().getTitle());
            }else {
                shareCollectionView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The annotation and the binder route the same three ids here. The fast-double-click check is
     * a second guard on top of the binder's debouncing.
     */
    @OnClick({R.id.cancel_notification, R.id.open_notification, R.id.share_collection_view})
    void onClick(View view) {
        if (mContext != null) {
            if (!CommonUtils.isFastDoubleClick()) {
                switch (view.getId()) {
                    case R.id.cancel_notification:
                        // Opens the reusable popup over the tapped icon with the options from
                        // BottomString.getPushHint. The constructor's callback handles the choice.
                        bottomSelectPopupWindow.initCommentWindow(bottomSelectPopupWindow, view, BottomString.getPushHint());
                        break;
                    case R.id.open_notification:
                        SystemUtils.getAppDetailSettingIntent(mContext);
                        break;
                    case R.id.share_collection_view:
                        // Opens the full list of collected shares.
                        Intent intent = new Intent(mContext, MyShareCollectionActivity.class);
                        mContext.startActivity(intent);
                        break;
                }
            }
        }
    }

    /**
     * Only clears the context. The views and the popup stay referenced, but every guarded method
     * becomes a no-op.
     */
    public void onDestroy() {
        this.mContext = null;
    }
}
