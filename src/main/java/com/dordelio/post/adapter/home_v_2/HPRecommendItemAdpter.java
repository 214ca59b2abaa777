/*
 * Binds one share tile of a recommendation section with its title, its collection and view counts,
 * and its cover image. Each count is formatted by getNumFormat and given a text suffix.
 */
package com.dordelio.post.adapter.home_v_2;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordelio.post.R;
import com.dordelio.post.model.main.recommend.ClassSharesModel;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.glide.GlideLoader;

public class HPRecommendItemAdpter extends BaseQuickAdapter<ClassSharesModel, BaseViewHolder> {

    public HPRecommendItemAdpter() {
        super(R.layout.activity_recommend_item_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ClassSharesModel classificationsModel) {
        // The three texts are set on every bind, so a recycled tile shows no stale title or
        // counts.
        baseViewHolder
                .setText(R.id.share_collection_tv, classificationsModel.getTitle())
                .setText(R.id.recommend_collection_num, StringUtils.getNumFormat(classificationsModel.getCollection_count()) + "收藏")
                .setText(R.id.recommend_see_num,StringUtils.getNumFormat(classificationsModel.getView_count()) + "看过")
        ;
         GlideLoader.load(mContext, (ImageView) baseViewHolder.getView(R.id.recommend_img), classificationsModel.getCover_url());
        // Type 1 hides the video overlay; any other type shows it and fills in the duration from
        // the played seconds. The duration is written only when the overlay is shown, so a hidden
        // overlay may keep an old value, which stays hidden with it.
        if (classificationsModel.getType() == 1) {
            baseViewHolder.getView(R.id.recommend_video_bg).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(R.id.recommend_video_bg).setVisibility(View.VISIBLE);
            baseViewHolder
                    .setText(R.id.item_video_time, StringUtils.formatTime(classificationsModel.getPlayed_sec()))
            ;
        }


    }

}
