/*
 * Shows the home header banner: setBanner copies banner records into a field and passes their
 * cover urls to the Banner view, and the click listener set in setHeadView reads that field by
 * position to pick the jump target. Image urls and records are added in the same order, so a
 * clicked index maps to its own record.
 */
package com.dordelio.post.adapter.home;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dordelio.post.R;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.model.main.Banners;
import com.dordelio.post.utils.BannerGlideImageLoader;
import com.dordelio.post.utils.CommonUtils;
import com.dordelio.post.view.GridViewForScrollView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class HomePageHeadAdpter {
    //头部banner模块
    private Context  mContext;
    /**
     * Filled only by setBanner and read at click time by the listener, so each setBanner call with
     * data replaces all click targets.
     */
    private List<Banners> banners = new ArrayList<>();
    public HomePageHeadAdpter(final Context context) {
        mContext=context;
    }

    public void setHeadView(View HomePageHeadView, final Banner homeBanner, HomePageClassifyGirdAdpter homePageClassifyAdpter, GridViewForScrollView ClassifyRecyler){
        homeBanner.setImageLoader(new BannerGlideImageLoader());//设置Glidle加载器
        ClassifyRecyler.setAdapter(homePageClassifyAdpter);
        homeBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // A click that isFastDoubleClick flags as a repeat is ignored and no jump is made.
                if (!CommonUtils.isFastDoubleClick()) {
                JumpCenter.jumepCenter(mContext,banners.get(position).getRedirect().getUrl_type()
                        ,banners.get(position).getRedirect().getUrl());
                }
            }
        });




    }



    public void setSecondHeadView(View HomePageSecondView, HomePageSecondAdpter homePageSecondAdpter){
//      RecyclerView组件
        RecyclerView specialHotList = (RecyclerView)HomePageSecondView.findViewById(R.id.special_hotlist);
        specialHotList.setLayoutManager(new LinearLayoutManager(mContext));
        specialHotList.setAdapter(homePageSecondAdpter);
    }

    /**
     * banner组件
     * @param Banners
     */
    public void setBanner(Banner homeBanner,List<Banners> Banners) {
        // Null or empty input hides the banner and keeps the previous records and images as they
        // were.
        if(Banners!=null&&Banners.size()>0) {
            homeBanner.setVisibility(View.VISIBLE);
            // Clear then addAll copies the items into this list, so later edits to the caller's
            // list don't change click targets.
            banners.clear();
            banners.addAll(Banners);
            List<String> UrlStr = new ArrayList<>();
            for (int i = 0; i < banners.size(); i++) {
                UrlStr.add(banners.get(i).getCover_url());
            }
            homeBanner.setImages(UrlStr);
            // Each slide stays 3000 ms before the next, and start begins playback with the images
            // set above.
            homeBanner.setDelayTime(3000);
            homeBanner.start();
        }
        else
        {
            homeBanner.setVisibility(View.GONE);
        }
    }



}
