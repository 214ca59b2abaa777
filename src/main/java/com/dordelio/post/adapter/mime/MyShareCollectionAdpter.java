/*
 * Binds each shared collection entry to a row with a title, a cover image and a detail line.
 */
package com.dordelio.post.adapter.mime;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordelio.post.R;
import com.dordelio.post.model.mine.MyShareCollectionMolde;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.glide.GlideLoader;

public class MyShareCollectionAdpter extends BaseQuickAdapter<MyShareCollectionMolde.Collection, BaseViewHolder> {
    public MyShareCollectionAdpter() {
        super(R.layout.activity_my_share_collection_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyShareCollectionMolde.Collection collection) {

        baseViewHolder.setText(R.id.share_collection_tv, collection.getTitle());

        // Type 3 shows the image count followed by a unit word, and type 4 shows the played
        // seconds formatted by StringUtils.formatTime. Other types set no detail, so a reused row
        // keeps its previous text.
        switch (collection.getType()) {

            case 3://收藏图文
                baseViewHolder.setText(R.id.share_collection_time, collection.getImage_count()+"张");
                break;
            case 4://收藏视频
                baseViewHolder.setText(R.id.share_collection_time, StringUtils.formatTime(collection.getPlayed_sec()));
                break;
        }

        // The cover is loaded for every type, after the text has been set.
        GlideLoader.load(mContext, (ImageView) baseViewHolder.getView(R.id.share_collection_img), collection.getCover_url());
    }
}
