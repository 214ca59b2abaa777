/*
 * Binds Interest items into a staggered grid. createBaseViewHolder makes every row a Holder, which
 * sizes its cover container to a square half the screen wide; convert passes each item to
 * Holder.bindData, which sets title, price and city text, loads the cover, toggles the video badge
 * from has_video and loads the service badge image.
 */
package com.dordelio.post.adapter.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordelio.post.R;
import com.dordelio.post.model.main.Interest;
import com.dordelio.post.utils.ToolUtil;
import com.dordelio.post.utils.glide.GlideLoader;

import java.util.List;

/**
 * 瀑布流
 */
public class HomePageAdpter extends BaseQuickAdapter<Interest,BaseViewHolder>{
    public HomePageAdpter() {
        super(R.layout.homepage_item_interest_grid);
    }

    @Override
    protected void convert(BaseViewHolder helper, Interest item) {
        ((Holder)helper).bindData(item);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * Returning Holder here is what lets convert cast every holder and call bindData.
     */
    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        View view = LayoutInflater.from(mContext).inflate(layoutResId,parent,false);
        return new Holder(view);
    }

    public class Holder extends BaseViewHolder{

        ImageView ivProductPic = getView(R.id.iv_product_pic);
        RelativeLayout viewTop = getView(R.id.view_top);
        public Holder(View itemView) {
            super(itemView);
            // The cover container becomes square at half the screen width, e.g. 540 by 540 on a
            // 1080 px screen.
            ViewGroup.LayoutParams layoutLp = viewTop.getLayoutParams();
            layoutLp.width = ToolUtil.getScreenWidth(mContext)/2;
            layoutLp.height = layoutLp.width;
            viewTop.setLayoutParams(layoutLp);
        }

        public void bindData(Interest item) {

            // setText returns the holder, so the three text fields are set in one chain.
            setText(R.id.tv_description,item.getTitle())
                    .setText(R.id.tv_price,item.getPrice())
                    .setText(R.id.tv_address,item.getCity_name());
            GlideLoader.load(mContext, ivProductPic,item.getCover_url());

            // The badge is set in both branches so a recycled row never keeps a previous item's
            // visibility.
            if (item.has_video){
                getView(R.id.item_video_ic).setVisibility(View.VISIBLE);
            }else{
                getView(R.id.item_video_ic).setVisibility(View.GONE);
            }

            
            //服务标识图
            GlideLoader.load(mContext, ((ImageView)(getView(R.id.is_self_support))), item.getService(), R.color.transparent);

        }
    }
}
