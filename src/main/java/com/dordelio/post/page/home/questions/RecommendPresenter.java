/*
 * Builds and drives the header block of the recommended-questions list, which shows a grid of
 * users. The constructor inflates the header layout, binds its views, attaches it to the list
 * adapter and wires grid clicks. setDate fills the block or hides it when data arrives. onDestroy
 * clears the context, and after that setDate and the look-more click do nothing.
 */
package com.dordelio.post.page.home.questions;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordelio.post.R;
import com.dordelio.post.adapter.questions.HeadViewOkamiAdapter;
import com.dordelio.post.adapter.questions.QuestionsHomeListAdpter;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.model.questions.GodsModel;
import com.dordelio.post.utils.CommonUtils;

import java.util.List;

public class RecommendPresenter {
    private View okamiHeadView;
    HeadViewOkamiAdapter headViewOkamiAdapter;
    public Context mContext;
    @Bind(R.id.okami_grid_view)
    GridView okamiGridView;
    @Bind(R.id.look_more)
    TextView lookMore;
    @Bind(R.id.okami_ll_layout)
    LinearLayout okamiLlLayout;

    public RecommendPresenter(final Context mContext, QuestionsHomeListAdpter questionsHomeListAdpter) {
        okamiHeadView = LayoutInflater.from(mContext)
                .inflate(R.layout.head_view_okami_list, null);
        this.mContext = mContext;
        ButterKnife.bind(this, okamiHeadView);
        questionsHomeListAdpter.addHeaderView(okamiHeadView);
        headViewOkamiAdapter = new HeadViewOkamiAdapter(mContext);
        okamiGridView.setAdapter(headViewOkamiAdapter);

        // Hidden until setDate receives a non-empty list.
        okamiLlLayout.setVisibility(View.GONE);
        okamiGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Passes jump code 4 and the tapped item's user uid to JumpCenter.
                JumpCenter.jumepCenter(mContext, 4, headViewOkamiAdapter.getItem(i).getUser().getUid());

            }
        });
    }

    public void setDate(List<GodsModel> date) {
        if(mContext!=null){
            // A null or empty list hides the whole block instead of showing an empty grid.
            if (date != null && date.size()>0) {
                okamiLlLayout.setVisibility(View.VISIBLE);
                headViewOkamiAdapter.refreshList(date);
                headViewOkamiAdapter.notifyDataSetChanged();
            }else{
                okamiLlLayout.setVisibility(View.GONE);
            }
        }
    }
    public void onDestroy(){
        mContext=null;
    }
    @OnClick(R.id.look_more)
    void onClick(View view) {
        // Ignores a click that follows the previous one too quickly, as judged by CommonUtils.
        if (CommonUtils.isFastDoubleClick()){
            return;
        }
        if(mContext!=null){
            switch (view.getId()) {
                case R.id.look_more:
                    Intent intent = new Intent(mContext, ManitoListPageActivity.class);
                    mContext.startActivity(intent);
                    break;
                default:
                    break;
            }
        }

    }
}
