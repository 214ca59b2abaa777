/*
 * Shows one user in a hot-users list with avatar, name, gender, a follow button and a grid of that
 * user's releases. The constructor binds the views and creates one DetailsRequest and one grid
 * adapter, which all later binds reuse. bindData stores the user in item, fills the views and
 * wires the grid and follow clicks. A follow tap sends toTrack at once when follow_status is 0;
 * otherwise it first asks in a popup. The answer is written to the tapped user, shown only if the
 * row still holds that user, and announced by broadcast.
 */
package com.dordelio.post.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordelio.post.R;
import com.dordelio.post.adapter.home.HpUserGridAdapter;
import com.dordelio.post.common.BottomString;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.main.ResponseUserForUserRelation;
import com.dordelio.post.page.details.network.DetailsRequest;
import com.dordelio.post.utils.BaseUtil;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.glide.GlideLoader;
import com.dordelio.post.view.GridViewForScrollView;
import com.dordelio.post.view.RoundImageView;
import com.dordelio.post.view.actionbar.BottomSelectPopupWindow;

import java.util.ArrayList;

public class HotUserholder extends BaseViewHolder {

    Context mContext;
    @Bind(R.id.team_item_img)
    RoundImageView teamItemImg;
    @Bind(R.id.team_item_name)
    TextView teamItemName;
    @Bind(R.id.team_item_sex)
    IconFontTextview teamItemSex;
    @Bind(R.id.video_track_ic)
    IconFontTextview videoTrackIc;
    @Bind(R.id.video_track_text)
    TextView videoTrackText;
    @Bind(R.id.track_view)
    LinearLayout trackView;
    @Bind(R.id.hot_users_line)
    TextView hotUsersLine;
    @Bind(R.id.team_item_workslist)
    GridViewForScrollView teamItemWorkslist;
    /**
     * Red marks the not-followed state and grey the followed ones; setTrackState picks between
     * them.
     */
    private int COLOR1 = Color.parseColor("#FF1844");
    private int COLOR2 = Color.parseColor("#666666");
    private Activity activity;
    BaseUtil baseUtil;

    DetailsRequest detailsRequest;
    HpUserGridAdapter hpTrackImageGridAdapter;
    /**
     * The user now shown. Click listeners read this field when they fire, not when they are set.
     */
    ResponseUserForUserRelation.UserRelation item;
    /**
     * Made on the first tap that needs it and then reused; its listener reads item at tap time.
     */
    BottomSelectPopupWindow bottomSelectPopupWindow;

    public HotUserholder(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        mContext = itemView.getContext();
        baseUtil = new BaseUtil(activity);
        teamItemWorkslist = getView(R.id.team_item_workslist);
        trackView = getView(R.id.track_view);
        detailsRequest = new DetailsRequest(mContext);
        // One adapter, started empty, serves every bind of this row.
        hpTrackImageGridAdapter = new HpUserGridAdapter(mContext, new ArrayList<ResponseUserForUserRelation.UserRelation.Releases>());
        teamItemWorkslist.setAdapter(hpTrackImageGridAdapter);

    }


