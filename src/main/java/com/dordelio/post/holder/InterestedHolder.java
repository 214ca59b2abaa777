/*
 * A bare RecyclerView holder that only keeps the item view it is given.
 */
package com.dordelio.post.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class InterestedHolder extends RecyclerView.ViewHolder {


    public InterestedHolder(View itemView) {
        super(itemView);


    }
}
