/*
 * Binds one goods listing to each row. Title, cover and price come from the item's nested model,
 * while time, icon and type come from the item itself. Type 1 labels the row 转让 and any other type
 * labels it 求购. The cover image and the price are shown only when they are non-empty.
 */
package com.dordelio.post.adapter.mime;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordelio.post.R;
import com.dordelio.post.model.mine.PersonalGoodsModel;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.glide.GlideLoader;

public class PersonalGoodsAdapter extends BaseQuickAdapter<PersonalGoodsModel.GoodsModel,BaseViewHolder> {

    public PersonalGoodsAdapter(){ super(R.layout.activity_personal_center_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalGoodsModel.GoodsModel item) {
        // getModel() is dereferenced here and below without a null check, so every item needs a
        // nested model. created_at passes through StringUtils.getTimeDateString before display.
        helper.setText(R.id.notfication_dec_title,item.getModel().getTitle())
                .setText(R.id.notification_time, StringUtils.getTimeDateString(item.getCreated_at()));
        GlideLoader.load(mContext,(ImageView)helper.getView(R.id.notification_type_img), item.getIcon());
        if (item.getType()==1){
            helper.setText(R.id.notification_title,"转让");
        }else {
            helper.setText(R.id.notification_title,"求购");
        }
        // Visibility is set in both branches, so a recycled row that previously showed a cover or
        // price does not keep it.
        if (StringUtils.isEmpty(item.getModel().getCover_url())){
            helper.getView(R.id.notification_img).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.notification_img).setVisibility(View.VISIBLE);
            GlideLoader.load(mContext,(ImageView)helper.getView(R.id.notification_img),item.getModel().getCover_url());
        }
        if (StringUtils.isEmpty(item.getModel().getPrice())){
            helper.getView(R.id.notfication_dec).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.notfication_dec).setVisibility(View.VISIBLE);
            helper.setText(R.id.notfication_dec, item.getModel().getPrice());
        }

    }
}
