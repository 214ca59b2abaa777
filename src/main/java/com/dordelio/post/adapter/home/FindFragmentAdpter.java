/*
 * Feeds the discovery list: createBaseViewHolder makes every row a FindHolder, and convert passes
 * the FindItem to its bindData. Each holder looks up its views in field initializers, sizes the
 * cover to a square half the screen wide, then on each bind sets the cover, the video badge, the
 * title, the formatted view count and the author block. Every bind overwrites or clears each of
 * these views, since BaseQuickAdapter reuses holders across rows.
 */
package com.dordelio.post.adapter.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordelio.post.R;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.model.main.find.FindItem;
import com.dordelio.post.utils.CommonUtils;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.ToolUtil;
import com.dordelio.post.utils.glide.GlideLoader;
import com.dordelio.post.view.RoundImageView;

import java.util.List;

/**
 * 发现页列表
 */
public class FindFragmentAdpter extends BaseQuickAdapter<FindItem,BaseViewHolder> {

    public FindFragmentAdpter() {
        super(R.layout.fragment_hp_find_page_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final FindItem item) {
        ((FindHolder)helper).bindData(item);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * Returning FindHolder here is what makes the cast in convert valid for every row.
     */
    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        View view = LayoutInflater.from(mContext).inflate(layoutResId,parent,false);
        return new FindHolder(view);
    }

    public class FindHolder extends BaseViewHolder {
        /**
         * Field initializers run after super(itemView), so each getView call resolves against the
         * row just inflated.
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
            // Makes the cover container square at half the screen width, e.g. 1080 px gives 540 by
            // 540.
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

            // This list shows the item's title in tvDescription and its view count, formatted by
            // StringUtils.getNumFormat, in loveNum.
            tvDescription.setText(item.getTitle());
            loveNum.setText(StringUtils.getNumFormat(item.getView_count()));
            // The avatar, name and profile link come from the item's user and are cleared when it has none.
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
                // The listener is removed too, so a recycled row cannot open an earlier row's user
                // page.
                findImg.setImageDrawable(null);
                findName.setText("");
                toUserPage.setOnClickListener(null);
            }

        }
    }
}
