/*
 * Shows a list of AddressRegions as rows, using BaseQuickAdapter to inflate address_list_item for
 * each item and write the item's name into address_name_text.
 */
package com.dordelio.post.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordelio.post.R;
import com.dordelio.post.model.address.AddressRegions;

import java.util.List;

/**
 * 修改地址省列表适配器
 */

public class AddressRecyclerAdpter extends BaseQuickAdapter<AddressRegions, BaseViewHolder> {

        public AddressRecyclerAdpter(@Nullable List<AddressRegions> data) {
            super(R.layout.address_list_item, data);
        }

        /**
         * Runs every time a row is bound, so a recycled view always gets the current region's
         * name.
         */
        @Override
        protected void convert(BaseViewHolder helper, AddressRegions item) {
            helper.setText(R.id.address_name_text,item.name);
        }
}
