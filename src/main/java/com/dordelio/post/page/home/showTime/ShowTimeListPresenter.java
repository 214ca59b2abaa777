/*
 * Builds the ranking header shown above the show-time grid and fills it from ranking data. The
 * constructor inflates and binds the header, adds it to the adapter, configures the avatar strip
 * and wires the row click. The list fragment then calls setDate with the ranks from each accepted
 * page-1 reply.
 */
package com.dordelio.post.page.home.showTime;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.adapter.showTime.ShowTimeListAdapter;
import com.dordelio.post.model.showTime.ShowTimesModel;
import com.dordelio.post.page.ranking.RankingListActivity;
import com.dordelio.post.utils.glide.GlideLoader;
import com.dordelio.post.view.ApproveListLayout;
import com.dordelio.post.view.MyRelatveLayout;

/**
 * 秀场列表head

 */

public class ShowTimeListPresenter {
    @Bind(R.id.head_view_bg)
    ImageView headViewBg;

     public  Context mContext = null;
    View headView;
    @Bind(R.id.ranking_list_layout)
    ApproveListLayout rankingListLayout;
    @Bind(R.id.head_view_rl)
    MyRelatveLayout headViewRl;

    public ShowTimeListPresenter(Context mContext, ShowTimeListAdapter showTimeListAdapter) {
        this.mContext = mContext;
        // Inflated without a parent because the adapter attaches it as a header.
        headView = LayoutInflater.from(mContext).inflate(R.layout.show_time_head_view, null);
        ButterKnife.bind(this, headView);
        showTimeListAdapter.addHeaderView(headView);
        // Count, offset and alignment are applied once, here, and before initLayout is called.
        rankingListLayout.setPicCount(3);
        rankingListLayout.setPicOffset(0.5f);
        rankingListLayout.setMyAddRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rankingListLayout.initLayout();

        headViewRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, RankingListActivity.class);
                mContext.startActivity(intent);
            }
        });


    }

    public void setDate(ShowTimesModel.Ranks date) {
        if (date == null) {
            // A null ranking hides the whole header row, and with it the click into the ranking
            // list.
            headViewRl.setVisibility(View.GONE);
        } else {
            headViewRl.setVisibility(View.VISIBLE);
            System.out.println("===" + date.getBackground());
            GlideLoader.load(mContext, headViewBg, date.getBackground());
            // A null or empty user list leaves the avatars that were shown before in place.
            if (date.getUser() != null && date.getUser().size() > 0) {
                rankingListLayout.updateUserApproveList(date.getUser());
            }
        }

    }
}
