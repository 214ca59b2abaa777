/*
 * Shows a sectioned grid of theme content: BaseSectionQuickAdapter supplies the rows,
 * createBaseViewHolder wraps every inflated view in a FindHolder, and convert hands each
 * ThemeSection's wrapped FindItem (its t field) to FindHolder.bindData. FindHolder looks up its
 * views once, sizes the cover area to a square half the screen wide, and on each bind fills the
 * cover, video badge, content text, capped like count and author block. Because holders are
 * recycled, every bind resets each view it touches, including clearing the author views and the
 * click listener when the item has no user.
 */
package com.dordelio.post.adapter.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordelio.post.R;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.model.main.ThemeSection;
import com.dordelio.post.model.main.find.FindItem;
import com.dordelio.post.utils.CommonUtils;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.ToolUtil;
import com.dordelio.post.utils.glide.GlideLoader;
import com.dordelio.post.view.RoundImageView;

import java.util.List;

/**
 * 更多专题内容页
 */

public class AllThemeAdpter extends BaseSectionQuickAdapter<ThemeSection,BaseViewHolder> {

    public AllThemeAdpter(int layoutResId, int sectionHeadResId, List<ThemeSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    /**
     * Header rows get no data bound, so they show the section header layout exactly as inflated.
     */
    @Override
    protected void convertHead(BaseViewHolder helper, ThemeSection item) {

    }

    /**
     * The cast holds because createBaseViewHolder below builds every holder as a FindHolder.
     */
    @Override
    protected void convert(BaseViewHolder helper, final ThemeSection item) {
        ((FindHolder)helper).bindData(item.t);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * Overridden so the adapter builds FindHolder instances, which cache their views and set the
     * cover size once per holder instead of on every bind.
     */
    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        View view = LayoutInflater.from(mContext).inflate(layoutResId,parent,false);
        return new FindHolder(view);
    }

    public class FindHolder extends BaseViewHolder {
        /**
         * These field initializers run right after super(itemView) returns, so getView can already
         * find the views inside itemView.
         */
        ImageView ivProductPic = getView(R.id.iv_product_pic);
        IconFontTextview itemVideoIc = getView(R.id.item_video_ic);
        RelativeLayout viewTop = getView(R.id.view_top);
        TextView tvDescription = getView(R.id.tv_description);
        TextView loveNum = getView(R.id.love_num);
        LinearLayout loveView;
        RoundImageView findImg = getView(R.id.find_img);
        TextView findName = getView(R.id.find_name);
        LinearLayout toUserPage = getView(R.id.to_user_page);

        public FindHolder(View itemView) {
            super(itemView);
            // The cover container becomes a square half the screen wide, e.g. on a 1080 px screen
            // it is 540 by 540, which suits a two-column grid.
            ViewGroup.LayoutParams layoutLp = viewTop.getLayoutParams();
            layoutLp.width = ToolUtil.getScreenWidth(mContext) / 2;
            layoutLp.height = layoutLp.width;
            viewTop.setLayoutParams(layoutLp);
        }


        public void bindData(final FindItem item) {


                    GlideLoader.load(mContext, ivProductPic, item.getCover_url());

                    // 视频图片右下角的图标
                    if (item.getType()==1) {
                        itemVideoIc.setVisibility(View.GONE);
                    } else {
                        itemVideoIc.setVisibility(View.VISIBLE);
                    }

            tvDescription.setText(item.getContent());
            // Counts above 999 are capped as text: 1500 shows "999+", while 42 shows "42".
            if (item.getLike_count()>999){
                loveNum.setText("999+");
            } else {
                loveNum.setText(""+item.getLike_count());
            }
            // The listener captures the final item, so a click opens the page for the user bound
            // at that time; the fast double-click check stops one tap from opening it twice.
            if (item.getUser()!=null){
                GlideLoader.load(mContext, findImg, item.getUser().getAvatar_url());
                findName.setText(item.getUser().getNickname());
                toUserPage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 跳转到用户主页
                        if (!CommonUtils.isFastDoubleClick())
                            JumpCenter.jumepCenter(mContext,4,item.getUser().getUid());
                    }
                });
            } else {
                // A recycled holder may still carry a previous row's avatar, name and listener, so
                // all three are reset here.
                findImg.setImageDrawable(null);
                findName.setText("");
                toUserPage.setOnClickListener(null);
            }

        }
    }
}
