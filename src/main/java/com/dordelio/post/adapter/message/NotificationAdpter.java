/*
 * Binds each notification record to a row of fragment_notification_item in a BaseQuickAdapter
 * list. convert loads the type icon, shows the cover image only when a cover URL is present, fills
 * in the time, title and content, and picks a heading from the numeric type.
 */
package com.dordelio.post.adapter.message;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordelio.post.R;
import com.dordelio.post.model.message.NotificationModel;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.glide.GlideLoader;

public class NotificationAdpter extends BaseQuickAdapter<NotificationModel.Notifications, BaseViewHolder> {

    public NotificationAdpter() {
        super(R.layout.fragment_notification_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, NotificationModel.Notifications item) {

        //加载icon
        GlideLoader.load(mContext, (ImageView) helper.getView(R.id.notification_type_img), item.getIcon());
        //加载图片
        if (StringUtils.isEmpty(item.getCover_url())) {
            // The image is set to GONE so that an empty cover takes no space. A reused row that
            // showed a cover on its last bind is hidden again here.
            helper.getView(R.id.notification_img).setVisibility(View.GONE);
        } else {
            // Visibility is reset on every bind because rows are reused and an earlier item may
            // have hidden this view.
            helper.getView(R.id.notification_img).setVisibility(View.VISIBLE);
            GlideLoader.load(mContext, (ImageView) helper.getView(R.id.notification_img), item.getCover_url());
        }
        helper.setText(R.id.notification_time, StringUtils.getTimeDateString(item.getCreated_at()))//时间
                .setText(R.id.notfication_dec_title, item.getTitle())//内容标题
                .setText(R.id.notfication_dec, item.getContent());// 内容

        // Types 1 to 5 each map to a fixed heading. Any other value sets nothing, so the row keeps
        // the heading it last showed.
        switch (item.getType()) {
            case 1:
                helper.setText(R.id.notification_title, "官方通知");
                break;
            case 2:
                helper.setText(R.id.notification_title, "相关推荐");
                break;
            case 3:
                helper.setText(R.id.notification_title, "审核通知");
                break;
            case 4:
                helper.setText(R.id.notification_title, "订单通知");
                break;
            case 5:
                helper.setText(R.id.notification_title, "钱包通知");
                break;
        }

    }
}
