/*
 * Binds share cards into a list with one fixed layout; each card has a cover, a media badge, a
 * title, counters, an author and a tag line. createBaseViewHolder always builds a FindHolder,
 * which looks up its views once and sizes the cover area from the screen width. convert then casts
 * each holder back to FindHolder and lets bindData fill it from the item. Because holders are
 * reused, bindData sets every view in both branches of each check, so no value from an earlier
 * item stays visible.
 */
package com.dordelio.post.adapter.home_v_2;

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

public class ClassFragmentAdpter extends BaseQuickAdapter<FindSharesItem, BaseViewHolder> {

    public ClassFragmentAdpter() {
        super(R.layout.fragment_hp_find_page_item_new);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final FindSharesItem findSharesItem) {
        // The cast holds because createBaseViewHolder returns only FindHolder instances.
        FindHolder findHolder = (FindHolder) baseViewHolder;
        findHolder.bindData(findSharesItem);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        View view = LayoutInflater.from(mContext).inflate(layoutResId, parent, false);

        return new FindHolder(view);
    }

    public class FindHolder extends BaseViewHolder {
        ImageView ivProductPic;
        IconFontTextview itemVideoIc;
        RelativeLayout viewTop;
        IconFontTextview findPriceSvg;
        TextView tvTitle, lookNum, loveNum, userNameHome, findTvNum, typeTv;
        RoundImageView userImg;
        /**
         * Reset to empty on each bind and then used to build the joined tag names.
         */
        String typeStr = "";

        LinearLayout typeLlView;

        public FindHolder(View view) {
            super(view);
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
            // Sizes the cover area to the screen width less 28dp, with a 16:9 height that divides
            // before it multiplies: a width of 1052px gives 1052 / 16 = 65, times 9 = 585px.
            ViewGroup.LayoutParams temp = viewTop.getLayoutParams();
            temp.width = ToolUtil.getScreenWidth(mContext) - ViewUtils.dpToPx(mContext, 28);
            temp.height = temp.width / 16 * 9;
            viewTop.setLayoutParams(temp);
        }

        public void bindData(final FindSharesItem item) {

            GlideLoader.load(mContext, ivProductPic, item.getCover_url());
            // Type 1 shows the image badge and the picture count, so 5 gives "5张". Any other type
            // shows the video badge and the played seconds formatted by formatTime.
            if (item.getType() == 1) {
                itemVideoIc.setVisibility(View.GONE);
                findPriceSvg.setVisibility(View.VISIBLE);
                findTvNum.setText(item.getImage_count() + "张");
            } else {
                itemVideoIc.setVisibility(View.VISIBLE);
                findPriceSvg.setVisibility(View.GONE);
                findTvNum.setText(StringUtils.formatTime(item.getPlayed_sec()));
            }
            // An empty title hides the title view instead of leaving a blank line.
            if (StringUtils.isEmpty(item.getTitle())) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(item.getTitle());
            }
            lookNum.setText(StringUtils.getNumFormat(item.getView_count()) + "看过");
            loveNum.setText(StringUtils.getNumFormat(item.getCollection_count()) + "收藏");
            // Avatar and nickname are set when the item has a user, and cleared otherwise.
            if (item.getUser() != null) {
                GlideLoader.load(mContext, userImg, item.getUser().getAvatar_url());
                userNameHome.setText(item.getUser().getNickname());
            } else {
                userImg.setImageDrawable(null);
                userNameHome.setText("");
            }
            // Both click listeners read the user again at tap time and do nothing for an item
            // without one. Otherwise they open the user through jumepCenter with code 4 and the
            // user's uid.
            userNameHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (item.getUser() != null) {
                        JumpCenter.jumepCenter(mContext, 4, item.getUser().getUid());
                    }
                }
            });
            userImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (item.getUser() != null) {
                        JumpCenter.jumepCenter(mContext, 4, item.getUser().getUid());
                    }
                }
            });
            typeStr = "";
            // Each tag adds a "、" separator in front of its name, and the first character is
            // dropped afterwards: tags A and B build "、A、B" and show "A、B". With no tags, whether
            // the list is null or empty, the whole tag row is hidden.
            if (item.getTags() != null && item.getTags().size() > 0) {
                typeLlView.setVisibility(View.VISIBLE);
                for (LableField l : item.getTags()) {
                    typeStr += "、" + l.getName();
                }
                typeTv.setText(typeStr.subSequence(1, typeStr.length()).toString());
            } else {
                typeLlView.setVisibility(View.GONE);
            }


        }
    }

}
