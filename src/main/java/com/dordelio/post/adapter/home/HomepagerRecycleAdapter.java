/*
 * Drives a three-row home list laid out by a StaggeredGridLayoutManager: getItemViewType maps
 * position 0 to the header type, 1 to the recommend type and any other position to the base
 * default, and onCreateViewHolder inflates a matching layout and holder for each. Every row is set
 * to span all columns.
 */
package com.dordelio.post.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.holder.InterestedHolder;
import com.dordelio.post.holder.RecommendHolder;
import com.dordelio.post.model.main.HomePageModel;

import java.util.List;

public class HomepagerRecycleAdapter extends RecyclerView.Adapter {
    private final Context mContext;

    private LayoutInflater inflater;
    private int count=3;
    private List<HomePageModel> homePageModels;
    /**
     * View type codes returned by getItemViewType and tested in onCreateViewHolder; they differ
     * from the default 0 that the remaining row gets.
     */
    private int TYPE_SECOND=2;
    private int TYPE_HEADER=3;
    private int TYPE_REFRESH=4;
    public HomepagerRecycleAdapter(Context context) {
        mContext=context;
        inflater=LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        //为灵活布局
        if(viewType==(TYPE_SECOND)){
            View viewtop = inflater.inflate(R.layout.homepage_item_recommend_grid, parent, false);
            // The cast holds only when the RecyclerView's layout manager is a
            // StaggeredGridLayoutManager, because inflating with parent takes the params it
            // generates; any other manager throws ClassCastException here.
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) viewtop.getLayoutParams();
            // Full span stretches the row across every column instead of one column.
            params.setFullSpan(true);
            holder= new RecommendHolder(viewtop);
        }
        else if (viewType==(TYPE_HEADER))
        {
            View viewtop = inflater.inflate(R.layout.item_homepagertypeheader_type, parent, false);
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) viewtop.getLayoutParams();
            params.setFullSpan(true);
            holder= new HeaderHolder(viewtop);
        }
        else
        {
            View viewtop = inflater.inflate(R.layout.homepage_item_interest_grid, parent, false);
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) viewtop.getLayoutParams();
            params.setFullSpan(true);
            holder= new InterestedHolder(viewtop);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //对不同layout类型分别做自己的holder处理
        if(holder instanceof HeaderHolder)
        {
        }
        else  if(holder instanceof InterestedHolder)
        {
        }
        else if(holder instanceof RecommendHolder)
        {

        }
        else
        {

        }


    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        } else if (position == 1) {
            return TYPE_SECOND;
        }
        // For position 2 the base adapter returns 0, which matches neither code, so that row takes
        // the interest grid layout.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // Always three rows, so positions run 0 to 2: header, recommend, interest.
        return 3;
    }


    /**
     * An inner class, so each holder keeps a reference to its adapter; ButterKnife fills
     * ashvHomepager from the item view.
     */
    public   class HeaderHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.ashv_homepager)
        TextView ashvHomepager;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
