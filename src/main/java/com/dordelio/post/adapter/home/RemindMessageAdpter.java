/*
 * Binds each NotificationRemind into a row: avatar, nickname, formatted creation time and title
 * are always set, and the item's type decides whether the description area shows. Type 1 hides the
 * description area and its image; every other type shows the content text and shows the image only
 * when a cover url is present.
 */
package com.dordelio.post.adapter.home;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordelio.post.R;
import com.dordelio.post.model.message.NotificationRemind;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.glide.GlideLoader;

/**
 * 通知列表
 */

public class RemindMessageAdpter extends BaseQuickAdapter<NotificationRemind,BaseViewHolder> {

    public RemindMessageAdpter() {
        super(R.layout.fragment_remind_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, NotificationRemind item) {
        //加载头像
        GlideLoader.load(mContext,(ImageView)helper.getView(R.id.remind_headimg),item.getUser().getAvatar_url());
        // item.getUser() must return a user, since the avatar above and the nickname here read
        // from it.
        helper.setText(R.id.remind_name,item.getUser().getNickname())
                .setText(R.id.remind_time,StringUtils.getTimeDateString(item.getCreated_at()))
                .setText(R.id.remind_title,item.getTitle());
        switch (item.type)
        {
            case 1:
                //不展示描述区域
                helper.getView(R.id.remind_dec_view).setVisibility(View.GONE);
                helper.getView(R.id.remind_dec_img).setVisibility(View.GONE);
                break;

        default:

            helper.getView(R.id.remind_dec_view).setVisibility(View.VISIBLE);
            helper.setText(R.id.remind_dec,item.getContent());
            // Visibility is set in both branches because a reused row may carry the previous
            // item's image state.
            if(StringUtils.isEmpty(item.getCover_url()))
            {
                helper.getView(R.id.remind_dec_img).setVisibility(View.GONE);
            }
            else
            {
                helper.getView(R.id.remind_dec_img).setVisibility(View.VISIBLE);
                GlideLoader.load(mContext,(ImageView)helper.getView(R.id.remind_dec_img),item.getCover_url());
            }

            break;
        }

    }
}
