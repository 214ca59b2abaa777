/*
 * Sets up a carousel Banner for the goods category screen. setHeadView installs a Glide-based
 * image loader and a click handler, and setBanner fills the carousel from a list of Banners or
 * hides it when there are none. The click handler reads the banners field that setBanner fills, so
 * the last non-empty list decides where each position leads.
 */
package com.dordelio.post.adapter.search;

import android.content.Context;
import android.view.View;

import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.model.main.Banners;
import com.dordelio.post.utils.BannerGlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @类名: GoodsClassifySetBaaners
 * @包名: com.dordelio.post.adapter.search
 * @功能: 购物分类详情设置广告
 */
public class GoodsClassifySetBaaners {
    private Context mContext;
    public GoodsClassifySetBaaners(Context context){
        mContext=context;
    }
    /**
     * The adapter's own copy of the last non-empty list; a null or empty call hides the view but
     * keeps the old copy.
     */
    private List<Banners> banners = new ArrayList<>();
    public void setHeadView(Banner homeBanner) {
        homeBanner.setImageLoader(new BannerGlideImageLoader());
        //设置点击事件
        homeBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position indexes banners in the same order as the cover urls given to
                // setImages.
                JumpCenter.jumepCenter(mContext,banners.get(position).getRedirect().getUrl_type(),banners.get(position).getRedirect().getUrl());
            }
        });
    }
    /**
     * 设置banner广告位
     *
     * @param homeBanner 广告位控件
     * @param bannerses  数据
     */
    public void setBanner(Banner homeBanner, List<Banners> bannerses) {
        if (bannerses != null && bannerses.size() > 0) {
            homeBanner.setVisibility(View.VISIBLE);
            banners.clear();
            banners.addAll(bannerses);
            List<String> UrlStr = new ArrayList<>();
            for (int i = 0; i < banners.size(); i++) {
                UrlStr.add(banners.get(i).getCover_url());
            }
            homeBanner.setImages(UrlStr);
            // Each slide stays 3000 ms, that is, 3 seconds.
            homeBanner.setDelayTime(3000);
            homeBanner.start();
        } else {
            homeBanner.setVisibility(View.GONE);
        }
    }
}
