/*
 * Plain RecyclerView holder that only wraps the given item view and binds nothing.
 */
package com.dordelio.post.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecommendHolder extends RecyclerView.ViewHolder {


    public RecommendHolder(View itemView) {
        super(itemView);
    }


}
