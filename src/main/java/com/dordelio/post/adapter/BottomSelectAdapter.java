/*
 * Renders bottom-popup choices as one text row per BottomSelectModel. Rows whose isred() flag is
 * set are colored red and all others dark gray, and then the label is set.
 */
package com.dordelio.post.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordelio.post.R;
import com.dordelio.post.model.BottomSelectModel;

import java.util.List;

public class BottomSelectAdapter extends BaseQuickAdapter<BottomSelectModel, BaseViewHolder> {

    /**
     * Parsed once per adapter instance, so convert reuses the ints instead of parsing each row.
     */
    private int COLOR1 = Color.parseColor("#333333");//字体颜色
    private int COLOR2 = Color.parseColor("#FF1844");//红色

    public BottomSelectAdapter(@Nullable List<BottomSelectModel> data) {
        super(R.layout.bottom_popup_item_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BottomSelectModel item) {
        // Both branches set a color because rows are recycled; without the else, a reused red row
        // would stay red.
        if (item.isred()) {
            helper.setTextColor(R.id.bottom_item_text, COLOR2);
        } else {
            helper.setTextColor(R.id.bottom_item_text, COLOR1);
        }
        helper.setText(R.id.bottom_item_text, item.getName());
    }
}
