/*
 * Binds each Interest item into a recommend grid cell: title, price and city text, a cover image,
 * a video marker shown only when has_video is true, and a service image.
 */
package com.dordelio.post.adapter.home;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordelio.post.R;
import com.dordelio.post.model.main.Interest;
import com.dordelio.post.utils.glide.GlideLoader;

public class HomePageRecommendAdpter extends BaseQuickAdapter<Interest, BaseViewHolder> {

    public HomePageRecommendAdpter() {
        super(R.layout.homepage_item_recommend_grid);
    }


    @Override
    protected void convert(BaseViewHolder helper, Interest item) {
        helper.setText(R.id.tv_description, item.getTitle())
                .setText(R.id.tv_price,  item.getPrice())
                .setText(R.id.tv_address,  item.getCity_name());
        GlideLoader.load(mContext,(ImageView)helper.getView(R.id.iv_product_pic),item.getCover_url());
        // The marker is set both ways because holders are reused across items.
        if(item.has_video)
        {
            helper.getView(R.id.item_video_ic).setVisibility(View.VISIBLE);
        }
        else
        {
            helper.getView(R.id.item_video_ic).setVisibility(View.GONE);
        }
        // Passes R.color.transparent as an extra resource to the loader alongside the service url.
        GlideLoader.load(mContext,(ImageView)helper.getView(R.id.is_self_support),item.getService(),R.color.transparent);
    }

}
