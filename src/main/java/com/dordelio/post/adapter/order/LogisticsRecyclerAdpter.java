/*
 * Shows each Expresses item's name in the name_text view of a company_list_item row;
 * BaseQuickAdapter inflates and recycles the rows and calls convert once per bound item.
 */
package com.dordelio.post.adapter.order;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordelio.post.R;
import com.dordelio.post.model.order.ExpressesModel;

public class LogisticsRecyclerAdpter extends BaseQuickAdapter<ExpressesModel.Expresses,BaseViewHolder> {

    public LogisticsRecyclerAdpter() {
        super(R.layout.company_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpressesModel.Expresses item) {
        helper.setText(R.id.name_text,item.getName());
    }



}
