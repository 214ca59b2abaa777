/*
 * Shows up to ten recommended items as a grid, each with a square cover image, a video marker,
 * text, a view count, and the author's avatar and name. It reads the list passed to its
 * constructor and refills that same list in addItemList. getView sizes each new row once, then
 * binds the item at the position and wires the author area to open the author's personal page.
 */
package com.dordelio.post.adapter.details.image;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.model.main.find.FindItem;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.ToolUtil;
import com.dordelio.post.utils.glide.GlideLoader;
import com.dordelio.post.view.RoundImageView;

import java.util.List;

/**
 * 图片--推荐
 * */
public class ImageRecommendAdpter extends BaseAdapter {

    private Context mContext = null;
    private LayoutInflater inflater;
    /**
     * Shared with the caller by reference. addItemList changes it in place without notifying the
     * view.
     */
    private List<FindItem> findItems;
    public ImageRecommendAdpter(Context mContext, List<FindItem> Items) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(this.mContext);
        this.findItems = Items;
    }

    @Override
    public int getCount() {
        // 12 items give 10 rows, and 3 give 3.
        return findItems.size() <= 10 ? findItems.size() : 10;
    }

    @Override
    public Object getItem(int position) {
        return findItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    public void addItemList(List<FindItem> Items) {
        findItems.clear();
        findItems.addAll(Items);
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.fragment_hp_find_page_item, null);
            holder = new ViewHolder(convertView);
            // Runs only for a freshly inflated row, since recycled rows keep these params. On a
            // 1080-pixel-wide screen, for example, the top area becomes 540 by 540.
            ViewGroup.LayoutParams params = holder.viewTop.getLayoutParams();
            params.width = ToolUtil.getScreenWidth(mContext) / 2;
            params.height = params.width;
            holder.viewTop.setLayoutParams(params);


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final FindItem item = findItems.get(position);

        GlideLoader.load(mContext, holder.ivProductPic, item.getCover_url());

        // Type 1 hides the video marker, and every other type shows it.
        if (item.getType() == 1){
            holder.itemVideoIc.setVisibility(View.GONE);
        }else {
            holder.itemVideoIc.setVisibility(View.VISIBLE);
        }

        holder.tvDescription.setText(item.getContent());

        // The count label shows the item's view count, formatted by StringUtils.getNumFormat.
        holder.loveNum.setText(StringUtils.getNumFormat(item.getView_count()));


        // The avatar, name and click target are set from the item's user, and cleared when it has none.
        if (item.getUser() != null) {
            GlideLoader.load(mContext, holder.findImg, item.getUser().getAvatar_url());
            holder.findName.setText(item.getUser().getNickname());

            holder.toUserPage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // item is final so the listener can reach it, and its user is read again when
                    // the row is clicked.
                    JumpCenter.judgePersonal(mContext, 1, item.getUser().getUid());
                }
            });
        } else {
            holder.findImg.setImageDrawable(null);
            holder.findName.setText("");
            // Clearing the listener stops a recycled row from opening the previous item's author.
            holder.toUserPage.setOnClickListener(null);
        }





        return convertView;
    }


    static class ViewHolder {
        @Bind(R.id.iv_product_pic)
        ImageView ivProductPic;
        @Bind(R.id.item_video_ic)
        IconFontTextview itemVideoIc;
        @Bind(R.id.view_top)
        RelativeLayout viewTop;
        @Bind(R.id.tv_description)
        TextView tvDescription;
        @Bind(R.id.love_num)
        TextView loveNum;
        @Bind(R.id.love_view)
        LinearLayout loveView;
        @Bind(R.id.find_img)
        RoundImageView findImg;
        @Bind(R.id.find_name)
        TextView findName;
        @Bind(R.id.to_user_page)
        LinearLayout toUserPage;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