    public void bindData(Object obj) {
        // The caller must pass a UserRelation, or the cast throws ClassCastException.
        item = (ResponseUserForUserRelation.UserRelation) obj;
        GlideLoader.load(activity, teamItemImg, item.getAvatar_url());
        setTrackState(videoTrackIc, item.getFollow_status());
        teamItemName.setText(item.getNickname());
        baseUtil.setHasGender(teamItemSex, item.getGender());
        // The grid and divider show only when there is at least one release; a null or empty list
        // hides both.
        if (item.getReleases() != null && item.getReleases().size() > 0) {
            teamItemWorkslist.setVisibility(View.VISIBLE);
            hotUsersLine.setVisibility(View.VISIBLE);
            hpTrackImageGridAdapter.addList(item.getReleases());
            hpTrackImageGridAdapter.notifyDataSetChanged();
            teamItemWorkslist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // The release and its redirect are read from item at click time, at the tapped
                    // position.
                    JumpCenter.jumepCenter(mContext, item.getReleases().get(position).getRedirect().getUrl_type(), item.getReleases().get(position).getRedirect().getUrl());
                }
            });
        } else {
            teamItemWorkslist.setVisibility(View.GONE);
            hotUsersLine.setVisibility(View.GONE);
        }
        trackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Any nonzero status (setTrackState knows 1 and 2) asks first in the popup, while
                // 0 calls toTrack directly.
                if (item.getFollow_status() != 0) {
                    if (bottomSelectPopupWindow == null) {
                        bottomSelectPopupWindow = new BottomSelectPopupWindow(mContext, new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                bottomSelectPopupWindow.dismiss();
                                // Taken before the request so the answer goes to the user that was
                                // tapped, even if the row is rebound meanwhile.
                                final ResponseUserForUserRelation.UserRelation tracked = item;
                                detailsRequest.toTrack(tracked.getId(), new MyInterface.NetWorkInterfaceS() {
                                    @Override
                                    public void Success(Object boby) {
                                        // Views change only while this row still shows that user;
                                        // the model change below happens regardless.
                                        if (item == tracked) {
                                            setTrackState(videoTrackIc, (int) boby);
                                        }
                                        tracked.setFollow_status((int) boby);
                                        // Sends a broadcast with this action and Success set to
                                        // true after every answer, in both branches.
                                        Intent intent = new Intent();
                                        intent.setAction("action.PublishArtivleNetWork");
                                        intent.putExtra("Success", true);
                                        mContext.sendBroadcast(intent);
                                    }
                                });
                            }
                        });
                    }
                    // The texts are set on every open, since the same popup is reused.
                    bottomSelectPopupWindow.setButtomText("否");
                    bottomSelectPopupWindow.setHintTextState(true, "是否取消追踪该PO友?");
                    bottomSelectPopupWindow.initCommentWindow(bottomSelectPopupWindow, view, BottomString.getDetails(2));
                } else {
                    final ResponseUserForUserRelation.UserRelation tracked = item;
                    detailsRequest.toTrack(tracked.getId(), new MyInterface.NetWorkInterfaceS() {
                        @Override
                        public void Success(Object boby) {
                            if (item == tracked) {
                                setTrackState(videoTrackIc, (int) boby);
                            }
                            tracked.setFollow_status((int) boby);
                            Intent intent = new Intent();
                            intent.setAction("action.PublishArtivleNetWork");
                            intent.putExtra("Success", true);
                            mContext.sendBroadcast(intent);
                        }
                    });
                }


            }
        });

    }
    /**
     * Maps a follow state to the icon, label, colours and background: 0 gives the red not-followed
     * look, while 1 and 2 give the grey followed and mutual looks. Any other value leaves
     * everything unchanged. Only the icon is a parameter; the label and background always come
     * from this holder's fields.
     */
    public void setTrackState(TextView trackIcon, int state) {
        switch (state) {
            case 0://未追踪
                trackIcon.setText(R.string.follow_icon);
                videoTrackText.setText("追踪");
                trackIcon.setTextColor(COLOR1);
                videoTrackText.setTextColor(COLOR1);
                trackView.setBackgroundResource(R.drawable.hot_list_corner_red);
                break;
            case 1:// 已经追踪
                trackIcon.setText(R.string.followed_icon);
                videoTrackText.setText("已追踪");
                trackIcon.setTextColor(COLOR2);
                videoTrackText.setTextColor(COLOR2);
                trackView.setBackgroundResource(R.drawable.hot_list_corner);
                break;
            // Example: state 2 from toTrack sets the mutual icon and text in grey on
            // hot_list_corner, like state 1 but with its own icon and label.
            case 2:// 互相追踪
                trackIcon.setText(R.string.follow_each_other_ic);
                videoTrackText.setText("互相追踪");
                trackIcon.setTextColor(COLOR2);
                videoTrackText.setTextColor(COLOR2);
                trackView.setBackgroundResource(R.drawable.hot_list_corner);
                break;
        }

    }
}
