package com.dordelio.post.adapter.details.image;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordelio.post.R;
import com.dordelio.post.model.main.find.FindItem;
import com.dordelio.post.utils.glide.GlideLoader;

/**
 * 图文详情 -- 为你推荐数据
 */
public class ImgDesRecommendAdpter extends BaseQuickAdapter<FindItem,BaseViewHolder>{

    /**
     * Each row inflates activity_img_dec_remd_item; no list is passed, so rows are supplied later
     * through the base adapter.
     */
    public ImgDesRecommendAdpter() {
        super(R.layout.activity_img_dec_remd_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, FindItem item) {

        //图片
        GlideLoader.load(mContext, ((ImageView)(holder.getView(R.id.img_dec_remd_img))),item.getCover_url());



        //标题
        holder.setText(R.id.img_dec_remd_title, item.getTitle());

        // Name and avatar are set only when a user is attached; with no user these two views are
        // cleared for this row.
        if(item.getUser()!=null){


            //用户名
            holder.setText(R.id.img_dec_remd_name, item.getUser().getNickname());

            //头像
            GlideLoader.load(mContext, ((ImageView)(holder.getView(R.id.img_dec_remd_photo))),item .getUser().getAvatar_url());
        }else{
            holder.setText(R.id.img_dec_remd_name, "");
            ((ImageView)(holder.getView(R.id.img_dec_remd_photo))).setImageDrawable(null);
        }




    }
}
