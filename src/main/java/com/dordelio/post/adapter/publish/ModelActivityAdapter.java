/*
 * Puts each Kinds item's name into the model_title view of a publish_model_item row;
 * BaseQuickAdapter creates the rows and calls convert for each item.
 */
package com.dordelio.post.adapter.publish;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordelio.post.R;
import com.dordelio.post.model.publish.Kinds;

public class ModelActivityAdapter extends BaseQuickAdapter<Kinds, BaseViewHolder> {
    public ModelActivityAdapter() {
        super(R.layout.publish_model_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Kinds item) {
        helper.setText(R.id.model_title, item.getName());
    }

}
