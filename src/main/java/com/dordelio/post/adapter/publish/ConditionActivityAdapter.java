/*
 * Fills each publish_condition_item row with a Qualities item's name as the title and its content
 * as the subtitle, through BaseQuickAdapter's convert callback.
 */
package com.dordelio.post.adapter.publish;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordelio.post.R;
import com.dordelio.post.model.publish.ConditionModel;

public class ConditionActivityAdapter extends BaseQuickAdapter<ConditionModel.Qualities, BaseViewHolder> {
    public ConditionActivityAdapter() {
        super(R.layout.publish_condition_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConditionModel.Qualities item) {
        helper.setText(R.id.condition_title, item.getName())
                .setText(R.id.condition_subtitle, item.getContent());
    }
}
