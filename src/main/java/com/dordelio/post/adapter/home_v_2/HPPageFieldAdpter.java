/*
 * Shows a row of category cards, each with a cover and a name, and draws a frame over the card
 * whose id matches FrameID. Every holder is a FindHolder whose constructor binds its views and
 * fixes the card size; convert casts to it and calls bindData. setFrameID only stores the value,
 * so a new id shows only on rows bound after it is set.
 */
package com.dordelio.post.adapter.home_v_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordelio.post.R;
import com.dordelio.post.model.main.home.AssortMents;
import com.dordelio.post.utils.ToolUtil;
import com.dordelio.post.utils.ViewUtils;
import com.dordelio.post.utils.glide.GlideLoader;

import java.util.List;

public class HPPageFieldAdpter extends BaseQuickAdapter<AssortMents, BaseViewHolder> {

    /**
     * Id of the card to frame. A null value frames no card, since equals on a non-null id then
     * returns false.
     */
    public String FrameID;

    public void setFrameID(String frameID) {
        FrameID = frameID;
    }


    public HPPageFieldAdpter() {
        super(R.layout.home_fragment_head_field_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AssortMents assortMents) {
        FindHolder findHolder = (FindHolder) baseViewHolder;
        findHolder.bindData(assortMents);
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

        @Bind(R.id.interested_img)
        ImageView interestedImg;
        @Bind(R.id.interested_text)
        TextView interestedText;
        @Bind(R.id.card_frame_bg)
        TextView cardFrameBg;
        int Round = 0;

        public FindHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Three cards fill the screen width less 39dp, dividing before multiplying. For
            // example, a 1080px screen where 39dp is 117px gives (1080 - 117) / 3 = 321px wide and
            // 321 / 16 * 9 = 180px high.
            int itemWith = (ToolUtil.getScreenWidth(mContext) - ViewUtils.dpToPx(mContext, 24 + 15)) / 3;
            int itemHight = itemWith / 16 * 9;
            view.setLayoutParams(new AbsListView.LayoutParams(itemWith, itemHight));
            Round = ViewUtils.dpToPx(mContext, 4);

        }

        public void bindData(AssortMents item) {


            // The item id must be non-null, because equals is called on it.
            if (item.getId().equals(FrameID)) {
                cardFrameBg.setVisibility(View.VISIBLE);
            } else {
                cardFrameBg.setVisibility(View.GONE);
            }
            interestedText.setText(item.getName());
            GlideLoader.load(mContext, interestedImg, item.getCover_url());

        }
    }

}
