/*
 * Lists Container items with each row bound by a RecommendBaseHolder: createBaseViewHolder
 * inflates homepage_item_recommend into that holder type, and convert hands the item to its
 * bindData.
 */
package com.dordelio.post.adapter.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.holder.RecommendBaseHolder;
import com.dordelio.post.model.main.Container;

import java.util.List;

public class HomePageSecondAdpter extends BaseQuickAdapter<Container, RecommendBaseHolder> {

    public HomePageSecondAdpter() {
        super(R.layout.homepage_item_recommend);
    }

    @Override
    protected void convert(RecommendBaseHolder helper, Container item) {
        helper.bindData(item);
    }
    
    @Override
    public void onBindViewHolder(RecommendBaseHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }
    @Override
    protected RecommendBaseHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        // Inflating against parent without attaching gives the row the RecyclerView's layout
        // params, and returning a RecommendBaseHolder keeps convert's parameter type valid.
        View view = LayoutInflater.from(mContext).inflate(layoutResId, parent, false);
        return new RecommendBaseHolder(view);
    }

}
