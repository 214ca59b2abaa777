/*
 * Shows a list of Cities as rows, using BaseQuickAdapter to inflate address_list_item for each
 * item and write the item's name into address_name_text.
 */
package com.dordelio.post.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordelio.post.R;
import com.dordelio.post.model.address.Cities;

import java.util.List;

/**
 * 修改地址城市列表适配器
 */

public class AddressCitiesRecyclerAdpter extends BaseQuickAdapter<Cities,BaseViewHolder> {

    public AddressCitiesRecyclerAdpter(@Nullable List<Cities> data) {
        super(R.layout.address_list_item, data);
    }

    /**
     * Runs every time a row is bound, so a recycled view always gets the current item's name.
     */
    @Override
    protected void convert(BaseViewHolder helper, Cities item) {
        helper.setText(R.id.address_name_text,item.name);
    }
}
