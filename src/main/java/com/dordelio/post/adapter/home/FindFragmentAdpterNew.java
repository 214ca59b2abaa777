/*
 * Feeds the newer discovery list of FindSharesItem rows. createBaseViewHolder makes each row a
 * FindHolder, whose constructor caches every view and sets the cover to full width minus 28dp at a
 * 16:9 ratio; convert then hands the item to bindData. bindData switches the cover badges and
 * count text on the item type, hides an empty title, writes view and collection counts, fills or
 * clears the author views, attaches click listeners and joins the tags into one line. typeStr is
 * shared per holder, so it is reset at the start of each tag pass.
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
import com.dordelio.post.model.LableField;
import com.dordelio.post.model.main.find.FindSharesItem;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.ToolUtil;
import com.dordelio.post.utils.ViewUtils;
import com.dordelio.post.utils.glide.GlideLoader;
import com.dordelio.post.view.RoundImageView;

import java.util.List;

/**
 * 发现页列表
 */
public class FindFragmentAdpterNew extends BaseQuickAdapter<FindSharesItem,BaseViewHolder> {


    public FindFragmentAdpterNew() {
        super(R.layout.fragment_hp_find_page_item_new);
    }

    @Override
    protected void convert(BaseViewHolder helper, final FindSharesItem item) {
        ((FindHolder)helper).bindData(item);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        View view = LayoutInflater.from(mContext).inflate(layoutResId,parent,false);
        return new FindHolder(view);
    }

    public class FindHolder extends BaseViewHolder {
        ImageView ivProductPic;
        IconFontTextview itemVideoIc;
        RelativeLayout viewTop;//比例位 9:16 所以先这样做
        IconFontTextview findPriceSvg;
        TextView tvTitle;

        TextView findTvNum;
        TextView lookNum;
        TextView loveNum;
        RoundImageView userImg;
        TextView userNameHome;
        TextView typeTv;
        LinearLayout typeLlView;
        String typeStr = "";
        /**
         * All views are looked up once here and kept in fields, so bindData does no lookups.
         */
        public FindHolder(View itemView) {
            super(itemView);
            ivProductPic = getView(R.id.iv_product_pic);
            itemVideoIc = getView(R.id.item_video_ic);
            viewTop = getView(R.id.view_top);
            findPriceSvg = getView(R.id.find_price_svg);
            tvTitle = getView(R.id.tv_title);
            findTvNum = getView(R.id.find_tv_num);
            tvTitle = getView(R.id.tv_title);
            lookNum = getView(R.id.look_num);
            loveNum = getView(R.id.love_num);
            userImg = getView(R.id.user_img);
            userNameHome = getView(R.id.user_name_home);
            typeTv = getView(R.id.type_tv);
            typeLlView = getView(R.id.type_ll_view);
            ViewGroup.LayoutParams layoutLp1 = viewTop.getLayoutParams();
            //宽度 屏幕宽度减去28dp
            layoutLp1.width = ToolUtil.getScreenWidth(mContext)- ViewUtils.dpToPx(mContext,28.0F);
            // The height divides by 16 before multiplying, so integer rounding happens first: a
            // width of 996 px gives 996/16 = 62, then 62*9 = 558, slightly under the exact 560.
            layoutLp1.height = layoutLp1.width/16*9;
            viewTop.setLayoutParams(layoutLp1);
        }
        public void bindData(final FindSharesItem item) {
                    GlideLoader.load(mContext, ivProductPic, item.getCover_url());

                    // 视频图片右下角的图标
                    if (item.getType()==1) {
                        itemVideoIc.setVisibility(View.GONE);
                        findPriceSvg.setVisibility(View.VISIBLE);
                        findTvNum.setText(item.getImage_count()+"张");
                    } else {
                        itemVideoIc.setVisibility(View.VISIBLE);
                        findPriceSvg.setVisibility(View.GONE);
                        findTvNum.setText(StringUtils.formatTime(item.getPlayed_sec()));
                    }
            // An empty title hides the view, and it is made visible again otherwise because a
            // recycled holder may have hidden it.
            if(StringUtils.isEmpty(item.getTitle())){
                tvTitle.setVisibility(View.GONE);
            }else{
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(item.getTitle());
            }

            // Both counts go through StringUtils.getNumFormat and get a fixed text suffix
            // appended.
            lookNum.setText(StringUtils. getNumFormat(item.getView_count())+"看过");
            loveNum.setText(StringUtils. getNumFormat(item.getCollection_count())+"收藏");
            if (item.getUser()!=null){
                GlideLoader.load(mContext, userImg, item.getUser().getAvatar_url());
                userNameHome.setText(item.getUser().getNickname());
            } else {
                userImg.setImageDrawable(null);
                userNameHome.setText("");
            }
            // The user is checked when the click happens rather than when it binds, so rows
            // without a user ignore taps on the name and avatar instead of throwing.
            userNameHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if(item.getUser()!=null){
                        JumpCenter.jumepCenter(mContext,4,item.getUser().getUid());
                    }
                }
            });
            userImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(item.getUser()!=null){
                        JumpCenter.jumepCenter(mContext,4,item.getUser().getUid());
                    }
                }
            });

            //绑定tags
            typeStr = "";
            if(item.getTags()!=null&&item.getTags().size()>0){
                typeLlView.setVisibility(View.VISIBLE);
                // Each tag name is added after a separator, then the leading one is dropped: tags
                // A and B build "、A、B", which becomes "A、B". The list is known to be non-empty
                // here, so subSequence(1, ...) always has a separator to remove.
                for( LableField lab : item.getTags()){
                    typeStr = typeStr+"、"+lab.getName();
                }
                typeTv.setText(typeStr.subSequence(1,typeStr.length()).toString());
            }else{
                // A null or empty tag list hides the whole tag row.
                typeLlView.setVisibility(View.GONE);
            }

        }
    }
}
