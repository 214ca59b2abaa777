/*
 * Lists assistant entries, each showing title, description, creation time, an optional cover image
 * and one shared avatar. setAvatarUrl only stores the avatar address, so rows bound earlier keep
 * their old avatar until they are bound again.
 */
package com.dordelio.post.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordelio.post.R;
import com.dordelio.post.model.mine.AssistantsModel;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.glide.GlideLoader;

public class POHelperAdapter extends BaseQuickAdapter<AssistantsModel.Assistants, BaseViewHolder> {

    /**
     * Stays null until setAvatarUrl is called, and is passed as-is to GlideLoader for every row.
     */
    private String avatar_url;

    public POHelperAdapter() {
        super(R.layout.activity_po_helper_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AssistantsModel.Assistants assistants) {
        baseViewHolder.setText(R.id.official_title, assistants.getTitle())
                .setText(R.id.official_subtitle, assistants.getDescription())
                .setText(R.id.official_time, assistants.getCreated_at());
        // The picture is hidden explicitly on an empty URL because recycled rows could otherwise
        // keep a previous item's image.
        if (StringUtils.isEmpty(assistants.getCover_url())){
            baseViewHolder.getView(R.id.official_hint_picture).setVisibility(View.GONE);
        }else {
            baseViewHolder.getView(R.id.official_hint_picture).setVisibility(View.VISIBLE);
            GlideLoader.load(mContext, (ImageView) baseViewHolder.getView(R.id.official_hint_picture),assistants.getCover_url());
        }
        GlideLoader.load(mContext, (ImageView) baseViewHolder.getView(R.id.user_photo), avatar_url);
    }

    public void setAvatarUrl(String avatar_url) {
        this.avatar_url = avatar_url;
    }
}
