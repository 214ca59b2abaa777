/*
 * Adapter shared by both rows of FindSelectPopupWindow. Each row inflates grid_select_item and
 * binds a BottomSelectModel through ListPopHolder. createBaseViewHolder is overridden to return
 * ListPopHolder, which is what lets convert cast its holder.
 */
package com.dordelio.post.utils.share;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordelio.post.R;
import com.dordelio.post.holder.ListPopHolder;
import com.dordelio.post.model.BottomSelectModel;

public class PopupWindowRecyclerAdpter extends BaseQuickAdapter<BottomSelectModel, BaseViewHolder> {


    public PopupWindowRecyclerAdpter() {
        super(R.layout.grid_select_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BottomSelectModel item) {
        // The cast holds because createBaseViewHolder below is the source of every holder this
        // adapter receives.
        ListPopHolder popHolder = (ListPopHolder) helper;
        popHolder.bindData(item);
    }

    /**
     * 创建BaseViewHolder
     */
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        // attachToRoot is false because RecyclerView adds the item view to its parent itself.
        View view = LayoutInflater.from(mContext).inflate(layoutResId, parent, false);
        return new ListPopHolder(view);
    }

}
