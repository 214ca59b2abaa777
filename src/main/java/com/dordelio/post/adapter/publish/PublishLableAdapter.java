/*
 * Binds each LableField to a publish_lable_item row. The row shows the item's name, and
 * GlideLoader loads its cover URL into the tags_img image, with the no_tags_labes resource also
 * passed to the loader.
 */
package com.dordelio.post.adapter.publish;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordelio.post.R;
import com.dordelio.post.model.LableField;
import com.dordelio.post.utils.glide.GlideLoader;

public class PublishLableAdapter extends BaseQuickAdapter<LableField,BaseViewHolder> {
    public PublishLableAdapter() {
        super(R.layout.publish_lable_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, LableField item) {
         helper.setText(R.id.model_title, item.getName());
        GlideLoader.load(mContext, (ImageView) helper.getView(R.id.tags_img),item.getCover_url(),R.mipmap.no_tags_labes);
    }

}
