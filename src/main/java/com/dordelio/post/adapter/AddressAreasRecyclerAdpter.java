/*
 * Shows a list of Areas as rows, using BaseQuickAdapter to inflate address_list_item for each item
 * and write the item's name into address_name_text.
 */
package com.dordelio.post.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordelio.post.R;
import com.dordelio.post.model.address.Areas;

import java.util.List;

/**
 * 修改地址县区列表适配器
 */

public class AddressAreasRecyclerAdpter extends BaseQuickAdapter<Areas,BaseViewHolder> {

    public AddressAreasRecyclerAdpter(@Nullable List<Areas> data) {
        super(R.layout.address_list_item, data);
    }

    /**
     * Runs every time a row is bound, so a recycled view always gets the current item's name.
     */
    @Override
    protected void convert(BaseViewHolder helper, Areas item) {
        helper.setText(R.id.address_name_text,item.name);
    }
}
