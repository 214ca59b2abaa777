/*
 * Binds each PurchaseModel to one row of the purchase list: BaseQuickAdapter inflates the row
 * layout passed to the constructor and calls convert once per item, which fills the author
 * nickname, city, formatted creation time and title, then loads the author avatar through
 * GlideLoader.
 */
package com.dordelio.post.adapter.purchase;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordelio.post.R;
import com.dordelio.post.model.purchase.PurchaseModel;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.glide.GlideLoader;

public class PurchaseListAdapter extends BaseQuickAdapter<PurchaseModel, BaseViewHolder> {

    /**
     * Kept only so GlideLoader has a context for the avatar load.
     */
    private Context context;

    public PurchaseListAdapter(Context context) {
        super(R.layout.activity_purchase_page_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseModel item) {
        // Each item must carry a non-null user, since both the nickname and the avatar URL are
        // read from it.
        helper.setText(R.id.purchase_name, item.getUser().getNickname())
                .setText(R.id.purchase_city, item.getCity_name())
                .setText(R.id.purchase_time, StringUtils.getTimeDateString(item.getCreated_at()))
                .setText(R.id.purchase_title, item.getTitle());
        GlideLoader.load(context,(ImageView)(helper.getView(R.id.purchase_img)),item.getUser().getAvatar_url());

    }
}
